package com.zensatec.pakistan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensatec.pakistan.spinWheel.SpinWheel2;
import com.zensatec.pakistan.spinWheel.SpinWheel3;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import utils.CoinManager;
import utils.DialogHelper;

/** Issue 11: the winner and loser screens after real spins of the wheels. */
@RunWith(RobolectricTestRunner.class)
public class WinnerLoserTest {
    Context app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        SpinWheel2.handler = null;
        SpinWheel3.handler = null;
        CoinManager.setCoins(app, 50000);
        CoinManager.setAvatar(app, 4);
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    static int picture(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Spins until the wheel opens the wanted result screen; other results are closed (sending 680). */
    static Intent spinUntil(Activity wheel, View spin, Class<?> wanted) {
        for (int i = 0; i < 40; i++) {
            spin.performClick();
            idle(7500);
            Intent result = shadowOf(wheel).getNextStartedActivity();
            if (result.getComponent().getClassName().equals(wanted.getName())) return result;
            Class<? extends Activity> cls = wanted == WinnerScreen.class ? LosserScreen.class : WinnerScreen.class;
            Activity other = Robolectric.buildActivity(cls, result).setup().get();
            other.findViewById(R.id.btnClose).performClick();
            idle(100);
        }
        throw new AssertionError("no " + wanted.getSimpleName());
    }

    @Test
    public void coinWinPaysOnceShowsAvatarAndDoubleIsNotReady() {
        SpinWheel3 wheel = Robolectric.buildActivity(SpinWheel3.class).setup().get();
        wheel.betButton1.performClick();
        Intent result = spinUntil(wheel, wheel.spinButton, WinnerScreen.class);
        assertEquals("", result.getStringExtra("type"));
        int before = CoinManager.getCoins(app);
        WinnerScreen w = Robolectric.buildActivity(WinnerScreen.class, result).setup().get();
        idle(1000);
        assertEquals(before + 1600, CoinManager.getCoins(app));
        assertEquals("1600", text(w.txtCoin));
        assertEquals(DialogHelper.getAvatarImage(4), picture(w.btnProfile));
        assertEquals(View.VISIBLE, w.btnDubleRequest.getVisibility());
        assertEquals(View.VISIBLE, w.btnCoinStore.getVisibility());
        w.btnDubleRequest.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("Reward Not Ready Try Again", text(d.findViewById(R.id.txtmsg)));
        assertEquals(before + 1600, CoinManager.getCoins(app));
    }

    @Test
    public void bigWinHasNoDoubleButton() {
        Intent intent = new Intent(app, WinnerScreen.class).putExtra("winnerCoin", 5000).putExtra("type", "");
        WinnerScreen w = Robolectric.buildActivity(WinnerScreen.class, intent).setup().get();
        assertEquals(View.GONE, w.btnDubleRequest.getVisibility());
        assertEquals(55000, CoinManager.getCoins(app));
    }

    @Test
    public void ticketWinAddsFreePlaysNotCoins() {
        SpinWheel2 wheel = Robolectric.buildActivity(SpinWheel2.class).setup().get();
        Intent result = spinUntil(wheel, wheel.spinButton, WinnerScreen.class);
        String type = result.getStringExtra("type");
        int coins = CoinManager.getCoins(app);
        int[] plays = tickets();
        WinnerScreen w = Robolectric.buildActivity(WinnerScreen.class, result).setup().get();
        int game = java.util.Arrays.asList("Scratch Card", "FlipCard", "Slot Matchin", "7Up 7Down", "Spin Wheell").indexOf(type);
        plays[game] += 2;
        assertArrayEquals(plays, tickets());
        assertEquals(coins, CoinManager.getCoins(app));
        assertEquals("You Win 2 free " + type + " Play Tickets", text(w.txtTicketsWinner));
        assertEquals(View.GONE, w.btnDubleRequest.getVisibility());
        assertEquals(View.GONE, w.btnCoinStore.getVisibility());
    }

    int[] tickets() {
        return new int[] {CoinManager.getScratchTickets(app), CoinManager.getFlipTickets(app),
                CoinManager.getSlotTickets(app), CoinManager.getUpDownTickets(app), CoinManager.getSpinTickets(app)};
    }

    @Test
    public void loserShowsLossAndAvatar() {
        SpinWheel2 wheel = Robolectric.buildActivity(SpinWheel2.class).setup().get();
        Intent result = spinUntil(wheel, wheel.spinButton, LosserScreen.class);
        int coins = CoinManager.getCoins(app);
        LosserScreen l = Robolectric.buildActivity(LosserScreen.class, result).setup().get();
        assertEquals("1000", text(l.coinText));
        assertEquals("", text(l.lossText));
        assertEquals(DialogHelper.getAvatarImage(4), picture(l.profileButton));
        assertEquals(View.VISIBLE, l.coinStoreButton.getVisibility());
        assertEquals(coins, CoinManager.getCoins(app));

        Intent typed = new Intent(app, LosserScreen.class).putExtra("winnerCoin", "800").putExtra("type", "No Tickets");
        l = Robolectric.buildActivity(LosserScreen.class, typed).setup().get();
        assertEquals("No Tickets", text(l.lossText));
        assertEquals(View.GONE, l.coinStoreButton.getVisibility());
    }

    @Test
    public void closingSends680AndTheWheelsAreReadyAgain() {
        SpinWheel3 other = Robolectric.buildActivity(SpinWheel3.class).setup().get();
        other.spinButton.setClickable(false);
        SpinWheel2 wheel = Robolectric.buildActivity(SpinWheel2.class).setup().get();
        for (Class<? extends Activity> screen : java.util.List.of(WinnerScreen.class, LosserScreen.class)) {
            Intent result = spinUntil(wheel, wheel.spinButton, screen);
            assertFalse(wheel.spinButton.isClickable());
            Activity r = Robolectric.buildActivity(screen, result).setup().get();
            r.findViewById(R.id.btnClose).performClick();
            assertTrue(r.isFinishing());
            idle(100);
            assertTrue(wheel.spinButton.isClickable());
            assertTrue(wheel.closeButton.isClickable());
            assertEquals(View.GONE, wheel.coinAnimationsLayout.getVisibility());
            assertTrue(other.spinButton.isClickable());
            other.spinButton.setClickable(false);
        }
    }
}
