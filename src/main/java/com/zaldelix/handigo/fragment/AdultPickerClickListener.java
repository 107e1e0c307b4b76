/*
 * Opens the adult picker dialog when its view is tapped. The labels come from the fragment's
 * buildAdultOptions, which also refreshes adultPrices, and adultIndex is preselected. The choice
 * goes to an AdultSelectListener built around this object.
 */
package com.zaldelix.handigo.fragment;

import android.view.View;
import android.widget.TextView;

import app.sheet.PickerDialog;

class AdultPickerClickListener implements View.OnClickListener{
    final ToursContentDetailFragment fragment;
    final TextView view;

    AdultPickerClickListener(ToursContentDetailFragment fragment, TextView v) {
        this.fragment = fragment;
        this.view = v;
    }

    @Override
    public void onClick(View v) {
        PickerDialog pickerDialog = new PickerDialog(fragment.getActivity(), fragment.buildAdultOptions(), fragment.adultIndex, new AdultSelectListener(this));
        pickerDialog.show();
    }
}
