/*
 * Settles a bet on the third wheel when its spin animation ends. The landed segment is mapped to a
 * block number and compared with the player's selected bet. The result text and sound follow, and
 * after three seconds the winner or loser screen is launched.
 */
package app.wheel;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

import com.zensatec.pakistan.LosserScreen;
import com.zensatec.pakistan.SplashLaunchActivity;
import com.zensatec.pakistan.WinnerScreen;
import com.zensatec.pakistan.spinWheel.SpinWheel3;

import utils.DialogHelper;
import utils.SoundManager;
import utils.WheelAnimations;

public class SpinWheel3Listener implements WheelAnimations.AnimationCallback {
    public final SpinWheel3 wheel;

    public SpinWheel3Listener(SpinWheel3 wheel) {
        this.wheel = wheel;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        SoundManager.playSpinSound();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        wheel.coinAnimationsLayout.setVisibility(View.VISIBLE);
        // Sixteen entries, one block number per segment; for example, spinResult 10 lands on block
        // 4, the only segment that does.
        int[] blockNumbers = new int[] { 1, 2, 3, 1, 2, 3, 1, 2, 1, 1, 4, 2, 1, 3, 2, 1 };
        // A win needs the landed block to equal the selected bet; for example, bet 2 wins on
        // segments 1, 4, 7, 11 and 14.
        boolean won = blockNumbers[wheel.spinResult] == wheel.selectedBet;
        // The payout depends only on the bet, taken from the Lucky table, and is computed before
        // the outcome is known.
        int winnings = DialogHelper.getWinnings("Lucky", wheel.selectedBet);
        if (won) {
            wheel.resultText.setText("Congratulations \n You Win");
            SoundManager.playWinSound();
            new Handler().postDelayed(() -> {
                Intent intent = new Intent(wheel, WinnerScreen.class);
                intent.putExtra("winnerCoin", winnings);
                intent.putExtra("type", "");
                SplashLaunchActivity.launchIfAllowed(wheel, intent);
            }, 3000L);
        } else {
            wheel.resultText.setText("Better Luck \n Next Time");
            SoundManager.playLoseSound();
            new Handler().postDelayed(() -> {
                Intent intent = new Intent(wheel, LosserScreen.class);
                // The loser screen gets the fixed string 800, while the winner path passes an int
                // amount.
                intent.putExtra("winnerCoin", "800");
                intent.putExtra("type", "");
                SplashLaunchActivity.launchIfAllowed(wheel, intent);
            }, 3000L);
        }
    }
}
