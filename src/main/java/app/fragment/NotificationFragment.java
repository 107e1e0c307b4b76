/*
 * Shows the signed-in user's notifications in a swipeable list and loads them from the API,
 * picking the endpoint by login mode (hotel or guest). initViews builds the views and callbacks,
 * then starts the first-page load. First-page and load-more responses share firstPageCallback,
 * which branches on the loadType field, while swipe refresh goes through nextPageCallback and
 * replaces the list. The fields page, loadType, refreshing and fromBroadcast are shared by the
 * scroll listener, swipe refresh, broadcast receiver and callbacks. A local broadcast receiver
 * and, in hotel mode, a room subscription are set up in initViews and released in onDetach.
 */
package app.fragment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.NotificationAdapter;
import api.ApiCallback;
import base.BaseFragment;
import app.sheet.CoverPageManager;
import app.sheet.EndlessScrollListener;
import api.ApiResponse;

import com.daimajia.swipe.util.Attributes;
import com.google.gson.JsonObject;
import com.handigo.lavela.R;
import com.module.model.BaseModel;
import com.module.model.Notifications;
import com.zaldelix.handigo.activity.MainActivity;
import com.zaldelix.handigo.activity.NotificationDetailActivity;
import com.zaldelix.handigo.utils.BroadcastAction;
import com.zaldelix.handigo.utils.FragmentTag;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;
import com.zaldelix.handigo.utils.ExtraKey;
import com.zaldelix.handigo.utils.LoadMode;
import com.zaldelix.handigo.utils.LoadingDialog;
import com.zaldelix.handigo.utils.LoginMode;

import java.util.ArrayList;
import java.util.List;

public class NotificationFragment extends BaseFragment {

    /**
     * Holds the data of the last first-page response whose list was non-empty. Only
     * firstPageCallback sets it.
     */
    Notifications notifications;

    private LinearLayoutManager layoutManager;

    /**
     * Receives every response started by loadNotifications, for both the first page and load-more.
     * The branch is chosen by loadType as it stands when the response arrives.
     */
    private ApiCallback<ApiResponse<Notifications>> firstPageCallback;

    /**
     * Used only by swipe refresh. On success it replaces the adapter contents instead of
     * appending.
     */
    private ApiCallback<ApiResponse<Notifications>> nextPageCallback;

    /**
     * True while a swipe refresh is in flight. onLoadMore does nothing while it is set, so page
     * cannot advance during a refresh.
     */
    private boolean refreshing;

    private List<Notifications.Notification> notificationList;

    ProgressBar progressBar;

    private RecyclerView recyclerView;

    NotificationAdapter adapter;

    /**
     * One-based page index sent to the hotel endpoint. Swipe refresh and the receiver reset it to
     * 1, and load-more raises it. The guest endpoint takes no page.
     */
    private int page = 1;

    /**
     * Items per page requested from the hotel endpoint.
     */
    private int pageSize = 20;

    private LoadingDialog loadingDialog;

    private SwipeRefreshLayout swipeRefresh;

    /**
     * LoadMode value of the most recent request, read by firstPageCallback to tell a first-page
     * response from a load-more response.
     */
    int loadType;

    private String roomId;

    /**
     * Set by the broadcast receiver so that a failed reload it started shows no retry panel. That
     * error branch and a successful first-page load clear it.
     */
    boolean fromBroadcast;

