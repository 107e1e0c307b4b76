/*
 * Shows a bottom sheet with one wheel listing the given strings, starting at selectedIndex, and
 * passes the wheel's index to the listener on every change. A dismiss text closes the sheet
 * without any further callback. The dialog is built in the constructor and appears only when
 * show() is called.
 */
package app.sheet;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.handigo.lavela.R;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;

import java.util.List;

public class ListPickerDialog {

    private BottomSheetDialog dialog;

    public ListPickerDialog(Context context, List<String> itemsList, int selectedIndex, ItemSelectionListener listener) {
        View dialogView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.bottom_sheet_layout_select, null);

        dialog = new BottomSheetDialog(context);
        dialog.setContentView(dialogView);

        TextView dismissView = (TextView)dialogView.findViewById(R.id.tv_dismiss);
        HandigoTools.setTextColor2(dismissView, HandigoPrefs.getColorPrimary(context));
        dismissView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        NumberPicker itemPicker = (NumberPicker)dialogView.findViewById(R.id.loopView);

        String[] stringList = itemsList.toArray(new String[itemsList.size()]);

        // Blocking descendant focus keeps the wheel's inner text field from taking focus, so no
        // keyboard opens and values cannot be typed.
        itemPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        itemPicker.setWrapSelectorWheel(false);
        itemPicker.setMinValue(0);

        // Wheel values are list indexes, so three items give the range 0..2; the list must not be
        // empty.
        itemPicker.setMaxValue(itemsList.size() - 1);
        itemPicker.setDisplayedValues(stringList);

        itemPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Fires on every scroll step, so the listener may see several indexes before the
                // sheet closes.
                listener.onItemSelected( itemPicker.getValue() );
            }
        });

        // Set after the listener is attached, but a programmatic setValue does not fire
        // onValueChange, so the initial index is not reported; with wrapping off, an index outside
        // the range is clamped to the nearest end.
        itemPicker.setValue(selectedIndex);

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });

        new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        };

    }

    public void show(){
        dialog.show();
    }

    public interface ItemSelectionListener {

        void onItemSelected(int pos);

    }

}
