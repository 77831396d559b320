/*
 * Closes the rate dialog, then opens the Play Store details page for this app with ACTION_VIEW.
 * The page is built by appending the running package name to the store base, so it always points
 * at the installed build's package.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zensatec.pakistan.SplashLaunchActivity;

public class RateAppListener implements View.OnClickListener {

	public final SplashLaunchActivity activity;
	public final Dialog dialog;

	public RateAppListener(SplashLaunchActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		String storeMarketbase = "https://play.google.com/store/apps/details?id=";
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse(storeMarketbase + activity.getPackageName()));
		activity.startActivity(intent);

	}

}
