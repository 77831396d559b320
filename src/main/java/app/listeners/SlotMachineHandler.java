/*
 * Refreshes SlotMachineScreen's counters when a message with what 100 arrives. Every message
 * returns false, so the Handler's own handleMessage still runs.
 */
package app.listeners;

import android.os.Handler;
import android.os.Message;

import com.zensatec.pakistan.SlotMachineScreen;

public class SlotMachineHandler implements Handler.Callback{

    public final SlotMachineScreen screen;

	public SlotMachineHandler(SlotMachineScreen screen) {
		this.screen = screen;
	}

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 100)
        {
            screen.refreshCounters();
        }
        return false;
    }
}
