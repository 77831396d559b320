/*
 * When the countdown finishes, dismisses SplashLaunchActivity's static loading dialog if it is
 * showing, then calls e on the static admobInterstitial. Ticks do nothing.
 */
package app.listeners;

import android.os.CountDownTimer;

import com.zensatec.pakistan.SplashLaunchActivity;

public final class SplashCountDownTimer extends CountDownTimer {
    public SplashCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisRemaining) {
    }

    @Override
    public void onFinish() {
        if (SplashLaunchActivity.loadingDialog.isShowing()) {
            SplashLaunchActivity.loadingDialog.dismiss();
        }
        // Any exception from this call, including a null interstitial, is caught and printed so
        // onFinish never throws.
        try {
            SplashLaunchActivity.admobInterstitial.e();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
