/*
 * Shows a loss result screen: it reads the "winnerCoin" and "type" extras, shows the coin text and
 * an optional message (hiding the coin store button when a message is present), spins a rotating
 * image, and hands the close button to LosserBroadcastClickListener. The back key is blocked, so
 * leaving goes through invokeBackPressed, which reaches the default back handling.
 */
package com.zensatec.pakistan;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.listeners.LosserBroadcastClickListener;

import utils.CoinManager;
import utils.DialogHelper;

public class LosserScreen extends AppCompatActivity{

    public Typeface titleFont;

    //Views
    public TextView titleText;
    public TextView coinText;
    public TextView lossText;
    public ConstraintLayout coinStoreButton;
    public Button closeButton;
    public ImageView profileButton;
    public ImageView animRound;

    // Leaves the screen through the default back handling, which onBackPressed blocks
    public static void invokeBackPressed(LosserScreen screen) {
        // Static, so listener classes can leave the screen without access to the private method.
        screen.superBackPressed();
    }

    @Override
    public void onBackPressed() { }

    /**
     * Calls the inherited back handling directly, skipping the empty override above.
     */
    private void superBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spin_activity_losser_screen);
        //Get Stuff
        titleText = findViewById(R.id.lblScreenTitle);
        coinText = findViewById(R.id.txtCoin);
        coinStoreButton = findViewById(R.id.btnCoinStore);

        lossText = findViewById(R.id.txtTicketsLoss);
        animRound = findViewById(R.id.AnimRound);

        profileButton = findViewById(R.id.btnProfile);
        closeButton = findViewById(R.id.btnClose);
        String coinAmount = getIntent().getStringExtra("winnerCoin");
        String lossMessage = getIntent().getStringExtra("type");
        // An empty message leaves the text blank and keeps the coin store button; any other text
        // is shown and the button hidden.
        if(lossMessage.equals("")){
            lossText.setText("");
        }else{
            lossText.setText(lossMessage);
            coinStoreButton.setVisibility(View.GONE);
        }
        //Set Fonts
        titleFont = Typeface.createFromAsset(getAssets(),"CarterOne.ttf");
        titleText.setTypeface(titleFont);
        coinText.setTypeface(titleFont);
        lossText.setTypeface(titleFont);
        //Load Profile Image
        profileButton.setImageResource(DialogHelper.getAvatarImage(CoinManager.getAvatar(this)));
        //Set Coins Text
        coinText.setText(coinAmount);
        Animation animation = AnimationUtils.loadAnimation(this,R.anim.rotate);
        // setAnimation attaches the rotation so it runs once the view is drawn.
        animRound.setAnimation(animation);
        //Set Listeners
        closeButton.setOnClickListener(new LosserBroadcastClickListener(this));
    }

}
