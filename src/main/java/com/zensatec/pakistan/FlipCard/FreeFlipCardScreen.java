/*
 * Runs a three-card flip game that spends free flip tickets instead of coins. onCreate binds the
 * views, attaches one flip listener per card and calls refreshScreen, which gives each card a
 * random bet value and re-enables flipping. flipCard is a static entry point that takes the screen
 * instance: it spends one ticket, then posts FreeFlipShowWinnerTask one second later with the coin
 * amount it was given. Ticket and coin counts live in CoinManager, so the labels are reread from
 * it rather than cached here. A static handler wrapping FreeFlipHandler is created at the end of
 * onCreate and cleared when the close button is pressed.
 */
package com.zensatec.pakistan.FlipCard;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.wajahatkarim3.easyflipview.EasyFlipView;
import com.zensatec.pakistan.R;
import com.zensatec.pakistan.SplashLaunchActivity;

import utils.CoinManager;
import utils.DialogHelper;
import utils.SoundManager;
import app.flipcard.FreeFlipFirstCardListener;
import app.flipcard.FreeFlipSecondCardListener;
import app.flipcard.FreeFlipThirdCardListener;
import app.flipcard.FreeFlipShowWinnerTask;
import app.flipcard.FreeFlipHandler;

/**
 * Fields are public, so code handed this instance (the three flip listeners, FreeFlipHandler and
 * FreeFlipShowWinnerTask) can read and change the views and bet values directly.
 */
public class FreeFlipCardScreen extends AppCompatActivity implements View.OnClickListener {
    public FrameLayout cardLayout1, cardLayout2, cardLayout3;

