package app.listeners;

import android.content.Intent;
import android.view.View;

import com.zensatec.pakistan.FlipCard.LuckyFlipCardScreen;
import com.zensatec.pakistan.FlipCardScreen;
import com.zensatec.pakistan.SplashLaunchActivity;

import utils.CoinManager;
import utils.SoundManager;

public class FlipCardLaunchListener implements View.OnClickListener {

	public final int i;
	public final FlipCardScreen screen;

	public FlipCardLaunchListener(FlipCardScreen screen, int hearts) {
		this.screen = screen;
		this.i = hearts;
	}

	@Override
	public void onClick(View v) {
		if (screen.dialog != null) {
			SoundManager.playClick();
			CoinManager.setHearts(screen, i - 10);
			screen.freeCardIntent = new Intent(screen,
					LuckyFlipCardScreen.class);
			SplashLaunchActivity.launchIfAllowed(screen, screen.freeCardIntent);
			screen.dialog.dismiss();
			screen.dialog = null;
		}
	}
}
