/*
 * Runs the free wheel. A spin tap spends one free spin, disables both buttons, draws a segment
 * from 0 to 9 into spinResult, and starts a rotation toward that segment's angle plus ten full
 * turns. SpinWheel1Listener reacts to the rotation's start and end, reading spinResult and the
 * result views from this activity's public fields. The static handler wraps SpinWheel1Handler and
 * is cleared on close; the back key is ignored, so the close button is the way out.
 */
package com.zensatec.pakistan.spinWheel;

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
import utils.WheelAnimations;

import com.zensatec.pakistan.R;
import com.zensatec.pakistan.SplashLaunchActivity;

import app.wheel.SpinWheel1Handler;
import app.wheel.SpinWheel1Listener;

import java.util.Random;

// The free wheel: each spin spends one free spin and wins the coins of the "FreeSpin" segment it stops on.
public class SpinWheel1 extends AppCompatActivity implements View.OnClickListener {

    public Button spinButton, closeButton;

    public TextView screenTitleText, coinText, freeSpinText, resultText;
    public ConstraintLayout coinAnimationsLayout;

    public ImageView wheelImage;
    public Typeface screenFont;
    public WheelAnimations wheelSpinner;
    /**
     * Static so outside code can post to the current wheel; it is null before onCreate finishes
     * and after close.
     */
    public static Handler handler;
    /**
     * The segment drawn by the last spin; the listener reads it when the wheel stops.
     */
    public int spinResult = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spin_activity_spin_wheel1);
        SplashLaunchActivity.loadBanner(this, findViewById(R.id.btm10), findViewById(R.id.ads2), findViewById(R.id.bannerads));

        coinAnimationsLayout = findViewById(R.id.coinAnimations);
        // The coin layer stays hidden until the listener shows it when the wheel stops.
        coinAnimationsLayout.setVisibility(View.GONE);

        resultText = findViewById(R.id.txtResult);
        wheelImage = findViewById(R.id.SpinerWheel);
        spinButton = findViewById(R.id.btnSpeen);
        coinText = findViewById(R.id.txtCoin);
        freeSpinText = findViewById(R.id.txtFreeSpin);
        screenTitleText = findViewById(R.id.lblScreenTitle);
        closeButton = findViewById(R.id.btnClose);

        screenFont = Typeface.createFromAsset(getAssets(), "CarterOne.ttf");
        resultText.setTypeface(screenFont);
        coinText.setTypeface(screenFont);
        freeSpinText.setTypeface(screenFont);
        screenTitleText.setTypeface(screenFont);

        // The listener holds this activity, which is how the animation callbacks reach the views
        // and spinResult.
        wheelSpinner = new WheelAnimations(new SpinWheel1Listener(this));

        closeButton.setOnClickListener(this);
        spinButton.setOnClickListener(this);

        updateCoinText();
        handler = new Handler(new SpinWheel1Handler(this));
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View v) {
        SoundManager.playClick();

        if (v == closeButton) {
            handler = null;
            super.onBackPressed();
        } else if (v == spinButton) {
            int freeSpins = CoinManager.getSpinTickets(this);
            // Only a positive count spins. A count of 0 shows the message and spends nothing; with
            // 2 free spins, 1 is stored and the wheel turns.
            if (freeSpins > 0) {
                CoinManager.setSpinTickets(this, freeSpins - 1);
                // Disabling both buttons blocks a second spin, or leaving the screen, while the
                // wheel turns.
                spinButton.setClickable(false);
                closeButton.setClickable(false);

                // nextInt(10) gives 0 to 9, the segments the "FreeSpin" payout is looked up for.
                spinResult = new Random().nextInt(10);
                // 3600 degrees is ten full turns added to the target. If getSpinTarget returns 72,
                // the wheel rotates to 3672.
                int stopAngle = DialogHelper.getSpinTarget("10", spinResult) + 3600;
                wheelSpinner.spin(wheelImage, stopAngle);
            } else {
                DialogHelper.showMessage(this, screenFont, "Sorry You Have No Free Spin", false);
            }
        }
    }

    public final void updateCoinText() {
        coinText.setText(CoinManager.getCoins(this) + "");
        freeSpinText.setText("Free Spin : " + CoinManager.getSpinTickets(this));
    }
}
