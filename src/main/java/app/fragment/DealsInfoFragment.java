/*
 * Displays a deal tab's title and description. newInstance puts a Parceler-wrapped tab menu in the
 * arguments, and onCreate unwraps it into tabMenu. initViews then fills the two text views from
 * its content, so the unwrap has to come first.
 */
package app.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.handigo.lavela.R;
import com.module.model.DealsListContent;

import org.parceler.Parcels;

import base.BaseFragment2;

public class DealsInfoFragment extends BaseFragment2 implements View.OnClickListener {

    private static String KEY_DATA = "KEY_DATA";
    private DealsListContent.Content.TabMenu tabMenu;

    /**
     * tabMenu should be Parceler-wrapped, since onCreate unwraps it from the same KEY_DATA.
     */
    public static DealsInfoFragment newInstance(Parcelable tabMenu) {
        DealsInfoFragment rf = new DealsInfoFragment();

        Bundle args = new Bundle();
        args.putParcelable(KEY_DATA, tabMenu);

        rf.setArguments(args);
        return rf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The arguments must carry KEY_DATA; a fragment built without newInstance has no arguments
        // bundle to read from.
        tabMenu = Parcels.unwrap(getArguments().getParcelable(KEY_DATA));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.deals_list_content_detail_info_fragment, container, false);
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    /**
     * Fills the name and detail views straight from the tab content's title and description.
     */
    @Override
    protected void initViews() {
        ((TextView) findView(R.id.deals_name)).setText(tabMenu.getContent().getTitle());

        ((TextView) findView(R.id.deals_detail)).setText(tabMenu.getContent().getDescription());
    }

    @Override
    public void onClick(View v) {

    }
}
