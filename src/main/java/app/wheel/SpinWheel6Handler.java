/*
 * Routes messages posted to SpinWheel6's static handler. Code 100 refreshes the coin label, code
 * 680 clears the pick and unlocks the buttons, and any other code is ignored. Every case returns
 * false.
 */
package app.wheel;

import android.os.Handler;
import android.os.Message;

import com.zensatec.pakistan.spinWheel.SpinWheel6;

public class SpinWheel6Handler implements Handler.Callback {
    public final SpinWheel6 wheel;

    public SpinWheel6Handler(SpinWheel6 wheel) {
        this.wheel = wheel;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                wheel.updateCoinText();
                return false;
            case 680:
                wheel.resetUi();
                return false;
            default:
                return false;
        }
    }
}
