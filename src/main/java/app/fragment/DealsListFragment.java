/*
 * Shows a paged list of deals for one category and opens a detail screen when a deal is tapped.
 * loadDeals requests the page held in the page field, twenty items at a time. Its mode argument
 * decides whether a result replaces the list and toggles the progress, empty and retry views, or
 * is appended behind a loading footer. The endless scroll listener advances page before each
 * load-more, and a failed load-more steps it back. A tapped deal is Parceler-wrapped into the
 * intent under the DEALS_LIST key, the same key DealsContactFragment reads from its activity's
 * intent.
 */
package app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.handigo.lavela.R;
import com.module.model.DealsListContent;
import com.zaldelix.handigo.activity.DealsListContentDetailActivity;
import com.zaldelix.handigo.utils.ExtraKey;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;
import com.zaldelix.handigo.utils.LoadMode;
import com.zaldelix.handigo.utils.PreferenceKey;

import org.parceler.Parcels;

import java.util.List;

import app.adapters.DealsAdapter;
import app.sheet.EndlessScrollListener;
import base.BaseFragment2;
import api.ApiCallback;
import retrofit2.Call;
import api.ApiResponse;

public class DealsListFragment extends BaseFragment2 {

    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    private DealsAdapter adapter;
    /**
     * page is the one-based page number sent with every request; categoryId comes from the
     * arguments.
     */
    private int page = 1, categoryId;
    private List<DealsListContent.Content> contents;

    private void loadDeals(final int mode) {
        // Sends the stored token, the category, the current page, a page size of 20 and the app
        // language id.
        enqueue(getApiService().getDealsListContent(
                HandigoPrefs.getHandigoToken(getActivity()),
                categoryId, page, 20,
                HandigoPrefs.getAppLocaleLanguageId(getActivity())
        ), new ApiCallback<ApiResponse<DealsListContent>>() {
            @Override
            public void onError(int errorCode, String title, String errorDetails) {
                // A failed first load swaps the spinner for a retry frame; its button hides the
                // frame, shows the spinner again and repeats the first load for the same page.
                if (mode == LoadMode.LOAD_FIRST.getValue()) {
                    progressBar.setVisibility(View.GONE);

                    final LinearLayout frameRetry = (LinearLayout) findView(R.id.frame_retry);
                    frameRetry.setVisibility(View.VISIBLE);

                    HandigoTools.applyThemeColor(findView(R.id.btn_retry), HandigoPrefs.getColorPrimary(getContext()), getContext());

                    ((Button) findView(R.id.btn_retry)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            frameRetry.setVisibility(View.GONE);
                            progressBar.setVisibility(View.VISIBLE);

                            loadDeals(LoadMode.LOAD_FIRST.getValue());
                        }
                    });
                } else if (mode == LoadMode.LOAD_MORE.getValue()) {
                    // Undoes the increment made in onLoadMore so the next scroll asks for the same
                    // page again: if page 3 fails, page goes back to 2, and the next load-more
                    // requests 3 again.
                    DealsListFragment.this.page -= 1;
                    adapter.removeLoadingFooter();
                }
            }

            @Override
            public void onSuccess(Call<ApiResponse<DealsListContent>> call, final ApiResponse<DealsListContent> response) {
                if (mode == LoadMode.LOAD_FIRST.getValue()) {
                    progressBar.setVisibility(View.GONE);

                    recyclerView.setVisibility(View.VISIBLE);

                    // With no data, the empty frame is shown and its go-list button hidden;
                    // otherwise the first page replaces the adapter's list.
                    if (response.getData() == null) {
                        findView(R.id.frame_empty).setVisibility(View.VISIBLE);
                        findView(R.id.btn_go_list).setVisibility(View.GONE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        adapter.setDeals(response.getData().getContent());
                    }
                } else if (mode == LoadMode.LOAD_MORE.getValue()) {
                    adapter.removeLoadingFooter();

                    // The footer is removed at once, and the new items are appended one second
                    // later on the main thread; a response without data appends nothing.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (response.getData() != null)
                                adapter.addDeals(response.getData().getContent());
                        }
                    }, 1000);
                }
            }
        });
    }

    /**
     * categoryId is stored under KEY_PASS_DATA and read back in onCreate. Every deals request sends it.
     */
    public static DealsListFragment newInstance(int categoryId) {
        DealsListFragment rf = new DealsListFragment();

        Bundle args = new Bundle();
        args.putInt(ExtraKey.KEY_PASS_DATA.getValue(), categoryId);

        rf.setArguments(args);
        return rf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getInt yields 0 when the key is absent.
        categoryId = getArguments().getInt(ExtraKey.KEY_PASS_DATA.getValue());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.deals_list_content_fragment, container, false);
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        progressBar = (ProgressBar) findView(R.id.deals_progress);
        progressBar.setVisibility(View.VISIBLE);

        recyclerView = (RecyclerView) findView(R.id.recycler_deals_content);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page) {
                // The fragment advances its own counter rather than using the listener's argument,
                // for example from 1 to 2 on the first load-more, before the request reads it.
                DealsListFragment.this.page += 1;

                // The footer added here is removed by both the success and the error branch of a
                // load-more.
                adapter.addLoadingFooter();

                loadDeals(LoadMode.LOAD_MORE.getValue());
            }
        });

        adapter = new DealsAdapter(getActivity(), contents, new DealsAdapter.DealClickListener() {
            @Override
            public void onDealClick(DealsListContent.Content deal) {
                // Opens DealsListContentDetailActivity with the tapped deal; the transition call
                // has to follow startActivity to take effect.
                Intent intent = new Intent(getActivity(), DealsListContentDetailActivity.class);

                intent.putExtra(PreferenceKey.DEALS_LIST.getValue(), Parcels.wrap(deal));

                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.fade_left_to_right_1, R.anim.fade_left_to_right_2);
            }
        });

        recyclerView.setAdapter(adapter);

        // Runs after the adapter exists, since both callback branches use it.
        loadDeals(LoadMode.LOAD_FIRST.getValue());
    }
}
