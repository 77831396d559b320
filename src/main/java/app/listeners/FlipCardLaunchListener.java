/*
 * Launches the lucky flip card game from FlipCardScreen's open dialog, charging hearts and then
 * closing the dialog.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.zensatec.pakistan.FlipCard.LuckyFlipCardScreen;
import com.zensatec.pakistan.FlipCardScreen;
import com.zensatec.pakistan.SplashLaunchActivity;

import utils.CoinManager;
import utils.SoundManager;

public class FlipCardLaunchListener implements View.OnClickListener {

	public final int hearts;
	public final FlipCardScreen screen;

	public FlipCardLaunchListener(FlipCardScreen screen, int hearts) {
		this.screen = screen;
		this.hearts = hearts;
	}

	@Override
	public void onClick(View v) {
		if (screen.dialog != null) {
			SoundManager.playClick();
			// hearts is the value captured when the listener was built, so the store receives that
			// snapshot minus 10, for example 35 becomes 25. This holds even if the stored count
			// changed in between.
			CoinManager.setHearts(screen, hearts - 10);
			screen.gameIntent = new Intent(screen,
					LuckyFlipCardScreen.class);
			// The intent is kept on screen.gameIntent, and starting it is left to
			// SplashLaunchActivity.launchIfAllowed.
			SplashLaunchActivity.launchIfAllowed(screen, screen.gameIntent);
			screen.dialog.dismiss();
			screen.dialog = null;
		}
	}
}
