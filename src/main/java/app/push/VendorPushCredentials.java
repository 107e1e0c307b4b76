/*
 * PushCredentials that PushCredentialsBuilder builds from a token, a vendor id and vendor data.
 */
package app.push;

import java.util.Map;

public class VendorPushCredentials implements PushCredentials {
    public VendorPushCredentials(String deviceToken, String vendorId, Map<String, String> vendorData) {
    }
}
