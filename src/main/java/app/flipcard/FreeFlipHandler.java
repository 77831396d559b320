/*
 * Handler callback for the free-flip screen: message code 100 calls updateLabels, code 680 calls
 * refreshScreen, and any other code is ignored.
 */
package app.flipcard;

import android.os.Handler;
import android.os.Message;

import com.zensatec.pakistan.FlipCard.FreeFlipCardScreen;

public class FreeFlipHandler implements Handler.Callback {
    public final FreeFlipCardScreen screen;

    public FreeFlipHandler(FreeFlipCardScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 100:
                screen.updateLabels();
                break;
            case 680:
                screen.refreshScreen();
                break;
        }
        // Returning false means the message is not marked as consumed, so the Handler's own
        // handleMessage still runs afterwards.
        return false;
    }
}
