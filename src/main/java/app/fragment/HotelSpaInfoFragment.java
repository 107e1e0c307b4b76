/*
 * Shows a spa's info tab from a HotelSpa.TabMenu that is passed Parcels-wrapped to newInstance and
 * unwrapped into tabMenu in onCreate. initViews fills the title, the linkified description, the
 * opening hours, the phone and the e-mail. It hides each of the last three rows whose text comes
 * out as a dash. It also wires the taps: the phone row dials, the e-mail row opens mail, and the
 * request button goes to onClick. The phone text, the e-mail text and the button take the saved
 * primary colour. onClick hands the spa section key and the saved menu item to requestCall from
 * ChatCallFragment.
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
import com.module.model.HotelSpa;
import com.zaldelix.handigo.utils.ChatCallFragment;
import com.zaldelix.handigo.utils.ExtraKey;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;
import com.zaldelix.handigo.utils.HotelSection;

import org.parceler.Parcels;

/**
 * The spa's info tab: opening hours, phone, e-mail and description from the TabMenu passed to
 * newInstance, and a call-request button.
 */
public class HotelSpaInfoFragment extends ChatCallFragment implements View.OnClickListener {

    private HotelSpa.TabMenu tabMenu;

    /** passData is a Parcels-wrapped HotelSpa.TabMenu. */
    public static HotelSpaInfoFragment newInstance(Parcelable passData) {
        HotelSpaInfoFragment fragment = new HotelSpaInfoFragment();
        Bundle bundle = new Bundle();
        // Kept in the arguments so the tab comes back when the system recreates the fragment.
        bundle.putParcelable(ExtraKey.KEY_PASS_DATA.getValue(), passData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless the fragment came from newInstance.
        tabMenu = Parcels.unwrap(getArguments().getParcelable(ExtraKey.KEY_PASS_DATA.getValue()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hotel_spa_info_fragment, container, false);
    }

    /**
     * Nothing to restore, because onCreate rebuilds tabMenu from the arguments each time.
     */
    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        HotelSpa.TabMenu.ContentInfo info = tabMenu.getContentInfo();
        ((TextView) findView(R.id.tv_name)).setText(info.getTitle());
        HandigoTools.setLinkifiedText(getActivity(), (TextView) findView(R.id.tv_detail), info.getDescription());

        // A row whose text is a single dash is hidden.
        TextView timeView = findView(R.id.tv_time);
        timeView.setText(HandigoTools.trimOrDash(info.getOpenHours()));
        // Tests the text after setText, so it compares the value trimOrDash produced rather than
        // the raw opening hours.
        if (timeView.getText().equals("-")) {
            ((LinearLayout) findView(R.id.frame_time)).setVisibility(View.GONE);
        }

        TextView telView = findView(R.id.tv_tel);
        telView.setText(HandigoTools.trimOrDash(info.getPhone()));
        telView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials the phone number read again from the model and trimmed, not the text shown
                // in the row.
                dialPhone(tabMenu.getContentInfo().getPhone().trim());
            }
        });
        if (telView.getText().equals("-")) {
            ((LinearLayout) findView(R.id.frame_tel)).setVisibility(View.GONE);
        }

        TextView emailView = findView(R.id.tv_email);
        emailView.setText(HandigoTools.trimOrDash(info.getEmail()));
        emailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends to the address as displayed, which is the trimOrDash value of the model's
                // e-mail.
                HandigoTools.sendEmail(getContext(), ((TextView) findView(R.id.tv_email)).getText().toString());
            }
        });
        if (emailView.getText().equals("-")) {
            ((LinearLayout) findView(R.id.frame_email)).setVisibility(View.GONE);
        }

        Button freeCall = findView(R.id.btn_request);
        freeCall.setOnClickListener(this);
        // Visibility comes from the tab's flag; the listener is set either way.
        HandigoTools.setButtonVisible(freeCall, tabMenu.getDisplayButtonFreecall());
        HandigoTools.setTextColor2(telView, HandigoPrefs.getColorPrimary(getContext()));
        HandigoTools.setTextColor2(emailView, HandigoPrefs.getColorPrimary(getContext()));
        HandigoTools.applyThemeColor(freeCall, HandigoPrefs.getColorPrimary(getContext()), getContext());
    }

    @Override
    public void onClick(View v) {
        // Only the request button has this fragment as its listener; the phone and e-mail rows use
        // their own handlers.
        if (v.getId() == R.id.btn_request) {
            // HotelSpaFragment saves the spa's menu id when the spa loads.
            requestCall(HotelSection.KEY_SPA.getValue(), HandigoPrefs.getMenuBookItem(getActivity()));
        }
    }
}
