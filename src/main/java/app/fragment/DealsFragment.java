/*
 * Shows the deals screen: inflates its layout, tints the toolbar with the stored primary color,
 * and makes the toolbar navigation icon open the host activity's drawer. A text button in the
 * toolbar switches between a map panel and a list panel, and its own label is the only record of
 * which panel is showing.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import base.BaseFragment2;

import com.handigo.lavela.R;
import com.zaldelix.handigo.activity.MainActivity;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;

public class DealsFragment extends BaseFragment2 {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot returns the inflated view unattached, because the
        // fragment system adds it to the container itself.
        return inflater.inflate(R.layout.deals_fragment, container, false);
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {

        // apply theme color
        HandigoTools.applyThemeColor(findView(R.id.deals_toolbar), HandigoPrefs.getColorPrimary(getContext()), getContext());

        // setup toolbar
        setupToolbar();

        // initialize toggle button
        final TextView toggleButton = (TextView) findView(R.id.deals_menu_toolbar_btn);
        toggleButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The label names the panel a click will show. When it reads deals_list, the click
                // reveals the list, hides the map and relabels the button to deals_map; otherwise
                // it does the reverse. The layout's initial label and panel visibility must agree
                // for the toggle to stay in step.
                if (toggleButton.getText().toString().equals(getResources().getString(R.string.deals_list))) {
                    toggleButton.setText(getResources().getString(R.string.deals_map));
                    findView(R.id.panel_deals_map_fragment).setVisibility(View.GONE);
                    findView(R.id.panel_deals_list_fragment).setVisibility(View.VISIBLE);

                } else {
                    toggleButton.setText(getResources().getString(R.string.deals_list));
                    findView(R.id.panel_deals_map_fragment).setVisibility(View.VISIBLE);
                    findView(R.id.panel_deals_list_fragment).setVisibility(View.GONE);
                }

            }

        });
    }

    private void setupToolbar() {

        final Toolbar toolbar = (Toolbar) findView(R.id.deals_toolbar);
        toolbar.setNavigationIcon(R.drawable.navicon);

        // navigation icon
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            // The cast needs getActivity() to return a MainActivity; any other type throws
            // ClassCastException on click.
            @Override
            public void onClick(View v) {
                ((MainActivity)getActivity()).openDrawer();
            }

        });

    }

}
