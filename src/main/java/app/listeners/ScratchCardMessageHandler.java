/*
 * Handler.Callback for the scratch card screen. It calls refreshCounters on message code 100 and
 * ignores other codes. It returns false in every case, so the Handler's default handling also
 * runs.
 */
package app.listeners;

import android.os.Handler;
import android.os.Message;

import com.zensatec.pakistan.ScratchCardScreen;

public class ScratchCardMessageHandler implements Handler.Callback {
    public final ScratchCardScreen screen;

    public ScratchCardMessageHandler(ScratchCardScreen screen) {
        this.screen = screen;
    }

    @Override // android.os.Handler.Callback
    public boolean handleMessage(Message message) {
        if (message.what == 100) {
            this.screen.refreshCounters();
            return false;
        }
        return false;
    }
}
