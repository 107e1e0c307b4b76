/*
 * Holds one compile-time integer constant, named as a drawable identifier.
 */
package app.call;

public final class DrawableIds {
    public static final int drawableId = 2131165367;
}
