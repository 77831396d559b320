/*
 * Runs once the lucky slot's reels have settled. It shows the given message, plays the win or lose
 * sound and reveals the coin layout, then three seconds later builds the result intent and passes
 * it to SplashLaunchActivity.launchIfAllowed. A payAmount of zero counts as a loss.
 */
package slots;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.zensatec.pakistan.LosserScreen;
import com.zensatec.pakistan.SlotMachin.SlotMachine2;
import com.zensatec.pakistan.SplashLaunchActivity;
import com.zensatec.pakistan.WinnerScreen;

import utils.SoundManager;

// Shows the lucky slot's result, then opens the winner screen with the sum or the loser screen.
public class SlotResultTask implements Runnable {
    public final SlotMachine2 screen;
    public final int payAmount;
    public final String message;

    public SlotResultTask(SlotMachine2 screen, int payAmount, String message) {
        this.screen = screen;
        this.payAmount = payAmount;
        this.message = message;
    }

    @Override
    public void run() {
        screen.resultLabel.setText(message);
        if (payAmount == 0) {
            SoundManager.playLoseSound();
        } else {
            SoundManager.playWinSound();
        }
        screen.coinLayout.setVisibility(View.VISIBLE);
        // new Handler() binds to the calling thread's Looper, so run() must execute on a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(() -> {
            Intent intent;
            if (payAmount == 0) {
                intent = new Intent(screen, LosserScreen.class);
                // A loss carries the String "1000", while a win carries payAmount as an int.
                intent.putExtra("winnerCoin", "1000");
            } else {
                intent = new Intent(screen, WinnerScreen.class);
                intent.putExtra("winnerCoin", payAmount);
            }
            intent.putExtra("type", "");
            SplashLaunchActivity.launchIfAllowed(screen, intent);
        }, 3000L);
    }
}
