/*
 * Handler.Callback for the home screen. Code 100 refreshes the stats. Code 333 shows and sounds
 * the coin animation, then adds 150 coins and hides the animation 1.1 seconds later. Every branch
 * returns false, so the Handler's own handleMessage also runs.
 */
package app.listeners;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zensatec.pakistan.HomeScreen;

import utils.CoinManager;
import utils.SoundManager;

public class HomeMessageHandler implements Handler.Callback {
    public final HomeScreen screen;

    public HomeMessageHandler(HomeScreen screen) {
        this.screen = screen;
    }

    @Override // android.os.Handler.Callback
    public boolean handleMessage(Message message) {
        int what = message.what;
        if (what == 100) {
            this.screen.updateStats();
            return false;
        } else if (what == 333) {
            this.screen.startCoinAnimation();
            this.screen.coinAnimation.setVisibility(View.VISIBLE);
            SoundManager.playCoinSound();
            // Clicks on the animation stay off until the delayed credit hides it.
            this.screen.coinAnimation.setClickable(false);
            // new Handler() binds to the looper of the thread handling this message, so the credit
            // runs on that thread 1100 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    CoinManager.setCoins(HomeMessageHandler.this.screen, CoinManager.getCoins(HomeMessageHandler.this.screen) + 150);
                    HomeMessageHandler.this.screen.coinAnimation.setVisibility(View.GONE);
                }
            }, 1100L);
            return false;
        } else {
            return false;
        }
    }
}
