/*
 * Applies a picked date: stores the index, sets the fragment's weekendDate from
 * HandigoTools.isToday on the label, shows the label, and only then calls refreshTimeSelection,
 * which reads that index and flag.
 */
package com.zaldelix.handigo.fragment;

import app.sheet.ListPickerDialog;

import com.zaldelix.handigo.utils.HandigoTools;

class DateSelectCallback implements ListPickerDialog.ItemSelectionListener {
    final DateClickListener f;

    DateSelectCallback(DateClickListener dateClickListener) {
        this.f = dateClickListener;
    }

    @Override
    public void onItemSelected(int position) {
        f.f.selectedDateIndex = position;

        f.f.weekendDate = HandigoTools.isToday(f.f.dateLabels.get(position));

        try {
            f.dateView.setText(f.f.dateLabels.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
        f.f.refreshTimeSelection();
    }
}
