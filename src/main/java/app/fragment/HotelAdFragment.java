package app.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.handigo.lavela.R;
import com.module.model.HotelConfiguration;
import com.zaldelix.handigo.utils.ExtraKey;
import com.zaldelix.handigo.utils.HandigoTools;

import base.BaseFragment2;
import app.sheet.ImageLoader;
import org.parceler.Parcels;

/**
 * Shows one hotel ad image using the gallery page layout. A tap opens the ad's URL.
 */
public class HotelAdFragment extends BaseFragment2 {

    private HotelConfiguration.HotelAd hotelAd;

    /**
     * data must be a Parcels-wrapped HotelAd, since onCreate unwraps it. It is stored under
     * KEY_PASS_DATA, the same key onCreate reads.
     */
    public static HotelAdFragment newInstance(Parcelable data) {
        HotelAdFragment fragment = new HotelAdFragment();
        Bundle args = new Bundle();
        args.putParcelable(ExtraKey.KEY_PASS_DATA.getValue(), data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hotelAd = Parcels.unwrap(getArguments().getParcelable(ExtraKey.KEY_PASS_DATA.getValue()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.image_gallery_fragment, container, false);
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews() {
        ImageView imageView = (ImageView) findView(R.id.iv_gallery);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HandigoTools.openUrl(getActivity(), hotelAd.getUrl());
            }
        });
        // hotelAd comes from the arguments in onCreate, so the image and click target come from whatever
        // was passed to newInstance.
        ImageLoader.loadImageWithProgress(getActivity(), hotelAd.getImg(), imageView, (ProgressBar) findView(R.id.iv_preload));
    }

}
