/*
 * Loads a paged list of contents for one content id and shows them in a vertical RecyclerView;
 * tapping an item opens its detail activity. initViews sets up the progress bar, hotel code,
 * callback, list and scroll listener, then requests the first page; the scroll listener's
 * onLoadMore requests each later page. loadType, set by loadContents and read by the single shared
 * callback, tells a response whether it fills the list or appends to it. Each request sends the
 * current page number and asks for 20 items.
 */
package app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ContentAdapter;
import app.sheet.EndlessScrollListener;
import app.sheet.GridSpacingDecoration;
import api.ApiResponse;
import retrofit2.Call;
import api.ApiCallback;
import base.BaseFragment2;

import com.handigo.lavela.R;
import com.module.model.LocalWhatsonContent;
import com.zaldelix.handigo.activity.LocalWhatsonContentDetailActivity;
import com.zaldelix.handigo.utils.ExtraKey;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.LoadMode;
import com.zaldelix.handigo.utils.LocationType;
import com.zaldelix.handigo.utils.LoginMode;

import org.parceler.Parcels;

import java.util.List;

public class LocalWhatsonFragment extends BaseFragment2 {

    /**
     * One instance serves every request, and it reads loadType when a response arrives, so it
     * follows the latest loadContents call.
     */
    private ApiCallback<ApiResponse<LocalWhatsonContent>> loadCallback;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;

    private ContentAdapter contentAdapter;
    private List<LocalWhatsonContent.Content> contents;

    /**
     * Pages start at 1 and are incremented per scroll load, stepping back when that load fails; the first scroll-triggered load asks for
     * page 2.
     */
    private int page = 1;
    /**
     * Read from the arguments in onCreate and sent with every request.
     */
    private int contentId;
    private int loadType;

    /**
     * The stored token in hotel login mode, null for guests; for any other mode it keeps its
     * previous value.
     */
    private String hotelCode;

