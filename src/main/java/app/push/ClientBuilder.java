/*
 * Collects the application key, environment host, user id and push mode through chained setters,
 * then createUserController hands them to UserControllerFactory.a. For a DefaultUserController it
 * then picks one of three push setups. Push credentials come through enableHms: its HmsBuilderImpl
 * gathers an application id and a token. PushCredentialsBuilder then checks these and turns them
 * into VendorPushCredentials with vendor id "huawei-hms", stored back in this builder.
 * disableManagedPush throws once credentials are attached, and enableHms throws once managed push
 * is disabled.
 */
package app.push;

import android.content.Context;

import app.voip.MessageBuilder;
import app.voip.OptionBuilder;

import com.sinch.android.rtc.UserController;
import com.sinch.android.rtc.internal.natives.jni.DefaultUserController;
import com.sinch.android.rtc.internal.natives.jni.UserControllerFactory;

import storage.Persistence;

import java.util.HashMap;
import java.util.Map;

public class ClientBuilder implements MessageBuilder {
    private String applicationKey;
    /**
     * Set by disableManagedPush; makes createUserController call f() instead of the other push
     * setups.
     */
    private boolean managedPushDisabled;
    private String environmentHost;
    /**
     * Credentials attached through PushCredentialsBuilder.buildClient; when non-null they select
     * the h(...) setup and block disableManagedPush.
     */
    private PushCredentials pushConfig;
    private String userId;

    /**
     * Gathers an application id and a device token; next() turns them into credentials on the
     * ClientBuilder passed to the constructor and returns that builder.
     */
    public class HmsBuilderImpl implements OptionBuilder {

        private String deviceToken;
        private String hmsApplicationId;


        /**
         * Builder of {@link PushCredentials}
         */
        public PushCredentialsBuilder vendorBuilder;

        public HmsBuilderImpl(ClientBuilder clientBuilder) {
            this.vendorBuilder = new PushCredentialsBuilder(clientBuilder);
        }

        /**
         * Stores its argument as hmsApplicationId, which next() sends as vendor data.
         */
        @Override
        public HmsBuilderImpl setDisplayName(String hmsApplicationId) {
            this.hmsApplicationId = hmsApplicationId;
            return this;
        }

        @Override
        public HmsBuilderImpl setToken(String token) {
            this.deviceToken = token;
            return this;
        }

        /**
         * The map always has one entry, so it passes the non-empty check even when
         * hmsApplicationId was never set and maps to null; a missing token, by contrast, makes
         * setDeviceToken throw IllegalArgumentException.
         */
        @Override
        public MessageBuilder next() {
            Map<String, String> vendorData = new HashMap<>();
            vendorData.put("hmsApplicationId", this.hmsApplicationId);
            return this.vendorBuilder.setVendorId("huawei-hms").setVendorData(vendorData).setDeviceToken(this.deviceToken).buildClient();
        }
    }

    /**
     * Each setter rejects bad values at once, and buildCredentials checks again, so a setter that
     * was never called also fails.
     */
    public class PushCredentialsBuilder {
        private ClientBuilder clientBuilder;
        private String deviceToken;
        private String vendorId;

        private Map<String, String> vendorData;

        public PushCredentialsBuilder(ClientBuilder clientBuilder) {
            this.clientBuilder = clientBuilder;
        }

        public PushCredentialsBuilder setVendorId(String vendorId) {
            if (vendorId == null) {
                throw new IllegalArgumentException("Vendor ID must not be null.");
            }
            this.vendorId = vendorId;
            return this;
        }

        public PushCredentialsBuilder setVendorData(Map<String, String> vendorData) {
            // Only null and empty maps are rejected; the entries inside are not inspected.
            if (vendorData == null || vendorData.size() == 0) {
                throw new IllegalArgumentException("Vendor data must neither be null nor empty.");
            }
            // The map is stored by reference, not copied.
            this.vendorData = vendorData;
            return this;
        }



        public PushCredentialsBuilder setDeviceToken(String deviceToken) {
            if (deviceToken == null) {
                throw new IllegalArgumentException("Device token must not be null.");
            }
            this.deviceToken = deviceToken;
            return this;
        }

