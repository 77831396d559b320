/*
 * Routes messages sent to SlotMachine2's handler. Message 100, sent by CoinManager after a balance
 * is stored, refreshes its coin label, and message 680 resets its spin state.
 */
package slots;

import android.os.Handler;
import android.os.Message;

import com.zensatec.pakistan.SlotMachin.SlotMachine2;

public class SlotMachine2Callback implements Handler.Callback {
    public final SlotMachine2 screen;

    public SlotMachine2Callback(SlotMachine2 screen) {
        this.screen = screen;
    }

    @Override
    public boolean handleMessage(Message message) {
        // Codes other than 100 and 680 are ignored.
        switch (message.what) {
            case 100:
                screen.updateCoinLabel();
                break;
            case 680:
                screen.resetSpinState();
                break;
        }
        // False hands the message on to the Handler's own handleMessage as well.
        return false;
    }
}
