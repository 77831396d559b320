/*
 * Refreshes SpinWheelScreen's labels when a message with what 100 arrives. Returning false lets
 * the Handler's own handleMessage run for every message.
 */
package app.listeners;

import android.os.Handler;
import android.os.Message;

import com.zensatec.pakistan.SpinWheelScreen;

public class SpinWheelHandler implements Handler.Callback{

    public final SpinWheelScreen screen;

	public SpinWheelHandler(SpinWheelScreen screen) {
		this.screen = screen;
	}

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 100)
            screen.updateLabels();
        return false;
    }
}
