package com.zaldelix.handigo.fragment;

import app.sheet.ListPickerDialog;

import com.zaldelix.handigo.utils.HandigoTools;

class DateSelectCallback implements ListPickerDialog.ItemSelectionListener {
    final DateClickListener clickListener;

    DateSelectCallback(DateClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onItemSelected(int m) {
        // m indexes dateList, the same list the picker shows. The index and flag must be set
        // before updateBookingState, which reads both.
        clickListener.fragment.selectedDateIndex = m;
        clickListener.fragment.isPublicHoliday = HandigoTools.isToday(clickListener.fragment.dateList.get(m));
        clickListener.dateText.setText(clickListener.fragment.dateList.get(m));
        clickListener.fragment.updateBookingState();
    }
}
