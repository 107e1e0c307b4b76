/*
 * Shows the splash layout and, in initViews, may recolor its root frame for a particular app
 * package. The layout is inflated without attaching, and no state is restored.
 */
package app.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import base.BaseFragment;

import com.handigo.lavela.R;
import com.zaldelix.handigo.utils.AppPackage;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.LocationType;

public class SplashFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Takes no arguments, so the fragment gets no argument bundle.
     */
    public static SplashFragment newInstance() {

        SplashFragment fragment = new SplashFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sets the stored location type to CURRENT whenever onCreate runs.
        HandigoPrefs.saveLocationType(getActivity(), LocationType.CURRENT.getValue());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.splash_screen_activity, container, false);

        return rootView;
    }

    @Override
    protected void initViews() {
        // Each block compares one fixed package string with an AppPackage constant's package name
        // and recolors the root frame on a match. The checks are independent ifs, so if several
        // matched, the last one's background would win.
        if ("org.example.hotelapp".equals(AppPackage.JWMARRIOTT.getPackageName())) {
            ((FrameLayout) findView(R.id.frame_root)).setBackgroundColor(Color.parseColor("#e1bcb5"));
        }

        if ("org.example.hotelapp".equals(AppPackage.AVANARETREAT.getPackageName())) {
            FrameLayout layout = (FrameLayout) findView(R.id.frame_root);
            // The splash image and the color are both applied to the same root frame, the color
            // last.
            layout.setBackgroundResource(R.drawable.img_splash_screen);
            layout.setBackgroundColor(Color.parseColor("#f1e7dd"));
        }

        if ("org.example.hotelapp".equals(AppPackage.HILTONBADUNG.getPackageName())) {
            FrameLayout layout = (FrameLayout) findView(R.id.frame_root);
            layout.setBackgroundResource(R.drawable.img_splash_screen);
            layout.setBackgroundColor(Color.parseColor("#105096"));
        }

        if ("org.example.hotelapp".equals(AppPackage.OVOLOHONGKONG.getPackageName())) {
            FrameLayout layout = (FrameLayout) findView(R.id.frame_root);
            layout.setBackgroundResource(R.drawable.img_splash_screen);
            layout.setBackgroundColor(Color.parseColor("#2D2926"));
        }
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }
}
