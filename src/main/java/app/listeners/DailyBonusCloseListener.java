/*
 * Plays the click sound and then delegates closing to the static DailyBonuseScreen.closeScreen,
 * passing the screen this listener was built with.
 */
package app.listeners;

import android.view.View;

import com.zensatec.pakistan.DailyBonuseScreen;

import utils.SoundManager;

public class DailyBonusCloseListener implements View.OnClickListener {

	public final DailyBonuseScreen screen;

	public DailyBonusCloseListener(DailyBonuseScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View view) {
		SoundManager.playClick();
		DailyBonuseScreen.closeScreen(screen);
	}
}
