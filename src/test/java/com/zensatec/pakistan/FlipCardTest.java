/*
 * Robolectric tests drive the flip-card menu and its free and lucky games with clicks, synthetic
 * taps and timed runs of the main looper, then check coins, tickets, hearts and the next started
 * activity. The helpers idle, open, text and next come from ScratchCardTest by static import, and
 * tap is defined here. Each game round is restarted by sending message 680 straight to the game's
 * static handler. That only works after open, because the opened screen must have set the handler
 * that reset cleared.
 */
package com.zensatec.pakistan;

import static org.junit.Assert.*;
import static com.zensatec.pakistan.ScratchCardTest.*;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.wajahatkarim3.easyflipview.EasyFlipView;
import com.zensatec.pakistan.FlipCard.FreeFlipCardScreen;
import com.zensatec.pakistan.FlipCard.LuckyFlipCardScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import utils.CardInfo;
import utils.CoinManager;

/** The flip menu, free flip and lucky flip, played by tapping the cards. */
@RunWith(RobolectricTestRunner.class)
public class FlipCardTest {

    /**
     * Static handlers outlive an activity, so they are nulled before every test to stop a handler
     * from an earlier screen being used. A balance of 5000 coins gives the fee and payout checks a
     * known starting figure.
     */
    @Before
    public void reset() {
        FlipCardScreen.handler = null;
        FreeFlipCardScreen.handler = null;
        LuckyFlipCardScreen.handler = null;
        CoinManager.setCoins(RuntimeEnvironment.getApplication(), 5000);
    }

    /** A tap on the card through its parent (a blocking frame on top takes it), then the flip runs. */
    static void tap(EasyFlipView card) {
        // Events go to the parent, not the card, so a clickable frame layered over the card in the
        // same parent gets the touch first. The point is the centre of the parent.
        ViewGroup parent = (ViewGroup) card.getParent();
        float x = parent.getWidth() / 2f, y = parent.getHeight() / 2f;
        // DOWN and UP share one downTime t, and UP's event time is 50 ms later, so together they
        // read as one short tap.
        long t = SystemClock.uptimeMillis();
        parent.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // 500 ms of looper time lets the flip animation and its posted callbacks run before the
        // caller asserts.
        idle(500);
    }

