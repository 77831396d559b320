/*
 * Runs the paid nine-card scratch game. Each board puts "5000" under one random card and "0" under
 * the other eight, resets all nine covers and the paid flag, and checks the coin balance to show
 * the alert. Per-card reveal listeners hold this activity and call its static helpers. payEntry
 * charges 1000 coins at most once per board. handleScratchComplete compares the revealed card with
 * prizeCard, shows the result with its sound, and posts a navigator three seconds later. The
 * static handler is set after the first board and cleared on close; the back key is ignored.
 */
package com.zensatec.pakistan.ScratchCard;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.anupkumarpanwar.scratchview.ScratchView;
import com.zensatec.pakistan.R;
import com.zensatec.pakistan.SplashLaunchActivity;

import java.util.Random;

import utils.CoinManager;
import utils.SoundManager;
import app.scratch.callbacks.LuckyResultNavigator;
import app.scratch.callbacks.LuckyScratchHandler;
import app.scratch.callbacks.LuckyScratchListener1;
import app.scratch.callbacks.LuckyScratchListener2;
import app.scratch.callbacks.LuckyScratchListener3;
import app.scratch.callbacks.LuckyScratchListener4;
import app.scratch.callbacks.LuckyScratchListener5;
import app.scratch.callbacks.LuckyScratchListener6;
import app.scratch.callbacks.LuckyScratchListener7;
import app.scratch.callbacks.LuckyScratchListener8;
import app.scratch.callbacks.LuckyScratchListener9;

