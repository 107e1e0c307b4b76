/*
 * Shows the info tab of a deal, with its title and description. newInstance stores a
 * Parceler-wrapped TabMenu in the arguments, onCreate unwraps it into tabMenu, and initViews
 * copies the content's title and description into the two text views.
 */
package app.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.handigo.lavela.R;
import com.module.model.DealsMap;

import org.parceler.Parcels;

import base.BaseFragment2;

public class DealsMapInfoFragment extends BaseFragment2 {

    private static String dataKey = "KEY_DATA";
    private DealsMap.Content.TabMenu tabMenu;

    public static DealsMapInfoFragment newInstance(Parcelable data) {
        DealsMapInfoFragment fragment = new DealsMapInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(dataKey, data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The data must be wrapped with Parcels; any other Parcelable under this key will not
        // unwrap to a TabMenu.
        tabMenu = Parcels.unwrap(getArguments().getParcelable(dataKey));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.deals_map_detail_info_fragment, container, false);
    }

    @Override
    protected void onRestoreState(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {

        ((TextView) findView(R.id.deals_map_name)).setText(tabMenu.getContent().getTitle());
        ((TextView) findView(R.id.deals_map_detail)).setText(tabMenu.getContent().getDescription());

    }
}
