/*
 * Closes UpDownGameScreen's fee dialog and clears its reference. The null check makes repeat
 * clicks do nothing, and the sound plays only when a dialog was open.
 */
package app.listeners;

import android.view.View;

import com.zensatec.pakistan.UpDownGameScreen;

import utils.SoundManager;

public class UpDownDismissListener implements View.OnClickListener {

	public final UpDownGameScreen screen;

	public UpDownDismissListener(UpDownGameScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		if (screen.feeDialog != null) {
			SoundManager.playClick();
			screen.feeDialog.dismiss();
			screen.feeDialog = null;
		}
	}
}
