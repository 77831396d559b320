/*
 * Starts UpDownScreen2 from UpDownGameScreen's fee dialog and closes the dialog, acting only while
 * that dialog is still open.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.zensatec.pakistan.UpDown.UpDownScreen2;
import com.zensatec.pakistan.UpDownGameScreen;

import utils.CoinManager;
import utils.SoundManager;

public class UpDownLaunchListener implements View.OnClickListener {

	public final int hearts;
	public final UpDownGameScreen screen;

	public UpDownLaunchListener(UpDownGameScreen screen, int hearts) {
		this.screen = screen;
		this.hearts = hearts;
	}

	@Override
	public void onClick(View v) {
		if (screen.feeDialog != null) {
			SoundManager.playClick();
			// The fee is taken from the hearts captured at construction. A snapshot of 40 stores
			// 30, regardless of any change since the dialog opened.
			CoinManager.setHearts(screen, hearts - 10);
			screen.intent = new Intent(screen, UpDownScreen2.class);
			screen.startActivity(screen.intent);
			screen.feeDialog.dismiss();
			screen.feeDialog = null;
		}
	}
}
