/*
 * Refreshes UpDownGameScreen's counters when a message with what 100 arrives. Returning false lets
 * the Handler's own handleMessage run for every message.
 */
package app.listeners;

import android.os.Handler;
import android.os.Message;

import com.zensatec.pakistan.UpDownGameScreen;

public class UpDownHandler implements Handler.Callback{

    public final UpDownGameScreen screen;

	public UpDownHandler(UpDownGameScreen screen) {
		this.screen = screen;
	}

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 100)
            screen.refreshCounters();
        return false;
    }
}
