/*
 * Base activity that sends Retrofit calls to the backend and routes each outcome into an
 * ApiCallback. enqueueAuthorized checks the status code inside the response body as well and
 * reopens the app's main screen when it is 401. enqueue and the static dispatch check only the
 * HTTP reply. Calls started through either instance method are tracked and cancelled in onDestroy.
 * newApi builds the client that produces these calls.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import api.ApiCallback;
import api.BackendApi;
import app.prefs.AppType;
import app.prefs.AppTypeStore;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Callback;
import retrofit2.Response;
import api.ApiResponse;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.Vector;

public class BaseNetworkActivity extends AppCompatActivity{

    /**
     * Holds every call started by enqueue or enqueueAuthorized, including finished ones, until
     * cancelPending cancels and clears them.
     */
    private Vector<Call> pendingCalls = new Vector<Call>();

    // Reopens the main screen of the hotel or user app after a 401 status.
    public static void redirectToApp(Context context) {
        Intent intent;
        if (AppTypeStore.loadAppType(context).equals(AppType.HOTEL.getLabel())) {
            intent = new Intent("com.zaldelix.handigoconcierge.action.MAIN");
        } else if (AppTypeStore.loadAppType(context).equals(AppType.USER.getLabel())) {
            intent = new Intent("com.zaldelix.handigo.action.MAIN");
        } else {
            // An app type that matches neither label means no redirect at all.
            return;
        }
        intent.putExtra("401", "401");
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Checks the HTTP reply and then the code in the body. For example, HTTP 200 with body code
     * 401 calls onError(200, body message, url), passing the HTTP code rather than the body code,
     * and then redirects.
     */
    protected void enqueueAuthorized(Call call, ApiCallback callback) {
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onFailure(Call<ApiResponse> apiCall, Throwable throwable) {
                throwable.printStackTrace();
                // A transport failure with no HTTP reply is reported as code 500 with the
                // exception's message.
                callback.onError(500, throwable.getMessage(), apiCall.request().url().toString());
            }

            @Override
            public void onResponse(Call<ApiResponse> apiCall, Response<ApiResponse> httpResponse) {
                // isSuccessful accepts any 2xx code, but only exactly 200 counts here; a 204 or an
                // empty body goes to onError.
                if(httpResponse.isSuccessful() && httpResponse.code() == 200 && httpResponse.body() != null) {
                    if(httpResponse.body().getCode() != 200) {
                        callback.onError(httpResponse.code(), httpResponse.body().getMessage(), httpResponse.raw().request().url().toString());
                        if (httpResponse.body().getCode() == 401) {
                            redirectToApp(BaseNetworkActivity.this);
                        }
                    }else {
                        callback.onSuccess(apiCall, httpResponse.body());
                    }
                }else{
                    System.out.println("LFragment onResponse failure " + httpResponse.message() + " " + httpResponse.raw().request().url().toString());
                    callback.onError(httpResponse.code(), httpResponse.message(), httpResponse.raw().request().url().toString());
                }
            }
        });
        pendingCalls.add(call);
    }

    protected void enqueue(Call call, ApiCallback callback) {
        // Unlike enqueueAuthorized, the code in the body is not checked and a 401 never redirects.
        dispatch(call, callback);
        pendingCalls.add(call);
    }

    /** Runs a call: only a 200 reply with a body reaches onSuccess; anything else goes to onError. */
    public static void dispatch(Call call, ApiCallback callback) {
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onFailure(Call apiCall, Throwable throwable) {
                throwable.printStackTrace();
                callback.onError(500, throwable.getMessage(), apiCall.request().url().toString());
            }

            @Override
            public void onResponse(Call apiCall, Response httpResponse) {
                if(httpResponse.isSuccessful() && httpResponse.code() == 200 && httpResponse.body() != null) {
                    callback.onSuccess(apiCall, httpResponse.body());
                } else {
                    callback.onError(httpResponse.code(), httpResponse.message(), apiCall.request().url().toString());
                }
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    /**
     * Cancels by index before clearing, so a call added during the loop is cancelled too if the
     * loop reaches it.
     */
    protected void cancelPending() {
        for(int i = 0 ; i < pendingCalls.size() ; i ++) {
            pendingCalls.get(i).cancel();
        }
        pendingCalls.clear();
    }

    protected BackendApi createApi() {
        return newApi();
    }

    /**
     * The backend's address is the setting api.url, the app's own server by default. Replies
     * come back on the main thread.
     */
    public static BackendApi newApi() {
        // A new OkHttpClient and Retrofit are built on every call, so APIs from separate calls
        // share no client.
        Handler mainThread = new Handler(Looper.getMainLooper());
        Retrofit apiClient = new Retrofit.Builder().baseUrl(System.getProperty("api.url", "https://api2.backend.example")).client(new OkHttpClient()).addConverterFactory(GsonConverterFactory.create()).callbackExecutor(mainThread::post).build();
        return apiClient.create(BackendApi.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so no tracked call keeps running once the activity is gone.
        cancelPending();
    }
}
