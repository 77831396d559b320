/*
 * Routes messages sent to SlotMachine1's handler. Message 100, which CoinManager sends after
 * storing a balance, refreshes its labels, and message 680 resets its spin state.
 */
package slots;

import android.os.Handler;
import android.os.Message;

import com.zensatec.pakistan.SlotMachin.SlotMachine1;

public class SlotMachine1Callback implements Handler.Callback {
    public final SlotMachine1 screen;

    public SlotMachine1Callback(SlotMachine1 screen) {
        this.screen = screen;
    }

    @Override
    public boolean handleMessage(Message message) {
        // Any other what value falls through untouched.
        switch (message.what) {
            case 100:
                screen.updateLabels();
                break;
            case 680:
                screen.resetSpinState();
                break;
        }
        // Returning false lets the Handler still run its own handleMessage afterwards.
        return false;
    }
}
