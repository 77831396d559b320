package updown;

import android.os.Handler;
import android.os.Message;

import com.zensatec.pakistan.UpDown.UpDownScreen1;

/**
 * Routes messages sent to UpDownScreen1's handler. Message 100, sent by CoinManager after storing
 * a balance, refreshes its labels, and message 680 starts a new round via resetRound.
 */
public class UpDownScreen1Callback implements Handler.Callback {
    public final UpDownScreen1 screen;

    public UpDownScreen1Callback(UpDownScreen1 screen) {
        this.screen = screen;
    }

    @Override
    public boolean handleMessage(Message message) {
        // Unknown what values are left alone.
        switch (message.what) {
            case 100:
                screen.updateLabels();
                break;
            case 680:
                screen.resetRound();
                break;
        }
        // False means the Handler's own handleMessage also runs.
        return false;
    }
}
