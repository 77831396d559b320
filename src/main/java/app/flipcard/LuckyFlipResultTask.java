/*
 * Shows the lucky-flip outcome. A result of 0 is a loss: it shows the lose text, plays the lose
 * sound and starts LuckyFlipLoserLaunchTask three seconds later. Any other value is a win: it
 * shows the win text, plays the win sound and later passes that value as the coin to
 * LuckyFlipWinnerLaunchTask.
 */
package app.flipcard;

import android.os.Handler;
import android.view.View;

import utils.SoundManager;

public class LuckyFlipResultTask implements Runnable {
    public final com.zensatec.pakistan.FlipCard.LuckyFlipCardScreen screen;
    public final int result;

    public LuckyFlipResultTask(com.zensatec.pakistan.FlipCard.LuckyFlipCardScreen screen, int result) {
        this.screen = screen;
        this.result = result;
    }

    @Override
    public void run() {
        if (result == 0) {
            screen.resultLabel.setText("Better Luck Next Time");
            SoundManager.playLoseSound();
        } else {
            screen.resultLabel.setText("Congratulations \n You Win");
            SoundManager.playWinSound();
        }
        // The coin animation is shown for both outcomes, before the delayed launch is scheduled.
        screen.coinAnimationsLayout.setVisibility(View.VISIBLE);
        // For example, a result of 500 takes the else branch and later sends 500 as "winnerCoin".
        if (result == 0)
            new Handler().postDelayed(new LuckyFlipLoserLaunchTask(screen), 3000);
        else
            new Handler().postDelayed(new LuckyFlipWinnerLaunchTask(screen, result), 3000);
    }
}
