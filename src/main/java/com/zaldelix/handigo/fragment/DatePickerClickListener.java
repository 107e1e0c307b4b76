/*
 * Opens the date picker dialog when its view is tapped. It lists labels from buildDateOptions with
 * dateIndex preselected and sends the choice to a DateSelectListener built around this object.
 */
package com.zaldelix.handigo.fragment;

import android.view.View;
import android.widget.TextView;

import app.sheet.PickerDialog;

class DatePickerClickListener implements View.OnClickListener{
    final ToursContentDetailFragment fragment;
    final TextView view;

    DatePickerClickListener(ToursContentDetailFragment fragment, TextView view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        PickerDialog pickerDialog = new PickerDialog(fragment.getActivity(), fragment.buildDateOptions(), fragment.dateIndex, new DateSelectListener(this));
        pickerDialog.show();
    }
}
