/*
 * Runs the win reveal. It shows the coin animation view and plays the win sound, then posts a
 * FreeWinnerNavigator carrying the same coin amount to run three seconds later. The no-argument
 * Handler binds to the calling thread's Looper, so run must execute on a thread that has one.
 */
package app.scratch.callbacks;

import android.os.Handler;
import android.view.View;

import com.zensatec.pakistan.ScratchCard.FreeScratchCardScreen;

import utils.SoundManager;

public class FreeScratchRevealRunnable implements Runnable {
    public final FreeScratchCardScreen screen;
    public final int coin;

    public FreeScratchRevealRunnable(FreeScratchCardScreen screen, int coin) {
        this.screen = screen;
        this.coin = coin;
    }

    @Override
    public void run() {
        screen.coinAnimations.setVisibility(View.VISIBLE);
        SoundManager.playWinSound();
        // Open the winner screen once the coin animation has run for a while
        new Handler().postDelayed(new FreeWinnerNavigator(screen, coin), 3000L);
    }
}
