package com.zaldelix.handigo.fragment;

import android.view.View;
import android.widget.TextView;

import app.sheet.ListPickerDialog;

class DateClickListener implements View.OnClickListener {
    final HotelSpaDetailFragment fragment;
    final TextView dateText;

    DateClickListener(HotelSpaDetailFragment fragment, TextView dateText) {
        this.fragment = fragment;
        this.dateText = dateText;
    }

    @Override
    public void onClick(View v) {
        // Opens the picker over dateOptions with the current selection preselected.
        new ListPickerDialog(fragment.u(), fragment.dateOptions, fragment.selectedDateIndex, new DateSelectCallback(this)).show();
    }
}
