package updown;

import android.os.Handler;
import android.os.Message;

import com.zensatec.pakistan.UpDown.UpDownScreen2;

/**
 * Routes messages sent to UpDownScreen2's handler. Message 100 from CoinManager's balance writes
 * refreshes the coin label, and message 680 resets the round.
 */
public class UpDownScreen2Callback implements Handler.Callback {
    public final UpDownScreen2 screen;

    public UpDownScreen2Callback(UpDownScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public boolean handleMessage(Message message) {
        // Other message codes have no effect here.
        switch (message.what) {
            case 100:
                screen.updateCoinLabel();
                break;
            case 680:
                screen.resetRound();
                break;
        }
        // Returning false passes the message on to the Handler's own handleMessage.
        return false;
    }
}