// The paid scratch game: nine cards, one hides the 5000 prize; a round costs 1000 coins.
public class LuckyScratchCardScreen extends AppCompatActivity implements View.OnClickListener {
    public TextView coinLabel, screenTitleLabel, resultLabel;
    /**
     * Prize labels in card order, so index i belongs to card i + 1.
     */
    public TextView[] prizeLabels;
    public FrameLayout coinAlertLayout;
    public Button closeButton;
    public FrameLayout cardFrame1, cardFrame2, cardFrame3, cardFrame4, cardFrame5, cardFrame6, cardFrame7, cardFrame8, cardFrame9;
    public ScratchView scratchView1, scratchView2, scratchView3, scratchView4, scratchView5, scratchView6, scratchView7, scratchView8, scratchView9;
    // The card (1..9) that hides the prize, and whether this round's fee is paid.
    public int prizeCard;
    public boolean entryPaid;
    /**
     * Static so outside code can post to the current screen; it is null before onCreate finishes
     * and after close.
     */
    public static Handler handler;
    public Typeface typeface;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spin_activity_lucky_scratch_card_screen);
        SplashLaunchActivity.loadBanner(this, findViewById(R.id.btm10), findViewById(R.id.ads2), findViewById(R.id.bannerads));
        coinLabel = findViewById(R.id.txtCoin);
        screenTitleLabel = findViewById(R.id.lblScreenTitle);
        resultLabel = findViewById(R.id.lblResult);
        coinAlertLayout = findViewById(R.id.coinAlert);
        closeButton = findViewById(R.id.btnClose);
        // This order must match card numbers 1 to 9, because resetBoard writes the prize into
        // index prizeCard - 1.
        prizeLabels = new TextView[]{findViewById(R.id.txtPrize1), findViewById(R.id.txtPrize2), findViewById(R.id.txtPrize3),
                findViewById(R.id.txtPrize4), findViewById(R.id.txtPrize5), findViewById(R.id.txtPrize6),
                findViewById(R.id.txtPrize7), findViewById(R.id.txtPrize8), findViewById(R.id.txtPrize9)};
        scratchView1 = findViewById(R.id.scratchView1);
        scratchView2 = findViewById(R.id.scratchView2);
        scratchView3 = findViewById(R.id.scratchView3);
        scratchView4 = findViewById(R.id.scratchView4);
        scratchView5 = findViewById(R.id.scratchView5);
        scratchView6 = findViewById(R.id.scratchView6);
        scratchView7 = findViewById(R.id.scratchView7);
        scratchView8 = findViewById(R.id.scratchView8);
        scratchView9 = findViewById(R.id.scratchView9);
        cardFrame1 = findViewById(R.id.card1);
        cardFrame2 = findViewById(R.id.card2);
        cardFrame3 = findViewById(R.id.card3);
        cardFrame4 = findViewById(R.id.card4);
        cardFrame5 = findViewById(R.id.card5);
        cardFrame6 = findViewById(R.id.card6);
        cardFrame7 = findViewById(R.id.card7);
        cardFrame8 = findViewById(R.id.card8);
        cardFrame9 = findViewById(R.id.card9);

        typeface = Typeface.createFromAsset(getAssets(), "CarterOne.ttf");
        coinLabel.setTypeface(typeface);
        screenTitleLabel.setTypeface(typeface);
        resultLabel.setTypeface(typeface);
        for (TextView label : prizeLabels) label.setTypeface(typeface);
        closeButton.setOnClickListener(this);

        scratchView1.setRevealListener(new LuckyScratchListener1(this));
        scratchView2.setRevealListener(new LuckyScratchListener2(this));
        scratchView3.setRevealListener(new LuckyScratchListener3(this));
        scratchView4.setRevealListener(new LuckyScratchListener4(this));
        scratchView5.setRevealListener(new LuckyScratchListener5(this));
        scratchView6.setRevealListener(new LuckyScratchListener6(this));
        scratchView7.setRevealListener(new LuckyScratchListener7(this));
        scratchView8.setRevealListener(new LuckyScratchListener8(this));
        scratchView9.setRevealListener(new LuckyScratchListener9(this));

        // The board is dealt before the handler is created.
        resetBoard();
        handler = new Handler(new LuckyScratchHandler(this));
    }

    // Deals a new board: the prize under one card, all covered; blocked with 1000 coins or fewer.
    public final void resetBoard() {
        // nextInt(9) gives 0 to 8, so prizeCard runs from 1 to 9. For example, a prizeCard of 4
        // puts "5000" in prizeLabels[3] and "0" in the other eight.
        prizeCard = new Random().nextInt(9) + 1;
        for (int i = 0; i < 9; i++) prizeLabels[i].setText(i + 1 == prizeCard ? "5000" : "0");
        scratchView1.e();
        scratchView2.e();
        scratchView3.e();
        scratchView4.e();
        scratchView5.e();
        scratchView6.e();
        scratchView7.e();
        scratchView8.e();
        scratchView9.e();
        // Clearing the flag makes the next payEntry charge the fee again.
        entryPaid = false;
        resultLabel.setText("");
        closeButton.setClickable(true);
        updateCoinLabel();
        // Balances up to and including 1000 block the board, while 1001 does not. The alert is
        // shown, and the frames made clickable, exactly when blocked.
        boolean blocked = CoinManager.getCoins(this) <= 1000;
        coinAlertLayout.setVisibility(blocked ? View.VISIBLE : View.GONE);
        cardFrame1.setClickable(blocked);
        cardFrame2.setClickable(blocked);
        cardFrame3.setClickable(blocked);
        cardFrame4.setClickable(blocked);
        cardFrame5.setClickable(blocked);
        cardFrame6.setClickable(blocked);
        cardFrame7.setClickable(blocked);
        cardFrame8.setClickable(blocked);
        cardFrame9.setClickable(blocked);
    }

    public final void updateCoinLabel() {
        coinLabel.setText(CoinManager.getCoins(this) + "");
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
        }
    }

    // Takes the 1000-coin fee, once a round.
    public static void payEntry(LuckyScratchCardScreen screen) {
        // The check-then-set charges once per board however often it is called. For example, 5000
        // coins become 4000 after any number of calls.
        if (!screen.entryPaid) {
            screen.entryPaid = true;
            CoinManager.setCoins(screen, CoinManager.getCoins(screen) - 1000);
            screen.updateCoinLabel();
        }
    }

    // Card n is revealed: the prize card wins, any other loses; the result screen follows.
    public static void handleScratchComplete(LuckyScratchCardScreen screen, int n) {
        // outcome is 1 only for the prize card. With prizeCard 4, revealing card 4 gives 1 and
        // card 7 gives 0.
        int outcome = n == screen.prizeCard ? 1 : 0;
        if (outcome == 1) {
            screen.resultLabel.setText("Congratulations \n You Win");
            SoundManager.playWinSound();
        } else {
            screen.resultLabel.setText("Better Luck Next Time");
            SoundManager.playLoseSound();
        }
        // The navigator gets the outcome after 3000 ms, so the result text and sound play first.
        new Handler().postDelayed(new LuckyResultNavigator(screen, outcome), 3000);
    }
}
