/*
 * Click handler that only shows a message dialog on the winner screen, in its typeface, saying the
 * reward isn't ready. It grants no coins itself.
 */
package app.listeners;

import android.view.View;

import com.zensatec.pakistan.WinnerScreen;

import utils.DialogHelper;

public class WinnerRewardClickListener implements View.OnClickListener {
    public final WinnerScreen screen;

    public WinnerRewardClickListener(WinnerScreen screen) {
        this.screen = screen;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        DialogHelper.showMessage(this.screen, this.screen.typeface, "Reward Not Ready Try Again", false);
    }
}
