/*
 * Reacts to the second wheel's spin animation. A sound plays when the spin starts. When it ends,
 * the landed segment is turned into a payout and shown as a win or loss message with a matching
 * sound. Three seconds later the winner or loser screen is launched through
 * SplashLaunchActivity.launchIfAllowed.
 */
package app.wheel;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

import com.zensatec.pakistan.LosserScreen;
import com.zensatec.pakistan.SplashLaunchActivity;
import com.zensatec.pakistan.WinnerScreen;
import com.zensatec.pakistan.spinWheel.SpinWheel2;

import utils.DialogHelper;
import utils.SoundManager;
import utils.WheelAnimations;

public class SpinWheel2Listener implements WheelAnimations.AnimationCallback {
    public final SpinWheel2 wheel;

    public SpinWheel2Listener(SpinWheel2 wheel) {
        this.wheel = wheel;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        SoundManager.playSpinSound();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        wheel.coinAnimationsLayout.setVisibility(View.VISIBLE);
        // The payout comes from the FreeCombo table, looked up by the landed segment, and zero
        // means a loss.
        int winnings = DialogHelper.getWinnings("FreeCombo", wheel.spinResult);
        if (winnings != 0) {
            // Ten labels, one per segment, so spinResult must lie in 0..9 or the lookup below
            // throws; for example, spinResult 3 gives FlipCard.
            String[] prizeTypes = {
                    "Loss", "Scratch Card", "Loss", "FlipCard", "Loss",
                    "Slot Matchin", "Loss", "7Up 7Down", "Loss", "Spin Wheell"
            };
            String type = prizeTypes[wheel.spinResult];
            wheel.resultText.setText("Congratulations \n You Win");
            SoundManager.playWinSound();
            // The delay leaves the result text and sound on screen before the next screen opens,
            // and new Handler() binds to the current thread's looper.
            new Handler().postDelayed(() -> {
                Intent intent = new Intent(wheel, WinnerScreen.class);
                intent.putExtra("winnerCoin", winnings);
                intent.putExtra("type", type);
                SplashLaunchActivity.launchIfAllowed(wheel, intent);
            }, 3000L);
        } else {
            wheel.resultText.setText("Better Luck \n Next Time");
            SoundManager.playLoseSound();

            new Handler().postDelayed(() -> {
                Intent intent = new Intent(wheel, LosserScreen.class);
                // The loser screen receives its coin value as the string 1000, while the winner
                // path passes an int, so readers of this extra must handle both types.
                intent.putExtra("winnerCoin", "1000");
                intent.putExtra("type", "");
                SplashLaunchActivity.launchIfAllowed(wheel, intent);
            }, 3000L);
        }
    }
}
