/*
 * Tests drive the scratch-card menu and its free and lucky games, and they supply the shared
 * helpers idle, open, text, scratch and next that FlipCardTest imports statically. open builds a
 * visible activity, scratch draws a finger path across a card, idle moves the looper clock, and
 * next takes the next started intent. reset clears the static handlers and sets 5000 coins. Rounds
 * restart when 680 is sent to the game's handler.
 */
package com.zensatec.pakistan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anupkumarpanwar.scratchview.ScratchView;
import com.zensatec.pakistan.ScratchCard.FreeScratchCardScreen;
import com.zensatec.pakistan.ScratchCard.LuckyScratchCardScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import utils.CoinManager;

/** The scratch menu, free scratch and lucky scratch, played with the finger. */
@RunWith(RobolectricTestRunner.class)
public class ScratchCardTest {

    @Before
    public void reset() {
        // The menu's close clears refreshHandler, as asserted below. Clearing it here stops a
        // handler left over from a test that never closed the menu.
        ScratchCardScreen.refreshHandler = null;
        FreeScratchCardScreen.handler = null;
        LuckyScratchCardScreen.handler = null;
        CoinManager.setCoins(RuntimeEnvironment.getApplication(), 5000);
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static <T extends Activity> T open(Class<T> cls) {
        // visible() attaches the window so views get real sizes, and the touch coordinates in tap
        // and scratch are taken from those sizes. The 100 ms lets posts from start-up run.
        T activity = Robolectric.buildActivity(cls).setup().visible().get();
        idle(100);
        return activity;
    }

    static String text(View view) {
        // Throws ClassCastException for any view that is not a TextView.
        return ((TextView) view).getText().toString();
    }

    /** A finger drawn over the card through its parent (so a blocking frame on top gets the touch). */
    static void scratch(ScratchView card, float fromRow, float toRow) {
        // As in tap, touches go to the parent so a clickable frame above the card intercepts them.
        ViewGroup parent = (ViewGroup) card.getParent();
        float w = parent.getWidth(), h = parent.getHeight();
        long t = SystemClock.uptimeMillis();
        // The path starts at x = 1 on fromRow. Each row is swept in 20 steps of w/20, rows are 0.1
        // of the height apart, and the path ends at the right edge on toRow. For example, 0.3 to
        // 0.95 sweeps rows 0.3, 0.4 and so on, up to at most 0.95.
        parent.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, h * fromRow, 0));
        for (float row = fromRow; row <= toRow; row += 0.1f)
            for (float x = 1; x < w; x += w / 20)
                parent.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, h * row, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, w - 1, h * toRow, 0));
    }

    static Intent next(Activity activity) {
        // Each call takes the next intent off the queue, so it returns null when nothing further
        // was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void menuShowsTotalsOpensGamesAndTakesTheFee() {
        CoinManager.setScratchTickets(RuntimeEnvironment.getApplication(), 2);
        // 15 hearts allows one fee of 10, leaving 5, which is too few for a second.
        CoinManager.setHearts(RuntimeEnvironment.getApplication(), 15);
        ScratchCardScreen menu = open(ScratchCardScreen.class);
        assertEquals("5000", text(menu.totalCoinLabel));
        assertEquals("Free Scratch : 2", text(menu.freeScratchLabel));

        menu.freeScratchButton.performClick();
        assertEquals(FreeScratchCardScreen.class.getName(), next(menu).getComponent().getClassName());

        menu.luckyScratchButton.performClick();
        Dialog fee = ShadowDialog.getLatestDialog();
        assertEquals("Use 10 heart to \n play this Game", text(fee.findViewById(R.id.txtmsg)));
        fee.findViewById(R.id.btnCancle).performClick();
        assertFalse(fee.isShowing());
        assertNull(next(menu));

        menu.luckyScratchButton.performClick();
        // Confirming charges the fee (15 → 5) and starts the lucky game.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        assertEquals(5, CoinManager.getHearts(menu));
        assertEquals(LuckyScratchCardScreen.class.getName(), next(menu).getComponent().getClassName());

        // The refusal starts no activity.
        menu.luckyScratchButton.performClick();
        assertEquals("Sorry You Have No Enough Coin", text(ShadowDialog.getLatestDialog().findViewById(R.id.txtmsg)));
        assertNull(next(menu));

        // Closing finishes the menu and clears the static refreshHandler.
        menu.closeButton.performClick();
        assertTrue(menu.isFinishing());
        assertNull(ScratchCardScreen.refreshHandler);
    }

    @Test
    public void freeScratchSpendsOneTicketARoundBlocksTheRestPaysThatCardAndDealsAgain() {
        CoinManager.setScratchTickets(RuntimeEnvironment.getApplication(), 2);
        FreeScratchCardScreen game = open(FreeScratchCardScreen.class);
        // The game reads its own ticket count on open.
        assertEquals("Free Scratch : 2", text(game.findViewById(R.id.txtFreeScratch)));
        assertEquals(game.bet2 + "", text(game.findViewById(R.id.txtBetValue2)));
        scratch(game.scratchView2, 0.05f, 0.15f);  // under half: the ticket is spent, nothing shows yet
        assertEquals(1, CoinManager.getScratchTickets(game));
        assertFalse(game.closeButton.isClickable());
        // During a round, the frames over cards 1 and 3 become clickable and cover them, while
        // card 2's frame stays unclickable, so only the started card can be scratched.
        assertTrue(game.cardFrame1.isClickable() && game.cardFrame3.isClickable());
        assertFalse(game.cardFrame2.isClickable());
        // Finishing the same card costs no second ticket.
        scratch(game.scratchView2, 0.3f, 0.95f);
        assertEquals(1, CoinManager.getScratchTickets(game));
        // Same timeline as the free flip: the coin animation at about 1 s, and the winner screen
        // by about 4.1 s.
        idle(1000);
        assertEquals(View.VISIBLE, game.coinAnimations.getVisibility());
        idle(3100);
        Intent winner = next(game);
        assertEquals(WinnerScreen.class.getName(), winner.getComponent().getClassName());
        // The payout is the scratched card's bet2.
        assertEquals(game.bet2, winner.getIntExtra("winnerCoin", -1));
        assertEquals("", winner.getStringExtra("type"));

        FreeScratchCardScreen.handler.sendEmptyMessage(680);   // the winner screen closed: a new round
        idle(10);
        assertEquals(View.GONE, game.coinAnimations.getVisibility());
        assertTrue(game.closeButton.isClickable());
        // In the new round, frame 3 is not clickable, so card 3 can be played.
        assertFalse(game.cardFrame3.isClickable());
        scratch(game.scratchView3, 0, 1);
        idle(4500);
        assertEquals(0, CoinManager.getScratchTickets(game));
        assertEquals(game.bet3, next(game).getIntExtra("winnerCoin", -1));

        FreeScratchCardScreen.handler.sendEmptyMessage(680);   // no ticket left
        idle(10);
        // With 0 tickets, every frame covers its card.
        assertTrue(game.cardFrame1.isClickable() && game.cardFrame2.isClickable() && game.cardFrame3.isClickable());
        assertEquals("Sorry You Have No Enough Free Scratch", text(game.findViewById(R.id.lblNoFreeScratch)));
        scratch(game.scratchView1, 0, 1);        // blocked: the frame on top takes the finger
        idle(4500);
        assertNull(next(game));
    }

    @Test
    public void luckyScratchCostsOneFeeARoundPrizeWinsOthersLose() {
        LuckyScratchCardScreen game = open(LuckyScratchCardScreen.class);
        ScratchView[] cards = {game.scratchView1, game.scratchView2, game.scratchView3, game.scratchView4,
                game.scratchView5, game.scratchView6, game.scratchView7, game.scratchView8, game.scratchView9};
        // prizeCard is 1-based, so it is shifted by one to index cards.
        scratch(cards[game.prizeCard - 1], 0, 1);
        // The fee is taken when scratching starts (5000 → 4000), and the close button is locked
        // for the round.
        assertEquals(4000, CoinManager.getCoins(game));
        assertFalse(game.closeButton.isClickable());
        idle(3000);
        Intent result = next(game);
        assertEquals(WinnerScreen.class.getName(), result.getComponent().getClassName());
        // Finding the prize pays 5000.
        assertEquals(5000, result.getIntExtra("winnerCoin", -1));

        LuckyScratchCardScreen.handler.sendEmptyMessage(680);
        idle(10);
        assertTrue(game.closeButton.isClickable());
        assertFalse(game.cardFrame1.isClickable());
        // prizeCard % 9 turns 1..8 into the index of the next card and turns 9 into 0, i.e. card
        // 1. So with prizeCard 9, card 1 is scratched.
        int loser = game.prizeCard % 9;            // index of a card that is not the prize
        scratch(cards[loser], 0, 1);
        // Coins were not reset, so the second fee takes 4000 → 3000.
        assertEquals(3000, CoinManager.getCoins(game));
        idle(3000);
        result = next(game);
        assertEquals(LosserScreen.class.getName(), result.getComponent().getClassName());
        // On a loss, the fee reaches the loser screen as the String "1000".
        assertEquals("1000", result.getStringExtra("winnerCoin"));
    }

    @Test
    public void luckyScratchIsBlockedWithAThousandCoinsOrFewer() {
        // At 1000 coins the alert shows, and clickable frames cover the cards, so a scratch
        // charges nothing and starts nothing.
        CoinManager.setCoins(RuntimeEnvironment.getApplication(), 1000);
        LuckyScratchCardScreen game = open(LuckyScratchCardScreen.class);
        assertEquals(View.VISIBLE, game.coinAlertLayout.getVisibility());
        assertTrue(game.cardFrame5.isClickable());
        scratch(game.scratchView5, 0, 1);
        idle(4500);
        assertEquals(1000, CoinManager.getCoins(game));
        assertNull(next(game));
    }
}
