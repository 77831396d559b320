/*
 * Handler.Callback for the wallet screen. It calls refreshBalance on message code 100 and ignores
 * other codes. It always returns false, so the Handler's own handleMessage still runs.
 */
package app.listeners;

import android.os.Handler;
import android.os.Message;

import com.zensatec.pakistan.WalletScreen;

public class WalletMessageHandler implements Handler.Callback {
    public final WalletScreen screen;

    public WalletMessageHandler(WalletScreen screen) {
        this.screen = screen;
    }

    @Override // android.os.Handler.Callback
    public boolean handleMessage(Message message) {
        if (message.what == 100) {
            this.screen.refreshBalance();
            return false;
        }
        return false;
    }
}
