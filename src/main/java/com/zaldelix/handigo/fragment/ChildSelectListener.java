/*
 * Applies a child picker choice to the fragment: it stores the index, updates the label and the
 * child price, then recalculates the total.
 */
package com.zaldelix.handigo.fragment;

import app.sheet.PickerDialog;

import com.handigo.lavela.R;

class ChildSelectListener implements PickerDialog.OnItemSelectedListener {
    final ChildPickerClickListener picker;

    ChildSelectListener(ChildPickerClickListener picker) {
        this.picker = picker;
    }

    @Override
    public void onItemSelected(int index) {
        picker.fragment.childIndex = index;
        // Index 0 is the placeholder entry that buildChildOptions prepends, so real entries shift
        // by one. Choosing index 2 shows entry 1 of the second price group, and childPrices.get(2)
        // holds that entry's price.
        picker.view.setText(index == 0 ?
                picker.fragment.getString(R.string.dialog_select) :
                picker.fragment.content.getContentInfo().getPriceList().get(1).getPriceLength().get(index - 1).getName());
        picker.fragment.childPrice = picker.fragment.childPrices.get(index);
        picker.fragment.updatePrice();
    }
}
