/*
 * Runs an eight-card flip game in which each flip costs 1000 coins and may reveal a prize.
 * refreshScreen builds a 25-card deck of four prize cards and twenty-one "down" cards, shuffles it
 * and deals the first eight into selectedCards, showing each card's image in its slot. flipCard,
 * called with the screen and a slot index, takes the fee, maps the dealt card's name to a payout
 * and posts LuckyFlipResultTask one second later. The coin balance is kept in CoinManager and
 * reread for the label. A static handler wrapping LuckyFlipHandler is created after the first deal
 * and cleared by the close button.
 */
package com.zensatec.pakistan.FlipCard;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import utils.SoundManager;
import utils.CardInfo;
import utils.CoinManager;

import com.wajahatkarim3.easyflipview.EasyFlipView;
import com.zensatec.pakistan.R;
import com.zensatec.pakistan.SplashLaunchActivity;

import java.util.ArrayList;
import java.util.Collections;

import app.flipcard.LuckyFlipHandler;
import app.flipcard.LuckyFlipCardListener0;
import app.flipcard.LuckyFlipCardListener1;
import app.flipcard.LuckyFlipCardListener2;
import app.flipcard.LuckyFlipCardListener3;
import app.flipcard.LuckyFlipCardListener4;
import app.flipcard.LuckyFlipCardListener5;
import app.flipcard.LuckyFlipCardListener6;
import app.flipcard.LuckyFlipCardListener7;
import app.flipcard.LuckyFlipResultTask;

/**
 * Fields are public so that the eight flip listeners, LuckyFlipHandler and LuckyFlipResultTask,
 * which are each built with this instance, can reach the views and the dealt cards.
 */
public class LuckyFlipCardScreen extends AppCompatActivity implements View.OnClickListener {

    public TextView coinLabel, screenTitleLabel, resultLabel;
    public TextView noFreeCardLabel;
    /**
     * After each deal, betImageN shows the image of selectedCards[N-1]; only images are shown,
     * never card names or values.
     */
    public ImageView betImage1;
    public ImageView betImage2;
    public ImageView betImage3;
    public ImageView betImage4;
    public ImageView betImage5;
    public ImageView betImage6;
    public ImageView betImage7;
    public ImageView betImage8;
    public ConstraintLayout coinAnimationsLayout;

    /**
     * Made visible by refreshScreen when the balance is 1000 coins or fewer, and hidden otherwise.
     */
    public FrameLayout coinAlertLayout;
    public Button closeButton;
    public EasyFlipView flipView1;
    public EasyFlipView flipView2;
    public EasyFlipView flipView3;
    public EasyFlipView flipView4;
    public EasyFlipView flipView5;
    public EasyFlipView flipView6;
    public EasyFlipView flipView7;
    public EasyFlipView flipView8;
    /**
     * Static, so it outlives this activity; each onCreate replaces it and the close button sets it
     * to null.
     */
    public static Handler handler;
    public Typeface typeface;
    /**
     * Empty until refreshScreen deals, so indexing it earlier throws
     * ArrayIndexOutOfBoundsException. After a deal it holds exactly eight cards, with index 0 to 7
     * matching flipView1 to flipView8 and betImage1 to betImage8.
     */
    public CardInfo[] selectedCards = {};

