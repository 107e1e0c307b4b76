// Stand-in for com.weigan:loopview's OnItemSelectedListener (library not served).
package com.weigan.loopview;

/**
 * Told the index of the item that comes to rest in the middle of the wheel.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
