// Stand-in for the ad service's SDK, which no registry serves: ads are not rebuilt here, so the
// screen's pause and resume calls do nothing more than let it run.
package com.appsgeyser.sdk;

import android.app.Activity;

public class AppsgeyserSDK {

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }
}