    private void initLoadCallback() {
        loadCallback = new ApiCallback<ApiResponse<LocalWhatsonContent>>() {
            @Override
            public void onError(int code, String message, String response) {
                // A failed first load just hides the progress bar. A failed later load removes the
                // loading row and steps page back, so the next scroll asks for the same page
                // again: page 3 fails, drops to 2, and the next onLoadMore raises it to 3.
                if (loadType == LoadMode.LOAD_FIRST.getValue()) {
                    progressBar.setVisibility(View.GONE);
                } else if (loadType == LoadMode.LOAD_MORE.getValue()) {
                    contentAdapter.hideLoading();
                    page--;
                }
            }

            @Override
            public void onSuccess(Call<ApiResponse<LocalWhatsonContent>> apiCall, final ApiResponse<LocalWhatsonContent> response) {
                // Hidden for both load types, although only the first load showed it.
                progressBar.setVisibility(View.GONE);

                if (loadType == LoadMode.LOAD_FIRST.getValue()) {
                    // An empty first page shows the empty frame and hides its go-list button; the
                    // list stays GONE as initViews left it.
                    if (response.getData().getContent() != null && response.getData().getContent().size() != 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        contentAdapter.setItems(response.getData().getContent());
                    } else {
                        findView(R.id.frame_empty).setVisibility(View.VISIBLE);
                        findView(R.id.btn_go_list).setVisibility(View.GONE);
                    }
                } else if (loadType == LoadMode.LOAD_MORE.getValue()) {
                    contentAdapter.hideLoading();

                    // The next page is appended after a one second delay
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Any exception while appending is printed and that page's items
                                // are dropped.
                                if (response.getData() != null) {
                                    if (response.getData().getContent() != null && response.getData().getContent().size() != 0) {
                                        contentAdapter.addItems(response.getData().getContent());
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 1000);
                }
            }
        };
    }

    private void readHotelCode() {
        if (HandigoPrefs.getLoginMode(getContext()).equals(LoginMode.HOTEL.getValue())) {
            hotelCode = HandigoPrefs.getHandigoToken(getActivity());
        } else if (HandigoPrefs.getLoginMode(getContext()).equals(LoginMode.GUEST.getValue())) {
            hotelCode = null;
        }
    }

    /**
     * Records the load type for the callback, then chooses the endpoint.
     */
    private void loadContents(int type) {
        this.loadType = type;
        // Search mode needs a saved location that is neither empty nor CURRENT. For example, an
        // empty value or CURRENT calls getContents; any other value calls getNearbyContents and
        // also passes that value.
        boolean isSearch = !HandigoPrefs.getWhatsOnCurrentLocation(getActivity()).equals("")
                && !HandigoPrefs.getWhatsOnCurrentLocation(getActivity()).equals(LocationType.CURRENT.getValue());

        Call<ApiResponse<LocalWhatsonContent>> call = isSearch ?
                getApiService().getNearbyContents(
                        hotelCode,
                        contentId,
                        HandigoPrefs.getWhatsOnCurrentLocation(getActivity()),
                        page,
                        20,
                        HandigoPrefs.getLocationLat(getActivity()),
                        HandigoPrefs.getLocationLong(getActivity()),
                        HandigoPrefs.getAppLocaleLanguageId(getActivity())

                ) :
                getApiService().getContents(
                        hotelCode,
                        contentId,
                        page,
                        20,
                        HandigoPrefs.getLocationLat(getActivity()),
                        HandigoPrefs.getLocationLong(getActivity()),
                        HandigoPrefs.getAppLocaleLanguageId(getActivity())

                );

        // enqueue, inherited from BaseFragment2, sends loadCallback the result.
        enqueue(call, loadCallback);
    }

    /**
     * Stores the content id under KEY_PASS_DATA, which onCreate reads back as an int.
     */
    public static LocalWhatsonFragment newInstance(int contentId) {
        Bundle bundle = new Bundle();
        bundle.putInt(ExtraKey.KEY_PASS_DATA.getValue(),
                contentId);

        LocalWhatsonFragment fragment = new LocalWhatsonFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentId = getArguments().getInt(ExtraKey.KEY_PASS_DATA.getValue());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.local_whatson_content_fragment, container, false);
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {

        progressBar = (ProgressBar) findView(R.id.whatson_progress);
        // Stays visible until the first response or error hides it.
        progressBar.setVisibility(View.VISIBLE);

        // Both must run before the first loadContents call, which sends hotelCode and hands
        // loadCallback to enqueue.
        readHotelCode();
        initLoadCallback();

        recyclerView = (RecyclerView) findView(R.id.recycler_whatson_content);
        recyclerView.setVisibility(View.GONE);
        recyclerView.setHasFixedSize(true);
        // One-column spacing of app_spacing_list between rows.
        recyclerView.addItemDecoration(new GridSpacingDecoration(1,
                getResources().getDimensionPixelSize(R.dimen.app_spacing_list), true, 0));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addOnScrollListener(new EndlessScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int position) {
                // The page is raised before the request is sent and lowered again by onError if it
                // fails.
                page++;
                contentAdapter.showLoading();
                loadContents(LoadMode.LOAD_MORE.getValue());
            }
        });

        // Tapping an item opens the detail activity with the Parceler-wrapped item and a fade
        // transition.
        contentAdapter = new ContentAdapter(getActivity(), contents, new ContentAdapter.OnContentClickListener() {
            @Override
            public void onContentClick(LocalWhatsonContent.Content content) {
                Intent i = new Intent(getActivity(), LocalWhatsonContentDetailActivity.class);
                i.putExtra(ExtraKey.KEY_DATA_LOCAL_WHATSON_CONTENT.getValue(), Parcels.wrap(content));
                startActivity(i);
                getActivity().overridePendingTransition(R.anim.fade_left_to_right_1, R.anim.fade_left_to_right_2);
            }
        });
        recyclerView.setAdapter(contentAdapter);


        // Comes last because the callback uses contentAdapter and recyclerView, which are assigned
        // above.
        loadContents(LoadMode.LOAD_FIRST.getValue());
    }
}
