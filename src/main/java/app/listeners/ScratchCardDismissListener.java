/*
 * Click handler that closes the scratch card screen's fee dialog, if one is open, with a click
 * sound. It then nulls the screen's reference so later clicks do nothing.
 */
package app.listeners;

import android.view.View;

import com.zensatec.pakistan.ScratchCardScreen;

import utils.SoundManager;

public class ScratchCardDismissListener implements View.OnClickListener {
    public final ScratchCardScreen screen;

    public ScratchCardDismissListener(ScratchCardScreen screen) {
        this.screen = screen;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (this.screen.feeDialog != null) {
            SoundManager.playClick();
            this.screen.feeDialog.dismiss();
            this.screen.feeDialog = null;
        }
    }
}
