/*
 * Routes Handler messages to the free scratch screen: what 100 refreshes the counters, what 680
 * resets the cards, and every other code is ignored.
 */
package app.scratch.callbacks;

import android.os.Handler;
import android.os.Message;

import com.zensatec.pakistan.ScratchCard.FreeScratchCardScreen;

public class FreeScratchHandler implements Handler.Callback {
    public final FreeScratchCardScreen screen;

    public FreeScratchHandler(FreeScratchCardScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                screen.updateCounters();
                break;
            case 680:
                screen.resetCards();
                break;
        }
        // Returning false lets the Handler's own handleMessage still run after this callback.
        return false;
    }
}
