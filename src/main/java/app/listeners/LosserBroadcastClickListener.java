/*
 * Click handler for a LosserScreen button. It plays the click sound, then sends message code 680
 * to each game screen whose static handler is set, then closes the screen through
 * LosserScreen.invokeBackPressed. The targets are the six spin wheels, the lucky scratch card and
 * lucky flip card screens, both slot machines and both up-down screens, twelve in all. A target
 * whose handler is null is skipped. Every message is enqueued before the back press is invoked.
 */
package app.listeners;

import android.os.Message;
import android.view.View;

import com.zensatec.pakistan.FlipCard.LuckyFlipCardScreen;
import com.zensatec.pakistan.LosserScreen;
import com.zensatec.pakistan.ScratchCard.LuckyScratchCardScreen;
import com.zensatec.pakistan.SlotMachin.SlotMachine1;
import com.zensatec.pakistan.SlotMachin.SlotMachine2;
import com.zensatec.pakistan.UpDown.UpDownScreen1;
import com.zensatec.pakistan.UpDown.UpDownScreen2;
import com.zensatec.pakistan.spinWheel.SpinWheel1;
import com.zensatec.pakistan.spinWheel.SpinWheel2;
import com.zensatec.pakistan.spinWheel.SpinWheel3;
import com.zensatec.pakistan.spinWheel.SpinWheel4;
import com.zensatec.pakistan.spinWheel.SpinWheel5;
import com.zensatec.pakistan.spinWheel.SpinWheel6;

import utils.SoundManager;

public class LosserBroadcastClickListener implements View.OnClickListener {
    /**
     * The screen that is closed after the broadcast. It is fixed when the listener is built.
     */
    public final LosserScreen screen;

    public LosserBroadcastClickListener(LosserScreen screen) {
        this.screen = screen;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        SoundManager.playClick();
        // Each static handler may be null. The check skips that screen instead of calling
        // sendMessage on null and throwing NullPointerException.
        if (SpinWheel1.handler != null) {
            // Each target gets its own Message, because Android rejects enqueueing a Message that
            // is already in use on another queue.
            Message message = new Message();
            message.what = 680;
            SpinWheel1.handler.sendMessage(message);
        }
        if (SpinWheel2.handler != null) {
            Message message = new Message();
            message.what = 680;
            SpinWheel2.handler.sendMessage(message);
        }
        if (SpinWheel3.handler != null) {
            Message message = new Message();
            message.what = 680;
            SpinWheel3.handler.sendMessage(message);
        }
        if (SpinWheel4.handler != null) {
            Message message = new Message();
            message.what = 680;
            SpinWheel4.handler.sendMessage(message);
        }
        if (SpinWheel5.handler != null) {
            Message message = new Message();
            message.what = 680;
            SpinWheel5.handler.sendMessage(message);
        }
        if (SpinWheel6.handler != null) {
            Message message = new Message();
            message.what = 680;
            SpinWheel6.handler.sendMessage(message);
        }
        // Only the lucky scratch and flip card screens are messaged here. Their free variants are
        // reached only by WinnerBroadcastClickListener.
        if (LuckyScratchCardScreen.handler != null) {
            Message message = new Message();
            message.what = 680;
            LuckyScratchCardScreen.handler.sendMessage(message);
        }
        if (LuckyFlipCardScreen.handler != null) {
            Message message = new Message();
            message.what = 680;
            LuckyFlipCardScreen.handler.sendMessage(message);
        }
        if (SlotMachine1.handler != null) {
            Message message = new Message();
            message.what = 680;
            SlotMachine1.handler.sendMessage(message);
        }
        if (SlotMachine2.handler != null) {
            Message message = new Message();
            message.what = 680;
            SlotMachine2.handler.sendMessage(message);
        }
        if (UpDownScreen1.handler != null) {
            Message message = new Message();
            message.what = 680;
            UpDownScreen1.handler.sendMessage(message);
        }
        if (UpDownScreen2.handler != null) {
            Message message = new Message();
            message.what = 680;
            UpDownScreen2.handler.sendMessage(message);
        }
        // Called whether or not any handler received the message, including when none did.
        LosserScreen.invokeBackPressed(this.screen);
    }
}
