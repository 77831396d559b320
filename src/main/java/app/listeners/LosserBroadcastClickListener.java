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
    public final LosserScreen screen;

    public LosserBroadcastClickListener(LosserScreen screen) {
        this.screen = screen;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        SoundManager.playClick();
        if (SpinWheel1.handler != null) {
            Message message = new Message();
            message.what = 680;
            SpinWheel1.handler.sendMessage(message);
        }
        if (SpinWheel2.handler != null) {
            Message message2 = new Message();
            message2.what = 680;
            SpinWheel2.handler.sendMessage(message2);
        }
        if (SpinWheel3.handler != null) {
            Message message3 = new Message();
            message3.what = 680;
            SpinWheel3.handler.sendMessage(message3);
        }
        if (SpinWheel4.handler != null) {
            Message message4 = new Message();
            message4.what = 680;
            SpinWheel4.handler.sendMessage(message4);
        }
        if (SpinWheel5.handler != null) {
            Message message5 = new Message();
            message5.what = 680;
            SpinWheel5.handler.sendMessage(message5);
        }
        if (SpinWheel6.handler != null) {
            Message message6 = new Message();
            message6.what = 680;
            SpinWheel6.handler.sendMessage(message6);
        }
        if (LuckyScratchCardScreen.handler != null) {
            Message message7 = new Message();
            message7.what = 680;
            LuckyScratchCardScreen.handler.sendMessage(message7);
        }
        if (LuckyFlipCardScreen.handler != null) {
            Message message8 = new Message();
            message8.what = 680;
            LuckyFlipCardScreen.handler.sendMessage(message8);
        }
        if (SlotMachine1.handler != null) {
            Message message9 = new Message();
            message9.what = 680;
            SlotMachine1.handler.sendMessage(message9);
        }
        if (SlotMachine2.handler != null) {
            Message message10 = new Message();
            message10.what = 680;
            SlotMachine2.handler.sendMessage(message10);
        }
        if (UpDownScreen1.handler != null) {
            Message message11 = new Message();
            message11.what = 680;
            UpDownScreen1.handler.sendMessage(message11);
        }
        if (UpDownScreen2.handler != null) {
            Message message12 = new Message();
            message12.what = 680;
            UpDownScreen2.handler.sendMessage(message12);
        }
        LosserScreen.invokeBackPressed(this.screen);
    }
}
