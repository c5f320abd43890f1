package keyboard.theme;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Stand-in for the ad service. No ad network is reached here, so no ad loads: the banner and
 * native containers stay empty, and as no full-screen ad is ever ready, the screen that was to
 * follow one opens at once.
 */
public class AdUtils {

    /** The full-screen ad loaded ahead of time; none loads here. */
    public static Object staticInterstitialAd;

    public static void loadAppAdFullScreenAd(Activity activity) {
    }

    public static void loadAppAdMobBanner(Activity activity, LinearLayout container) {
    }

    public static void loadAppAdMobNativeAd(Activity activity, FrameLayout container) {
    }

    public static void callForAdBeforeNewActivity(Activity activity, Object ad, Intent intent) {
        activity.startActivity(intent);
    }
}
