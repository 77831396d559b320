/*
 * Runs a three-reel slot screen where each spin costs one free slot ticket. A tap on the spin
 * button spends a ticket, locks both buttons and starts all three reels with random values. Each
 * reel reports its stop to onReelStopped, and the third report compares the reels and passes a
 * prize of 1000, 500 or 0 to showResult. showResult shows the message and the coin layer after a
 * delay, then hands the prize to SlotMachineDelayedReset, while resetSpinState unlocks the buttons
 * and refreshes the labels.
 */
package com.zensatec.pakistan.SlotMachin;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import utils.CoinManager;
import utils.DialogHelper;
import utils.SoundManager;

import com.zensatec.pakistan.ImageViewScrolling.ImageViewScrolling;
import com.zensatec.pakistan.R;
import com.zensatec.pakistan.SplashLaunchActivity;

import java.util.Random;

import slots.SlotMachine1Callback;
import slots.SlotMachineDelayedReset;

public class SlotMachine1 extends AppCompatActivity implements View.OnClickListener , listeners.SpinListener{

    public TextView titleLabel,coinLabel,freeSlotLabel,resultLabel;
    public ImageViewScrolling reel1, reel2, reel3;
    public Button closeButton;
    public ImageView spinButton;
    public ConstraintLayout coinLayout;
    /**
     * Shared across instances: it is built in onCreate around SlotMachine1Callback and set back to
     * null when the close button leaves the screen.
     */
    public static Handler handler;
    public Typeface typeface;
    /**
     * Counts stopped reels within one spin; it goes 0, 1, 2 and is set back to 0 when the third
     * reel stops.
     */
    public int stoppedReels = 0;

    @Override
    public void onReelStopped(int symbol, int steps) {
        // called once per reel; the result is evaluated after the last reel stops
        if (stoppedReels < 2) {
            // Example: the first stop raises the count from 0 to 1 and the second from 1 to 2, and
            // both return early; the third finds 2 and falls through to score the spin.
            stoppedReels++;
            return;
        }

        // The spin sound is paused only when sound is on, matching onClick, which starts it only
        // under the same flag.
        if(SoundManager.soundOn){
            if (SoundManager.spinPlayer != null) {
                SoundManager.spinPlayer.pause();
            }
        }
        // The count is cleared before scoring so the next spin starts again from 0.
        stoppedReels = 0;
        // Three equal values pay 1000; the pair test runs only after the triple test fails.
        // Example: values 2, 2, 5 fail the first test and match reel1 == reel2, giving 500, while
        // 1, 3, 4 match nothing and give 0.
        if (reel1.getValue() == reel2.getValue() && reel1.getValue() == reel3.getValue()) {
            showResult(1000, "Congratulations \n You Big Win");
        } else if (reel1.getValue() == reel2.getValue()
                || reel1.getValue() == reel3.getValue()
                || reel2.getValue() == reel3.getValue()) {
            showResult(500, "Congratulations \n You Win");
        } else {
            showResult(0, "Better Luck Next Time");
        }
    }
    /**
     * The system back action does nothing on this screen; the close button calls the superclass
     * version instead.
     */
    @Override
    public void onBackPressed() {
        // do nothing.
    }


