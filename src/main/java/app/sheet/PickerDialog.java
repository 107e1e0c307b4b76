/*
 * Shows a list of strings on a LoopView wheel inside a bottom sheet, starting at currentPosition.
 * Each item the wheel reports as selected is forwarded by index to the caller's listener, so the
 * caller gets every change and not just a final pick. A dismiss text closes the sheet. The wheel
 * is tinted with the primary colour read from HandigoPrefs, and show() must be called to display
 * the sheet.
 */
package app.sheet;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.handigo.lavela.R;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;
import com.weigan.loopview.LoopView;

import java.util.List;



public class PickerDialog {

    private BottomSheetDialog dialog;

    public PickerDialog(Context context, List<String> list, int currentPosition, final OnItemSelectedListener listener) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.bottom_sheet_layout, null);
        dialog = new BottomSheetDialog(context);
        dialog.setContentView(contentView);
        TextView button = (TextView) contentView.findViewById(R.id.tv_dismiss);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        final LoopView loopView = (LoopView) contentView.findViewById(R.id.loopView);
        // Adapts the library's selection callback to this class's listener, passing the index
        // unchanged.
        loopView.setListener(new com.weigan.loopview.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                listener.onItemSelected(i);
            }
        });
        loopView.setItems(list);
        // The initial position is an index into the list set just above.
        loopView.setInitPosition(currentPosition);

        // Looks up the same wheel view again by id and applies the stored primary colour to it.
        HandigoTools.applyThemeColor(contentView.findViewById(R.id.loopView), HandigoPrefs.getColorPrimary(context), context);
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

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }


}
