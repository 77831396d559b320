/*
 * Message callback for the fourth wheel: code 100 refreshes the coin display and code 680 resets
 * the screen's controls, while all other codes are ignored.
 */
package app.wheel;

import android.os.Handler;
import android.os.Message;

import com.zensatec.pakistan.spinWheel.SpinWheel4;

public class SpinWheel4Handler implements Handler.Callback {
    public final SpinWheel4 wheel;

    public SpinWheel4Handler(SpinWheel4 wheel) {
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
            // Returning false leaves further handling to the Handler itself.
            default:
                return false;
        }
    }
}
