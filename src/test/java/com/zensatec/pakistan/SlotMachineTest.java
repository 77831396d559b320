/*
 * Drives the slot menu and both slot games under Robolectric, advancing the main looper by fixed
 * milliseconds so that delayed posts run at known points. Before each test the screens' static
 * handlers are cleared and coins reset to 5000, because static fields can outlive the activity
 * that set them. Helpers build activities, read the newest dialog's message, follow the next
 * started intent into its activity and close a result screen. land forces reel values and calls
 * the game's stop callback directly, skipping the spin, so payouts can be checked symbol by
 * symbol. UpDownTest imports these helpers statically.
 */
package com.zensatec.pakistan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zensatec.pakistan.ImageViewScrolling.ImageViewScrolling;
import com.zensatec.pakistan.SlotMachin.SlotMachine1;
import com.zensatec.pakistan.SlotMachin.SlotMachine2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import utils.CoinManager;

/** The slot menu, the free slot (three reels) and the lucky slot (nine reels). */
@RunWith(RobolectricTestRunner.class)
public class SlotMachineTest {
    /**
     * Balances are written and read through this application context, and the tests expect the
     * activities to see the same stored values.
     */
    final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        SlotMachineScreen.refreshHandler = null;
        SlotMachine1.handler = null;
        SlotMachine2.handler = null;
        // Every expected balance below is derived from this 5000 start, for example 5000 minus the
        // 1000 lucky fee gives 4000.
        CoinManager.setCoins(app, 5000);
    }

    /**
     * Moves the looper clock forward by ms and runs every task whose delay falls inside that
     * window, so the game timers fire only when a test idles past them.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * setup() takes the activity through create, start and resume; the 100 ms idle then runs short
     * posted startup work before the test looks at views.
     */
    static <T extends Activity> T open(Class<T> cls) {
        T activity = Robolectric.buildActivity(cls).setup().get();
        idle(100);
        return activity;
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Reads the message view of the most recently shown dialog; if no dialog was ever shown,
     * getLatestDialog gives null and this throws.
     */
    static String lastMessage() {
        return text(ShadowDialog.getLatestDialog().findViewById(R.id.txtmsg));
    }

    /**
     * Reads the prize as an int extra, defaulting to 0; loss intents carry winnerCoin as a String,
     * so the tests read those with getStringExtra instead.
     */
    static int coins(Intent result) {
        return result.getIntExtra("winnerCoin", 0);
    }

    /**
     * Pops the next started intent from the activity's queue, so two calls check two successive
     * starts, and a call with nothing queued throws.
     */
    static String opened(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getShortClassName();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) throws Exception {
        // Builds whatever activity class the intent names, resolved by name through reflection;
        // the unchecked cast lets the caller pick the expected type.
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    /** Starts and closes the result screen the game opened (its close sends 680 to the game). */
    static Intent closeResult(Activity game) throws Exception {
        // Pops the game's pending start, which is its result or loser screen.
        Intent result = shadowOf(game).getNextStartedActivity();
        start(result).findViewById(R.id.btnClose).performClick();
        // The idle lets the game handle the message sent on close and restore its controls before
        // the caller asserts.
        idle(100);
        return result;
    }

    /** Free opens the free game; Lucky asks the 10-heart fee (Cancel keeps it, OK takes it and opens
     *  the lucky game); with fewer than 10 hearts it refuses. */
    static void playMenu(Activity menu, int free, String freeGame, int lucky, String luckyGame) {
        menu.findViewById(free).performClick();
        assertEquals(freeGame, opened(menu));
        menu.findViewById(lucky).performClick();
        Dialog fee = ShadowDialog.getLatestDialog();
        fee.findViewById(R.id.btnCancle).performClick();
        assertFalse(fee.isShowing());
        // Cancel leaves the 12 hearts the caller set.
        assertEquals(12, CoinManager.getHearts(menu));
        menu.findViewById(lucky).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        // OK takes the fee: 12 - 10 = 2.
        assertEquals(2, CoinManager.getHearts(menu));
        assertEquals(luckyGame, opened(menu));
        // With 2 hearts, which is below the 10 fee, the refusal dialog appears and no game is
        // started.
        menu.findViewById(lucky).performClick();
        assertEquals("Sorry You Have No Enough Coin", lastMessage());
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    /** Lands the reels on the given symbols and reports each stop, as the reels do. */
    static Intent land(listeners.SpinListener game, ImageViewScrolling[] reels, int... symbols) {
        // The value is written straight onto each reel and then read back through getValue, so the
        // game sees the forced symbol as the reel's own result.
        for (int n = 0; n < reels.length; n++) reels[n].value = symbols[n];
        for (ImageViewScrolling reel : reels) game.onReelStopped(reel.getValue(), 6);
        // 4100 ms lets the game's delayed step that opens the result screen run.
        idle(4100);
        return shadowOf((Activity) game).getNextStartedActivity();
    }

    @Test
    public void menuShowsTotalsOpensGamesAndTakesTheFee() throws Exception {
        HomeScreen home = open(HomeScreen.class);
        // Balances are set after the home screen has opened, so the menu it launches reads these
        // values.
        CoinManager.setCoins(app, 5000);
        CoinManager.setSlotTickets(app, 3);
        CoinManager.setHearts(app, 12);
        home.slotMachineButton.performClick();
        SlotMachineScreen menu = start(shadowOf(home).getNextStartedActivity());
        assertEquals("5000", text(menu.totalCoinLabel));
        assertEquals("Free Slot : 3", text(menu.freeSlotLabel));
        playMenu(menu, R.id.btnFreeSM, ".SlotMachin.SlotMachine1", R.id.btnLuckySM, ".SlotMachin.SlotMachine2");
    }

    @Test
    public void freeSlotSpendsAFreeSlotTurnsThreeReelsAndPaysByMatches() throws Exception {
        CoinManager.setSlotTickets(app, 1);
        SlotMachine1 slot = open(SlotMachine1.class);
        slot.spinButton.performClick();
        assertEquals(0, CoinManager.getSlotTickets(app));
        // Spinning takes the ticket and disables the button until the round ends.
        assertFalse(slot.spinButton.isClickable());
        // After 5000 ms the coin layout is shown; a further 3000 ms (8000 in all) lets the result
        // screen open.
        idle(5000);
        assertEquals(View.VISIBLE, slot.coinLayout.getVisibility());
        idle(3000);
        Intent result = closeResult(slot);
        // Whatever the random reels paid, the balance rises by exactly the prize in the result
        // intent.
        assertEquals(5000 + coins(result), CoinManager.getCoins(app));
        assertTrue(slot.spinButton.isClickable());
        assertEquals(View.GONE, slot.coinLayout.getVisibility());

        // With 0 tickets left the spin is refused and the button stays clickable.
        slot.spinButton.performClick();
        assertEquals("Sorry You Have No Free Slote Machin", lastMessage());
        assertTrue(slot.spinButton.isClickable());
    }

    @Test
    public void freeSlotPaysThreeEqual1000TwoEqual500NoneLoses() throws Exception {
        SlotMachine1 slot = open(SlotMachine1.class);
        ImageViewScrolling[] reels = {slot.reel1, slot.reel2, slot.reel3};
        Intent big = land(slot, reels, 4, 4, 4);
        assertEquals("Congratulations \n You Big Win", text(slot.resultLabel));
        assertEquals(1000, coins(big));
        // Only the first and third reels match here, so two equal symbols pay 500 even when they
        // are not next to each other.
        assertEquals(500, coins(land(slot, reels, 2, 5, 2)));
        // No two symbols are equal, so the round loses and the loser screen opens.
        Intent none = land(slot, reels, 0, 1, 2);
        assertEquals("Better Luck Next Time", text(slot.resultLabel));
        assertEquals(".LosserScreen", none.getComponent().getShortClassName());
    }

    @Test
    public void luckySlotCharges1000TurnsNineReelsAndOpensTheResult() throws Exception {
        SlotMachine2 slot = open(SlotMachine2.class);
        slot.spinButton.performClick();
        // The spin charges 1000: 5000 - 1000 = 4000.
        assertEquals(4000, CoinManager.getCoins(app));
        idle(5000);
        assertEquals("4000", text(slot.coinLabel));
        assertEquals(View.VISIBLE, slot.coinLayout.getVisibility());
        idle(3000);
        Intent result = closeResult(slot);
        // Any win is a whole number of 1200 paylines; a loss reads as 0 here, which also passes.
        assertEquals(0, coins(result) % 1200);
        assertEquals(4000 + coins(result), CoinManager.getCoins(app));
        assertTrue(slot.spinButton.isClickable());
        assertTrue(slot.closeButton.isClickable());

        // 999 is one coin short of the 1000 fee, so the spin is refused and nothing is charged.
        CoinManager.setCoins(app, 999);
        slot.spinButton.performClick();
        assertEquals("Sorry You Have No Enough Coin", lastMessage());
        assertEquals(999, CoinManager.getCoins(app));
    }

    @Test
    public void luckySlotAdds1200APayline() throws Exception {
        SlotMachine2 slot = open(SlotMachine2.class);
        ImageViewScrolling[] reels = {slot.reel1, slot.reel2, slot.reel3, slot.reel4, slot.reel5,
                slot.reel6, slot.reel7, slot.reel8, slot.reel9};
        // Reels 1 to 3 equal: one line, 1200.
        assertEquals(1200, coins(land(slot, reels, 0, 0, 0, 1, 2, 3, 4, 5, 1)));
        // Reels 4 to 6 equal.
        assertEquals(1200, coins(land(slot, reels, 0, 1, 2, 3, 3, 3, 4, 5, 0)));
        // Reels 7 to 9 equal.
        assertEquals(1200, coins(land(slot, reels, 0, 1, 2, 3, 4, 5, 1, 1, 1)));
        // Reels 5, 7 and 9 all show 4, which pays one line.
        assertEquals(1200, coins(land(slot, reels, 0, 1, 2, 3, 4, 5, 4, 0, 4)));
        // Changing reel 9 to 0 breaks that line, and no other line matches.
        assertEquals(".LosserScreen", land(slot, reels, 0, 1, 2, 3, 4, 5, 4, 0, 0).getComponent().getShortClassName());
        // all nine equal: every one of the eleven coded lines
        assertEquals(13200, coins(land(slot, reels, 5, 5, 5, 5, 5, 5, 5, 5, 5)));
        Intent none = land(slot, reels, 0, 1, 2, 3, 4, 5, 1, 2, 3);
        assertEquals(".LosserScreen", none.getComponent().getShortClassName());
        // A loss sends winnerCoin as the String "1000", equal to the lucky fee.
        assertEquals("1000", none.getStringExtra("winnerCoin"));
    }
}
