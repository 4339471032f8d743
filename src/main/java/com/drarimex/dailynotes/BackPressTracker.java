/*
 * A static hook whose body does nothing, so calling it changes no state.
 */
package com.drarimex.dailynotes;

/**
 * Called first in PinActivity.onBackPressed. It neither finishes nor leaves the screen: PinActivity
 * decides that itself, so back can reset the PIN entry instead.
 */
public final class BackPressTracker {
    public static void onBackPressed() {
    }
}
