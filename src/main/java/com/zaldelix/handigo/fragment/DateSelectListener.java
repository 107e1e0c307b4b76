/*
 * Stores the chosen date index on the fragment and shows the matching label. It does not change
 * the price.
 */
package com.zaldelix.handigo.fragment;

import app.sheet.PickerDialog;

class DateSelectListener implements PickerDialog.OnItemSelectedListener {
    final DatePickerClickListener picker;

    DateSelectListener(DatePickerClickListener picker) {
        this.picker = picker;
    }

    @Override
    public void onItemSelected(int index) {
        picker.fragment.dateIndex = index;
        // Rebuilds the date list, so labels are computed from the current day.
        picker.view.setText(picker.fragment.buildDateOptions().get(index));
    }

}
