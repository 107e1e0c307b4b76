// Stands in for com.daimajia.swipe.util.Attributes (daimajia AndroidSwipeLayout, not served): the open mode of a swipe list.
package com.daimajia.swipe.util;

/**
 * Single keeps at most one row open; Multiple lets rows open independently.
 */
public class Attributes {
    public enum Mode {
        Single, Multiple
    }
}
