/*
 * Updates HeartStoreScreen's coin text when a message with what 100 arrives. Returning false still
 * passes every message on to the Handler's own handleMessage.
 */
package app.listeners;

import android.os.Handler;
import android.os.Message;

import com.zensatec.pakistan.HeartStoreScreen;

public class HeartStoreHandler implements Handler.Callback {

    public final HeartStoreScreen screen;

	public HeartStoreHandler(HeartStoreScreen screen) {
		this.screen = screen;
	}

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 100)
        {
            screen.updateCoinText();
        }
        return false;
    }
}
