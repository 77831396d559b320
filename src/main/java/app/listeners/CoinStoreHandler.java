/*
 * Refreshes CoinStoreScreen's total coin display when a message with what 100 arrives. It returns
 * false for every message, so the Handler's own handleMessage still runs afterwards.
 */
package app.listeners;

import android.os.Handler;
import android.os.Message;

import com.zensatec.pakistan.CoinStoreScreen;

public class CoinStoreHandler implements Handler.Callback{

    public final CoinStoreScreen screen;

	public CoinStoreHandler(CoinStoreScreen screen) {
		this.screen = screen;
	}

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 100)
        {
            screen.updateTotalCoin();
        }
        return false;
    }
}