    @Override
    public void onClick(View v) {
        SoundManager.playClick();
        // Clears the static handler before leaving through the superclass back behaviour.
        if ( v == closeButton) {
            handler = null;
            super.onBackPressed();
        } else {
            if ( v == spinButton) {
                int freeSlotAvl = CoinManager.getSlotTickets(this);

                // A spin needs at least one ticket, and the lowered count is saved before the
                // reels start, so the ticket is spent whatever the outcome. Example: 3 tickets are
                // saved as 2.
                if (freeSlotAvl > 0) {
                    freeSlotAvl--;
                    CoinManager.setSlotTickets(this,freeSlotAvl);
                    spinButton.setImageResource(R.drawable.btn_slot_spin_press);
                    // Both buttons stay unclickable until resetSpinState runs again, so no second
                    // spin or exit can start while the reels turn.
                    spinButton.setClickable(false);
                    closeButton.setClickable(false);
                    if(SoundManager.soundOn){
                        if (SoundManager.spinPlayer != null) {
                            SoundManager.spinPlayer.start();
                        }
                    }
                    // Each reel gets a first value in 0..5 and a second value in its own range:
                    // 6..21 for reel1, 6..26 for reel2 and 6..16 for reel3.
                    reel1.spin(new Random().nextInt(6), new Random().nextInt(16) + 6);
                    reel2.spin(new Random().nextInt(6), new Random().nextInt(21) + 6);
                    reel3.spin(new Random().nextInt(6), new Random().nextInt(11) + 6);
                } else {
                    // With zero tickets nothing is changed; only a message is shown.
                    DialogHelper.showMessage(this, typeface,"Sorry You Have No Free Slote Machin",false);
                }
            }
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spin_activity_slot_machine1);

        SplashLaunchActivity.loadBanner(this, findViewById(R.id.btm10), findViewById(R.id.ads2), findViewById(R.id.bannerads));

        resultLabel = findViewById(R.id.lblResult);
        coinLayout = findViewById(R.id.coinAnimations );
        titleLabel = findViewById(R.id.lblScreenTitle);
        coinLabel=findViewById(R.id.txtCoin);
        freeSlotLabel =findViewById(R.id.txtFreeSlot);
        spinButton = findViewById(R.id.btnStart);
        closeButton = findViewById(R.id.btnClose);

        typeface = Typeface.createFromAsset(getAssets(), "CarterOne.ttf");
        titleLabel.setTypeface(typeface);
        coinLabel.setTypeface(typeface);
        freeSlotLabel.setTypeface(typeface);
        resultLabel.setTypeface(typeface);


        reel1 = findViewById(R.id.ImageObject1);
        reel2 = findViewById(R.id.ImageObject2);
        reel3 = findViewById(R.id.ImageObject3);

        closeButton.setOnClickListener(this);
        spinButton.setOnClickListener(this);
        // Registers this activity with each reel, so every reel's stop arrives in onReelStopped.
        reel1.setEventEnd(this);
        reel2.setEventEnd(this);
        reel3.setEventEnd(this);

        // Must run after the views are found, since it touches the buttons, the coin layer and the
        // labels.
        resetSpinState();

        handler = new Handler(new SlotMachine1Callback(this));
    }

    public final void resetSpinState(){
        spinButton.setImageResource(R.drawable.btn_slot_spin);
        spinButton.setClickable(true);
        closeButton.setClickable(true);
        coinLayout.setVisibility(View.GONE);

        updateLabels();
    }

    /**
     * Reads coins and tickets from CoinManager on each call, so the labels show the stored values
     * after any change.
     */
    public final void updateLabels() {
        coinLabel.setText(""+CoinManager.getCoins(this));
        freeSlotLabel.setText("Free Slot : " + CoinManager.getSlotTickets(this) );
    }

    /**
     * Works in two delayed steps. After 1000 ms it writes the message, plays the lose sound for a
     * prize of 0 or the win sound otherwise, and shows the coin layer. Another 3000 ms later it
     * posts SlotMachineDelayedReset with the prize, about 4 s after the last reel stops.
     */
    public final void showResult(final int winningPrice, final String message) {
        // Inside the anonymous Runnable, this is not the activity, so the activity is captured
        // here for the nested task.
        final SlotMachine1 activity = this;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (winningPrice == 0) {
                    resultLabel.setText(message);
                    SoundManager.playLoseSound();
                } else {
                    resultLabel.setText(message );
                    SoundManager.playWinSound();
                }
                coinLayout.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new SlotMachineDelayedReset(activity, winningPrice), 3000);
            }
        }, 1000 );
    }

}
