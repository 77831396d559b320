/*
 * Runs with the free round's payout. It shows a win or loss message with its sound and reveals the
 * coin layout, then after three seconds calls d(true) on the card view and opens the winner or
 * loser screen through SplashLaunchActivity.launchIfAllowed. A result of zero is a loss.
 */
package updown;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.zensatec.pakistan.LosserScreen;
import com.zensatec.pakistan.SplashLaunchActivity;
import com.zensatec.pakistan.UpDown.UpDownScreen1;
import com.zensatec.pakistan.WinnerScreen;

import utils.SoundManager;

// Shows the free round's result, then turns the card back and opens the result screen.
public class Screen1FlipTask implements Runnable {
    public final UpDownScreen1 screen;
    public final int result;

    public Screen1FlipTask(UpDownScreen1 screen, int result) {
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
        screen.coinLayout.setVisibility(View.VISIBLE);
        // This Handler takes the Looper of the thread calling run(), so run() has to be called
        // where one exists, such as the main thread.
        new Handler().postDelayed(() -> {
            screen.cardFlipView.d(true);
            Intent intent;
            if (result == 0) {
                intent = new Intent(screen, LosserScreen.class);
                // winnerCoin is the String "0" on a loss but an int on a win.
                intent.putExtra("winnerCoin", "0");
            } else {
                intent = new Intent(screen, WinnerScreen.class);
                intent.putExtra("winnerCoin", result);
            }
            intent.putExtra("type", "");
            SplashLaunchActivity.launchIfAllowed(screen, intent);
        }, 3000L);
    }
}
