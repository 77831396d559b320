/*
 * Runs rounds of the free scratch game. Each round draws three random amounts into the labels
 * under the scratch covers, resets the covers and the per-round flag, and uses the free-scratch
 * count to show or hide the notice. One reveal listener per card calls back through this
 * activity's public fields and static helpers. useFreeCard spends at most one ticket per round,
 * and scheduleResult queues the reveal step a second later. The static handler is created after
 * the first reset and cleared when the close button leaves the screen; the back key does nothing.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.anupkumarpanwar.scratchview.ScratchView;
import com.zensatec.pakistan.R;
import com.zensatec.pakistan.SplashLaunchActivity;

import utils.CoinManager;
import utils.DialogHelper;
import utils.SoundManager;
import app.scratch.callbacks.FreeScratchHandler;
import app.scratch.callbacks.FreeScratchFirstCardListener;
import app.scratch.callbacks.FreeScratchSecondCardListener;
import app.scratch.callbacks.FreeScratchThirdCardListener;
import app.scratch.callbacks.FreeScratchRevealRunnable;

// The free scratch game: three cards, each hiding an amount; scratching one spends one free scratch.
public class FreeScratchCardScreen extends AppCompatActivity implements View.OnClickListener {
    public FrameLayout cardFrame1, cardFrame2, cardFrame3;
    public TextView coinLabel, screenTitleLabel, freeScratchLabel, betValueLabel1, betValueLabel2, betValueLabel3;
    public TextView noFreeScratchLabel;
    public ConstraintLayout coinAnimations;
    public Button closeButton;
    public ScratchView scratchView1, scratchView2, scratchView3;
    public int bet1 = 0;
    public int bet2 = 0;
    public int bet3 = 0;
    // The free scratch of this round is spent (the percent callback comes many times a card).
    public boolean cardUsed;
    /**
     * Static so that code outside the activity can post to the current screen; it is null before
     * onCreate finishes and after close.
     */
    public static Handler handler;
    public Typeface typeface;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.spin_activity_free_scratch_card_screen);
        SplashLaunchActivity.loadBanner(this, findViewById(R.id.btm10), findViewById(R.id.ads2), findViewById(R.id.bannerads));
        coinLabel = findViewById(R.id.txtCoin);
        screenTitleLabel = findViewById(R.id.lblScreenTitle);
        freeScratchLabel = findViewById(R.id.txtFreeScratch);
        betValueLabel1 = findViewById(R.id.txtBetValue1);
        betValueLabel2 = findViewById(R.id.txtBetValue2);
        betValueLabel3 = findViewById(R.id.txtBetValue3);
        noFreeScratchLabel = findViewById(R.id.lblNoFreeScratch);
        coinAnimations = findViewById(R.id.coinAnimations);
        closeButton = findViewById(R.id.btnClose);
        scratchView1 = findViewById(R.id.scratchView1);
        scratchView2 = findViewById(R.id.scratchView2);
        scratchView3 = findViewById(R.id.scratchView3);
        cardFrame1 = findViewById(R.id.card1);
        cardFrame2 = findViewById(R.id.card2);
        cardFrame3 = findViewById(R.id.card3);

        typeface = Typeface.createFromAsset(getAssets(), "CarterOne.ttf");
        coinLabel.setTypeface(typeface);
        screenTitleLabel.setTypeface(typeface);
        freeScratchLabel.setTypeface(typeface);
        noFreeScratchLabel.setTypeface(typeface);
        betValueLabel1.setTypeface(typeface);
        betValueLabel2.setTypeface(typeface);
        betValueLabel3.setTypeface(typeface);
        closeButton.setOnClickListener(this);

        // Each card gets its own listener object that holds this activity, so card identity comes
        // from which listener fires.
        scratchView1.setRevealListener(new FreeScratchFirstCardListener(this));
        scratchView2.setRevealListener(new FreeScratchSecondCardListener(this));
        scratchView3.setRevealListener(new FreeScratchThirdCardListener(this));

        // The first round is dealt before the handler exists, so nothing that the reset triggers
        // can rely on the handler yet.
        resetCards();
        handler = new Handler(new FreeScratchHandler(this));
    }

    // A new round: new amounts under covered cards, blocked while no free scratch is left.
    public final void resetCards() {
        bet1 = DialogHelper.randomBet();
        bet2 = DialogHelper.randomBet();
        bet3 = DialogHelper.randomBet();
        betValueLabel1.setText(bet1 + "");
        betValueLabel2.setText(bet2 + "");
        betValueLabel3.setText(bet3 + "");
        scratchView1.e();
        scratchView2.e();
        scratchView3.e();
        // Clearing the flag lets useFreeCard charge a ticket again in the new round.
        cardUsed = false;
        closeButton.setClickable(true);
        coinAnimations.setVisibility(View.GONE);
        updateCounters();

        // A ticket count of zero or below blocks the round, so 1 ticket leaves the cards open and
        // 0 blocks them. The frames are made clickable exactly when blocked, and the notice text
        // is filled and shown only then.
        boolean blocked = CoinManager.getScratchTickets(this) <= 0;
        cardFrame1.setClickable(blocked);
        cardFrame2.setClickable(blocked);
        cardFrame3.setClickable(blocked);
        noFreeScratchLabel.setText(blocked ? "Sorry You Have No Enough Free Scratch" : "");
        noFreeScratchLabel.setVisibility(blocked ? View.VISIBLE : View.GONE);
    }

    public final void updateCounters() {
        coinLabel.setText(CoinManager.getCoins(this) + "");
        freeScratchLabel.setText("Free Scratch : " + CoinManager.getScratchTickets(this));
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View v) {
        SoundManager.playClick();
        if (v == closeButton) {
            // The static handler is cleared before leaving, so no later post reaches this closed
            // screen.
            handler = null;
            super.onBackPressed();
        }
    }

    // Spends one free scratch, once a round.
    public static void useFreeCard(FreeScratchCardScreen screen) {
        // The check-then-set means repeated calls in one round spend a single ticket. For example,
        // 3 tickets and five calls leave 2.
        if (!screen.cardUsed) {
            screen.cardUsed = true;
            CoinManager.setScratchTickets(screen, CoinManager.getScratchTickets(screen) - 1);
            screen.updateCounters();
        }
    }

    // The card is revealed: the coin layer and the winner screen with its amount follow.
    public void scheduleResult(int coin) {
        // The reveal step is posted only while the coin layer is GONE, with a delay of 1000 ms;
        // resetCards hides the layer again at the start of every round.
        if (coinAnimations.getVisibility() == View.GONE) {
            new Handler().postDelayed(new FreeScratchRevealRunnable(this, coin), 1000);
        }
    }
}
