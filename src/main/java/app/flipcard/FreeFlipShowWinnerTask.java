/*
 * Shows the coin animation layout and plays the win sound, then schedules FreeFlipWinnerLaunchTask
 * with the same coin three seconds later.
 */
package app.flipcard;

import android.os.Handler;
import android.view.View;

import utils.SoundManager;

import com.zensatec.pakistan.FlipCard.FreeFlipCardScreen;

public class FreeFlipShowWinnerTask implements Runnable {
    public final FreeFlipCardScreen screen;
    public final int coin;

    public FreeFlipShowWinnerTask(FreeFlipCardScreen screen, int coin) {
        this.screen = screen;
        this.coin = coin;
    }

    @Override
    public void run() {
        screen.coinAnimationsLayout.setVisibility(View.VISIBLE);
        SoundManager.playWinSound();
        // The no-argument Handler binds to the calling thread's Looper, so run needs a thread that
        // has one, such as the main thread.
        new Handler().postDelayed(new FreeFlipWinnerLaunchTask(screen, coin), 3000L);
    }
}
