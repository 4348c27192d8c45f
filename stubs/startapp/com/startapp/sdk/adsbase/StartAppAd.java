// Stand-in for the StartApp ad SDK (com.startapp:inapp-sdk), which no registry here serves.
// It shows no ad: showAd only logs that the interstitial was shown.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    public static void showAd(Context context) {
        Log.i("StartAppAd", "interstitial ad shown");
    }
}
