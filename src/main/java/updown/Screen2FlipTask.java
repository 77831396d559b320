/*
 * Runs with a paid round's payout and shows the message, sound and coin layout. Three seconds
 * later it calls d(true) on the card view, then opens the winner screen with the payout or the
 * loser screen with the stake via SplashLaunchActivity.launchIfAllowed. Zero means a loss.
 */
package updown;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.zensatec.pakistan.LosserScreen;
import com.zensatec.pakistan.SplashLaunchActivity;
import com.zensatec.pakistan.UpDown.UpDownScreen2;
import com.zensatec.pakistan.WinnerScreen;

import utils.DialogHelper;
import utils.SoundManager;

// Shows the round's result, then turns the card back and opens the winner screen or the loser screen with the bet.
public class Screen2FlipTask implements Runnable {
    public final UpDownScreen2 screen;
    public final int result;

    public Screen2FlipTask(UpDownScreen2 screen, int result) {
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
        // The Handler takes the calling thread's Looper, so run() must be called on a thread with
        // one, such as the main thread.
        new Handler().postDelayed(() -> {
            screen.cardFlipView.d(true);
            Intent intent;
            if (result == 0) {
                intent = new Intent(screen, LosserScreen.class);
                // The stake is read when this delayed block runs, three seconds after the result,
                // so it uses whatever betIndex the screen holds then. It is sent as a String,
                // while a win is sent as an int.
                intent.putExtra("winnerCoin", "" + DialogHelper.betValues[screen.betIndex]);
            } else {
                intent = new Intent(screen, WinnerScreen.class);
                intent.putExtra("winnerCoin", result);
            }
            intent.putExtra("type", "");
            SplashLaunchActivity.launchIfAllowed(screen, intent);
        }, 3000L);
    }
}
