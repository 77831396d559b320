/*
 * Routes Handler messages to the lucky scratch screen: what 100 updates the coin label, what 680
 * resets the board, and every other code is ignored.
 */
package app.scratch.callbacks;

import android.os.Handler;
import android.os.Message;

import com.zensatec.pakistan.ScratchCard.LuckyScratchCardScreen;

public class LuckyScratchHandler implements Handler.Callback {
    public final LuckyScratchCardScreen screen;

    public LuckyScratchHandler(LuckyScratchCardScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                screen.updateCoinLabel();
                break;
            case 680:
                screen.resetBoard();
                break;
        }
        // Returning false lets the Handler's own handleMessage still run after this callback.
        return false;
    }
}
