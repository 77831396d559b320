/*
 * Click handler for the slot machine fee dialog's confirm action. It stores a heart count 10 lower
 * than the one given at construction, opens SlotMachine2, then dismisses and clears the dialog.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.zensatec.pakistan.SlotMachin.SlotMachine2;
import com.zensatec.pakistan.SlotMachineScreen;

import utils.CoinManager;
import utils.SoundManager;

public class SlotMachineOpenListener implements View.OnClickListener {
    /**
     * Heart count captured when the listener is built. The stored value is derived from it, not
     * re-read on click.
     */
    public final int hearts;
    public final SlotMachineScreen screen;

    public SlotMachineOpenListener(SlotMachineScreen screen, int hearts) {
        this.screen = screen;
        this.hearts = hearts;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Only acts while the dialog is open. Clearing it afterwards makes a repeat click charge
        // nothing.
        if (this.screen.feeDialog != null) {
            SoundManager.playClick();
            // With 30 hearts passed in, 20 is stored.
            CoinManager.setHearts(this.screen, this.hearts - 10);
            this.screen.startActivity(new Intent(this.screen, SlotMachine2.class));
            this.screen.feeDialog.dismiss();
            this.screen.feeDialog = null;
        }
    }
}