    /**
     * Kept so setupLoadMore can detach the previous listener before adding a new one, which leaves
     * at most one attached.
     */
    private EndlessScrollListener loadMoreListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CoverPageManager.getInstance().setCurrentFragmentTag(FragmentTag.FRAGMENT_NOTIFICATION.getValue());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.notification_fragment, container, false);
    }

    @Override
    protected void initViews() {
        // Spinner stays visible until firstPageCallback hides it, on success or on error.
        progressBar = (ProgressBar) findView(R.id.whatson_progress);
        progressBar.setVisibility(View.VISIBLE);

        // The room id is kept in a field so onDetach unsubscribes the same room that was subscribed
        // here.
        if (HandigoPrefs.getLoginMode(getActivity()).equals(LoginMode.HOTEL.getValue())) {
            roomId = HandigoPrefs.getRegisterApp(getActivity()).getGuestInfo().getRoomId();
            execute(HandigoTools.subscribeRoom(getActivity()));

        }
        else if(HandigoPrefs.getLoginMode(getActivity()).equals(LoginMode.GUEST.getValue())){
            // In guest mode, opening the list resets the stored badge count to 0 and broadcasts
            // that count. The broadcast is sent before this fragment registers its own receiver
            // below.
            HandigoPrefs.saveNumBadge(getActivity(),0);

            Bundle bundle = new Bundle();
            bundle.putInt("broadcast_noti_list", 0);
            sendLocalBroadcast(BroadcastAction.UPDATE_NOTIFICATION_LIST.getValue(), bundle);
        }

        // onDetach passes this same receiver object again. Any intent matching this filter triggers a
        // first-page reload.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadcastReceiver, new IntentFilter(FragmentTag.FRAGMENT_NOTIFICATION.getValue()));

        // Shared with the adapter built below, so it must exist before the adapter is created.
        notificationList = new ArrayList<>();

        // Must run before loadNotifications at the end of this method, which passes
        // firstPageCallback to the request.
        createLoadCallback(getActivity());

        HandigoTools.applyThemeColor(findView(R.id.notification_toolbar), HandigoPrefs.getColorPrimary(getContext()), getContext());

        setupToolbar();

        recyclerView = (RecyclerView) findView(R.id.notification_recyclerview);
        recyclerView.setHasFixedSize(true);

        // setupLoadMore builds its EndlessScrollListener with this manager, so the manager must be
        // set first.
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        setupLoadMore();

        adapter = new NotificationAdapter(getActivity(), notificationList, new NotificationAdapter.NotificationActionListener() {
                @Override
                public void onDetailClick(final String id) {
                    Intent intent = new Intent(getActivity(), NotificationDetailActivity.class);
                    // The detail screen receives the id as an int, so a non-numeric id throws
                    // NumberFormatException here.
                    intent.putExtra(ExtraKey.KEY_PASS_DATA.getValue(), Integer.parseInt(id));
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.fade_left_to_right_1, R.anim.fade_left_to_right_2);
                }

                @Override
                public void onDeleteClick(String id) {

                    // Kept in a field so the delete callbacks below can hide it on success and on
                    // failure.
                    loadingDialog = new LoadingDialog().setContext(getActivity()).show();

                    JsonObject json = new JsonObject();
                    // Request body has the form {"id": n}, with the id parsed to an int.
                    json.addProperty("id", Integer.parseInt(id));


                    enqueue(getApiService().deleteNotification(HandigoPrefs.getRegisterApp(getActivity()).getGuestInfo().getToken(), json), new ApiCallback<BaseModel>() {
                        @Override
                        public void onError(int code, String message, String detail) {
                            loadingDialog.hide();
                            Toast.makeText(NotificationFragment.this.getActivity(), "Error: " + code, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(retrofit2.Call<BaseModel> call, BaseModel response) {
                            // A no-argument Handler posts to the current thread's looper. The
                            // dialog closes and the selected row is removed locally 1000 ms after
                            // the server confirms. The list is not reloaded.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadingDialog.hide();
                                    adapter.deleteSelected();
                                }
                            }, 1000);
                        }
                    });
                }
        });

        // Swipe library mode in which only one row can be swiped open at a time.
        adapter.setMode(Attributes.Mode.Single);

        recyclerView.setAdapter(adapter);

        // Sets the swipeRefresh field, which both callbacks of nextPageCallback use.
        setupSwipeRefresh();

        nextPageCallback = new ApiCallback<ApiResponse<Notifications>>() {
            @Override
            public void onError(int code, String message, String detail) {
                // On failure the list is left as it was. Only the indicator is stopped and
                // load-more is re-enabled.
                Toast.makeText(NotificationFragment.this.getActivity(), "Error : " + code, Toast.LENGTH_SHORT).show();

                swipeRefresh.setRefreshing(false);

                refreshing = false;
            }

            @Override
            public void onSuccess(retrofit2.Call<ApiResponse<Notifications>> call, ApiResponse<Notifications> response) {
                // Attaches a new scroll listener in place of the old one, so endless scrolling
                // starts again after the list is replaced.
                setupLoadMore();
                // Clearing first makes the refreshed page 1 replace the old rows instead of adding
                // to them.
                adapter.clearNotifications();
                adapter.setNotifications(response.getData().getNotification());

                swipeRefresh.setRefreshing(false);

                refreshing = false;
            }
        };

        // The initial request is for page 1, so its response takes the first-page branch of
        // firstPageCallback.
        loadType = LoadMode.LOAD_FIRST.getValue();

        loadNotifications(getActivity());
    }


    @Override
    protected void onRestoreState(Bundle savedInstanceState) {
    }

    /**
     * Builds firstPageCallback. The context is captured for the retry button and its theming.
     */
    private void createLoadCallback(final Context context) {

        firstPageCallback = new ApiCallback<ApiResponse<Notifications>>() {
            @Override
            public void onError(int code, String message, String detail) {
                Log.e("errror", code + "/" + message);

                progressBar.setVisibility(View.GONE);

                // A failed first-page load shows the retry panel unless the receiver started it. A
                // failed load-more only undoes its own step.
                if (loadType == LoadMode.LOAD_FIRST.getValue()) {

                    if(fromBroadcast){
                        fromBroadcast =false;
                    }
                    else {

                        // The retry panel is looked up and wired again on every failure. Retry
                        // hides the panel, shows the spinner and asks for the first page again.
                        final LinearLayout layout = (LinearLayout) findView(R.id.frame_retry);

                        layout.setVisibility(View.VISIBLE);

                        HandigoTools.applyThemeColor(findView(R.id.btn_retry), HandigoPrefs.getColorPrimary(context), context);

                        Button retry = (Button) findView(R.id.btn_retry);

                        retry.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                layout.setVisibility(View.GONE);
                                progressBar.setVisibility(View.VISIBLE);

                                loadType = LoadMode.LOAD_FIRST.getValue();

                                loadNotifications(context);
                            }
                        });
                    }

                } else if (loadType == LoadMode.LOAD_MORE.getValue()) {
                    // Removes the placeholder row that onLoadMore added before the request.
                    adapter.removeLoadingMore();
                    page--;
                }
            }

            @Override
            public void onSuccess(retrofit2.Call<ApiResponse<Notifications>> call, final ApiResponse<Notifications> response) {

                progressBar.setVisibility(View.GONE);

                if (loadType == LoadMode.LOAD_FIRST.getValue()) {
                    // A successful first page clears fromBroadcast whether or not the load came
                    // from the receiver.
                    fromBroadcast = false;
                    try {
                        if (response.getData() != null) {
                            // An empty or missing list leaves the current rows and the
                            // notifications field unchanged. Unlike swipe refresh, nothing is
                            // cleared before setNotifications.
                            if (response.getData().getNotification().size() != 0) {
                                notifications = response.getData();
                                adapter.setNotifications(response.getData().getNotification());
                            }
                        }
                    } catch (Exception ex) {

                        // A failure while reading the response, such as a null list, is printed
                        // and leaves the rows unchanged.
                        ex.printStackTrace();
                    }
                } else if (loadType == LoadMode.LOAD_MORE.getValue()) {
                    // The placeholder row goes at once, but new rows are appended 1000 ms later on
                    // the main looper.
                    adapter.removeLoadingMore();

                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Both data and its list are checked, so a missing page appends
                                // nothing.
                                if (response.getData() != null && response.getData().getNotification() != null) {
                                    if (response.getData().getNotification().size() != 0) {
                                        adapter.appendNotifications(response.getData().getNotification());
                                    }
                                }
                            } catch (Exception ex) {

                                ex.printStackTrace();
                            }
                        }
                    }, 1000);
                }
            }
        };
    }

    private void setupToolbar() {

        Toolbar toolbar = (Toolbar) findView(R.id.notification_toolbar);

        toolbar.setNavigationIcon(R.drawable.navicon);

        // The cast requires the host activity to be a MainActivity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).openDrawer();
            }
        });
    }

    private void setupSwipeRefresh() {
        swipeRefresh = (SwipeRefreshLayout) findView(R.id.swipeContainer);
        swipeRefresh.setOnRefreshListener(

                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {

                        // Blocks load-more until nextPageCallback clears the flag on success or
                        // error.
                        refreshing = true;

                        page = 1;

                        // Makes any firstPageCallback response still in flight take the first-page
                        // branch.
                        loadType = LoadMode.LOAD_FIRST.getValue();

                        if(HandigoPrefs.getLoginMode(getContext()).equals(LoginMode.HOTEL.getValue())) {

                            // Same hotel request as loadNotifications, for page 1, but its result
                            // goes to nextPageCallback. Hotel and room ids are stored as strings
                            // and parsed to ints here.
                            enqueue(getApiService().getHotelNotifications(HandigoPrefs.getHandigoToken(getActivity()), HandigoPrefs.getHotelAppKey3(getActivity()), Integer.parseInt(HandigoPrefs.getRegisterApp(getActivity()).getGuestInfo().getHotelId()), Integer.parseInt(HandigoPrefs.getRegisterApp(getActivity()).getGuestInfo().getRoomId()),page, pageSize), nextPageCallback);
                        }
                        else if(HandigoPrefs.getLoginMode(getContext()).equals(LoginMode.GUEST.getValue())){
                            // The guest endpoint takes no arguments, so guest lists are never
                            // paged.
                            enqueue(getApiService().getGuestNotifications(), nextPageCallback);
                        }
                    }
                });
        // Configure the refreshing colors
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorPrimaryDark);
    }

    /**
     * Sends the request for the current page to the endpoint for the login mode and routes the
     * result to firstPageCallback. If the mode is neither hotel nor guest, no request is sent and
     * the spinner stays visible.
     */
    final void loadNotifications(final Context context) {

        if(HandigoPrefs.getLoginMode(getContext()).equals(LoginMode.HOTEL.getValue())) {

            enqueue(getApiService().getHotelNotifications(HandigoPrefs.getHandigoToken(context), HandigoPrefs.getHotelAppKey3(context), Integer.parseInt(HandigoPrefs.getRegisterApp(context).getGuestInfo().getHotelId()), Integer.parseInt(HandigoPrefs.getRegisterApp(context).getGuestInfo().getRoomId()), page, pageSize), firstPageCallback);

        }
        else if(HandigoPrefs.getLoginMode(context).equals(LoginMode.GUEST.getValue())){
                enqueue(getApiService().getGuestNotifications(), firstPageCallback);
        }
    }

    /**
     * Endless scrolling is set up only in hotel mode. Guest mode attaches no listener because its
     * endpoint has no pages.
     */
    private void setupLoadMore(){
        if(HandigoPrefs.getLoginMode(getActivity()).equals(LoginMode.HOTEL.getValue())) {
            if (loadMoreListener != null) {
                recyclerView.removeOnScrollListener(loadMoreListener);
            }
            // The listener's own current_page argument is ignored. The request uses the page field
            // instead.
            loadMoreListener = new EndlessScrollListener(layoutManager) {

                @Override
                public void onLoadMore(int current_page) {

                    if (!refreshing) {
                        // Page is advanced before the request. A failed load-more steps it back,
                        // so the next trigger asks for the same page again.
                        page++;

                        // Shows a placeholder row. Both branches of firstPageCallback for
                        // load-more remove it.
                        adapter.addLoadingMore();

                        loadType = LoadMode.LOAD_MORE.getValue();

                        loadNotifications(getActivity());

                    }
                }
            };
            recyclerView.addOnScrollListener(loadMoreListener);
        }
        else if(HandigoPrefs.getLoginMode(getActivity()).equals(LoginMode.GUEST.getValue())){

        }
    }

    /**
     * Reloads page 1 for any intent matching the filter registered in initViews, and marks the
     * load so a failure shows no retry panel.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The flags are set before the request so that firstPageCallback sees them when the
            // response arrives.
            fromBroadcast = true;
            loadType = LoadMode.LOAD_FIRST.getValue();
            page=1;
            loadNotifications(context);
        }
    };

    @Override
    public void onDetach() {

        // Passes the same receiver given in initViews, before the room unsubscribe and before
        // super.onDetach().
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);

        // Only hotel mode subscribed to a room in initViews, so only hotel mode unsubscribes.
        if (HandigoPrefs.getLoginMode(getActivity()).equals(LoginMode.HOTEL.getValue())) {
            // Uses the roomId saved in initViews.
            execute(HandigoTools.unsubscribeRoom(getActivity(), roomId));
        }

        super.onDetach();
    }

}
