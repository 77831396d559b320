/*
 * Hides DailyBonuseScreen's coin animation when run. DailyBonusClickListener posts it 1100 ms
 * after a box is opened.
 */
package app.listeners;

import android.view.View;

import com.zensatec.pakistan.DailyBonuseScreen;

public class HideDailyBonusRunnable implements Runnable {

    public final DailyBonuseScreen screen;

	public HideDailyBonusRunnable(DailyBonuseScreen screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		screen.coinAnimation.setVisibility(View.GONE);
	}
}
