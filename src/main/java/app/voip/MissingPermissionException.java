/*
 * Unchecked exception for a missing permission. Its message is a fixed prefix followed by the
 * permission, and getPermission returns the permission as it was passed in.
 */
package app.voip;

public class MissingPermissionException extends RuntimeException {

    /**
     * The empty default is always replaced by the constructor argument, which may be null.
     */
    private String permission = "";

    public MissingPermissionException(final String permission) {
        super("Requires permission: " + permission);
        this.permission = permission;
    }

    @SuppressWarnings("unused")
    public String getPermission() {
        return this.permission;
    }
}
