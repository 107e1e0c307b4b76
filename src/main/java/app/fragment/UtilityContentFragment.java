/*
 * Lists nearby places of one category around the stored location and lets the user call or
 * navigate to one. passData holds the category from the arguments and, together with page and the
 * stored coordinates, drives each list request. The first result either fills the adapter or shows
 * the empty frame, while a failure offers a retry. Tapping a row fetches that place's detail and
 * opens an action sheet; its call action goes through the CALL_PHONE permission check and keeps
 * the number in phoneNumber until onRequestPermissionsResult can dial it. Navigate actions, from a
 * row or from the sheet, open map directions directly.
 */
package app.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.handigo.lavela.R;
import com.module.model.UtilityDetail;
import com.module.model.UtilityListByType;
import com.zaldelix.handigo.utils.ExtraKey;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;
import com.zaldelix.handigo.utils.LoadMode;

import java.util.List;

import app.adapters.UtilityAdapter;
import app.sheet.UtilityActionSheet;
import base.BaseFragment2;
import api.ApiCallback;
import retrofit2.Call;
import api.ApiResponse;

public class UtilityContentFragment extends BaseFragment2 {

    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    /**
     * passData is the category string sent with the list request; phoneNumber holds the number
     * that is waiting on a permission grant.
     */
    private String passData, phoneNumber;
    private UtilityAdapter adapter;
    private List<UtilityListByType.GooglePlace> googlePlaces;
    /**
     * One-based page sent with each list request.
     */
    private int page = 1;

    private void loadUtilityDetail(String placeId) {
        // A failed detail request shows nothing, so the sheet opens only on success.
        enqueue(getApiService().getUtilityDetail(placeId), new ApiCallback<ApiResponse<UtilityDetail>>() {
            @Override
            public void onError(int errorCode, String title, String errorDetails) {

            }

            @Override
            public void onSuccess(Call<ApiResponse<UtilityDetail>> call, ApiResponse<UtilityDetail> response) {
                // The sheet is built from the detail data and this fragment's call and navigate
                // handlers.
                UtilityActionSheet utilityActionSheet = new UtilityActionSheet(getActivity(), response.getData(), new UtilityActionSheet.Listener() {
                    @Override
                    public void onCall(String number) {
                        // Stored first because the permission result carries only the request
                        // code. onRequestPermissionsResult reads phoneNumber back when the grant arrives.
                        UtilityContentFragment.this.phoneNumber = number;

                        // Request code 123 must match the case in onRequestPermissionsResult, or a grant never leads to
                        // the call.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
                            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 123);
                        else
                            callPhone(number);
                    }

                    // Opens directions to the place's name and coordinates with no further checks.
                    @Override
                    public void onNavigate(String name, double lat, double lng) {
                        HandigoTools.openMapDirections(getActivity(), name, lat, lng);
                    }
                });

                utilityActionSheet.show();
            }
        });
    }

    private void callPhone(String number) {
        // ACTION_CALL places the call at once instead of opening the dialer, which is why the
        // CALL_PHONE grant is checked first.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
        startActivity(intent);
    }

    private void loadUtilityList(final int mode) {
        // Sends the stored latitude and longitude, the category, the current page and a page size
        // of 20.
        enqueue(getApiService().getUtilityListByType(HandigoPrefs.getLocationLat(getActivity()), HandigoPrefs.getLocationLong(getActivity()),
                passData, page, 20), new ApiCallback<ApiResponse<UtilityListByType>>() {
            @Override
            public void onError(int errorCode, String title, String errorDetails) {
                // A failed first load swaps the spinner for a retry frame whose button restores
                // the spinner and repeats the first load; a failed load-more only removes the
                // footer.
                if (mode == LoadMode.LOAD_FIRST.getValue()) {
                    progressBar.setVisibility(View.GONE);

                    final LinearLayout frameRetry = (LinearLayout) findView(R.id.frame_retry);
                    frameRetry.setVisibility(View.VISIBLE);

                    HandigoTools.applyThemeColor(findView(R.id.btn_retry), HandigoPrefs.getColorPrimary(getActivity()), getActivity());

                    ((Button) findView(R.id.btn_retry)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            frameRetry.setVisibility(View.GONE);
                            progressBar.setVisibility(View.VISIBLE);

                            loadUtilityList(LoadMode.LOAD_FIRST.getValue());
                        }
                    });
                } else if (mode == LoadMode.LOAD_MORE.getValue())
                    adapter.removeLoadingFooter();
            }

            @Override
            public void onSuccess(Call<ApiResponse<UtilityListByType>> call, final ApiResponse<UtilityListByType> response) {
                // The spinner is hidden in both modes on success.
                progressBar.setVisibility(View.GONE);

                if (mode == LoadMode.LOAD_FIRST.getValue()) {
                    // The list is shown only for a non-null, non-empty place list. Any other
                    // result shows the empty frame with its go-list button hidden, and the
                    // recycler stays hidden as initViews left it.
                    if (response.getData() != null && response.getData().getGooglePlaces() != null && response.getData().getGooglePlaces().size() != 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        adapter.setUtilities(response.getData().getGooglePlaces());
                    } else {
                        findView(R.id.frame_empty).setVisibility(View.VISIBLE);
                        findView(R.id.btn_go_list).setVisibility(View.GONE);
                    }
                } else if (mode == LoadMode.LOAD_MORE.getValue()) {
                    adapter.removeLoadingFooter();

                    // The handler is bound to the looper of the thread running onSuccess. New
                    // places are appended one second after the footer is removed, and any
                    // exception while appending is printed and swallowed.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (response.getData() != null && response.getData().getGooglePlaces() != null && response.getData().getGooglePlaces().size() != 0)
                                    adapter.addUtilities(response.getData().getGooglePlaces());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 1000);
                }
            }
        });
    }

    public static UtilityContentFragment newInstance(String cat) {
        UtilityContentFragment rf = new UtilityContentFragment();

        Bundle args = new Bundle();
        args.putString(ExtraKey.KEY_PASS_DATA.getValue(), cat);

        rf.setArguments(args);
        return rf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getString yields null when the key is absent.
        passData = getArguments().getString(ExtraKey.KEY_PASS_DATA.getValue());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.utility_content_fragment, container, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Matches the request code passed in onCall; a denial or an empty result shows a toast
            // instead of calling.
            case 123:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    callPhone(phoneNumber);
                else
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.label_permission_call_phone), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        progressBar = (ProgressBar) findView(R.id.utility_progress);
        progressBar.setVisibility(View.VISIBLE);

        recyclerView = (RecyclerView) findView(R.id.recycler_utility_content);
        // Hidden until a first load returns places.
        recyclerView.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new UtilityAdapter(getActivity(), googlePlaces, new UtilityAdapter.UtilityListener() {
            @Override
            public void onUtilityClick(UtilityListByType.GooglePlace data) {
                // Each tap starts a new detail request keyed by the place id.
                loadUtilityDetail(data.getPlaceId());
            }

            @Override
            public void onNavigate(String name, double lat, double lng) {
                HandigoTools.openMapDirections(getActivity(), name, lat, lng);
            }
        });

        recyclerView.setAdapter(adapter);

        // Runs after the adapter is set, because both callback branches use it.
        loadUtilityList(LoadMode.LOAD_FIRST.getValue());
    }
}