    @Test
    public void menuShowsTotalsOpensGamesAndTakesTheFee() {
        // 10 hearts is exactly one lucky-flip fee, so after it is paid the next attempt has none
        // left.
        CoinManager.setFlipTickets(RuntimeEnvironment.getApplication(), 3);
        CoinManager.setHearts(RuntimeEnvironment.getApplication(), 10);
        FlipCardScreen menu = open(FlipCardScreen.class);
        assertEquals("5000", text(menu.totalCoinLabel));
        assertEquals("Free Card : 3", text(menu.freeCardLabel));

        menu.freeFlipButton.performClick();
        assertEquals(FreeFlipCardScreen.class.getName(), next(menu).getComponent().getClassName());

        menu.luckyFlipButton.performClick();
        Dialog fee = ShadowDialog.getLatestDialog();
        // Cancel must close the dialog without charging hearts or starting an activity.
        fee.findViewById(R.id.btnCancle).performClick();
        assertFalse(fee.isShowing());
        assertEquals(10, CoinManager.getHearts(menu));
        assertNull(next(menu));

        menu.luckyFlipButton.performClick();
        // Confirming charges the 10-heart fee (10 → 0) and starts the lucky game.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        assertEquals(0, CoinManager.getHearts(menu));
        assertEquals(LuckyFlipCardScreen.class.getName(), next(menu).getComponent().getClassName());

        // With 0 hearts left, the third click gets the refusal dialog instead of a game.
        menu.luckyFlipButton.performClick();
        assertEquals("Sorry You Have No Enough Coin", text(ShadowDialog.getLatestDialog().findViewById(R.id.txtmsg)));

        menu.closeButton.performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void freeFlipSpendsOneCardBlocksTheRestPaysItsValueAndDealsAgain() {
        // 2 tickets allow exactly two paid rounds, and the third round checks the empty case.
        CoinManager.setFlipTickets(RuntimeEnvironment.getApplication(), 2);
        FreeFlipCardScreen game = open(FreeFlipCardScreen.class);
        assertEquals(game.betValue3 + "", text(game.betValueLabel3));
        // Tapping card 3 spends a ticket at once (2 → 1) and locks the close button for the round.
        tap(game.flipView3);
        assertEquals("Free Card : 1", text(game.freeCardLabel));
        assertFalse(game.closeButton.isClickable());
        tap(game.flipView1);                        // blocked by its frame
        // The count still being 1 shows that the tap on card 1 did not start a second flip.
        assertEquals(1, CoinManager.getFlipTickets(game));
        // Timeline: the coin animation shows about 1.5 s after the tap (500 + 1000 ms), and the
        // winner screen has been started by about 4.6 s.
        idle(1000);
        assertEquals(View.VISIBLE, game.coinAnimationsLayout.getVisibility());
        idle(3100);
        Intent winner = next(game);
        assertEquals(WinnerScreen.class.getName(), winner.getComponent().getClassName());
        // The payout is the card's face value from betValue3, and the free game passes type as an
        // empty string.
        assertEquals(game.betValue3, winner.getIntExtra("winnerCoin", -1));
        assertEquals("", winner.getStringExtra("type"));

        FreeFlipCardScreen.handler.sendEmptyMessage(680);    // the winner screen closed: a fresh board
        // 10 ms is enough for the looper to deliver the handler message.
        idle(10);
        assertEquals(View.GONE, game.coinAnimationsLayout.getVisibility());
        assertEquals(View.INVISIBLE, game.betValueLabel3.getVisibility());   // the played card turned back
        assertTrue(game.closeButton.isClickable());
        tap(game.flipView3);
        // 4500 ms covers the whole path from tap to winner screen. This round spends the last
        // ticket (1 → 0).
        idle(4500);
        assertEquals(0, CoinManager.getFlipTickets(game));
        assertEquals(game.betValue3, next(game).getIntExtra("winnerCoin", -1));

        FreeFlipCardScreen.handler.sendEmptyMessage(680);    // no free card left
        idle(10);
        assertEquals("Sorry You Have No Enough Free Card", text(game.noFreeCardLabel));
        // With 0 tickets, a tap must not lead to any activity.
        tap(game.flipView1);
        idle(4500);
        assertNull(next(game));
    }

    @Test
    public void luckyFlipPaysByPictureAndCostsAThousandAFlip() {
        LuckyFlipCardScreen game = open(LuckyFlipCardScreen.class);
        // names and pays are parallel arrays. The drawable and the last argument of CardInfo are
        // the same every time, so only the name makes the payout differ. down pays nothing and
        // goes to the losing screen.
        String[] names = {"hat_green", "cap", "candy", "ball", "down"};
        int[] pays = {4000, 3000, 2000, 1000, 0};
        for (int i = 0; i < names.length; i++) {
            // Overwriting card 5's dealt slot before each tap fixes the outcome of the round.
            game.selectedCards[4] = new CardInfo(R.drawable.icn_down, names[i], 0);
            assertEquals(View.INVISIBLE, game.betImage5.getVisibility());   // face down at each deal
            tap(game.flipView5);
            idle(4500);
            // 5000 − 1000 = 4000 after every round, so a flip costs exactly 1000 coins.
            assertEquals(4000, CoinManager.getCoins(game));                 // one fee, the turn back is free
            Intent result = next(game);
            if (pays[i] > 0) {
                assertEquals(WinnerScreen.class.getName(), result.getComponent().getClassName());
                assertEquals(pays[i], result.getIntExtra("winnerCoin", -1));
            } else {
                assertEquals(LosserScreen.class.getName(), result.getComponent().getClassName());
                // On a loss, the loser screen gets the fee as the String "1000", not as an int
                // extra.
                assertEquals("1000", result.getStringExtra("winnerCoin"));
            }
            // The balance is reset before the handler deals again, so each pass starts from 5000.
            CoinManager.setCoins(game, 5000);
            LuckyFlipCardScreen.handler.sendEmptyMessage(680);
            idle(10);
        }
    }

    @Test
    public void luckyFlipIsBlockedWithAThousandCoinsOrFewer() {
        // 1000 coins is the boundary: the alert shows, and a tap neither charges nor starts
        // anything, so a flip needs more than 1000.
        CoinManager.setCoins(RuntimeEnvironment.getApplication(), 1000);
        LuckyFlipCardScreen game = open(LuckyFlipCardScreen.class);
        assertEquals(View.VISIBLE, game.coinAlertLayout.getVisibility());
        tap(game.flipView1);
        idle(4500);
        assertEquals(1000, CoinManager.getCoins(game));
        assertNull(next(game));
    }
}
