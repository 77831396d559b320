/*
 * Reacts to the free wheel's spin animation. It plays the spin sound when the wheel starts
 * turning. When the wheel stops, it looks up the "FreeSpin" payout for the wheel's stored
 * spinResult, shows a win or lose message with its sound, and three seconds later opens the winner
 * or loser screen. It reads the wheel activity's public fields, so SpinWheel1 must set spinResult
 * and the result views before the animation starts.
 */
package app.wheel;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

import com.zensatec.pakistan.LosserScreen;
import com.zensatec.pakistan.SplashLaunchActivity;
import com.zensatec.pakistan.WinnerScreen;
import com.zensatec.pakistan.spinWheel.SpinWheel1;

import utils.DialogHelper;
import utils.SoundManager;
import utils.WheelAnimations;

public class SpinWheel1Listener implements WheelAnimations.AnimationCallback {
    public final SpinWheel1 wheel;

    public SpinWheel1Listener(SpinWheel1 wheel) {
        this.wheel = wheel;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        SoundManager.playSpinSound();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        wheel.coinAnimationsLayout.setVisibility(View.VISIBLE);
        // A payout of exactly 0 is the only case treated as a loss; any other value, negative
        // included, takes the win path.
        int winnings = DialogHelper.getWinnings("FreeSpin", wheel.spinResult);
        if (winnings != 0) {
            wheel.resultText.setText("Congratulations \n You Win");
            SoundManager.playWinSound();
            // The 3000 ms delay keeps the message and the coin layer on screen before the next
            // screen opens.
            new Handler().postDelayed(() -> {
                Intent intent = new Intent(wheel, WinnerScreen.class);
                // Here winnerCoin is put as an int, while the loss path puts the String "0" under
                // the same key.
                intent.putExtra("winnerCoin", winnings);
                intent.putExtra("type", "");
                SplashLaunchActivity.launchIfAllowed(wheel, intent);
            }, 3000L);
        } else {
            wheel.resultText.setText("Better Luck \n Next Time");
            SoundManager.playLoseSound();
            new Handler().postDelayed(() -> {
                Intent intent = new Intent(wheel, LosserScreen.class);
                intent.putExtra("winnerCoin", "0");
                intent.putExtra("type", "");
                SplashLaunchActivity.launchIfAllowed(wheel, intent);
            }, 3000L);
        }
    }
}
