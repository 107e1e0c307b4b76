/*
 * Opens the child picker dialog when its view is tapped. The labels come from buildChildOptions,
 * which also refreshes childPrices, and childIndex is preselected. The choice goes to a
 * ChildSelectListener built around this object.
 */
package com.zaldelix.handigo.fragment;

import android.view.View;
import android.widget.TextView;

import app.sheet.PickerDialog;

class ChildPickerClickListener implements View.OnClickListener {
    final ToursContentDetailFragment fragment;
    final TextView view;

    ChildPickerClickListener(ToursContentDetailFragment fragment, TextView v) {
        this.fragment = fragment;
        this.view = v;
    }

    @Override
    public void onClick(View v) {
        PickerDialog pickerDialog = new PickerDialog(fragment.getActivity(), fragment.buildChildOptions(), fragment.childIndex, new ChildSelectListener(this));
        pickerDialog.show();
    }
}