        /**
         * Attaches the credentials to the owning ClientBuilder and returns it, so the caller keeps
         * chaining on the main builder.
         */
        public MessageBuilder buildClient() {
            return ClientBuilder.attachPushConfig(this.clientBuilder, buildCredentials());
        }

        public PushCredentials buildCredentials() {
            if (this.deviceToken == null) {
                throw new IllegalArgumentException("Device token must be set.");
            }
            if (this.vendorId == null) {
                throw new IllegalArgumentException("Vendor ID must be set.");
            }
            if (this.vendorData == null || this.vendorData.size() == 0) {
                throw new IllegalArgumentException("Vendor data must be set and be non-empty");
            }
            return new VendorPushCredentials(this.deviceToken, this.vendorId, this.vendorData);
        }
    }

    /**
     * Stores the credentials in the given builder through its private setter and returns that
     * builder.
     */
    public static MessageBuilder attachPushConfig(ClientBuilder builder, PushCredentials upaPush) {
        return builder.setPushConfig(upaPush);
    }

    private MessageBuilder setPushConfig(PushCredentials upaPush) {
        if (upaPush == null) {
            throw new IllegalArgumentException("The upaPush should not be empty.");
        }
        this.pushConfig = upaPush;
        return this;
    }

    /**
     * The value given here is stored as the application key.
     */
    @Override
    public MessageBuilder setSubject(String applicationKey) {
        if (applicationKey == null || applicationKey.isEmpty()) {
            throw new IllegalArgumentException("The application key must not be null or empty.");
        }
        this.applicationKey = applicationKey;
        return this;
    }

    /**
     * The value given here is stored as the environment host passed to the user controller
     * factory.
     */
    @Override
    public MessageBuilder setBody(String environmentHost) {
        if (environmentHost == null || environmentHost.isEmpty()) {
            throw new IllegalArgumentException("The environment host must not be null or empty.");
        }
        this.environmentHost = environmentHost;
        return this;
    }

    /**
     * Passes userId, the application key and the environment host as stored, null for any whose
     * setter was never called, along with the client context, to UserControllerFactory.a. Push
     * setup is applied only to a DefaultUserController, chosen in this order: disabled managed
     * push calls f(), no credentials calls g(...), otherwise h(...) gets the credentials. Any
     * other controller type is returned untouched.
     */
    public UserController createUserController(ClientContext clientContext) {
        Context context = clientContext.getContext();
        TaskQueue taskQueue = clientContext.getTaskQueue();
        Persistence persistence = clientContext.getPersistence();
        UserController userController = UserControllerFactory.a(this.userId, this.applicationKey, this.environmentHost, clientContext);
        if (userController instanceof DefaultUserController) {
            if (this.managedPushDisabled) {
                ((DefaultUserController) userController).f();
            } else if (this.pushConfig == null) {
                ((DefaultUserController) userController).g(context, taskQueue, persistence);
            } else {
                ((DefaultUserController) userController).h(taskQueue, this.pushConfig);
            }
        }
        return userController;
    }

    /**
     * Fails once credentials are attached; calling enableHms without running its next() attaches
     * none, so that alone does not trigger this check.
     */
    public MessageBuilder disableManagedPush() {
        if (this.pushConfig != null) {
            throw new IllegalStateException("Can't disable the Managed Push if HMS is used.");
        } else {
            this.managedPushDisabled = true;
        }
        return this;
    }

    /**
     * Returns a new HMS builder on each call; credentials reach this builder only when that
     * builder's next() runs.
     */
    public OptionBuilder enableHms() {
        if (this.managedPushDisabled) {
            throw new IllegalStateException("HMS can't be enabled with disabled Managed Push.");
        }
        return new HmsBuilderImpl(this);
    }

    /**
     * Rejects null and empty ids; the value reaches UserControllerFactory.a in
     * createUserController.
     */
    public MessageBuilder setUserId(String userId) {
        if (userId == null || userId.isEmpty()) {
            throw new IllegalArgumentException("The user id must not be null or empty.");
        }
        this.userId = userId;
        return this;
    }

}
