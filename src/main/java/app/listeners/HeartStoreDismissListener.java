/*
 * Cancels HeartStoreScreen's purchase dialog by playing the click, dismissing it and clearing the
 * reference. It does nothing once no dialog is open.
 */
package app.listeners;

import android.view.View;

import com.zensatec.pakistan.HeartStoreScreen;

import utils.SoundManager;

public class HeartStoreDismissListener implements View.OnClickListener {

	public final HeartStoreScreen screen;

	public HeartStoreDismissListener(HeartStoreScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		if (screen.purchaseDialog != null) {
			SoundManager.playClick();
			screen.purchaseDialog.dismiss();
			screen.purchaseDialog = null;
		}
	}
}
