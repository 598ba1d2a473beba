/* Stand-in for the TalkingData game analytics library (not served here): virtual items. */
package com.tendcloud.tenddata;

import android.util.Log;

public final class TDGAItem {
    private TDGAItem() {
    }

    public static void onPurchase(String item, int number, double price) {
        Log.i(TalkingDataGA.TAG, "item onPurchase " + item + " x" + number + " price=" + price);
    }

    public static void onUse(String item, int number) {
        Log.i(TalkingDataGA.TAG, "item onUse " + item + " x" + number);
    }
}
