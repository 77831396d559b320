/*
 * Handler.Callback for the winner screen. Code 333 passes the screen's current winnerCoin value to
 * addWinCoins, then shows a message dialog in the screen's typeface. Other codes are ignored, and
 * every path returns false.
 */
package app.listeners;

import android.os.Handler;
import android.os.Message;

import com.zensatec.pakistan.WinnerScreen;

import utils.DialogHelper;

public class WinnerDoubleHandler implements Handler.Callback {
    public final WinnerScreen screen;

    public WinnerDoubleHandler(WinnerScreen screen) {
        this.screen = screen;
    }

    @Override // android.os.Handler.Callback
    public boolean handleMessage(Message message) {
        if (message.what == 333) {
            // The dialog is shown only after addWinCoins returns.
            this.screen.addWinCoins(this.screen.winnerCoin);
            DialogHelper.showMessage(this.screen, this.screen.typeface, "your win coins are double", false);
            return false;
        }
        return false;
    }
}
