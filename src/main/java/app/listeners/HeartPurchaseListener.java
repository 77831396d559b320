/*
 * Confirms a heart purchase from HeartStoreScreen's dialog by trading the item's coin price for
 * its hearts.
 */
package app.listeners;

import android.view.View;

import com.zensatec.pakistan.HeartStoreScreen;

import utils.CoinManager;
import utils.DialogHelper;
import utils.SoundManager;
import utils.StoreItem;

public class HeartPurchaseListener implements View.OnClickListener {

	public final StoreItem item;
	public final HeartStoreScreen screen;

	public HeartPurchaseListener(HeartStoreScreen screen, StoreItem item) {
		this.screen = screen;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if (screen.purchaseDialog != null) {
			boolean success = false;
			int coins = CoinManager.getCoins(screen);
			// The purchase needs coins at least equal to the price. With 500 coins and a price of
			// 500 it succeeds and leaves 0. With 499 it shows the failure message and changes
			// nothing.
			if (coins < item
					.price) {
				DialogHelper.showMessage(screen, screen.titleFont, "Sorry You Have No Enough Coin", success);
			} else {
				int hearts = CoinManager.getHearts(screen);
				CoinManager.setCoins(screen, coins
						- item.price);
				CoinManager.setHearts(screen, hearts
						+ item.hearts);
				success = true;
				SoundManager.playWinSound();
				DialogHelper.showMessage(screen, screen.titleFont, "Purchase Success", success);
			}
			// Whatever the outcome, the click plays and the dialog is dismissed and cleared, so
			// the null check ignores any further click on it.
			SoundManager.playClick();
			screen.purchaseDialog.dismiss();
			screen.purchaseDialog = null;
		}
	}
}
