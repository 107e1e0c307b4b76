/*
 * Shows a restaurant's contact details from a HotelRestaurant.TabMenu passed in the fragment
 * arguments: title, linkified description, opening hours, phone and email. Each of the hours,
 * phone and email rows is hidden when HandigoTools.trimOrDash gives "-" for its value. Tapping the
 * phone dials the trimmed phone value, and tapping the email sends to the shown address. The
 * request button, shown per the tab's free-call flag, calls requestCall with the restaurant
 * section and the menu book id that HotelRequestItemFragment saved.
 */
package app.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handigo.lavela.R;
import com.module.model.HotelRestaurant;
import com.zaldelix.handigo.utils.ChatCallFragment;
import com.zaldelix.handigo.utils.ExtraKey;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;
import com.zaldelix.handigo.utils.HotelSection;

import org.parceler.Parcels;

public class HotelRestaurantInfoFragment extends ChatCallFragment implements View.OnClickListener{

    /**
     * Set in onCreate and read in initViews and the phone listener.
     */
    private HotelRestaurant.TabMenu tabMenu;

    /**
     * passData must be a Parcels-wrapped HotelRestaurant.TabMenu, since onCreate unwraps it under the
     * same key.
     */
    public static HotelRestaurantInfoFragment newInstance(Parcelable passData) {
        HotelRestaurantInfoFragment fragment = new HotelRestaurantInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ExtraKey.KEY_PASS_DATA.getValue(), passData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must hold the wrapped TabMenu under KEY_PASS_DATA, as newInstance stores it.
        tabMenu = Parcels.unwrap(getArguments().getParcelable(ExtraKey.KEY_PASS_DATA.getValue()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hotel_res_info_fragment,container,false);
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {

        TextView nameView = findView(R.id.tv_name);
        nameView.setText(tabMenu.getContentInfo().getTitle());

        TextView detailView = findView(R.id.tv_detail);
        HandigoTools.setLinkifiedText(getActivity(), detailView,  tabMenu.getContentInfo().getDescription());
        TextView timeView = findView(R.id.tv_time);
        timeView.setText(HandigoTools.trimOrDash(tabMenu.getContentInfo().getOpenHours()));
        // The "-" check matches the placeholder that trimOrDash returns for an empty value.
        if (timeView.getText().equals("-")){
            LinearLayout timeFrame = findView(R.id.frame_time);timeFrame.setVisibility(View.GONE);}

        TextView telView = findView(R.id.tv_tel);
        telView.setText(HandigoTools.trimOrDash(tabMenu.getContentInfo().getPhone()));
        telView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dial number comes from the raw phone value, not the shown text, and the
                // listener is attached even if the row is then hidden.
                dialPhone(tabMenu.getContentInfo().getPhone().trim());

            }
        });
        if (telView.getText().equals("-")){
            LinearLayout telFrame = findView(R.id.frame_tel);telFrame.setVisibility(View.GONE);}

        TextView emailView = findView(R.id.tv_email);
        emailView.setText(HandigoTools.trimOrDash(tabMenu.getContentInfo().getEmail()));
        emailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address is read back from the shown text, so it matches what the user sees.
                HandigoTools.sendEmail(getContext(),
                        ((TextView)findView(R.id.tv_email)).getText().toString());
            }
        });
        if (emailView.getText().equals("-")){
            LinearLayout emailFrame = findView(R.id.frame_email);emailFrame.setVisibility(View.GONE);}

        findView(R.id.btn_request).setOnClickListener(this);

        // The same btn_request view gets the click listener above and the visibility set from the
        // tab's free-call flag.
        Button freeCall = findView(R.id.btn_request);
        HandigoTools.setButtonVisible(freeCall,tabMenu.getDisplayButtonFreecall());
        HandigoTools.setTextColor2(findView(R.id.tv_tel), HandigoPrefs.getColorPrimary(getContext()));
        HandigoTools.setTextColor2(findView(R.id.tv_email), HandigoPrefs.getColorPrimary(getContext()));
        HandigoTools.applyThemeColor(findView(R.id.btn_request),   HandigoPrefs.getColorPrimary(getContext()), getContext());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_request){
            // The second argument is the menu book id saved by HotelRequestItemFragment when its
            // items loaded.
            requestCall(HotelSection.KEY_RESTAURANT.getValue(), HandigoPrefs.getMenuBookItem(getActivity()));
        }
    }
}
