/*
 * Runs a card round where the player picks one of three bets and plays it with a free UpDown
 * ticket. A bet button stores the choice in selectedBet and shows its tick. Play checks that a bet
 * is chosen and a ticket remains, spends the ticket, locks play and close, and calls d(true) on
 * the EasyFlipView, which has a Screen1FlipListener attached. postFlipResult posts a
 * Screen1FlipTask one second later while the coin layer is hidden, and resetRound clears the bet,
 * re-enables the buttons and draws a new current card.
 */
package com.zensatec.pakistan.UpDown;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import utils.CardInfo;
import utils.CoinManager;
import utils.DialogHelper;
import utils.SoundManager;

import com.wajahatkarim3.easyflipview.EasyFlipView;
import com.zensatec.pakistan.R;
import com.zensatec.pakistan.SplashLaunchActivity;

import updown.Screen1FlipListener;
import updown.Screen1FlipTask;
import updown.UpDownScreen1Callback;

public class UpDownScreen1 extends AppCompatActivity implements View.OnClickListener {

    public EasyFlipView cardFlipView;
    public ImageView cardImage;
    /**
     * Drawn by DialogHelper.randomCard in resetRound; its imageRes is what cardImage shows.
     */
    public CardInfo currentCard;

    public TextView resultLabel, titleLabel, coinLabel, betCoinLabel1, betCoinLabel2, betCoinLabel3, freeTicketLabel, cardLabel1, cardLabel2, cardLabel3;
    public ConstraintLayout coinLayout, betButton1, betButton2, betButton3;
    public ImageView playButton, betTick1Image, betTick2Image, betTick3Image;
    public Button closeButton;
    /**
     * Shared across instances: it is built in onCreate around UpDownScreen1Callback and set to
     * null when the close button leaves the screen.
     */
    public static Handler handler;

    public Typeface typeface;

    /**
     * 0 means no bet is chosen, and 1..3 map to betButton1..betButton3; play refuses to start
     * while it is 0.
     */
    public int selectedBet = 0;


    /**
     * Posts only while coinLayout is not VISIBLE, and resetRound hides that layer again. Example:
     * with the layer GONE, a call schedules Screen1FlipTask(screen, result) 1000 ms later; with it
     * VISIBLE, the call does nothing.
     */
    public static void postFlipResult(UpDownScreen1 screen, int result) {
        // only while the result layer is hidden
        if (screen.coinLayout.getVisibility() != View.VISIBLE) {
            new Handler().postDelayed(new Screen1FlipTask(screen, result), 1000);
        }
    }


