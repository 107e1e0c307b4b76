/*
 * Builds a bottom sheet offering call, map and cancel rows for a place detail, and reports the
 * chosen action through OnEmergencyActionListener. Every row's click handler dismisses the sheet
 * first; the call and map rows then pass values read from the detail at click time. The call row
 * is made visible only when the detail has a formatted phone number, and the map row only when it
 * has a vicinity. Nothing appears until show() is called on the built instance.
 */
package app.sheet;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.handigo.lavela.R;
import com.module.model.EmergencyDetail;

public class EmergencyDialog {

    /**
     * Sheet created in the constructor and shared by the row handlers, which dismiss it, and by
     * show(), which displays it.
     */
    private BottomSheetDialog dialog;

    public EmergencyDialog(Context context, EmergencyDetail detail, final OnEmergencyActionListener listener) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because the sheet, not a view group, becomes the container
        // through setContentView.
        View contentView = inflater.inflate(R.layout.bottom_sheet_emergency, null);
        dialog = new BottomSheetDialog(context);
        dialog.setContentView(contentView);
        final LinearLayout tel = (LinearLayout) contentView.findViewById(R.id.frame_tel);
        tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the sheet before notifying the listener means whatever the listener
                // opens is not covered by the sheet.
                dialog.dismiss();
                // The international number is preferred, and the formatted number is used only
                // when it is null. For example, a detail with just a formatted number passes that
                // number. If both are null, null reaches the listener.
                String number = detail.getGooglePlaceDetail().getInternationalPhoneNumber();
                listener.onPhoneSelected(number != null ? number
                        : detail.getGooglePlaceDetail().getFormattedPhoneNumber());
            }
        });

        LinearLayout map = (LinearLayout) contentView.findViewById(R.id.frame_map);
        map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The vicinity is passed as the name, along with the latitude and longitude from
                // the detail's geometry location.
                listener.onMapSelected(detail.getGooglePlaceDetail().getVicinity(),
                        detail.getGooglePlaceDetail().getGeometry().getLocation().getLat(),
                        detail.getGooglePlaceDetail().getGeometry().getLocation().getLng());
            }
        });

        LinearLayout cancel = (LinearLayout) contentView.findViewById(R.id.frame_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        Log.e("phone", "aaa" + detail.getGooglePlaceDetail().getFormattedPhoneNumber());
        // Visibility depends only on the formatted number, even though the click handler prefers
        // the international one.
        if (detail.getGooglePlaceDetail().getFormattedPhoneNumber() != null) {
            tel.setVisibility(View.VISIBLE);
        }

        if (detail.getGooglePlaceDetail().getVicinity() != null) {
            map.setVisibility(View.VISIBLE);
        }


        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
            }
        });
        BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        };
    }

    public void show() {
        dialog.show();
    }

    public interface OnEmergencyActionListener {

        void onPhoneSelected(String number);

        void onMapSelected(String name, double lat, double lng);
    }


}
