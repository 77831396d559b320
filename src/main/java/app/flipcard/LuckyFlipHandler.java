/*
 * Handler callback for the lucky-flip screen: message code 100 calls updateCoinLabel, code 680
 * calls refreshScreen, and any other code is ignored.
 */
package app.flipcard;

import android.os.Handler;
import android.os.Message;

public class LuckyFlipHandler implements Handler.Callback {
    public final com.zensatec.pakistan.FlipCard.LuckyFlipCardScreen screen;

    public LuckyFlipHandler(com.zensatec.pakistan.FlipCard.LuckyFlipCardScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 100:
                screen.updateCoinLabel();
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
