package app.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.handigo.lavela.R;
import com.module.model.DealsListContent;
import com.zaldelix.handigo.configuration.CustomMap;
import com.zaldelix.handigo.utils.ChatCallFragment;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;
import com.zaldelix.handigo.utils.PreferenceKey;

import org.parceler.Parcels;

/**
 * Contact tab of a deal: opening hours, phone, email, address, a Navigo button and a map marker.
 * The phone, email and button clicks all go to onClick below.
 */
public class DealsContactFragment extends ChatCallFragment implements j6.d_2, View.OnClickListener {

    private double latitude, longitude;
    private String address;
    private static String KEY_DATA = "KEY_DATA";
    private DealsListContent.Content.TabMenu tabMenu;

    private void initMapFragment() {
        SupportMapFragment mapFragment =
                (SupportMapFragment) B().
                        g0(R.id.map_deals_contact);
        mapFragment.d2(this);
    }

    /**
     * tabMenu should be Parceler-wrapped, since A0 reads it back with Parcels.unwrap under the
     * same KEY_DATA.
     */
    public static DealsContactFragment newInstance(Parcelable tabMenu) {
        DealsContactFragment rf = new DealsContactFragment();

        Bundle args = new Bundle();
        args.putParcelable(KEY_DATA, tabMenu);

        rf.N1(args);
        return rf;
    }

    @Override
    public void A0(Bundle savedInstanceState) {
        super.A0(savedInstanceState);

        tabMenu = Parcels.unwrap(A().getParcelable(KEY_DATA));
    }

    @Override
    public View E0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.deals_list_content_detail_contact_fragment, container, false);
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    /**
     * tabMenu and its content must be non-null here, since every line below dereferences
     * getContent().
     */
    @Override
    protected void initViews() {
        initMapFragment();

        ((TextView) findView(R.id.tv_time)).setText(tabMenu.getContent().getOpenHours());

        TextView tvTel = ((TextView) findView(R.id.tv_tel));
        tvTel.setText(tabMenu.getContent().getPhone());
        tvTel.setOnClickListener(this);

        TextView tvEmail = ((TextView) findView(R.id.tv_email));
        tvEmail.setText(tabMenu.getContent().getEmail());
        tvEmail.setOnClickListener(this);

        ((TextView) findView(R.id.tv_address)).setText(tabMenu.getContent().getAddress());

        HandigoTools.setButtonVisible((Button) findView(R.id.btn_navigo), tabMenu.getDisplayButtonNavigo());

        ((Button) findView(R.id.btn_navigo)).setOnClickListener(this);

        // Missing coordinates or address fall back to 0.0 and "", so the Navigo launch always gets
        // values. The map marker does not use these fallbacks.
        latitude = tabMenu.getContent().getLatitude() != null ? tabMenu.getContent().getLatitude() : 0.0;
        longitude = tabMenu.getContent().getLongitude() != null ? tabMenu.getContent().getLongitude() : 0.0;
        address = tabMenu.getContent().getAddress() != null ? tabMenu.getContent().getAddress() : "";

        HandigoTools.applyThemeColor(findView(R.id.btn_navigo), HandigoPrefs.getColorSecondary(C()), C());

        HandigoTools.setTextColor2(findView(R.id.tv_tel), HandigoPrefs.getColorPrimary(C()));
        HandigoTools.setTextColor2(findView(R.id.tv_email), HandigoPrefs.getColorPrimary(C()));
    }

    @Override
    public void a(j6.c_2 googleMap) {
        // The deal name comes from the intent extra under DEALS_LIST, which DealsListFragment
        // fills with the wrapped deal it opens.
        DealsListContent.Content dealsListContent = Parcels.unwrap(u().getIntent().getExtras().getParcelable(PreferenceKey.DEALS_LIST.getValue()));

        // Both checks are needed because LatLng takes primitive doubles, and unboxing a null
        // Double throws a NullPointerException.
        if (tabMenu.getContent().getLatitude() != null && tabMenu.getContent().getLongitude() != null) {
            googleMap.a(new MarkerOptions().position(new LatLng(tabMenu.getContent().getLatitude(), tabMenu.getContent().getLongitude())).l1(dealsListContent.getName()));

            googleMap.c(j6.b_2.a(new LatLng(tabMenu.getContent().getLatitude(), tabMenu.getContent().getLongitude()), 12));
        }

        // keeps the scroll view from taking over touches on the map
        ((CustomMap) B().g0(R.id.map_hotel)).setTouchListener(new CustomMap.TouchListener() {
            @Override
            public void onTouch() {
                ((NestedScrollView) findView(R.id.main_scrollview)).requestDisallowInterceptTouchEvent(true);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.btn_navigo) {
            // Any failure to start Navigo is printed and dropped, so the click never crashes the
            // screen.
            try {
                HandigoTools.launchNavigoWithLocation(u(), HandigoTools.getNavigoPackage(), address, latitude, longitude);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.tv_email) {
            HandigoTools.sendEmail(C(), ((TextView) findView(R.id.tv_email)).getText().toString());
        } else if (id == R.id.tv_tel) {
            // The number is read back from the view and trimmed before dialing.
            dialPhone(((TextView) findView(R.id.tv_tel)).getText().toString().trim());
        }
    }
}
