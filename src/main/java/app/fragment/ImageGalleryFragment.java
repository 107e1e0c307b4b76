/*
 * Shows one cover picture whose URL comes through the fragment arguments. initViews hands the URL,
 * the image view and its progress bar to ImageLoader, which hides the bar once the load ends,
 * whether it succeeded or failed.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.handigo.lavela.R;
import com.zaldelix.handigo.utils.ExtraKey;

import app.sheet.ImageLoader;
import base.BaseFragment2;

/**
 * One picture of a cover pager (deals, tours), shown with a spinner until it has loaded.
 */
public class ImageGalleryFragment extends BaseFragment2 {

    private String url;

    public static ImageGalleryFragment newInstance(String url) {
        Bundle args = new Bundle();
        // The URL rides in the arguments so it comes back when the fragment is recreated.
        args.putString(ExtraKey.KEY_PASS_DATA.getValue(), url);
        ImageGalleryFragment fragment = new ImageGalleryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless the fragment came from newInstance, which stores the URL
        // under this key.
        url = getArguments().getString(ExtraKey.KEY_PASS_DATA.getValue());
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
        ImageLoader.loadImageWithProgress(getActivity(), url, (ImageView) findView(R.id.iv_gallery),
                (ProgressBar) findView(R.id.iv_preload));
    }
}
