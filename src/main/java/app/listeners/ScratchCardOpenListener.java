/*
 * Click handler for the scratch card fee dialog's confirm action. It stores a heart count 10 lower
 * than the one given at construction, opens LuckyScratchCardScreen, then dismisses and clears the
 * dialog.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.zensatec.pakistan.ScratchCard.LuckyScratchCardScreen;
import com.zensatec.pakistan.ScratchCardScreen;

import utils.CoinManager;
import utils.SoundManager;

public class ScratchCardOpenListener implements View.OnClickListener {
    /**
     * Heart count captured when the listener is built. The new value is computed from this, not
     * re-read on click.
     */
    public final int hearts;
    public final ScratchCardScreen screen;

    public ScratchCardOpenListener(ScratchCardScreen screen, int hearts) {
        this.screen = screen;
        this.hearts = hearts;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Only acts while the dialog is open. Nulling it at the end stops a second click from
        // charging again.
        if (this.screen.feeDialog != null) {
            SoundManager.playClick();
            // With 25 hearts passed in, 15 is stored.
            CoinManager.setHearts(this.screen, this.hearts - 10);
            this.screen.startActivity(new Intent(this.screen, LuckyScratchCardScreen.class));
            this.screen.feeDialog.dismiss();
            this.screen.feeDialog = null;
        }
    }
}
