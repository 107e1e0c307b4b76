/*
 * Shows one gallery page: a single image loaded with a progress indicator, with a play badge for
 * non-image media, that opens a full-screen ImageViewer over the whole list when tapped. Arguments
 * set by newInstance are read once in onCreate into fields, and initViews builds the page and the
 * click handler from them. While the full-screen viewer is open, each swipe stores the new index
 * in the CoverPageManager singleton and sends a local broadcast; the overlay's back button closes
 * the viewer and sends a second broadcast.
 */
package app.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.handigo.lavela.R;
import com.zaldelix.handigo.utils.BroadcastAction;
import com.zaldelix.handigo.utils.MediaType;
import com.stfalcon.frescoimageviewer.ImageViewer;

import base.BaseFragment2;
import app.sheet.CoverPageManager;
import app.sheet.ImageLoader;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import org.parceler.Parcels;

import java.util.List;

public class ImageGalleryFragment2 extends BaseFragment2 {

    /**
     * Index of this page within imageList; used as the viewer's start index and in the transition
     * name.
     */
    private int position;
    private String imageUrl;
    /**
     * Full list of image URLs handed to the full-screen viewer; imageUrl is only this page's
     * entry.
     */
    private List<String> imageList;
    /**
     * Kept in a field so the back button's listener, created after show(), can dismiss the same
     * viewer.
     */
    private ImageViewer imageViewer;
    private Parcelable parcelData;
    /**
     * Media type string; any value other than MediaType.IMAGE shows the play badge, and null
     * leaves the badge as the layout sets it.
     */
    private String mediaType;

    /**
     * Takes the top of the window's visible display frame as the status bar height; it is measured
     * from the activity's decor view, so it needs the fragment to be attached.
     */
    private int getStatusBarHeight() {
        Rect rectangle = new Rect();
        Window window = getActivity().getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        int statusBarHeight = rectangle.top;
        return statusBarHeight;
    }

    /**
     * The keys written here must match the ones read in onCreate. The list is later read back with
     * Parcels.unwrap, so it has to be a Parcels-wrapped List<String>.
     */
    public static ImageGalleryFragment2 newInstance(int position, String url, Parcelable list, String type) {
        ImageGalleryFragment2 fragment = new ImageGalleryFragment2();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putParcelable("list", list);
        args.putInt("position", position);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        position = getArguments().getInt("position");
        imageUrl = getArguments().getString("url");
        // The same "list" argument is read twice: unwrapped into the list the viewer uses, and
        // kept as the raw Parcelable below.
        imageList = Parcels.unwrap(getArguments().getParcelable("list"));
        parcelData = getArguments().getParcelable("list");
        mediaType = getArguments().getString("type");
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
        ImageView imgPlay = (ImageView) findView(R.id.iv_play_video);

        // setTransitionName exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Gives each page its own shared-element name, e.g. position 3 gives "share_element3".
            imageView.setTransitionName("share_element" + position);
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View overlayView = inflater.inflate(R.layout.view_overlay_gallery_full_screen, null);
                FrameLayout btnBack = (FrameLayout) overlayView.findViewById(R.id.view_btn_back);
                FrameLayout frameLayout = (FrameLayout) overlayView.findViewById(R.id.view_status_bar);

                ViewGroup.LayoutParams params = frameLayout.getLayoutParams();
                // The overlay's status bar spacer is sized to the measured status bar height so
                // the back button sits below it.
                params.height = getStatusBarHeight();
                params.width = 10;
                frameLayout.setLayoutParams(params);

                // A new viewer is built on each tap, starting at this page's index, with the
                // inflated overlay laid over it.
                imageViewer = new ImageViewer.Builder<>(getActivity(), imageList)
                        .setStartPosition(position)
                        .setImageChangeListener(new ImageViewer.OnImageChangeListener() {
                            @Override
                            public void onImageChange(int position) {
                                // The position is stored before the broadcast is sent, so
                                // receivers that read CoverPageManager see the page just shown.
                                CoverPageManager.getInstance().setCurrentPosition(position);
                                Intent intent = new Intent(BroadcastAction.IMAGE_GALLERY_FULL_SCREEN.getValue());
                                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                            }
                        })
                        .setOverlayView(overlayView)
                        .show();

                btnBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imageViewer.onDismiss();
                        Intent intent = new Intent("broadcast_unregister_broadcast");
                        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                    }
                });
            }
        });

        // The null check comes first because equals is called on mediaType itself.
        if (mediaType != null) {
            if (!mediaType.equals(MediaType.IMAGE.getValue())) {
                imgPlay.setVisibility(View.VISIBLE);
            }
        }

        // Called last, after the listeners are set, so the image loads into a fully set-up view.
        ImageLoader.loadImageWithProgress(getActivity(), imageUrl, imageView, (ProgressBar) findView(R.id.iv_preload));
    }

}
