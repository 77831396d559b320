/*
 * Runs a wheel game in which the player must first pick one of four bets and then pays 800 coins
 * per spin. A random slot out of sixteen is drawn, and its stop angle goes to WheelAnimations,
 * built with a SpinWheel3Listener around this activity. selectedBet holds the pick (0 for none, 1
 * to 4 otherwise), and selectBet mirrors it in the tick and glow images. During a spin every
 * button is made unclickable; resetBetSelection restores them and clears the pick. A
 * SpinWheel3Handler-backed Handler stays in the static handler field until the close button clears
 * it and finishes the screen.
 */
package com.zensatec.pakistan.spinWheel;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import utils.CoinManager;
import utils.DialogHelper;
import utils.SoundManager;
import utils.WheelAnimations;

import com.zensatec.pakistan.R;
import com.zensatec.pakistan.SplashLaunchActivity;

import app.wheel.SpinWheel3Handler;
import app.wheel.SpinWheel3Listener;

import java.util.Random;

public class SpinWheel3 extends AppCompatActivity implements View.OnClickListener {
    public Button spinButton, closeButton;
    public LinearLayout betButton1, betButton2, betButton3, betButton4;
    public TextView screenTitleText, coinText, resultText;
    public TextView betLabel1, betLabel2, betLabel3, betLabel4;
    public ConstraintLayout coinAnimationsLayout;
    public Typeface screenFont;
    public ImageView wheelImage;
    public WheelAnimations wheelSpinner;
    public static Handler handler;
    public int spinResult = 0;
    /**
     * 0 means no bet is chosen and blocks spinning; 1 to 4 match betButton1 to betButton4.
     */
    public int selectedBet = 0;
    /**
     * Per-bet tick marks, of which only the chosen bet's is visible.
     */
    public ImageView betTick1,betTick2,betTick3,betTick4;
    /**
     * Per-bet glow images, shown together with the chosen bet's tick and all hidden by
     * resetBetSelection.
     */
    public ImageView winnerGlow1,winnerGlow2,winnerGlow3,winnerGlow4;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spin_activity_spin_wheel3);
        SplashLaunchActivity.loadBanner(this,findViewById(R.id.btm10),findViewById(R.id.ads2),findViewById(R.id.bannerads));

        resultText = findViewById(R.id.txtResult);
        coinAnimationsLayout = findViewById(R.id.coinAnimations);
        wheelImage = findViewById(R.id.SpinerWheel);
        coinAnimationsLayout.setVisibility(View.GONE);

        spinButton = findViewById(R.id.btnSpeen);
        coinText = findViewById(R.id.txtCoin);
        screenTitleText = findViewById(R.id.lblScreenTitle);
        closeButton = findViewById(R.id.btnClose);
        betLabel1 = findViewById(R.id.txtBet1);
        betLabel2 = findViewById(R.id.txtBet2);
        betLabel3 = findViewById(R.id.txtBet3);
        betLabel4 = findViewById(R.id.txtBet4);
        betTick1 = findViewById(R.id.betTick1);
        betTick2 = findViewById(R.id.betTick2);
        betTick3 = findViewById(R.id.betTick3);
        betTick4 = findViewById(R.id.betTick4);

        betButton1 = findViewById(R.id.btnBet1);
        betButton2 = findViewById(R.id.btnBet2);
        betButton3 = findViewById(R.id.btnBet3);
        betButton4 = findViewById(R.id.btnBet4);

        winnerGlow1 = findViewById(R.id.WinnerGlow1);
        winnerGlow2 = findViewById(R.id.WinnerGlow2);
        winnerGlow3 = findViewById(R.id.WinnerGlow3);
        winnerGlow4 = findViewById(R.id.WinnerGlow4);


        screenFont = Typeface.createFromAsset(getAssets(),"CarterOne.ttf");

        resultText.setTypeface(screenFont);
        coinText.setTypeface(screenFont);
        screenTitleText.setTypeface(screenFont);
        betLabel1.setTypeface(screenFont);
        betLabel2.setTypeface(screenFont);
        betLabel3.setTypeface(screenFont);
        betLabel4.setTypeface(screenFont);

        // Has to run after every view is found, since it touches all buttons, ticks, glows and the
        // coin layout. It opens the screen with no bet picked and nothing highlighted.
        resetBetSelection();

        wheelSpinner = new WheelAnimations(new SpinWheel3Listener(this));

        closeButton.setOnClickListener(this);
        spinButton.setOnClickListener(this);
        betButton1.setOnClickListener(this);
        betButton2.setOnClickListener(this);
        betButton3.setOnClickListener(this);
        betButton4.setOnClickListener(this);
        updateCoinText();
        handler = new Handler(new SpinWheel3Handler(this));
    }

    /**
     * Empty body, so the back key is ignored and the close button is the only way to leave.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View v) {

        SoundManager.playClick();

        if (v == closeButton) {
            // Clears the shared static handler, then calls the base back behaviour that this
            // class's own override blocks.
            handler = null;
            super.onBackPressed();

        } else {
            // All four bet buttons share one branch: selectedBet is set from the tapped button,
            // then selectBet updates the images. Tapping a different bet simply replaces the
            // earlier choice.
            if (v == betButton1 || v == betButton2 || v == betButton3 || v == betButton4) {
                if(v == betButton1)
                    selectedBet = 1;

                if(v == betButton2)
                    selectedBet =  2;



                if(v == betButton3)
                    selectedBet =  3;


                if(v == betButton4)
                    selectedBet= 4;


                selectBet((LinearLayout) v);

            } else if (v == spinButton) {
                // Checked before the balance, so spinning with no bet shows the select-bet message
                // and costs nothing.
                if(selectedBet != 0) {
                    int credits = CoinManager.getCoins(this);
                    // More than 799 means at least the 800-coin price; 800 leaves 0, and 799 gets
                    // the message instead.
                    if (credits > 799) {
                        credits = credits - 800;
                        CoinManager.setCoins(this, credits);
                        // All six buttons are locked so that neither the bet nor the balance can
                        // change while the wheel turns.
                        spinButton.setClickable(false);
                        closeButton.setClickable(false);
                        betButton1.setClickable(false);
                        betButton2.setClickable(false);
                        betButton3.setClickable(false);
                        betButton4.setClickable(false);

                        // Draws 0 to 15, one value per slot of the sixteen-slot wheel. For slot 5
                        // the stop angle is getSpinTarget("16", 5) plus 3600, which is ten extra
                        // full turns.
                        spinResult = new Random().nextInt(16);

                        int stopAngle = DialogHelper.getSpinTarget("16", spinResult) + 3600;
                        wheelSpinner.spin(wheelImage,stopAngle);

                    }else{
                        DialogHelper.showMessage(this,screenFont, "sorry you have no enough \n Coin To play", false);
                    }
                }else{
                    DialogHelper.showMessage(this,screenFont, "Please Select Bet First!", false);

                }

            }
        }
    }


    public final void updateCoinText(){
        coinText.setText(CoinManager.getCoins(this)+"");
    }

    public final void resetBetSelection() {
        // Clearing the pick means the next spin is refused until a bet is tapped again.
        selectedBet = 0;

        // Unlocks the buttons that onClick disabled for the spin.
        spinButton.setClickable(true);
        closeButton.setClickable(true);

        betButton1.setClickable(true);
        betButton2.setClickable(true);
        betButton3.setClickable(true);
        betButton4.setClickable(true);

        betTick1.setVisibility(View.GONE);
        betTick2.setVisibility(View.GONE);
        betTick3.setVisibility(View.GONE);
        betTick4.setVisibility(View.GONE);

        winnerGlow1.setVisibility(View.GONE);
        winnerGlow2.setVisibility(View.GONE);
        winnerGlow3.setVisibility(View.GONE);
        winnerGlow4.setVisibility(View.GONE);

        // Also hides the coin animation layout, which starts hidden as well.
        coinAnimationsLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the tick and glow for the tapped bet and hides those of the other three. A view that
     * is not one of the bet buttons changes nothing.
     */
    public final void selectBet(LinearLayout selected) {
        if (selected == betButton1) {
            betTick1.setVisibility(View.VISIBLE);
            betTick2.setVisibility(View.GONE);
            betTick3.setVisibility(View.GONE);
            betTick4.setVisibility(View.GONE);
            winnerGlow1.setVisibility(View.VISIBLE);
            winnerGlow2.setVisibility(View.GONE);
            winnerGlow3.setVisibility(View.GONE);
        } else if (selected == betButton2) {
            betTick1.setVisibility(View.GONE);
            betTick2.setVisibility(View.VISIBLE);
            betTick3.setVisibility(View.GONE);
            betTick4.setVisibility(View.GONE);
            winnerGlow1.setVisibility(View.GONE);
            winnerGlow2.setVisibility(View.VISIBLE);
            winnerGlow3.setVisibility(View.GONE);
        } else if (selected == betButton3) {
            betTick1.setVisibility(View.GONE);
            betTick2.setVisibility(View.GONE);
            betTick3.setVisibility(View.VISIBLE);
            betTick4.setVisibility(View.GONE);
            winnerGlow1.setVisibility(View.GONE);
            winnerGlow2.setVisibility(View.GONE);
            winnerGlow3.setVisibility(View.VISIBLE);
        } else if (selected == betButton4) {
            betTick1.setVisibility(View.GONE);
            betTick2.setVisibility(View.GONE);
            betTick3.setVisibility(View.GONE);
            betTick4.setVisibility(View.VISIBLE);
            winnerGlow1.setVisibility(View.GONE);
            winnerGlow2.setVisibility(View.GONE);
            winnerGlow3.setVisibility(View.GONE);
            // Bet 4 shows its own glow and returns here, skipping the last line, which would hide
            // glow 4.
            winnerGlow4.setVisibility(View.VISIBLE);
            return;
        } else {
            return;
        }
        // Reached only for bets 1 to 3, whose branches never touch winnerGlow4, so it is hidden
        // here.
        winnerGlow4.setVisibility(View.GONE);



    }

}
