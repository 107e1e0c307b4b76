/*
 * Opens the date list picker when the date field is tapped, passing the fragment's date options,
 * its current index and a DateSelectCallback that wraps this listener.
 */
package com.zaldelix.handigo.fragment;

import android.view.View;
import android.widget.TextView;

import app.sheet.ListPickerDialog;

class DateClickListener implements View.OnClickListener {
    final HotelServiceFragment f;
    final TextView dateView;

    DateClickListener(HotelServiceFragment hotelServiceFragment, TextView spDate) {
        this.f = hotelServiceFragment;
        this.dateView = spDate;
    }

    @Override
    public void onClick(View view) {
        new ListPickerDialog(f.getActivity(), f.dateOptions, f.selectedDateIndex, new DateSelectCallback(this)).show();
    }
}
