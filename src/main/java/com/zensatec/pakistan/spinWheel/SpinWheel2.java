/*
 * Runs a fixed-price wheel game in which each spin takes 1000 coins from the balance kept by
 * CoinManager. It then draws one of ten slots at random and gives the matching stop angle to
 * WheelAnimations, which was built with a SpinWheel2Listener around this activity. A Handler
 * wrapping SpinWheel2Handler sits in the static handler field while the screen is open. The back
 * key is swallowed, so the close button is the only way out, and it also clears that field.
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

import app.wheel.SpinWheel2Handler;
import app.wheel.SpinWheel2Listener;

import java.util.Random;

public class SpinWheel2 extends AppCompatActivity implements View.OnClickListener{

    public Button spinButton, closeButton;

    public TextView screenTitleText, coinText,resultText;
    public ConstraintLayout coinAnimationsLayout;

    public ImageView wheelImage;
    public Typeface screenFont;
    public WheelAnimations wheelSpinner;
    public static Handler handler;
    /**
     * Index of the slot drawn by the most recent spin, 0 to 9; it stays 0 until the first spin.
     */
    public int spinResult = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.spin_activity_spin_wheel2);

        SplashLaunchActivity.checkBalance(this);
      SplashLaunchActivity.loadBanner(this,findViewById(R.id.btm10),findViewById(R.id.ads2),findViewById(R.id.bannerads));

        coinAnimationsLayout = findViewById(R.id.coinAnimations);
        coinAnimationsLayout.setVisibility(View.GONE);


        resultText = findViewById(R.id.txtResult);
        wheelImage = findViewById(R.id.SpinerWheel);

        spinButton = findViewById(R.id.btnSpeen);
        coinText = findViewById(R.id.txtCoin);
        screenTitleText = findViewById(R.id.lblScreenTitle);
        closeButton = findViewById(R.id.btnClose);

        screenFont = Typeface.createFromAsset(getAssets(),"CarterOne.ttf");

        resultText.setTypeface(screenFont);
        coinText.setTypeface(screenFont);
        screenTitleText.setTypeface(screenFont);

        wheelSpinner = new WheelAnimations(new SpinWheel2Listener(this));

        closeButton.setOnClickListener(this);
        spinButton.setOnClickListener(this);

        updateCoinText();


        handler = new Handler(new SpinWheel2Handler(this));

    }

    @Override
    public void onBackPressed() {
        // Left empty so the system back key does nothing.
        return;
    }

   @Override
   public void onClick(View v) {
        SoundManager.playClick();

        if (v == closeButton) {
            // Clears the static handler set in onCreate before the activity finishes, so the field
            // no longer refers to this screen's Handler.
            handler = null;
            super.onBackPressed();

        } else if (v == spinButton) {

            int credits = CoinManager.getCoins(this);
            // More than 999 means at least the 1000-coin price, so the balance cannot go below
            // zero: 1000 becomes 0, while 999 shows the message instead.
            if(credits > 999){
                credits = credits - 1000;
                CoinManager.setCoins(this, credits);
                // Both buttons are locked for the spin, and nothing in this class makes them
                // clickable again.
                spinButton.setClickable(false);
                closeButton.setClickable(false);

                spinResult = new Random().nextInt(10);

                // Adding 3600, which is ten times 360, sends the wheel round ten extra turns
                // before it reaches the target for the drawn slot; a target of 72 would give 3672.
                int stopAngle = DialogHelper.getSpinTarget("10", spinResult) + 3600;
                wheelSpinner.spin(wheelImage,stopAngle);
            }else{
                DialogHelper.showMessage(this,screenFont, "sorry you have no enough \n Coin To play", false);

            }


        }
    }
    public final void updateCoinText(){
        // Concatenating with an empty string turns the count into text, because passing an int to
        // setText would be read as a string resource id.
        coinText.setText(CoinManager.getCoins(this)+"");
    }

}
