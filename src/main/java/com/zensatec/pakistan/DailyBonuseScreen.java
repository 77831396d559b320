/*
 * Shows the daily bonus box, either closed or open depending on a stored reward. onCreate reads
 * the int "DailyBonuse" from the "PlayGameStore" preferences. A value of 0 shows the closed box
 * and hides the win label. Any other value shows the open box and the amount. Clicks go to
 * DailyBonusClickListener and DailyBonusCloseListener, both built with this activity. The coin
 * animation starts hidden. Back presses are ignored, and closeScreen lets other classes leave
 * through the superclass handler.
 */
package com.zensatec.pakistan;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;

import app.listeners.DailyBonusClickListener;
import app.listeners.DailyBonusCloseListener;

public class DailyBonuseScreen extends AppCompatActivity {

    public ImageView closeBoxButton, openBoxButton;

    public TextView winCoinLabel;

    public Button closeButton;
    public LottieAnimationView coinAnimation;

    // Lets the listeners leave the screen, since onBackPressed is disabled here.
    public static void closeScreen(DailyBonuseScreen screen) {
        // Goes through a private instance method, because super.onBackPressed() can only be called
        // on this, not on another object.
        screen.superOnBackPressed();
    }

    @Override
    public void onBackPressed() {

    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.spin_activity_daily_bonuse_screen);

        coinAnimation = findViewById(R.id.coinAnimations);
        // Starts hidden. Nothing in onCreate shows it.
        coinAnimation.setVisibility(View.GONE);
        winCoinLabel = findViewById(R.id.winCoin);
        closeButton = findViewById(R.id.btnClose);
        closeBoxButton = findViewById(R.id.btnCloseBox);
        openBoxButton = findViewById(R.id.btnOpenBox);

        SharedPreferences preferences  =  getSharedPreferences("PlayGameStore", MODE_PRIVATE);

        // A missing key reads as 0, which is treated the same as no reward.
        int dailyRewardAmount = preferences.getInt("DailyBonuse", 0);

        if(dailyRewardAmount == 0){
            openBoxButton.setVisibility(View.GONE);
            closeBoxButton.setVisibility(View.VISIBLE);
            winCoinLabel.setVisibility(View.GONE);
        }
        else{
            openBoxButton.setVisibility(View.VISIBLE);
            closeBoxButton.setVisibility(View.GONE);
            // A reward of 500 displays "You Win" with 500 on the next line. The label keeps its
            // default visibility.
            winCoinLabel.setText("You Win \n"+dailyRewardAmount);
        }

        Typeface typeface = Typeface.createFromAsset(getAssets(), "CarterOne.ttf");
        winCoinLabel.setTypeface(typeface);

        // Only the closed box gets a click listener. The open box has none.
        closeBoxButton.setOnClickListener(new DailyBonusClickListener(this));

        closeButton.setOnClickListener(new DailyBonusCloseListener(this));
    }
}
