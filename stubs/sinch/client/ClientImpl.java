// Stand-in for the Sinch calling SDK's client builder (not served): builds a client of the in-process call engine.
package client;

import android.content.Context;

import app.voip.CallClient;
import app.voip.ClientBuilder;

/**
 * Collects the settings of a client; the app key, secret and host are kept but not needed by the
 * engine in this process.
 */
public class ClientImpl implements ClientBuilder {

    private Context context;
    private String appKey;
    private String appSecret;
    private String environmentHost;
    private String userId;

    @Override
    public ClientBuilder setContext(Context context) {
        this.context = context.getApplicationContext();
        return this;
    }

    @Override
    public ClientBuilder setAppKey(String key) {
        this.appKey = key;
        return this;
    }

    @Override
    public ClientBuilder setAppSecret(String secret) {
        this.appSecret = secret;
        return this;
    }

    @Override
    public ClientBuilder setEnvironmentHost(String host) {
        this.environmentHost = host;
        return this;
    }

    @Override
    public ClientBuilder setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    @Override
    public CallClient build() {
        if (context == null || userId == null) {
            throw new IllegalStateException("context and user id are required");
        }
        return new LocalCallClient(context, userId);
    }
}
