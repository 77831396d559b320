/*
 * Dismisses the dialog given at construction when clicked. The activity parameter is neither
 * stored nor used.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.zensatec.pakistan.SplashLaunchActivity;

public class DismissDialogListener implements View.OnClickListener {

	public final Dialog dialog;

	public DismissDialogListener(SplashLaunchActivity activity, Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();

	}

}
