/*
 * Handles the two callbacks of an ad load started from SplashLaunchActivity. When d receives an
 * ad, it calls that ad's d with the activity and an m_2 whose overrides do nothing. When c
 * receives an error, its text is logged at error level under the AdmobBeta tag.
 */
package app.listeners;

import android.util.Log;

import com.zensatec.pakistan.SplashLaunchActivity;

import h5.m_2;
import h5.o_2;

public class AdLoadCallback extends i5.a.a_2 {
    public final SplashLaunchActivity activity;

    public AdLoadCallback(SplashLaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d(final i5.a ad) {
        ad.d(activity, new m_2() {
            @Override
            public void a() {
            }

            @Override
            public void c() {
            }

        });
    }

    @Override
    public void c(o_2 loadAdError) {

        Log.e("AdmobBeta", "Error- " + loadAdError.toString());
    }

}
