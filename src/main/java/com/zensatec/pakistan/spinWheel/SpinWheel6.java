/*
 * Runs the number wheel. Tapping one of six number buttons marks it selected and stores its
 * 1-based number. A spin tap with a pick made and at least 1200 coins takes the fee, locks every
 * button, draws a result index from 0 to 5, and starts the rotation toward it plus ten turns.
 * SpinWheel6Listener holds this activity for the rotation's callbacks. SpinWheel6Handler calls
 * updateCoinText or resetUi when messages arrive on the static handler. resetUi clears the pick,
 * unlocks the buttons and hides the coin layer; the back key is ignored.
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

import app.wheel.SpinWheel6Handler;
import app.wheel.SpinWheel6Listener;

import java.util.Random;

// The number wheel: the player picks a number 1..6; a spin costs 1200 coins and the drawn number equal to the pick wins.
public class SpinWheel6 extends AppCompatActivity implements View.OnClickListener {
    public Button spinButton, closeButton;
    /**
     * Buttons in number order, so button i stands for number i + 1.
     */
    public Button[] numberButtons;

    public TextView screenTitleText, coinText, resultText;
    public ConstraintLayout coinAnimationsLayout;
    public Typeface screenFont;
    public ImageView wheelImage;
    public WheelAnimations wheelSpinner;
    /**
     * Static so outside code can post codes 100 and 680 to the current wheel; it is null before
     * onCreate finishes and after close.
     */
    public static Handler handler;
    /**
     * Result index from 0 to 5 of the last spin, while selectedNumber runs from 1 to 6.
     */
    public int spinResult = 0;
    /**
     * 0 means no pick yet; 1 to 6 is the picked number.
     */
    public int selectedNumber = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spin_activity_spin_wheel6);
        SplashLaunchActivity.loadBanner(this, findViewById(R.id.btm10), findViewById(R.id.ads2), findViewById(R.id.bannerads));

        coinAnimationsLayout = findViewById(R.id.coinAnimations);
        resultText = findViewById(R.id.txtResult);
        wheelImage = findViewById(R.id.SpinerWheel);
        spinButton = findViewById(R.id.btnSpeen);
        coinText = findViewById(R.id.txtCoin);
        screenTitleText = findViewById(R.id.lblScreenTitle);
        closeButton = findViewById(R.id.btnClose);
        numberButtons = new Button[]{findViewById(R.id.btnNumber1), findViewById(R.id.btnNumber2),
                findViewById(R.id.btnNumber3), findViewById(R.id.btnNumber4),
                findViewById(R.id.btnNumber5), findViewById(R.id.btnNumber6)};

        screenFont = Typeface.createFromAsset(getAssets(), "CarterOne.ttf");
        resultText.setTypeface(screenFont);
        coinText.setTypeface(screenFont);
        screenTitleText.setTypeface(screenFont);

        wheelSpinner = new WheelAnimations(new SpinWheel6Listener(this));

        closeButton.setOnClickListener(this);
        spinButton.setOnClickListener(this);
        for (Button button : numberButtons) {
            button.setTypeface(screenFont);
            button.setOnClickListener(this);
        }
        // resetUi sets the starting state: no pick, every button clickable, and the coin layer
        // hidden.
        resetUi();
        updateCoinText();
        handler = new Handler(new SpinWheel6Handler(this));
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
            // The pick is checked before the balance, so without a pick no coins are read or
            // taken.
            if (selectedNumber != 0) {
                int credits = CoinManager.getCoins(this);
                // Exactly 1200 coins is enough and leaves 0. At 1199 the message shows and nothing
                // is charged.
                if (credits > 1199) {
                    CoinManager.setCoins(this, credits - 1200);
                    // Locking all buttons keeps the pick and the fee fixed while the wheel turns;
                    // resetUi unlocks them again.
                    setButtonsClickable(false);

                    spinResult = new Random().nextInt(numberButtons.length);
                    // The segment count goes to getSpinTarget as the string "6", plus ten full
                    // turns of 3600 degrees.
                    int stopAngle = DialogHelper.getSpinTarget(numberButtons.length + "", spinResult) + 3600;
                    wheelSpinner.spin(wheelImage, stopAngle);
                } else {
                    DialogHelper.showMessage(this, screenFont, "sorry you have no enough \n Coin To play", false);
                }
            } else {
                DialogHelper.showMessage(this, screenFont, "Please Select Number First!", false);
            }
        } else {
            // Any other view is treated as a number tap. Each button's selected state becomes
            // whether it was the tapped one, so only the tapped button stays selected and its
            // index plus 1 becomes the pick.
            for (int i = 0; i < numberButtons.length; i++) {
                numberButtons[i].setSelected(v == numberButtons[i]);
                if (v == numberButtons[i]) {
                    selectedNumber = i + 1;
                }
            }
        }
    }

    public final void updateCoinText() {
        coinText.setText(CoinManager.getCoins(this) + "");
    }

    /**
     * Shared by the spin lock and resetUi, so the spin, close and number buttons always change
     * together.
     */
    public final void setButtonsClickable(boolean clickable) {
        spinButton.setClickable(clickable);
        closeButton.setClickable(clickable);
        for (Button button : numberButtons) {
            button.setClickable(clickable);
        }
    }

    /**
     * Must run on the UI thread, since it changes views; SpinWheel6Handler calls it for code 680.
     */
    public final void resetUi() {
        selectedNumber = 0;
        for (Button button : numberButtons) {
            button.setSelected(false);
        }
        setButtonsClickable(true);
        coinAnimationsLayout.setVisibility(View.GONE);
    }
}
