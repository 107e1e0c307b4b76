/*
 * Shows a paged list of tour contents for one category and opens a detail screen for a tapped
 * item. initViews shows a spinner, hides the list and starts the first load; an endless scroll
 * listener then asks for each next page. loadTours serves both modes. The mode decides whether a
 * failure shows a retry panel or just rolls the page back, and whether success fills the list or
 * appends to it. The page field is the cursor shared by the scroll listener and the callbacks.
 */
package app.fragment;

import static com.zaldelix.handigo.utils.ExtraKey.KEY_DATA_TOURS_CONTENT_DETAIL;
import static com.zaldelix.handigo.utils.ExtraKey.KEY_PASS_DATA;
import static com.zaldelix.handigo.utils.LoadMode.LOAD_FIRST;
import static com.zaldelix.handigo.utils.LoadMode.LOAD_MORE;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.TourAdapter;
import base.BaseFragment2;
import api.ApiCallback;
import retrofit2.Call;
import app.sheet.EndlessScrollListener;
import api.ApiResponse;

import com.handigo.lavela.R;
import com.module.model.ToursContent;
import com.zaldelix.handigo.activity.ToursContentDetailActivity;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;

import org.parceler.Parcels;

import java.util.List;

public class ToursContentFragment extends BaseFragment2 {

    /* DATA */
    private int categoryId;
    private TourAdapter adapter;
    private List<ToursContent.Content> contents;
    /**
     * The page of the latest request. It starts at 1, goes up before each load-more and goes back
     * down when that load fails.
     */
    private int page = 1;

    /* VIEW */
    private RecyclerView recyclerView;
    private ProgressBar progressBar;

    /* METHOD */
    public static ToursContentFragment newInstance(int categoryId) {
        ToursContentFragment f = new ToursContentFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_PASS_DATA.getValue(), categoryId);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read from the same key that newInstance wrote. A fragment created without newInstance
        // has no arguments and fails here.
        categoryId = getArguments().getInt(KEY_PASS_DATA.getValue());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tours_content_fragment, container, false);
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {

        progressBar = (ProgressBar) findView(R.id.tours_progress);
        progressBar.setVisibility(View.VISIBLE);

        recyclerView = (RecyclerView) findView(R.id.recycler_tours_content);
        recyclerView.setVisibility(View.GONE);

        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addOnScrollListener(new EndlessScrollListener(mLayoutManager) {

            @Override
            public void onLoadMore(int count) {
                // The page is advanced before the request so that loadTours sends the next page
                // number. With page at 1, the first scroll to the end asks for page 2.
                page++;
                adapter.showLoadingMore();
                loadTours(LOAD_MORE.getValue());
            }

        });

        adapter = new TourAdapter(getActivity(), contents, new TourAdapter.OnTourClickListener() {

            @Override
            public void onTourSelected(ToursContent.Content content) {
                Intent intent = new Intent(getActivity(), ToursContentDetailActivity.class);
                intent.putExtra(KEY_DATA_TOURS_CONTENT_DETAIL.getValue(), Parcels.wrap(content));
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.fade_left_to_right_1, R.anim.fade_left_to_right_2);
            }

        });

        // binding data
        recyclerView.setAdapter(adapter);
        loadTours(LOAD_FIRST.getValue());

    }

    private void loadTours(final int mode) {

        String token = HandigoPrefs.getHandigoToken(getActivity());
        int language = HandigoPrefs.getAppLocaleLanguageId(getActivity());
        // Each request asks for 20 items of the current page, with the saved token and the app
        // language id.
        enqueue(getApiService().getToursContent(token, categoryId, page, 20, language), new ApiCallback<ApiResponse<ToursContent>>() {

            @Override
            public void onError(int code, String data, String message) {
                // When the first load fails, the spinner gives way to a retry panel. Its button
                // hides the panel, shows the spinner and repeats the first load for the same page.
                if (mode == LOAD_FIRST.getValue()) {
                    progressBar.setVisibility(View.GONE);
                    final LinearLayout frameRetry = (LinearLayout) findView(R.id.frame_retry);
                    frameRetry.setVisibility(View.VISIBLE);
                    HandigoTools.applyThemeColor(findView(R.id.btn_retry), HandigoPrefs.getColorPrimary(getContext()), getContext());
                    ((Button)findView(R.id.btn_retry)).setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            frameRetry.setVisibility(View.GONE);
                            progressBar.setVisibility(View.VISIBLE);
                            loadTours(LOAD_FIRST.getValue());
                        }

                    });
                } else if (mode == LOAD_MORE.getValue()) {
                    // Undoes the increment from onLoadMore so that the next scroll retries the
                    // same page. From page 2, a failure returns to 1, and the next scroll asks for
                    // 2 again.
                    page--;
                    adapter.removeLoadingMore();
                    Toast.makeText(getActivity(), R.string.tours_connect_fail, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuccess(Call<ApiResponse<ToursContent>> apiCall, final ApiResponse<ToursContent> data) {
                // The spinner only shows during the first load, so hiding it here has no visible
                // effect in load-more mode.
                progressBar.setVisibility(View.GONE);

                if (mode == LOAD_FIRST.getValue()) {
                    // A null or empty content list shows the empty panel with its go-list button
                    // hidden, and the list stays hidden.
                    if (data.getData().getContent() == null || data.getData().getContent().size() == 0) {
                        findView(R.id.frame_empty).setVisibility(View.VISIBLE);
                        findView(R.id.btn_go_list).setVisibility(View.GONE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        adapter.setTours(data.getData().getContent());
                    }
                } else if (mode == LOAD_MORE.getValue()) {
                    // The loading footer goes away at once, but the new items are added 1000 ms
                    // later, and only when the response data is present.
                    adapter.removeLoadingMore();
                    (new Handler()).postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            if (data.getData() != null) {
                                adapter.addTours(data.getData().getContent());
                            }
                        }

                    }, 1000);
                }
            }

        });
    }

}
