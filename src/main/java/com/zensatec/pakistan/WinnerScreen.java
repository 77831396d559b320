/*
 * Shows the result of a win and credits it as soon as the screen is created, as either coins or
 * play tickets for the game named by the "type" intent extra. The "winnerCoin" extra gives the
 * amount, and addWinCoins picks the counter from the type field, so type must be set before that
 * call. The layout then switches between a ticket message and a coin display with a double-reward
 * button. Button behaviour lives in listener classes given this activity, and because
 * onBackPressed is empty, leaving goes through invokeBackPressed.
 */
package com.zensatec.pakistan;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import utils.CoinManager;
import utils.DialogHelper;

import app.listeners.WinnerBroadcastClickListener;
import app.listeners.WinnerDoubleHandler;
import app.listeners.WinnerRewardClickListener;

public class WinnerScreen extends AppCompatActivity {
    public ImageView AnimRound,btnProfile, btnDubleRequest;
    public Button btnClose;
    public TextView lblScreenTitle,lblCongratulations,txtCoin,txtTicketsWinner;
    /**
     * Reward amount read from the intent; it is 0 when the extra is absent.
     */
    public int winnerCoin;
    /**
     * An empty string means a coin reward; any other value names a game whose tickets are
     * credited.
     */
    public String type = "";
    public Typeface typeface;
    public ConstraintLayout btnCoinStore;


    // Leaves the screen through the default back handling, bypassing the disabled onBackPressed.
    public static void invokeBackPressed(WinnerScreen winnerScreen) {
        winnerScreen.defaultBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spin_activity_winner_screen);

        SplashLaunchActivity.loadBanner(this, findViewById(R.id.btm10), findViewById(R.id.ads2), findViewById(R.id.bannerads));

        btnCoinStore = findViewById(R.id.btnCoinStore);
        btnCoinStore.setVisibility(View.GONE);
        txtTicketsWinner = findViewById(R.id.txtTicketsWinner);
        txtTicketsWinner.setVisibility(View.GONE);
        lblScreenTitle = findViewById(R.id.lblScreenTitle);
        lblCongratulations = findViewById(R.id.lblCongratulations);
        txtCoin = findViewById(R.id.txtCoin);
        AnimRound = findViewById(R.id.AnimRound);
        btnProfile = findViewById(R.id.btnProfile);
        btnDubleRequest = findViewById(R.id.btnDubleRequest);
        btnClose = findViewById(R.id.btnClose);


        winnerCoin = 0;
        typeface = Typeface.createFromAsset(getAssets(), "CarterOne.ttf");
        lblScreenTitle.setTypeface(typeface);
        lblCongratulations.setTypeface(typeface);
        txtCoin.setTypeface(typeface);
        txtTicketsWinner.setTypeface(typeface);

        btnProfile.setImageResource(DialogHelper.getAvatarImage(CoinManager.getAvatar(this)));
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate);
        AnimRound.setAnimation(animation);

        // Pulses the double button in one-second runs repeated 500 times, even when a later branch
        // hides it.
        YoYo.with(Techniques.Pulse)
                .duration(1000)
                .repeat(500)
                .playOn(findViewById(R.id.btnDubleRequest));

        type = "";
        // Must come before addWinCoins below, which reads this field to pick the counter.
        type = getIntent().getStringExtra("type");
        winnerCoin = getIntent().getIntExtra("winnerCoin", 0);
        addWinCoins(winnerCoin);
        // A ticket reward hides both the double button and the coin store and shows the ticket
        // message instead.
        if (!type.equals("")) {
            btnDubleRequest.setVisibility(View.GONE);
            txtTicketsWinner.setText("You Win 2 free " + type + " Play Tickets");
            txtTicketsWinner.setVisibility(View.VISIBLE);
            btnCoinStore.setVisibility(View.GONE);
        } else {
            // Coin wins above 2000 get no double offer; a win of exactly 2000 still shows the
            // button.
            if (winnerCoin > 2000) {
                btnDubleRequest.setVisibility(View.GONE);
            }

            txtCoin.setText(""+winnerCoin);
            txtTicketsWinner.setVisibility(View.GONE);
            btnCoinStore.setVisibility(View.VISIBLE);
        }

        btnDubleRequest.setOnClickListener(new WinnerRewardClickListener(this));
        btnClose.setOnClickListener(new WinnerBroadcastClickListener(this));

        Handler handler = new Handler(new WinnerDoubleHandler(this));
    }

    /**
     * Adds amount to the counter chosen by type: coins for the empty string, otherwise the ticket
     * count of the matching game; a type that matches none of the five names changes nothing.
     */
    public final void addWinCoins(int amount) {
        if (type.equals("")) {
            int coins = CoinManager.getCoins(this);
            CoinManager.setCoins(this,coins + amount);
        } else {
            if (type.equals("Scratch Card")) {
                int tickets = CoinManager.getScratchTickets(this);
                CoinManager.setScratchTickets(this,tickets + amount);
            } else if (type.equals("FlipCard")) {
                int tickets = CoinManager.getFlipTickets(this);
                CoinManager.setFlipTickets(this,tickets + amount);
            } else if (type.equals("Slot Matchin")) {

                int tickets = CoinManager.getSlotTickets(this);
                CoinManager.setSlotTickets(this,tickets + amount);
            } else if (type.equals("7Up 7Down")) {

                int tickets = CoinManager.getUpDownTickets(this);
                CoinManager.setUpDownTickets(this,tickets + amount);
            } else if (type.equals("Spin Wheell") ){

                int tickets = CoinManager.getSpinTickets(this);
                CoinManager.setSpinTickets(this,tickets + amount);
            }
        }
    }

    @Override
    public void onBackPressed() {

    }

    /**
     * Private, so code outside this class reaches it only through the static invokeBackPressed; it
     * runs the superclass back handling that this class's onBackPressed skips.
     */
    private void defaultBackPressed() {
        super.onBackPressed();
    }
}
