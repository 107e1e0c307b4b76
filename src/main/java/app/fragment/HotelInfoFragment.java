/*
 * Shows one information tab of the hotel screen from a HotelInformationV2.TabMenu that callers
 * pass, Parcels-wrapped, to newInstance. The tab travels in the fragment's arguments, and onCreate
 * unwraps it into tabMenu. initViews and onClick read only that field, so onCreate must have run
 * first. initViews fills the title and the linkified description, then sets up the Navigo and
 * free-call buttons: the tab decides whether each is visible, and the saved theme decides its
 * colour. onClick sends a Navigo tap to navigation with the tab's address and coordinates, and a
 * free-call tap to requestCall with the info section key.
 */
package app.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.handigo.lavela.R;
import com.module.model.HotelInformationV2;
import com.zaldelix.handigo.utils.ChatCallFragment;
import com.zaldelix.handigo.utils.ExtraKey;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;
import com.zaldelix.handigo.utils.HotelSection;

import org.parceler.Parcels;

/**
 * The "info" tab of the hotel information screen: the tab's title and description, with the
 * Navigo and free-call buttons when the tab asks for them.
 */
public class HotelInfoFragment extends ChatCallFragment implements View.OnClickListener {

    private HotelInformationV2.TabMenu tabMenu;

    /** data is a Parcels-wrapped HotelInformationV2.TabMenu. */
    public static HotelInfoFragment newInstance(Parcelable data) {
        HotelInfoFragment fragment = new HotelInfoFragment();
        Bundle bundle = new Bundle();
        // Kept in the arguments rather than in a field, so the system hands it back when it
        // recreates the fragment.
        bundle.putParcelable(ExtraKey.KEY_PASS_DATA.getValue(), data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments from newInstance; a fragment built any other way has none, and
        // getArguments() returns null.
        tabMenu = Parcels.unwrap(getArguments().getParcelable(ExtraKey.KEY_PASS_DATA.getValue()));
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
        ((TextView) findView(R.id.hotel_head_name)).setText(tabMenu.getContent().getTitle());
        HandigoTools.setLinkifiedText(getActivity(), (TextView) findView(R.id.hotel_detail), tabMenu.getContent().getDescription());

        HandigoTools.setButtonVisible((Button) findView(R.id.btn_navigo), tabMenu.getDisplayButtonNavigo());
        HandigoTools.applyThemeColor(findView(R.id.btn_navigo), HandigoPrefs.getColorSecondary(getContext()), getContext());
        // Both buttons share this fragment as their listener; onClick tells them apart by view id.
        findView(R.id.btn_navigo).setOnClickListener(this);

        HandigoTools.setButtonVisible((Button) findView(R.id.btn_free_call), tabMenu.getDisplayButtonFreecall());
        HandigoTools.applyThemeColor(findView(R.id.btn_free_call), HandigoPrefs.getColorPrimary(getContext()), getContext());
        findView(R.id.btn_free_call).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_navigo) {
            HotelInformationV2.TabMenu.Content content = tabMenu.getContent();
            // A missing coordinate becomes 0.0, so a null latitude with longitude 2.35 is passed
            // as (0.0, 2.35), next to the address.
            HandigoTools.launchNavigoWithLocation(getActivity(), HandigoTools.getNavigoPackage(), content.getAddress(),
                    content.getLatitude() != null ? content.getLatitude() : 0.0, content.getLongitude() != null ? content.getLongitude() : 0.0);
        } else if (v.getId() == R.id.btn_free_call) {
            requestCall(HotelSection.KEY_INFO.getValue(), HandigoPrefs.getMenuBookItem(getActivity()));
        }
    }
}
