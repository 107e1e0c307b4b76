// Stand-in for weigan LoopView's com.weigan.loopview.OnItemSelectedListener (not served).
package com.weigan.loopview;

/**
 * Told the index the wheel stopped on.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
