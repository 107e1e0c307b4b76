/*
 * Fluent builder for a display name and token, where next() hands over to a MessageBuilder.
 */
package app.voip;

public interface OptionBuilder {
  OptionBuilder setDisplayName(String name);

  OptionBuilder setToken(String token);

  MessageBuilder next();
}
