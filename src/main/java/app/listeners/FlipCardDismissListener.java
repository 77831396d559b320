/*
 * Closes FlipCardScreen's dialog and clears its reference. The null check makes later clicks do
 * nothing, and the sound plays only when a dialog was open.
 */
package app.listeners;

import android.view.View;

import com.zensatec.pakistan.FlipCardScreen;

import utils.SoundManager;

public class FlipCardDismissListener implements View.OnClickListener {

	public final FlipCardScreen screen;

	public FlipCardDismissListener(FlipCardScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		if (screen.dialog != null) {
			SoundManager.playClick();
			screen.dialog.dismiss();
			screen.dialog = null;
		}
	}
}