    @Override
    public void onClick(View v) {
        SoundManager.playClick();
        // Clears the static handler and leaves through the superclass, because this class's
        // onBackPressed does nothing.
        if (v == closeButton) {
            handler = null;
            super.onBackPressed();
        } else {
            // Bet buttons only change the selection; no ticket is spent until play.
            if (v == betButton1) {
                selectBet(1);
            } else {
                if (v == betButton2) {
                    selectBet(2);
                } else {
                    if (v == betButton3) {
                        selectBet(3);
                    } else {
                        if (v == playButton) {

                            // With no bet chosen, it returns before tickets are read or buttons
                            // are locked.
                            if (selectedBet == 0) {
                                DialogHelper.showMessage(this, typeface, "Select First",false);
                                return;
                            }

                            int freeTicketAvl = CoinManager.getUpDownTickets(this);
                            // Play and close are locked before the ticket is saved and stay locked
                            // until resetRound re-enables them; the bet buttons are not locked
                            // here. Example: 2 tickets are saved as 1.
                            if (freeTicketAvl > 0) {
                                playButton.setClickable(false);
                                closeButton.setClickable(false);

                                CoinManager.setUpDownTickets(this,freeTicketAvl - 1 );
                                cardFlipView.d(true);
                            } else {
                                // With no tickets left, nothing is changed; only a message is
                                // shown.
                                DialogHelper.showMessage(this, typeface,"Sorry You Have No Free Up Down",false);
                            }
                        }
                    }
                }
            }
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spin_activity_up_down_screen1);

        SplashLaunchActivity.loadBanner(this, findViewById(R.id.btm10), findViewById(R.id.ads2), findViewById(R.id.bannerads));

        resultLabel = findViewById(R.id.lblResult);
        coinLayout = findViewById(R.id.coinAnimations);
        titleLabel = findViewById(R.id.lblScreenTitle);
        coinLabel = findViewById(R.id.txtCoin);
        freeTicketLabel = findViewById(R.id.txtFreeUpDownTicket);
        cardFlipView = findViewById(R.id.flipCard);
        cardImage = findViewById(R.id.ImageSetCard);
        cardLabel1 = findViewById(R.id.lblFirstBetCard1);
        cardLabel2 = findViewById(R.id.lblFirstBetCard2);
        cardLabel3 = findViewById(R.id.lblFirstBetCard3);
        betCoinLabel1 = findViewById(R.id.txtBetCoin1);
        betCoinLabel2 = findViewById(R.id.txtBetCoin2);
        betCoinLabel3 = findViewById(R.id.txtBetCoin3);
        playButton = findViewById(R.id.btnPlay);
        betTick1Image = findViewById(R.id.betTick1);
        betTick2Image = findViewById(R.id.betTick2);
        betTick3Image = findViewById(R.id.betTick3);
        betButton1 = findViewById(R.id.btnBet1);
        betButton2 = findViewById(R.id.btnBet2);
        betButton3 = findViewById(R.id.btnBet3);

        closeButton = findViewById(R.id.btnClose);
        typeface = Typeface.createFromAsset(getAssets(), "CarterOne.ttf");
        titleLabel.setTypeface(typeface);
        coinLabel.setTypeface(typeface);
        freeTicketLabel.setTypeface(typeface);
        resultLabel.setTypeface(typeface);
        cardLabel1.setTypeface(typeface);
        cardLabel2.setTypeface(typeface);
        cardLabel3.setTypeface(typeface);
        betCoinLabel1.setTypeface(typeface);
        betCoinLabel2.setTypeface(typeface);
        betCoinLabel3.setTypeface(typeface);
        // Starts with every tick hidden; selectBet(0) in resetRound does the same each round.
        betTick1Image.setVisibility(View.GONE);
        betTick2Image.setVisibility(View.GONE);
        betTick3Image.setVisibility(View.GONE);

        closeButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        betButton1.setOnClickListener(this);
        betButton2.setOnClickListener(this);
        betButton3.setOnClickListener(this);

        // The listener is given this activity, so flip events can reach the screen's fields.
        cardFlipView.setOnFlipListener(new Screen1FlipListener(this));
        // Must run after every view above is found, since it sets clickability, the card image,
        // the coin layer and the labels.
        resetRound();

        handler = new Handler(new UpDownScreen1Callback(this));
    }


    /**
     * Clears the bet, re-enables every button and draws a fresh card. Hiding the coin layer here
     * also lets postFlipResult post again for the new round.
     */
    public final void resetRound() {
        selectBet(0);
        betButton1.setClickable(true);
        betButton2.setClickable(true);
        betButton3.setClickable(true);
        closeButton.setClickable(true);
        playButton.setClickable(true);
        currentCard = DialogHelper.randomCard();
        cardImage.setImageResource(currentCard.imageRes);
        coinLayout.setVisibility(View.GONE);

        updateLabels();
    }


    /**
     * Reads coins and tickets from CoinManager on each call, so the labels show the stored values.
     */
    public final void updateLabels() {
        coinLabel.setText(""+CoinManager.getCoins(this));
        freeTicketLabel.setText("Free UpDown : " + CoinManager.getUpDownTickets(this));
    }


    /**
     * Hides all three ticks first so at most one is shown. A betType of 0, or any value outside
     * 1..3, leaves all ticks hidden but is still stored in selectedBet.
     */
    public final void selectBet( final int betType) {
        betTick1Image.setVisibility(View.GONE);
        betTick2Image.setVisibility(View.GONE);
        betTick3Image.setVisibility(View.GONE);

        selectedBet = betType;
         if (betType == 1) {
             betTick1Image.setVisibility(View.VISIBLE);
        } else {
                if (betType == 2) {
                 betTick2Image.setVisibility(View.VISIBLE);
            } else {
                    if (betType == 3) {
                     betTick3Image.setVisibility(View.VISIBLE);
                }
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

}
