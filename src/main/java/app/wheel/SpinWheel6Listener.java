/*
 * Settles a number pick on the sixth wheel when its spin animation ends. The player wins only if
 * the chosen number matches the landed segment, which pays a fixed 5000 coins; otherwise the loser
 * screen follows. Both outcomes update the text, play a sound and open the next screen after three
 * seconds.
 */
package app.wheel;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

import com.zensatec.pakistan.LosserScreen;
import com.zensatec.pakistan.SplashLaunchActivity;
import com.zensatec.pakistan.WinnerScreen;
import com.zensatec.pakistan.spinWheel.SpinWheel6;

import utils.SoundManager;
import utils.WheelAnimations;

public class SpinWheel6Listener implements WheelAnimations.AnimationCallback {
    public final SpinWheel6 wheel;

    public SpinWheel6Listener(SpinWheel6 wheel) {
        this.wheel = wheel;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        SoundManager.playSpinSound();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        wheel.coinAnimationsLayout.setVisibility(View.VISIBLE);
        // the chosen number is 1-based, the spin result 0-based
        if (wheel.selectedNumber - 1 == wheel.spinResult) {
            // For example, picking 3 wins only when spinResult is 2.
            wheel.resultText.setText("Congratulations \n You Win");
            SoundManager.playWinSound();
            // The delay leaves the result visible before the winner screen opens, and the handler
            // runs on the current thread's looper.
            new Handler().postDelayed(() -> {
                Intent intent = new Intent(wheel, WinnerScreen.class);
                intent.putExtra("winnerCoin", 5000);
                intent.putExtra("type", "");
                SplashLaunchActivity.launchIfAllowed(wheel, intent);
            }, 3000L);
        } else {
            wheel.resultText.setText("Better Luck \n Next Time");
            SoundManager.playLoseSound();
            new Handler().postDelayed(() -> {
                Intent intent = new Intent(wheel, LosserScreen.class);
                // The loser screen gets the fixed string 1200, while the winner path passes the
                // int 5000, so readers must accept both types.
                intent.putExtra("winnerCoin", "1200");
                intent.putExtra("type", "");
                SplashLaunchActivity.launchIfAllowed(wheel, intent);
            }, 3000L);
        }
    }
}
