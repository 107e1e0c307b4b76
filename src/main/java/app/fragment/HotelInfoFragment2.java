/*
 * Shows a hotel info tab's title and linkified description with optional navigation and free call
 * buttons. newInstance stores two parcels, the tab's own TabMenu and the whole NotificationDetail,
 * and onCreate unwraps both. initViews fills the views and then searches the detail's tab list for
 * the contact tab, taking its coordinates and address as the navigation target that onClick passes
 * to the launcher.
 */
package app.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.handigo.lavela.R;
import com.module.model.NotificationDetail;
import com.zaldelix.handigo.utils.ChatCallFragment;
import com.zaldelix.handigo.utils.ExtraKey;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;
import com.zaldelix.handigo.utils.HotelSection;
import com.zaldelix.handigo.utils.LoginMode;
import com.zaldelix.handigo.utils.TextKey;

import org.parceler.Parcels;

public class HotelInfoFragment2 extends ChatCallFragment implements View.OnClickListener {

    private NotificationDetail.TabMenu tabMenu;
    /**
     * Stays null until initViews finds a tab named HOTEL_CONTACT in detail.
     */
    private NotificationDetail.TabMenu contactTabMenu;
    private double latitude;
    private double longitude;
    private String address;
    /**
     * The whole notification detail, passed only so its tab list can be searched for the contact
     * tab.
     */
    private NotificationDetail detail;


    public static HotelInfoFragment2 newInstance(Parcelable parcelable, Parcelable parcelable2) {
        HotelInfoFragment2 fragment = new HotelInfoFragment2();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ExtraKey.KEY_PASS_DATA.getValue(), parcelable);
        // This literal key must match the one read in onCreate.
        bundle.putParcelable("keyDataLatLong", parcelable2);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabMenu = Parcels.unwrap(getArguments().getParcelable(ExtraKey.KEY_PASS_DATA.getValue()));
        detail = Parcels.unwrap(getArguments().getParcelable("keyDataLatLong"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hotel_info_fragment, container, false);
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }


    @Override
    protected void initViews() {

        TextView hotelHeadName = (TextView) findView(R.id.hotel_head_name);
        hotelHeadName.setText(tabMenu.getContent().getTitle());
        TextView hotelDeatil = (TextView) findView(R.id.hotel_detail);
        HandigoTools.setLinkifiedText(getActivity(), hotelDeatil, tabMenu.getContent().getDescription());


        // The button is shown and colored only when the flag is non-null; setButtonVisible then
        // applies the flag's value.
        if (tabMenu.getDisplayButtonNavigo() != null) {
            findView(R.id.btn_navigo).setVisibility(View.VISIBLE);
            HandigoTools.setButtonVisible((Button) findView(R.id.btn_navigo), tabMenu.getDisplayButtonNavigo());
            HandigoTools.applyThemeColor(findView(R.id.btn_navigo), HandigoPrefs.getColorSecondary(getContext()), getContext());
        }

        if (tabMenu.getDisplayButtonFreecall() != null) {
            findView(R.id.btn_free_call).setVisibility(View.VISIBLE);
            HandigoTools.setButtonVisible((Button) findView(R.id.btn_free_call), tabMenu.getDisplayButtonFreecall());
            HandigoTools.applyThemeColor(findView(R.id.btn_free_call), HandigoPrefs.getColorPrimary(getContext()), getContext());
            findView(R.id.btn_free_call).setOnClickListener(this);
        }

        // Unlike the free call button, the navigation button's listener is attached whether or not
        // its display flag was set.
        findView(R.id.btn_navigo).setOnClickListener(this);

        // The navigation target comes from the hotel contact tab
        if (detail.getTabMenu() != null && detail.getTabMenu().size() > 0) {
            // The first tab whose name equals HOTEL_CONTACT wins and the loop stops. For tabs
            // [info, contact], the second supplies the coordinates; with no match, latitude and
            // longitude keep their 0.0 field defaults.
            for (int i = 0; i < detail.getTabMenu().size(); i++) {
                NotificationDetail.TabMenu menu = detail.getTabMenu().get(i);
                if (menu.getName().equals(TextKey.HOTEL_CONTACT.getValue())) {
                    contactTabMenu = menu;
                    latitude = contactTabMenu.getContent().getLatitude() != null ? contactTabMenu.getContent().getLatitude() : 0.0;
                    longitude = contactTabMenu.getContent().getLongitude() != null ? contactTabMenu.getContent().getLongitude() : 0.0;
                    break;
                }
            }
        }

        // Must run after the free call block, which may have made the button visible.
        if (HandigoPrefs.getLoginMode(getContext()).equals(LoginMode.GUEST.getValue())) {
            findView(R.id.btn_free_call).setVisibility(View.GONE);
        }

        // With no contact tab, contactTabMenu is null, the lookup throws, the exception is printed
        // and address stays empty; a contact tab without an address leaves it null.
        address = "";
        try {
            address = contactTabMenu.getContent().getAddress();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_navigo:
                try {
                    HandigoTools.launchNavigoWithLocation(getActivity(), HandigoTools.getNavigoPackage(), address, latitude, longitude);
                } catch (NullPointerException e) {
                    // Shows the exception message in a toast; prefixing an empty string keeps a
                    // null message from breaking the concatenation.
                    Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_free_call:
                requestCall(HotelSection.KEY_INFO.getValue(), "0");
                break;
        }
    }


}
