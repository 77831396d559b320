/*
 * Runnable that adds a 100-coin bonus through CoinManager for the home screen, then hides the
 * screen's coin animation view.
 */
package app.listeners;

import android.view.View;

import com.zensatec.pakistan.HomeScreen;

import utils.CoinManager;

public class HomeCoinBonusRunnable implements Runnable {
    public final HomeScreen screen;

    public HomeCoinBonusRunnable(HomeScreen screen) {
        this.screen = screen;
    }

    @Override // java.lang.Runnable
    public void run() {
        // The balance is read and written back, so a stored 400 becomes 500.
        CoinManager.setCoins(this.screen, CoinManager.getCoins(this.screen) + 100);
        this.screen.coinAnimation.setVisibility(View.GONE);
    }
}
