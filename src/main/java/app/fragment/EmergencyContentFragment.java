/*
 * Lists nearby emergency places of one type, loaded from the API with the stored reference code
 * and location, 20 per page. initViews puts the screen into a loading state and starts the first
 * load. loadPlaces then shows the list, the empty frame, or a retry frame, or appends to the list
 * for later pages. Tapping a place fetches its details and opens a dialog offering a call or
 * directions. Calling needs CALL_PHONE, so the chosen number is kept in a field until
 * onRequestPermissionsResult can dial it.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.EmergencyAdapter;
import app.sheet.EmergencyDialog;
import api.ApiResponse;
import api.ApiCallback;
import base.BaseFragment2;

import com.handigo.lavela.R;
import com.module.model.EmergencyDetail;
import com.module.model.EmergencyListByType;
import com.zaldelix.handigo.utils.ExtraKey;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;
import com.zaldelix.handigo.utils.LoadMode;

import java.util.List;

public class EmergencyContentFragment extends BaseFragment2 {

	private RecyclerView recyclerView;
	private EmergencyAdapter adapter;
	private List<EmergencyListByType.GooglePlace> places;
	private ProgressBar progressBar;
	/**
	 * Place type string from the arguments, sent unchanged as a request parameter.
	 */
	private String data;
	/**
	 * Page number sent with every request, starting at 1; each page holds 20 entries.
	 */
	private int page = 1;
	/**
	 * Holds the number picked in the dialog across the permission request, because the result
	 * arrives in a separate callback.
	 */
	private String phone;

	/**
	 * Fetches one place's details by id and shows them in an EmergencyDialog. An error response
	 * leaves the screen unchanged.
	 */
	private void callPlace(String placeId) {
		retrofit2.Call<ApiResponse<EmergencyDetail>> call = getApiService().getEmergencyDetail(placeId);
		enqueue(call, new ApiCallback<ApiResponse<EmergencyDetail>>() {
			@Override
			public void onSuccess(retrofit2.Call<ApiResponse<EmergencyDetail>> call, ApiResponse<EmergencyDetail> response) {

				new EmergencyDialog(getActivity(), response.getData(), new EmergencyDialog.OnEmergencyActionListener() {
					@Override
					public void onPhoneSelected(String phone) {
                        EmergencyContentFragment.this.phone = phone;
                        // Request code 123 here must equal the case handled in
                        // onRequestPermissionsResult, or the call never starts after the user
                        // grants.
                        if (androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                                != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 123);
                        } else {
                            startPhoneCall(phone);
                        }
					}

					@Override
					public void onMapSelected(String placeName, double lat, double lng) {
						HandigoTools.openMapDirections(getActivity(), placeName, lat, lng);
					}
				}).show();

			}
			@Override
			public void onError(int errorCode, String status, String message) {

			}
		});

	}

	private void startPhoneCall(String phone) {
		// ACTION_CALL dials straight away without a dialer step, which is why CALL_PHONE is
		// checked first.
		Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
		startActivity(callIntent);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		switch (requestCode) {
			case 123: {
				// grantResults can be empty when the permission request is interrupted, so the
				// length is checked before index 0.
				if (grantResults.length > 0 &&
						grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startPhoneCall(phone);

				} else {

					Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.label_permission_call_phone), Toast.LENGTH_SHORT).show();
				}
				return;
			}
		}
	}

	/**
	 * mode picks the branch. LOAD_FIRST replaces the list or shows the empty or retry frame, and
	 * LOAD_MORE removes the loading footer and appends.
	 */
	private void loadPlaces(final int mode) {

		retrofit2.Call<ApiResponse<EmergencyListByType>> call = getApiService().getEmergencyListByType(HandigoPrefs.getRefCode(getActivity()),
				HandigoPrefs.getLocationLat(getActivity()), HandigoPrefs.getLocationLong(getActivity()), data, page, 20);
		enqueue(call, new ApiCallback<ApiResponse<EmergencyListByType>>() {
			@Override
			public void onSuccess(retrofit2.Call<ApiResponse<EmergencyListByType>> call, ApiResponse<EmergencyListByType> response) {

				progressBar.setVisibility(View.GONE);
				if (mode == LoadMode.LOAD_FIRST.getValue()) {

					// The list is shown only when there is at least one place. For null data, a
					// null list or zero entries, the empty frame appears, the go-list button is
					// hidden, and the recycler stays hidden as set in initViews.
					if (response.getData() != null && response.getData().getGooglePlaces() != null && response.getData().getGooglePlaces().size() != 0) {
						recyclerView.setVisibility(View.VISIBLE);
						adapter.setPlaces(response.getData().getGooglePlaces());
					} else {
						findView(R.id.frame_empty).setVisibility(View.VISIBLE);
						findView(R.id.btn_go_list).setVisibility(View.GONE);
					}

				} else if (mode == LoadMode.LOAD_MORE.getValue()) {
					adapter.removeLoadingFooter();
					// The append runs 1000 ms after the footer is removed, on the looper of the
					// thread that created this Handler; an exception while appending is printed
					// rather than thrown.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							try {
								if ((response.getData() != null && response.getData().getGooglePlaces() != null) && (response.getData().getGooglePlaces().size() != 0)) {
									adapter.addPlaces(response.getData().getGooglePlaces());
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}, 1000);

				}

			}

			@Override
			public void onError(int errorCode, String status, String message) {
				// Only a failed first load shows the retry frame; a failed later page just drops
				// its loading footer.
				if (mode == LoadMode.LOAD_FIRST.getValue()) {
					progressBar.setVisibility(View.GONE);
					final LinearLayout layout = (LinearLayout) findView(R.id.frame_retry);
					layout.setVisibility(View.VISIBLE);
					HandigoTools.applyThemeColor(findView(R.id.btn_retry), HandigoPrefs.getColorPrimary(getActivity()), getActivity());
					((Button) findView(R.id.btn_retry)).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Retry restores the loading state and repeats the first load with the
							// same page value.
							layout.setVisibility(View.GONE);
							progressBar.setVisibility(View.VISIBLE);
							loadPlaces(LoadMode.LOAD_FIRST.getValue());
						}
					});
				} else if (mode == LoadMode.LOAD_MORE.getValue()) {
					adapter.removeLoadingFooter();
				}
			}
		});

	}

	/**
	 * The type string is stored under KEY_PASS_DATA, the same key onCreate reads.
	 */
	public static EmergencyContentFragment newInstance(String data) {
		EmergencyContentFragment fragment = new EmergencyContentFragment();
		Bundle bundle = new Bundle();
		bundle.putString(ExtraKey.KEY_PASS_DATA.getValue(), data);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		data = getArguments().getString(ExtraKey.KEY_PASS_DATA.getValue());
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.emergency_content_fragment, container, false);
	}

	@Override
	protected void onRestoreState(@Nullable Bundle savedInstanceState) {

	}

	@Override
	protected void initViews() {

		// Starts in loading state: progress visible and list hidden until the first response
		// decides what to show.
		progressBar = (ProgressBar) findView(R.id.emergency_progress);
		progressBar.setVisibility(View.VISIBLE);

		recyclerView = (RecyclerView) findView(R.id.recycler_emergency_content);
		recyclerView.setVisibility(View.GONE);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(linearLayoutManager);

		// Directions open a map directly from the row's coordinates, while a detail tap goes
		// through callPlace and the network.
		adapter = new EmergencyAdapter(getActivity(), places, new EmergencyAdapter.EmergencyClickListener() {
			@Override
			public void onDirectionsClick(String placeName, double lat, double lng) {
				HandigoTools.openMapDirections(getActivity(), placeName, lat, lng);
			}

			@Override
			public void onPlaceDetailClick(EmergencyListByType.GooglePlace place) {
				callPlace(place.getPlaceId());
			}
		});
		recyclerView.setAdapter(adapter);
		loadPlaces(LoadMode.LOAD_FIRST.getValue());
	}
}
