/*
 * Fluent message builder; the subject and body setters each return the builder for chaining.
 */
package app.voip;

public interface MessageBuilder {
  MessageBuilder setSubject(String subject);

  MessageBuilder setBody(String body);
}