    public FrameLayout cardLayout1, cardLayout2, cardLayout3, cardLayout4, cardLayout5, cardLayout6, cardLayout7, cardLayout8;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spin_activity_lucky_flip_card_screen);
        SplashLaunchActivity.loadBanner(
                this,
                this.findViewById(R.id.btm10),
                this.findViewById(R.id.ads2),
                this.findViewById(R.id.bannerads)
        );
        this.coinLabel = findViewById(R.id.txtCoin);
        this.screenTitleLabel = findViewById(R.id.lblScreenTitle);
        this.resultLabel = findViewById(R.id.lblResult);
        this.coinAlertLayout = findViewById(R.id.coinAlert);
        this.noFreeCardLabel = findViewById(R.id.lblNoFreeCard);
        this.coinAnimationsLayout = findViewById(R.id.coinAnimations);
        // Starts hidden so that flipCard accepts the first flip; flipCard ignores calls while this
        // layout is visible.
        this.coinAnimationsLayout.setVisibility(View.GONE);

        this.closeButton = findViewById(R.id.btnClose);
        this.flipView1 = findViewById(R.id.flipCard1);
        this.flipView2 = findViewById(R.id.flipCard2);
        this.flipView3 = findViewById(R.id.flipCard3);
        this.flipView4 = findViewById(R.id.flipCard4);
        this.flipView5 = findViewById(R.id.flipCard5);
        this.flipView6 = findViewById(R.id.flipCard6);
        this.flipView7 = findViewById(R.id.flipCard7);
        this.flipView8 = findViewById(R.id.flipCard8);

        this.betImage1 = findViewById(R.id.imgBetValue1);
        this.betImage2 = findViewById(R.id.imgBetValue2);
        this.betImage3 = findViewById(R.id.imgBetValue3);
        this.betImage4 = findViewById(R.id.imgBetValue4);
        this.betImage5 = findViewById(R.id.imgBetValue5);
        this.betImage6 = findViewById(R.id.imgBetValue6);
        this.betImage7 = findViewById(R.id.imgBetValue7);
        this.betImage8 = findViewById(R.id.imgBetValue8);


        this.cardLayout1 = findViewById(R.id.card1);
        this.cardLayout2 = findViewById(R.id.card2);
        this.cardLayout3 = findViewById(R.id.card3);
        this.cardLayout4 = findViewById(R.id.card4);
        this.cardLayout5 = findViewById(R.id.card5);
        this.cardLayout6 = findViewById(R.id.card6);
        this.cardLayout7 = findViewById(R.id.card7);
        this.cardLayout8 = findViewById(R.id.card8);
        // Applied to four labels only, because card values here are shown as images rather than
        // text.
        this.typeface = Typeface.createFromAsset(getAssets(), "CarterOne.ttf");
        this.coinLabel.setTypeface(typeface);
        this.screenTitleLabel.setTypeface(typeface);
        this.noFreeCardLabel.setTypeface(typeface);
        this.resultLabel.setTypeface(typeface);
        this.closeButton.setOnClickListener(this);
        // Each card gets its own listener class, numbered 0 to 7 against flipView1 to flipView8,
        // and each is constructed with this activity.
        this.flipView1.setOnFlipListener(new LuckyFlipCardListener0(this));
        this.flipView2.setOnFlipListener(new LuckyFlipCardListener1(this));
        this.flipView3.setOnFlipListener(new LuckyFlipCardListener2(this));
        this.flipView4.setOnFlipListener(new LuckyFlipCardListener3(this));
        this.flipView5.setOnFlipListener(new LuckyFlipCardListener4(this));
        this.flipView6.setOnFlipListener(new LuckyFlipCardListener5(this));
        this.flipView7.setOnFlipListener(new LuckyFlipCardListener6(this));
        this.flipView8.setOnFlipListener(new LuckyFlipCardListener7(this));
        // Deals the first board once all views are bound, since refreshScreen writes straight to
        // the flip views, images, alert and card frames.
        refreshScreen();
        handler = new Handler(new LuckyFlipHandler(this));


    }

    /**
     * Starts a new round: re-enables all eight flips, unlocks the close button, hides the coin
     * animation, deals a fresh board and rechecks the balance.
     */
    public final void refreshScreen() {

        flipView1.setFlipEnabled(true);
        flipView2.setFlipEnabled(true);
        flipView3.setFlipEnabled(true);
        flipView4.setFlipEnabled(true);
        flipView5.setFlipEnabled(true);
        flipView6.setFlipEnabled(true);
        flipView7.setFlipEnabled(true);
        flipView8.setFlipEnabled(true);

        this.closeButton.setClickable(true);
        this.coinAnimationsLayout.setVisibility(View.GONE);

        // Four prize cards plus twenty-one "down" cards give a 25-card deck. The four prize names
        // are ones flipCard pays for, and every down card pays 0. The last argument is 0 for every
        // card.
        CardInfo cardinfo1 = new CardInfo(R.drawable.icn_hat_green, "hat_green", 0);
        CardInfo cardinfo2 = new CardInfo(R.drawable.icn_cap, "cap", 0);
        CardInfo cardinfo3 = new CardInfo(R.drawable.icn_candy, "candy", 0);
        CardInfo cardinfo4 = new CardInfo(R.drawable.icn_ball, "ball", 0);
        CardInfo cardinfo5 = new CardInfo(R.drawable.icn_down, "down", 0);
        CardInfo cardinfo6 = new CardInfo(R.drawable.icn_down, "down", 0);
        CardInfo cardinfo7 = new CardInfo(R.drawable.icn_down, "down", 0);
        CardInfo cardinfo8 = new CardInfo(R.drawable.icn_down, "down", 0);
        CardInfo cardinfo9 = new CardInfo(R.drawable.icn_down, "down", 0);
        CardInfo cardinfo10 = new CardInfo(R.drawable.icn_down, "down", 0);
        CardInfo cardinfo11 = new CardInfo(R.drawable.icn_down, "down", 0);
        CardInfo cardinfo12 = new CardInfo(R.drawable.icn_down, "down", 0);
        CardInfo cardinfo13 = new CardInfo(R.drawable.icn_down, "down", 0);
        CardInfo cardinfo14 = new CardInfo(R.drawable.icn_down, "down", 0);
        CardInfo cardinfo15 = new CardInfo(R.drawable.icn_down, "down", 0);
        CardInfo cardinfo16 = new CardInfo(R.drawable.icn_down, "down", 0);
        CardInfo cardinfo17 = new CardInfo(R.drawable.icn_down, "down", 0);
        CardInfo cardinfo18 = new CardInfo(R.drawable.icn_down, "down", 0);
        CardInfo cardinfo19 = new CardInfo(R.drawable.icn_down, "down", 0);
        CardInfo cardinfo20 = new CardInfo(R.drawable.icn_down, "down", 0);
        CardInfo cardinfo21 = new CardInfo(R.drawable.icn_down, "down", 0);
        CardInfo cardinfo22 = new CardInfo(R.drawable.icn_down, "down", 0);
        CardInfo cardinfo23 = new CardInfo(R.drawable.icn_down, "down", 0);
        CardInfo cardinfo24 = new CardInfo(R.drawable.icn_down, "down", 0);
        CardInfo cardinfo25 = new CardInfo(R.drawable.icn_down, "down", 0);

        // A raw list, so each element must be cast back to CardInfo when it is dealt.
        ArrayList arrayList = new ArrayList();
        arrayList.add(cardinfo1);
        arrayList.add(cardinfo2);
        arrayList.add(cardinfo3);
        arrayList.add(cardinfo4);
        arrayList.add(cardinfo5);
        arrayList.add(cardinfo6);
        arrayList.add(cardinfo7);
        arrayList.add(cardinfo8);
        arrayList.add(cardinfo9);
        arrayList.add(cardinfo10);
        arrayList.add(cardinfo11);
        arrayList.add(cardinfo12);
        arrayList.add(cardinfo13);
        arrayList.add(cardinfo14);
        arrayList.add(cardinfo15);
        arrayList.add(cardinfo16);
        arrayList.add(cardinfo17);
        arrayList.add(cardinfo18);
        arrayList.add(cardinfo19);
        arrayList.add(cardinfo20);
        arrayList.add(cardinfo21);
        arrayList.add(cardinfo22);
        arrayList.add(cardinfo23);
        arrayList.add(cardinfo24);
        arrayList.add(cardinfo25);

        // After shuffling, any of the 25 cards can land in the first eight places, so a board
        // holds between zero and four prize cards. The other seventeen cards are not used this
        // round.
        Collections.shuffle(arrayList);

        // The first eight shuffled cards are dealt onto the board.
        this.selectedCards = new CardInfo[]{
                (CardInfo) arrayList.get(0),
                (CardInfo) arrayList.get(1),
                (CardInfo) arrayList.get(2),
                (CardInfo) arrayList.get(3),
                (CardInfo) arrayList.get(4),
                (CardInfo) arrayList.get(5),
                (CardInfo) arrayList.get(6),
                (CardInfo) arrayList.get(7)
        };

        // Images are set in slot order, so slot N always displays the card that flipCard will look
        // up for index N-1.
        betImage1.setImageResource(selectedCards[0].imageRes);
        betImage2.setImageResource(selectedCards[1].imageRes);
        betImage3.setImageResource(selectedCards[2].imageRes);
        betImage4.setImageResource(selectedCards[3].imageRes);
        betImage5.setImageResource(selectedCards[4].imageRes);
        betImage6.setImageResource(selectedCards[5].imageRes);
        betImage7.setImageResource(selectedCards[6].imageRes);
        betImage8.setImageResource(selectedCards[7].imageRes);


        // The coin label is refreshed before the balance check below, so it shows the same value
        // the check uses.
        updateCoinLabel();
        // At 1000 coins or fewer the alert shows and the card frames become clickable; above 1000
        // the alert hides and the frames are non-clickable. For example, 1000 takes the first
        // branch and 1001 takes the second; one 1000-coin flip from 1001 leaves 1.
        if (CoinManager.getCoins(this) <= 1000) {
            this.coinAlertLayout.setVisibility(View.VISIBLE);
            setCardsClickable(true);
        } else {
            this.coinAlertLayout.setVisibility(View.GONE);
            setCardsClickable(false);
        }


    }

    /**
     * Left empty so the system back action does nothing; the close button calls
     * super.onBackPressed itself.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onClick(View v) {
        SoundManager.playClick();
        if (v == this.closeButton) {
            // Drops the static reference to the handler, and the LuckyFlipHandler holding this
            // activity, before the screen finishes.
            handler = null;
            super.onBackPressed();
        }
    }

    /**
     * Rereads the balance from CoinManager, so it reflects the fee as soon as flipCard saves it.
     */
    public final void updateCoinLabel() {
        this.coinLabel.setText(CoinManager.getCoins(this) + "");
    }

    /**
     * Applies one clickable state to all eight card frames together; refreshScreen picks that
     * state from the coin balance.
     */
    public final void setCardsClickable(boolean value) {

        cardLayout1.setClickable(value);
        cardLayout2.setClickable(value);
        cardLayout3.setClickable(value);
        cardLayout4.setClickable(value);
        cardLayout5.setClickable(value);
        cardLayout6.setClickable(value);
        cardLayout7.setClickable(value);
        cardLayout8.setClickable(value);
    }

    /**
     * btnNo indexes selectedCards, so it must be 0 to 7; any other value throws
     * ArrayIndexOutOfBoundsException once the fee has already been taken.
     */
    public static void flipCard(LuckyFlipCardScreen luckyFlipCardScreen, int btnNo) {
        int coins = 0;
        // Acts only while the coin animation is GONE; otherwise nothing is charged and nothing is
        // scheduled.
        if (luckyFlipCardScreen.coinAnimationsLayout.getVisibility() == View.GONE) {
            //decrease coins by entry fee
            CoinManager.setCoins(luckyFlipCardScreen, CoinManager.getCoins(luckyFlipCardScreen) - 1000);
            //update player coins
            luckyFlipCardScreen.updateCoinLabel();
            // Payout by name of the dealt card: hat_green 4000, cap 3000, candy 2000, ball 1000,
            // and down or any unmatched name 0. For example, flipping cap leaves the balance 1000
            // lower now and hands 3000 to the result task.
            if (luckyFlipCardScreen.selectedCards[btnNo].name == "gold") {
                coins = 5000;
            } else if (luckyFlipCardScreen.selectedCards[btnNo].name == "hat_green") {
                coins = 4000;
            } else if (luckyFlipCardScreen.selectedCards[btnNo].name == "cap") {
                coins = 3000;
            } else if (luckyFlipCardScreen.selectedCards[btnNo].name == "candy") {
                coins = 2000;
            } else if (luckyFlipCardScreen.selectedCards[btnNo].name == "ball") {
                coins = 1000;
            } else {
                // Down cards land here, so the task receives 0 and nothing in this method offsets
                // the 1000 fee.
                coins = 0;
            }
            // A new Handler on the calling thread's looper runs LuckyFlipResultTask 1000 ms after
            // the fee is taken, carrying the payout chosen above.
            new Handler().postDelayed(new LuckyFlipResultTask(luckyFlipCardScreen, coins), 1000);
        }
    }
}
