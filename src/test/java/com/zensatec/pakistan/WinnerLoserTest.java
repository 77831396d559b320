/*
 * Spins the wheels under Robolectric until they open a winner or loser screen, then builds that
 * screen from the started intent and checks the coins, tickets, avatar, texts and buttons it
 * shows. spinUntil is the shared driver: it taps, lets the spin run out, and closes any unwanted
 * screen so the wheel can spin again. The tests share the app's CoinManager store and the wheels'
 * static handlers, and both are reset before each test.
 */
package com.zensatec.pakistan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static com.zensatec.pakistan.ProfileTest.*;

import android.app.Activity;
import android.content.*;
import android.os.Looper;
import android.view.View;
import com.zensatec.pakistan.spinWheel.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import java.time.Duration;
import java.util.*;
import utils.*;


/** The winner and loser screens after real spins of the wheels. */
@RunWith(RobolectricTestRunner.class)
public class WinnerLoserTest {
    Context app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // The wheels keep their handlers in static fields, which outlive a single test, so each
        // test starts with none left over from an earlier one.
        SpinWheel2.handler = SpinWheel3.handler = null;
        // SpinWheel2 takes 1000 coins a spin (SpinWheelTest checks 1000 going to 0), so even 40
        // losing spins use 40000 and stay within this 50000.
        CoinManager.setCoins(app, 50000);
        // Avatar 4 is what the screens are later expected to show through getAvatarImage(4).
        CoinManager.setAvatar(app, 4);
    }

    /** Taps (bet, spin) until the wheel opens the wanted result screen; other results are closed (sending 680). */
    static Intent spinUntil(Activity wheel, Class<? extends Activity> wanted, View... taps) {
        // Results are random, so a loop is needed to reach the wanted screen; after 40 rounds
        // without it the test fails with the AssertionError below.
        for (int i = 0; i < 40; i++) {
            for (View tap : taps) tap.performClick();
            // SpinWheelTest finds the result screen 4100 + 3000 = 7100 ms after the click, so 7500
            // ms covers the whole spin.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7500));
            // getNextStartedActivity removes the intent it returns, so each round sees only the
            // screen that this spin opened.
            Intent result = shadowOf(wheel).getNextStartedActivity();
            if (result.getComponent().getClassName().equals(wanted.getName())) return result;
            Class<? extends Activity> other = wanted == WinnerScreen.class ? LosserScreen.class : WinnerScreen.class;
            // The unwanted result screen is built and closed so that the wheel unlocks for the
            // next round.
            build(other, result).findViewById(R.id.btnClose).performClick();
            // Runs the message that the close posted to the wheels.
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("no " + wanted.getSimpleName());
    }

    @Test
    public void coinWinPaysOnceShowsAvatarDoubleNotReadyAndOnlyUpTo2000() {
        SpinWheel3 wheel = build(SpinWheel3.class, null);
        // Bet 1 is tapped before every spin because the lucky wheel will not spin without a bet.
        Intent result = spinUntil(wheel, WinnerScreen.class, wheel.betButton1, wheel.spinButton);
        // The balance is read before the screen is built, because building the screen and idling
        // for a second is what adds the 1600.
        int before = CoinManager.getCoins(app);
        WinnerScreen w = build(WinnerScreen.class, result);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(before + 1600, CoinManager.getCoins(app));
        assertEquals("1600", text(w.txtCoin));
        assertEquals(DialogHelper.getAvatarImage(4), picture(w.btnProfile));
        assertEquals(View.VISIBLE, w.btnCoinStore.getVisibility());
        assertEquals(View.VISIBLE, w.btnDubleRequest.getVisibility());
        // Clicking for a doubled reward when no reward is ready only shows the message; the
        // balance check that follows proves the win was paid once.
        w.btnDubleRequest.performClick();
        assertEquals("Reward Not Ready Try Again", message());
        assertEquals(before + 1600, CoinManager.getCoins(app));
        // A hand-made 5000 win with an empty type hides the double button, whereas the 1600 win
        // above showed it.
        Intent big = new Intent(app, WinnerScreen.class).putExtra("winnerCoin", 5000).putExtra("type", "");
        assertEquals(View.GONE, build(WinnerScreen.class, big).btnDubleRequest.getVisibility());
    }

    /**
     * The order here matches the type names listed in ticketWinAddsFreePlaysNotCoins, so an index
     * into that list selects the right counter.
     */
    int[] plays() {
        return new int[] {CoinManager.getScratchTickets(app), CoinManager.getFlipTickets(app),
                CoinManager.getSlotTickets(app), CoinManager.getUpDownTickets(app), CoinManager.getSpinTickets(app)};
    }

    @Test
    public void ticketWinAddsFreePlaysNotCoins() {
        SpinWheel2 wheel = build(SpinWheel2.class, null);
        Intent result = spinUntil(wheel, WinnerScreen.class, wheel.spinButton);
        String type = result.getStringExtra("type");
        int coins = CoinManager.getCoins(app);
        int[] plays = plays();
        // For example, "FlipCard" has index 1 and so raises the flip-ticket count by 2, which is
        // the total the screen must reach.
        plays[Arrays.asList("Scratch Card", "FlipCard", "Slot Matchin", "7Up 7Down", "Spin Wheell").indexOf(type)] += 2;
        WinnerScreen w = build(WinnerScreen.class, result);
        assertArrayEquals(plays, plays());
        assertEquals(coins, CoinManager.getCoins(app));
        assertEquals("You Win 2 free " + type + " Play Tickets", text(w.txtTicketsWinner));
        assertEquals(View.GONE, w.btnDubleRequest.getVisibility());
        assertEquals(View.GONE, w.btnCoinStore.getVisibility());
    }

    @Test
    public void loserShowsLossAvatarAndType() {
        SpinWheel2 wheel = build(SpinWheel2.class, null);
        Intent result = spinUntil(wheel, LosserScreen.class, wheel.spinButton);
        LosserScreen l = build(LosserScreen.class, result);
        // SpinWheel2's stake of 1000 is shown as the loss, and the wheel's empty type leaves
        // lossText blank.
        assertEquals("1000", text(l.coinText));
        assertEquals("", text(l.lossText));
        assertEquals(DialogHelper.getAvatarImage(4), picture(l.profileButton));
        assertEquals(View.VISIBLE, l.coinStoreButton.getVisibility());
        // The same intent with a type of "No Tickets" shows that text and hides the coin store.
        result.putExtra("type", "No Tickets");
        l = build(LosserScreen.class, result);
        assertEquals("No Tickets", text(l.lossText));
        assertEquals(View.GONE, l.coinStoreButton.getVisibility());
    }

    @Test
    public void closingSends680ToEveryOpenWheel() {
        // A second open wheel shows that closing the result screen reaches every wheel, not only
        // the one that spun.
        SpinWheel3 other = build(SpinWheel3.class, null);
        SpinWheel2 wheel = build(SpinWheel2.class, null);
        for (Class<? extends Activity> screen : List.of(WinnerScreen.class, LosserScreen.class)) {
            // This is made unclickable so that the check after the close proves the close made it
            // clickable again.
            other.spinButton.setClickable(false);
            Intent result = spinUntil(wheel, screen, wheel.spinButton);
            // The wheel stays locked while its result screen is open.
            assertFalse(wheel.spinButton.isClickable());
            Activity r = build(screen, result);
            r.findViewById(R.id.btnClose).performClick();
            assertTrue(r.isFinishing());
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(wheel.spinButton.isClickable() && wheel.closeButton.isClickable() && other.spinButton.isClickable());
            // The close also hides the wheel's coin animation layer.
            assertEquals(View.GONE, wheel.coinAnimationsLayout.getVisibility());
        }
    }
}
