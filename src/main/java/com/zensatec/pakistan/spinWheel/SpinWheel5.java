/*
 * Runs a wheel game whose stake the player chooses from DialogHelper.betAmounts with plus and
 * minus buttons; the chosen amount is also the cost of a spin. A spin draws one of ten slots and
 * hands its stop angle to WheelAnimations, built with a SpinWheel5Listener around this activity.
 * Only after the animation starts is the stake taken off the balance through CoinManager. resetUi
 * unlocks the controls and returns the stake to the first amount. A SpinWheel5Handler-backed
 * Handler stays in the static handler field until the close button clears it and finishes the
 * screen.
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

import app.wheel.SpinWheel5Handler;
import app.wheel.SpinWheel5Listener;

import java.util.Random;

public class SpinWheel5 extends AppCompatActivity implements View.OnClickListener {
    public Button spinButton, closeButton;
    public ImageView plusBetButton,minusBetButton;

    public TextView screenTitleText, coinText, resultText;
    public TextView betValueText;
    public ConstraintLayout coinAnimationsLayout;
    public Typeface screenFont;
    public ImageView wheelImage;
    public WheelAnimations wheelSpinner;
    public static Handler handler;
    public int spinResult = 0;
    /**
     * Current position in DialogHelper.betAmounts, kept from 0 to length minus 1 by the plus and
     * minus branches.
     */
    public int betIndex  = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spin_activity_spin_wheel5);

        SplashLaunchActivity.loadBanner(this,findViewById(R.id.btm10),findViewById(R.id.ads2),findViewById(R.id.bannerads));

        coinAnimationsLayout = findViewById(R.id.coinAnimations);
        coinAnimationsLayout.setVisibility(View.GONE);

        resultText = findViewById(R.id.txtResult);
        plusBetButton = findViewById(R.id.btnPluseBet);
        betValueText = findViewById(R.id.txtBetValue);
        minusBetButton = findViewById(R.id.btnMinusBet);

        wheelImage = findViewById(R.id.SpinerWheel);

        spinButton = findViewById(R.id.btnSpeen);
        coinText = findViewById(R.id.txtCoin);
        screenTitleText = findViewById(R.id.lblScreenTitle);
        closeButton = findViewById(R.id.btnClose);

        screenFont = Typeface.createFromAsset(getAssets(),"CarterOne.ttf");

        resultText.setTypeface(screenFont);
        coinText.setTypeface(screenFont);
        screenTitleText.setTypeface(screenFont);
        betValueText.setTypeface(screenFont);

        wheelSpinner = new WheelAnimations(new SpinWheel5Listener(this));

        closeButton.setOnClickListener(this);
        spinButton.setOnClickListener(this);
        plusBetButton.setOnClickListener(this);
        minusBetButton.setOnClickListener(this);

        // Must follow the view lookups, because it writes to betValueText and the buttons. It
        // shows the first amount and unlocks every control.
        resetUi();
        updateCoinText();


        handler = new Handler(new SpinWheel5Handler(this));
    }

    /**
     * Swallows the back key so that leaving happens only through the close button.
     */
    @Override
    public void onBackPressed() {
        return;
    }

    @Override
    public void onClick(View v) {
        int[] betArray = DialogHelper.betAmounts;
        SoundManager.playClick();

        if(v == closeButton){
            DialogHelper.animateClick(v);
            // Clears the static handler before the base back behaviour finishes the activity.
            handler = null;
            super.onBackPressed();
        }

        else if(v == plusBetButton){
            // Increments only while the index is below the last position; with three amounts, it
            // stops at 2.
            if(betArray.length-1 > betIndex) {
                betIndex++;
                updateBetLabel(betIndex);
            }
        }

        else if(v == minusBetButton){
            // Refuses to step below the first amount.
            if(betIndex != 0) {
                betIndex--;
                updateBetLabel(betIndex);
            }
        }

        else if(v == spinButton){

            int credits = CoinManager.getCoins(this);

            // Allows a spin when the balance covers the stake exactly; 200 coins against a 200
            // stake runs and leaves 0.
            if(credits >= betArray[betIndex]){
                spinButton.setClickable(false);
                closeButton.setClickable(false);
                plusBetButton.setClickable(false);
                minusBetButton.setClickable(false);

                // Draws 0 to 9, one value for each of the ten slots.
                spinResult = new Random().nextInt(10);

                // The 3600 added to the slot's target is ten times 360, giving ten extra full
                // turns before the wheel stops.
                int stopAngle = DialogHelper.getSpinTarget("10",spinResult) + 3600;
                wheelSpinner.spin(wheelImage,stopAngle);

                // Subtracts the stake from the balance read before the spin, while the locked
                // buttons keep betIndex fixed.
                CoinManager.setCoins(this, credits-betArray[betIndex]);
            }else{
                DialogHelper.showMessage(this,screenFont, "sorry you have no enough \n Coin To play", false);

            }

        }

    }
    public final void updateCoinText(){
        coinText.setText(CoinManager.getCoins(this)+"");
    }
    public final void updateBetLabel(int betIndex){
        // Shows the amount at the given index; concatenation avoids setText treating the int as a
        // resource id.
        betValueText.setText(DialogHelper.betAmounts[betIndex]+"");
    }

    public final void resetUi(){
        coinAnimationsLayout.setVisibility(View.GONE);
        spinButton.setClickable(true);
        closeButton.setClickable(true);
        plusBetButton.setClickable(true);
        minusBetButton.setClickable(true);
        // Sets the stake back to the first entry, which means betAmounts must hold at least one
        // amount.
        betIndex = 0;
        betValueText.setText(DialogHelper.betAmounts[betIndex]+"");

    }

}
