/*
 * Applies an adult picker choice: it stores the index on the fragment, shows that entry's name
 * from the first price group, copies the matching adultPrices value and recalculates the total.
 */
package com.zaldelix.handigo.fragment;

import app.sheet.PickerDialog;

class AdultSelectListener implements PickerDialog.OnItemSelectedListener {
    final AdultPickerClickListener picker;

    AdultSelectListener(AdultPickerClickListener picker) {
        this.picker = picker;
    }

    @Override
    public void onItemSelected(int index) {
        picker.fragment.adultIndex = index;
        picker.view.setText(picker.fragment.content.getContentInfo().getPriceList().get(0).getPriceLength().get(index).getName());
        picker.fragment.adultPrice = picker.fragment.adultPrices.get(index);
        picker.fragment.updatePrice();
    }
}
