/*
 * Holds two compile-time integer constants, named as layout identifiers.
 */
package app.call;

public final class LayoutIds {
    public static final int firstLayoutId = 2131427373;
    public static final int secondLayoutId = 2131427464;
}
