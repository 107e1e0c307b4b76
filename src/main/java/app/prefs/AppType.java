/*
 * Two app kinds, each carrying a fixed label string returned by getLabel.
 */
package app.prefs;

public enum AppType {
    HOTEL("app_type_hotel"),
    USER("app_type_user");
    private String label;

    AppType(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
