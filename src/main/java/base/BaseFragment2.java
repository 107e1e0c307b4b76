/*
 * Base class that fragments extend for view lookup, backend calls and local broadcasts. When the
 * view is ready it stores the root for findView, then runs the subclass's onRestoreState and after
 * it initViews. enqueue records each call in pendingCalls and checks every reply before the
 * subclass callback sees it. registerDataReceiver sends broadcast extras back into onRestoreState.
 * onDestroy goes through both lists, so whatever was started through these helpers ends with the
 * fragment.
 */
package base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import api.ApiCallback;
import api.ApiResponse;
import api.BackendApi;
import app.ui.BaseNetworkActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Base of the app's fragments: once the view exists, onRestoreState gets the saved state and
 * initViews sets the views up. Backend calls are cancelled and receivers dropped on destroy.
 */
public abstract class BaseFragment2 extends Fragment {

    /**
     * Set in onViewCreated and used by findView, so findView works only from onViewCreated on.
     */
    private View rootView;
    private BackendApi apiService;
    /**
     * Gets every call passed to enqueue; entries stay until onDestroy cancels them all.
     */
    private final List<Call<?>> pendingCalls = new ArrayList<Call<?>>();
    private final List<BroadcastReceiver> receivers = new ArrayList<BroadcastReceiver>();

    protected abstract void onRestoreState(Bundle savedInstanceState);

    protected abstract void initViews();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        // onRestoreState runs before initViews, so the views are set up from restored state;
        // savedInstanceState is null on a first creation.
        onRestoreState(savedInstanceState);
        initViews();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        // The caller's T decides the cast, so a wrong T throws ClassCastException at the caller's
        // assignment; an id not in this view gives null.
        return (T) rootView.findViewById(id);
    }

    public BackendApi getApiService() {
        // Built on first use and reused by later calls from this fragment.
        if (apiService == null) {
            apiService = BaseNetworkActivity.newApi();
        }
        return apiService;
    }

    /**
     * The outcome of a call this fragment cancelled (on destroy) is not delivered. As in
     * BaseNetworkActivity.enqueueAuthorized, a reply whose body code is not 200 goes to onError,
     * and a body code of 401 (the hotel ended the session) then reopens the launcher.
     */
    public <T> void enqueue(final Call<T> call, final ApiCallback<T> callback) {
        pendingCalls.add(call);
        BaseNetworkActivity.dispatch(call, new ApiCallback<T>() {
            @Override
            public void onSuccess(Call<T> done, T body) {
                // Checks the original call, which onDestroy cancels, so a reply arriving after
                // destroy reaches no one.
                if (call.isCanceled()) {
                    return;
                }
                // Example: an ApiResponse with code 401 goes to onError with httpCode 200 and its
                // message, and the launcher then opens; code 200, or a body that is not an
                // ApiResponse, goes to onSuccess.
                if (body instanceof ApiResponse && ((ApiResponse<?>) body).getCode() != 200) {
                    callback.onError(200, ((ApiResponse<?>) body).getMessage(), done.request().url().toString());
                    if (((ApiResponse<?>) body).getCode() == 401) {
                        BaseNetworkActivity.redirectToApp(requireContext());
                    }
                } else {
                    callback.onSuccess(done, body);
                }
            }

            @Override
            public void onError(int httpCode, String message, String url) {
                if (!call.isCanceled()) {
                    callback.onError(httpCode, message, url);
                }
            }
        });
    }

    public void replaceFragment(FragmentActivity activity, int containerId, Fragment fragment) {
        // commitAllowingStateLoss also commits after the activity saved its state, and that change
        // may be lost if the activity is restored.
        activity.getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    /** Each broadcast of the action hands its extras to onRestoreState. */
    public void registerDataReceiver(String action) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast sent with null data has no extras, so the subclass gets null here,
                // the same as on a first creation.
                onRestoreState(intent.getExtras());
            }
        };
        // Calling this twice for one action registers two receivers, and onRestoreState then runs
        // twice for each broadcast.
        receivers.add(receiver);
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, new IntentFilter(action));
    }

    public void sendLocalBroadcast(String action, Bundle data) {
        Intent intent = new Intent(action);
        if (data != null) {
            intent.putExtras(data);
        }
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        // Cancelled before super.onDestroy, so callbacks that come in later find isCanceled true
        // and are dropped.
        for (Call<?> call : pendingCalls) {
            call.cancel();
        }
        pendingCalls.clear();
        for (BroadcastReceiver receiver : receivers) {
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver);
        }
        receivers.clear();
        super.onDestroy();
    }
}
