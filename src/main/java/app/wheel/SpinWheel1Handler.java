/*
 * Message callback for the first wheel screen that acts on two message codes and ignores all
 * others.
 */
package app.wheel;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zensatec.pakistan.spinWheel.SpinWheel1;

public class SpinWheel1Handler implements Handler.Callback {
    public final SpinWheel1 wheel;

    public SpinWheel1Handler(SpinWheel1 wheel) {
        this.wheel = wheel;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Code 100 refreshes the displayed coin count.
            case 100:
                wheel.updateCoinText();
                // Returning false lets the Handler's own handleMessage run afterwards as well.
                return false;
            // Code 680 hides the coin animation and makes the spin and close buttons clickable
            // again.
            case 680:
                wheel.coinAnimationsLayout.setVisibility(View.GONE);
                wheel.spinButton.setClickable(true);
                wheel.closeButton.setClickable(true);
                return false;
            default:
                return false;
        }
    }
}
