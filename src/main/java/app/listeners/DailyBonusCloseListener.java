package app.listeners;

import android.view.View;

import com.zensatec.pakistan.DailyBonuseScreen;

import utils.SoundManager;

public class DailyBonusStartListener implements View.OnClickListener {

	public final DailyBonuseScreen screen;

	public DailyBonusStartListener(DailyBonuseScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View view) {
		SoundManager.playClick();
		DailyBonuseScreen.closeScreen(screen);
	}
}
