/*
 * Shows one spa menu tab as a list, with an optional free-call button. newInstance puts a
 * parcelable into the arguments, onCreate unwraps it into tabMenu, and initViews, which runs after
 * that, fills the list from the tab's content menu entries. Tapping an entry opens the spa detail
 * screen with that entry wrapped as an extra. When the tab carries a display flag for it, the call
 * button uses the inherited requestCall for the spa section.
 */
package app.fragment;

import static com.zaldelix.handigo.utils.HotelSection.KEY_SPA;
import static com.zaldelix.handigo.utils.ExtraKey.KEY_DATA_HOTEL_SPA_DETAILS;
import static com.zaldelix.handigo.utils.ExtraKey.KEY_PASS_DATA;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.SpaMenuAdapter;

import com.handigo.lavela.R;
import com.module.model.HotelSpa;
import com.zaldelix.handigo.activity.HotelSpaDetailActivity;
import com.zaldelix.handigo.utils.ChatCallFragment;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;

import org.parceler.Parcels;

public class HotelSpaMenuFragment extends ChatCallFragment {

    /* DATA */
    private HotelSpa.TabMenu tabMenu;

    /* METHOD */
    public static HotelSpaMenuFragment newInstance(Parcelable data) {
        // The data is stored under KEY_PASS_DATA, and onCreate reads it back from the same key into
        // tabMenu.
        HotelSpaMenuFragment f = new HotelSpaMenuFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_PASS_DATA.getValue(), data);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // retrieve data
        tabMenu = Parcels.unwrap(getArguments().getParcelable(KEY_PASS_DATA.getValue()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hotel_spa_menu_fragment, container, false);
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {

        // initialize view
        final RecyclerView recyclerView = (RecyclerView) findView(R.id.hotel_spa_menu_recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // tabMenu must already be set by onCreate, because its content menu fills this list.
        recyclerView.setAdapter(new SpaMenuAdapter(getActivity(), tabMenu.getContentMenu(), new SpaMenuAdapter.MenuListener() {

            @Override
            public void onMenuClick(HotelSpa.TabMenu.ContentMenu contentMenu) {
                Intent intent = new Intent(getActivity(), HotelSpaDetailActivity.class);
                // The entry is wrapped with Parceler so the detail activity can unwrap it from the
                // same extra key.
                intent.putExtra(KEY_DATA_HOTEL_SPA_DETAILS.getValue(), Parcels.wrap(contentMenu));
                startActivity(intent);
                // Called right after startActivity so that the fade animations replace the default
                // transition for this launch.
                getActivity().overridePendingTransition(R.anim.fade_left_to_right_1, R.anim.fade_left_to_right_2);
            }

        }));

        // With no flag, the button is neither themed nor wired, and it keeps whatever visibility
        // the layout gives it.
        if (tabMenu.getDisplayButtonFreecall() != null) {
            // free call button
            HandigoTools.applyThemeColor((Button) findView(R.id.btn_call), HandigoPrefs.getColorPrimary(getContext()), getContext());
            HandigoTools.setButtonVisible((Button) findView(R.id.btn_call), tabMenu.getDisplayButtonFreecall());
            findView(R.id.btn_call).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Passes the spa section key and the menu book item stored in preferences to
                    // the call request.
                    requestCall(KEY_SPA.getValue(), HandigoPrefs.getMenuBookItem(getActivity()));
                }

            });
        }

    }

}
