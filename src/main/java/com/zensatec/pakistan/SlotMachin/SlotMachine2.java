/*
 * Runs a nine-reel slot screen where each spin costs 1000 coins. A tap on spin deducts the coins,
 * locks both buttons and starts every reel, with reel1/4/7, reel2/5/8 and reel3/6/9 sharing one
 * speed each. Each stop reaches onReelStopped, and the ninth stop checks eleven fixed triples of
 * reels, adding 1200 for each triple whose values match. It then posts a SlotResultTask with the
 * total and a message one second later, while resetSpinState unlocks the buttons and refreshes the
 * coin label.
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

import com.zensatec.pakistan.ImageViewScrolling.ImageViewSmallScrolling;
import com.zensatec.pakistan.R;
import com.zensatec.pakistan.SplashLaunchActivity;

import java.util.Random;

import slots.SlotMachine2Callback;
import slots.SlotResultTask;

public class SlotMachine2 extends AppCompatActivity implements View.OnClickListener, listeners.SpinListener {

    public TextView titleLabel,coinLabel,resultLabel;
    public ImageViewSmallScrolling reel1, reel2, reel3;
    public ImageViewSmallScrolling reel4, reel5, reel6;
    public ImageViewSmallScrolling reel7, reel8, reel9;
    public Button closeButton;
    public ImageView spinButton;
    public ConstraintLayout coinLayout;
    /**
     * Shared across instances: it is built in onCreate around SlotMachine2Callback and set to null
     * when the close button leaves the screen.
     */
    public static Handler handler;
    public Typeface typeface;

    /**
     * Counts stops within one spin from 0 up to 8; the ninth stop finds 8, scores the spin and
     * sets the count back to 0.
     */
    public int stoppedReels = 0;

    @Override
    public void onReelStopped(int symbol, int steps) {
        // called once per reel; the lines are checked after the last reel stops
        if (stoppedReels < 8) {
            // Example: stops one through eight raise the count from 0 to 8 and return without
            // scoring; only the ninth stop takes the else branch.
            stoppedReels++;
        } else {
            // Pauses the spin sound only when sound is on, the same condition under which onClick
            // started it.
            if(SoundManager.soundOn){
                if (SoundManager.spinPlayer != null) {
                    SoundManager.spinPlayer.pause();
                }
            }
            stoppedReels = 0;
            // The eleven checks below are independent, so one spin can pay several times over.
            // Example: if reel1..reel3 match and reel1, reel5, reel9 also match, the total is
            // 2400; if all nine reels show one value, every check matches and the total is 13200.
            int payAmount = 0;
            // The triples checked are reels 1-2-3, 4-5-6, 7-8-9, 1-5-9, 3-5-7, 3-5-9, 1-5-7,
            // 1-5-3, 4-2-6, 4-8-6 and 7-5-9.
            if (reel1.getValue() == reel2.getValue() && reel1.getValue() == reel3.getValue()) {
                payAmount += 1200;
            }

            if (reel4.getValue() == reel5.getValue() && reel5.getValue() == reel6.getValue()) {
                payAmount += 1200;
            }

            if (reel7.getValue() == reel8.getValue() && reel8.getValue() == reel9.getValue()) {
                payAmount += 1200;
            }

            if (reel1.getValue() == reel5.getValue() && reel5.getValue() == reel9.getValue()) {
                payAmount += 1200;
            }

            if (reel3.getValue() == reel5.getValue() && reel5.getValue() == reel7.getValue()) {
                payAmount += 1200;
            }

            if (reel3.getValue() == reel5.getValue() && reel5.getValue() == reel9.getValue()) {
                payAmount += 1200;
            }

            if (reel1.getValue() == reel5.getValue() && reel5.getValue() == reel7.getValue()) {
                payAmount += 1200;
            }

            if (reel1.getValue() == reel5.getValue() && reel5.getValue() == reel3.getValue()) {
                payAmount += 1200;
            }

            if (reel4.getValue() == reel2.getValue() && reel2.getValue() == reel6.getValue()) {
                payAmount += 1200;
            }

            if (reel4.getValue() == reel8.getValue() && reel8.getValue() == reel6.getValue()) {
                payAmount += 1200;
            }

            if (reel7.getValue() == reel5.getValue() && reel5.getValue() == reel9.getValue()) {
                payAmount += 1200;
            }

            // Every nonzero total gets the same big-win message, however many triples matched;
            // either task runs 1000 ms later.
            if (payAmount == 0) {
                new Handler().postDelayed(new SlotResultTask(this, 0, "Better Luck Next Time"), 1000);
            } else {
                new Handler().postDelayed(new SlotResultTask(this, payAmount, "Congratulations \n You Big Win"), 1000);
            }
        }
    }

    /**
     * The system back action does nothing here; the close button calls the superclass version
     * instead.
     */
    @Override
    public void onBackPressed() {
        // do nothing.
    }


    @Override
    public void onClick(View v) {
        SoundManager.playClick();
        // Clears the static handler before leaving through the superclass back behaviour.
        if (v == closeButton) {
            handler = null;
            super.onBackPressed();
        } else {
            if (v == spinButton) {
                int totalCoin = CoinManager.getCoins(this);

                // A spin needs at least 1000 coins, and the cost is saved before the reels start.
                // Example: 1500 coins leave 500, while 999 coins only bring up the message.
                if (totalCoin > 999) {
                    totalCoin -= 1000;
                    CoinManager.setCoins(this,totalCoin);
                    spinButton.setImageResource(R.drawable.btn_slot_spin_press);
                    // Both buttons stay unclickable until resetSpinState runs again, so no new
                    // spin or exit can start mid-spin.
                    spinButton.setClickable(false);
                    closeButton.setClickable(false);
                    if(SoundManager.soundOn){
                        if (SoundManager.spinPlayer != null) {
                            SoundManager.spinPlayer.start();
                        }
                    }
                    // Speeds are drawn once per spin: speed1 in 5..20, speed2 in 5..25 and speed3
                    // in 5..15. Each speed is reused for one reel from each group of three, while
                    // every reel draws its own first value in 0..5.
                    int speed1 = new Random().nextInt(16) + 5;
                    int speed2 = new Random().nextInt(21) + 5;
                    int speed3 = new Random().nextInt(11) + 5;

                    reel1.spin(new Random().nextInt(6), speed1);
                    reel2.spin(new Random().nextInt(6), speed2);
                    reel3.spin(new Random().nextInt(6), speed3);

                    reel4.spin(new Random().nextInt(6), speed1);
                    reel5.spin(new Random().nextInt(6), speed2);
                    reel6.spin(new Random().nextInt(6), speed3);

                    reel7.spin(new Random().nextInt(6), speed1);
                    reel8.spin(new Random().nextInt(6), speed2);
                    reel9.spin(new Random().nextInt(6), speed3);

                } else {
                    DialogHelper.showMessage(this, typeface,"Sorry You Have No Enough Coin",false);
                }
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spin_activity_slot_machine2);

        SplashLaunchActivity.loadBanner(this, findViewById(R.id.btm10), findViewById(R.id.ads2), findViewById(R.id.bannerads));

        coinLayout = findViewById(R.id.coinAnimations);
        resultLabel = findViewById(R.id.lblResult);
        titleLabel =  findViewById(R.id.lblScreenTitle);
        coinLabel = findViewById(R.id.txtCoin);
        spinButton = findViewById(R.id.btnStart);
        closeButton = findViewById(R.id.btnClose);

        reel1 =  findViewById(R.id.image1);
        reel2 =  findViewById(R.id.image2);
        reel3 = findViewById(R.id.image3);
        reel4 = findViewById(R.id.image4);
        reel5 = findViewById(R.id.image5);
        reel6 = findViewById(R.id.image6);
        reel7 = findViewById(R.id.image7);
        reel8 = findViewById(R.id.image8);
        reel9 = findViewById(R.id.image9);

        typeface = Typeface.createFromAsset(getAssets(), "CarterOne.ttf");
        titleLabel.setTypeface(typeface);
        coinLabel.setTypeface(typeface);
        resultLabel.setTypeface(typeface);

        spinButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        // All nine reels report to onReelStopped; its count limit of 8 depends on exactly these
        // nine registrations.
        reel1.setEventEnd(this);
        reel2.setEventEnd(this);
        reel3.setEventEnd(this);
        reel4.setEventEnd(this);
        reel5.setEventEnd(this);
        reel6.setEventEnd(this);
        reel7.setEventEnd(this);
        reel8.setEventEnd(this);
        reel9.setEventEnd(this);

        // Runs after all views are found, since it touches the buttons, the coin layer and the
        // coin label.
        resetSpinState();

        handler = new Handler(new SlotMachine2Callback(this));
    }

    public final void resetSpinState(){
        spinButton.setImageResource(R.drawable.btn_slot_spin);
        spinButton.setClickable(true);
        closeButton.setClickable(true);
        coinLayout.setVisibility(View.GONE);

        updateCoinLabel();
    }

    /**
     * Reads the stored coin count on each call, so the label reflects the latest saved balance.
     */
    public final void updateCoinLabel() {
        coinLabel.setText(""+CoinManager.getCoins(this));
    }
}
