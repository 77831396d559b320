/*
 * Message callback for the third wheel: code 100 refreshes the coin display and code 680 clears
 * the bet selection, while all other codes are ignored.
 */
package app.wheel;

import android.os.Handler;
import android.os.Message;

import com.zensatec.pakistan.spinWheel.SpinWheel3;

public class SpinWheel3Handler implements Handler.Callback {
    public final SpinWheel3 wheel;

    public SpinWheel3Handler(SpinWheel3 wheel) {
        this.wheel = wheel;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                wheel.updateCoinText();
                return false;
            case 680:
                wheel.resetBetSelection();
                return false;
            // Returning false leaves further handling to the Handler itself.
            default:
                return false;
        }
    }
}
