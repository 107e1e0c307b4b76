/*
 * Builds a bottom sheet for one UtilityDetail with call, directions and cancel rows, each reading
 * the place's Google place details when tapped. The constructor inflates and wires everything, and
 * show() only displays the dialog, so a sheet can be built once and shown later. The call row is
 * switched to visible only when the place has a formatted phone number, and the directions row
 * only when it has a vicinity.
 */
package app.sheet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.handigo.lavela.R;
import com.module.model.UtilityDetail;

/**
 * Bottom sheet of a utility place: call it, get directions to it, or cancel. Each row dismisses
 * the sheet before handing its data to the listener.
 */
public class UtilityActionSheet {

    /**
     * Held so that show() and each row's handler reach the same dialog.
     */
    private BottomSheetDialog dialog;

    public UtilityActionSheet(Context context, UtilityDetail detail, final Listener listener) {
        // Inflated with no parent, because setContentView makes the dialog the view's parent.
        View contentView = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_emergency, null);
        dialog = new BottomSheetDialog(context);
        dialog.setContentView(contentView);

        LinearLayout tel = (LinearLayout) contentView.findViewById(R.id.frame_tel);
        tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                String number = detail.getGooglePlaceDetail().getInternationalPhoneNumber();
                // Prefers the international number and falls back to the formatted one, so with
                // the international number null and the formatted one "01 23", the listener gets
                // "01 23".
                listener.onCall(number != null ? number : detail.getGooglePlaceDetail().getFormattedPhoneNumber());
            }
        });

        LinearLayout map = (LinearLayout) contentView.findViewById(R.id.frame_map);
        map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The vicinity goes out as the name argument, along with the location's latitude
                // and longitude.
                listener.onNavigate(detail.getGooglePlaceDetail().getVicinity(),
                        detail.getGooglePlaceDetail().getGeometry().getLocation().getLat(),
                        detail.getGooglePlaceDetail().getGeometry().getLocation().getLng());
            }
        });

        contentView.findViewById(R.id.frame_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Visibility depends on the formatted number, although the tap handler prefers the
        // international one.
        if (detail.getGooglePlaceDetail().getFormattedPhoneNumber() != null) {
            tel.setVisibility(View.VISIBLE);
        }
        if (detail.getGooglePlaceDetail().getVicinity() != null) {
            map.setVisibility(View.VISIBLE);
        }
    }

    public void show() {
        dialog.show();
    }

    public interface Listener {

        void onCall(String number);

        void onNavigate(String name, double lat, double lng);
    }
}