    public TextView coinLabel, screenTitleLabel, freeCardLabel, betValueLabel1, betValueLabel2, betValueLabel3, resultLabel;
    public TextView noFreeCardLabel;
    public ConstraintLayout coinAnimationsLayout;
    public Button closeButton;
    public EasyFlipView flipView1;
    public EasyFlipView flipView2;
    public EasyFlipView flipView3;
    /**
     * Bet values stay zero until refreshScreen fills them from DialogHelper.randomBet, and each
     * card's label shows its own value.
     */
    public int betValue1 = 0;
    public int betValue2 = 0;
    public int betValue3 = 0;
    /**
     * Static, so a single Handler is shared across instances and outlives the activity; each
     * onCreate replaces it and the close button sets it to null.
     */
    public static Handler handler;
    public Typeface typeface;


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.spin_activity_free_flip_card_screen);
        SplashLaunchActivity.loadBanner(
                this,
                this.findViewById(R.id.btm10),
                this.findViewById(R.id.ads2),
                this.findViewById(R.id.bannerads)
        );
        this.coinLabel = this.findViewById(R.id.txtCoin);
        this.screenTitleLabel = this.findViewById(R.id.lblScreenTitle);
        this.freeCardLabel = this.findViewById(R.id.txtFreeFlipCard);
        this.betValueLabel1 = this.findViewById(R.id.txtBetValue1);
        this.betValueLabel2 = this.findViewById(R.id.txtBetValue2);
        this.betValueLabel3 = this.findViewById(R.id.txtBetValue3);
        this.resultLabel = this.findViewById(R.id.lblResult);
        this.noFreeCardLabel = this.findViewById(R.id.lblNoFreeCard);
        this.coinAnimationsLayout = this.findViewById(R.id.coinAnimations);
        // Starts hidden because flipCard only acts while this layout is GONE.
        this.coinAnimationsLayout.setVisibility(View.GONE);
        this.closeButton = this.findViewById(R.id.btnClose);
        flipView1 = this.findViewById(R.id.flipCard1);
        flipView2 = this.findViewById(R.id.flipCard2);
        flipView3 = this.findViewById(R.id.flipCard3);
        cardLayout1 = findViewById(R.id.card1);
        cardLayout2 = findViewById(R.id.card2);
        cardLayout3 = findViewById(R.id.card3);

        // Loaded from assets each time the screen is created, then applied to all eight text
        // labels.
        this.typeface = Typeface.createFromAsset(getAssets(), "CarterOne.ttf");
        this.coinLabel.setTypeface(typeface);
        screenTitleLabel.setTypeface(typeface);
        freeCardLabel.setTypeface(typeface);
        resultLabel.setTypeface(typeface);
        noFreeCardLabel.setTypeface(typeface);
        betValueLabel1.setTypeface(typeface);
        betValueLabel2.setTypeface(typeface);
        betValueLabel3.setTypeface(typeface);
        this.closeButton.setOnClickListener(this);

        this.flipView1.setOnFlipListener(new FreeFlipFirstCardListener(this));
        this.flipView2.setOnFlipListener(new FreeFlipSecondCardListener(this));
        this.flipView3.setOnFlipListener(new FreeFlipThirdCardListener(this));

        // Must run after every view above is bound, since refreshScreen writes straight to the
        // labels, flip views and card frames.
        refreshScreen();
        handler = new Handler(new FreeFlipHandler(this));
    }

    /**
     * Resets the board for a round: three fresh bets, all flips enabled, close button usable, coin
     * animation hidden and both counts reread.
     */
    public final void refreshScreen() {
        this.betValue1 = DialogHelper.randomBet();
        this.betValue2 = DialogHelper.randomBet();
        this.betValue3 = DialogHelper.randomBet();

        flipView1.setFlipEnabled(true);
        flipView2.setFlipEnabled(true);
        flipView3.setFlipEnabled(true);
        betValueLabel1.setText(betValue1 + "");
        betValueLabel2.setText(betValue2 + "");
        betValueLabel3.setText(betValue3 + "");
        this.closeButton.setClickable(true);
        this.coinAnimationsLayout.setVisibility(View.GONE);
        updateLabels();

        // With zero or fewer tickets the card frames are made clickable and the no-card message is
        // shown; with at least one ticket the frames are set non-clickable and the message is
        // hidden. For example, 0 tickets takes the first branch and 1 ticket takes the second.
        if (CoinManager.getFlipTickets(this) <= 0) {
            cardLayout1.setClickable(true);
            cardLayout2.setClickable(true);
            cardLayout3.setClickable(true);
            noFreeCardLabel.setText("Sorry You Have No Enough Free Card");
            noFreeCardLabel.setVisibility(View.VISIBLE);
        } else {
            cardLayout1.setClickable(false);
            cardLayout2.setClickable(false);
            cardLayout3.setClickable(false);
            noFreeCardLabel.setText("");
            noFreeCardLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Reads both counts from CoinManager on each call, so call it after any change to coins or
     * tickets to keep the labels current.
     */
    public final void updateLabels() {
        this.coinLabel.setText(CoinManager.getCoins(this) + "");
        this.freeCardLabel.setText("Free Card : " + CoinManager.getFlipTickets(this));


    }

    /**
     * Left empty so the system back action does nothing; leaving goes through the close button,
     * which calls super.onBackPressed itself.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onClick(View v) {

        SoundManager.playClick();
        if (v == this.closeButton) {
            // Drops the static reference to the handler, and with it the FreeFlipHandler built
            // around this activity, before the screen finishes.
            handler = null;
            super.onBackPressed();
        }

    }


    // Spends one free card and shows the result after a short delay.
    public static void flipCard(FreeFlipCardScreen freeFlipCardScreen, int coins) {
        // Acts only while the coin animation layout is GONE, as refreshScreen leaves it; while it
        // is visible, a call spends nothing and schedules nothing.
        if (freeFlipCardScreen.coinAnimationsLayout.getVisibility() == View.GONE) {
            // The ticket count drops by one (3 becomes 2), and the label is refreshed at once,
            // before the delayed result appears.
            CoinManager.setFlipTickets(freeFlipCardScreen, CoinManager.getFlipTickets(freeFlipCardScreen) - 1);
            freeFlipCardScreen.updateLabels();

            // A new Handler on the calling thread's looper runs FreeFlipShowWinnerTask after 1000
            // ms, passing the coins argument through unchanged.
            new Handler().postDelayed(new FreeFlipShowWinnerTask(freeFlipCardScreen, coins), 1000);
        }


    }


}
