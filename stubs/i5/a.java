// Stand-in for the Google Mobile Ads SDK (not served): InterstitialAd. It never fills, so load() always reports
// no fill and no instance is ever made.
package i5;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import h5.m_2;
import h5.o_2;

public abstract class a {
    public static void load(Context context, String adUnitId, AdRequest request, a_2 callback) {
        // Reported before load returns, with context, unit id and request ignored; the SDK reports
        // later.
        callback.c(new o_2(3, "No fill."));
    }

    // Shows the ad over the activity, reporting to the callback.
    public abstract void d(Activity activity, m_2 callback);

    // Shows the ad.
    public abstract void e();

    // InterstitialAdLoadCallback: d(ad) loaded, c(error) failed.
    public abstract static class a_2 {
        public void d(a ad) {
        }

        public void c(o_2 loadAdError) {
        }
    }
}
