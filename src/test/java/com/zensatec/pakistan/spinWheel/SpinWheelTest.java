/*
 * Opens the spin menu and each of the six wheel activities under Robolectric, taps their buttons,
 * and moves the main looper clock to follow a spin from the click through the stop to the result
 * screen it opens. finish() holds the shared timeline: the wheel is locked right after the click,
 * at 4100 ms it shows its result text and coin layer and still ignores taps, and 3000 ms later it
 * has started WinnerScreen or LosserScreen. Tests set spinResult after the click to choose an
 * outcome, then send message 680 to the wheel's static handler, which unlocks the wheel and clears
 * its bet or pick. Coins and tickets live in CoinManager, which is set to 5000 coins before each
 * test.
 */
package com.zensatec.pakistan.spinWheel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensatec.pakistan.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;

import utils.CoinManager;
import utils.DialogHelper;
import utils.SoundManager;

/** The spin menu and the six wheels, played by tapping their buttons. */
@RunWith(RobolectricTestRunner.class)
public class SpinWheelTest {
    /**
     * Static so that the static helpers below can read balances; it is set again in reset.
     */
    static Context app;

    @Before
    public void reset() {
        ShadowChoreographer.setPaused(false);       // the wheel's view animation runs its frames at the next idle
        // The handlers are static fields that outlive a test, so each test starts with none left
        // over.
        SpinWheelScreen.handler = SpinWheel1.handler = SpinWheel2.handler = SpinWheel3.handler = null;
        SpinWheel4.handler = SpinWheel5.handler = SpinWheel6.handler = null;
        app = RuntimeEnvironment.getApplication();
        // The wheel tests count from this 5000, for example 5000 - 800 = 4200 after a bet-2 spin
        // on the lucky wheel.
        CoinManager.setCoins(app, 5000);
    }

    static void idle(long ms) {
        // idleFor moves the fake clock forward and runs every main-thread task that falls due on
        // the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static <T extends Activity> T open(Class<T> cls) {
        // visible() attaches the window so that the touch events in tap() reach the views, and the
        // short idle runs work posted during start-up.
        T activity = Robolectric.buildActivity(cls).setup().visible().get();
        idle(100);
        return activity;
    }

    /** A finger tap: a view that is not clickable ignores it. */
    static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        // Unlike performClick, a touch goes through View.onTouchEvent, which ignores a view that
        // is not clickable; this is how the tests prove a button is locked.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // The click that a touch triggers is posted to the looper, so it only runs on this idle.
        idle(50);
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    static String message() {
        // Reads the message text of the most recently shown dialog.
        return text(ShadowDialog.getLatestDialog().findViewById(R.id.txtmsg));
    }

    /** The segment under the pointer where the wheel stops (segment 0 on top, numbered clockwise). */
    static int stoppedOn(ImageView wheel, int segments) throws Exception {
        // Reflection reads RotateAnimation's end angle, because the wheel's animation exposes no
        // getter for it.
        Field to = RotateAnimation.class.getDeclaredField("mToDegrees");
        to.setAccessible(true);
        float degrees = to.getFloat(wheel.getAnimation());
        // An end angle of at least 3600 degrees is ten full turns.
        assertTrue(degrees >= 3600);
        // For example, 3672 degrees leaves 72 after the full turns; 360 - 72 = 288, and 288 * 10 /
        // 360 = 8, so segment 8 of 10 is under the pointer. The inner % 360 turns an exact 360
        // back into 0, and the final % segments turns a rounding up to 10, as with a remainder of
        // 1 degree (359 * 10 / 360 ≈ 9.97), back into segment 0.
        return Math.round(((360 - degrees % 360) % 360) * segments / 360f) % segments;
    }

    /** Right after a spin click: locked; at the stop result text and coin layer, still locked; then the result screen. */
    static Intent finish(Activity wheel, View spin, View coinLayer, TextView result) {
        assertFalse(spin.isClickable());
        assertEquals(View.GONE, coinLayer.getVisibility());
        String before = text(result);
        // The wheel has stopped by this point and has written its result text.
        idle(4100);
        assertEquals(View.VISIBLE, coinLayer.getVisibility());
        assertNotEquals(before, text(result));
        int coins = CoinManager.getCoins(app), spins = CoinManager.getSpinTickets(app);
        // A tap on the stopped wheel must spend neither coins nor spins.
        tap(spin);
        assertEquals(coins, CoinManager.getCoins(app));
        assertEquals(spins, CoinManager.getSpinTickets(app));
        // No screen opens at the stop itself.
        assertNull(shadowOf(wheel).getNextStartedActivity());
        idle(3000);
        // At 7100 ms after the click the result screen has been started.
        return shadowOf(wheel).getNextStartedActivity();
    }

    static void assertWin(Intent result, int coins) {
        assertEquals(WinnerScreen.class.getName(), result.getComponent().getClassName());
        // The default of -1 makes a missing extra fail the check.
        assertEquals(coins, result.getIntExtra("winnerCoin", -1));
    }

    static void assertLoss(Intent result, String shown) {
        assertEquals(LosserScreen.class.getName(), result.getComponent().getClassName());
        // A loss carries winnerCoin as a string holding the stake, whereas a win carries it as an
        // int.
        assertEquals(shown, result.getStringExtra("winnerCoin"));
        assertEquals("", result.getStringExtra("type"));
    }

    @Test
    public void menuFromHomeShowsTotalsOpensEveryWheelAndCloses() {
        ShadowChoreographer.setPaused(true);        // Home's pulse chain never ends: frames only as the clock moves
        HomeScreen home = open(HomeScreen.class);
        CoinManager.setSpinTickets(app, 3);
        home.spinWheelButton.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The menu is built from the intent that Home started, just as Home would open it.
        SpinWheelScreen menu = Robolectric.buildActivity(SpinWheelScreen.class, intent).setup().get();
        assertEquals(CoinManager.getCoins(app) + "", text(menu.totalCoinLabel));
        assertEquals("Free Spin : 3", text(menu.freeSpinLabel));
        for (int i = 0; i < 6; i++) {
            menu.wheelButtons[i].performClick();
            Intent wheel = shadowOf(menu).getNextStartedActivity();
            // Button i opens wheel i + 1; for example, wheelButtons[0] opens SpinWheel1.
            assertEquals(SpinWheel1.class.getPackage().getName() + ".SpinWheel" + (i + 1), wheel.getComponent().getClassName());
        }
        menu.closeButton.performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void freeWheelSpendsOneSpinStopsOnTheDrawnSegmentAndPaysIt() throws Exception {
        CoinManager.setSpinTickets(app, 2);
        SpinWheel1 wheel = open(SpinWheel1.class);
        // The click spends one free spin at once (2 → 1) and draws spinResult, and the animation's
        // end angle must land on that segment.
        wheel.spinButton.performClick();
        assertEquals(1, CoinManager.getSpinTickets(app));
        assertEquals(wheel.spinResult, stoppedOn(wheel.wheelImage, 10));
        // A prize of 0 means a loss, which is reported with a stake of "0" because the free wheel
        // costs no coins.
        int prize = DialogHelper.getWinnings("FreeSpin", wheel.spinResult);
        Intent result = finish(wheel, wheel.spinButton, wheel.coinAnimationsLayout, wheel.resultText);
        assertEquals("Free Spin : 1", text(wheel.freeSpinText));
        if (prize > 0) assertWin(result, prize);
        else assertLoss(result, "0");
        tap(wheel.closeButton);                     // locked until the result screen closes
        assertFalse(wheel.isFinishing());
    }

    @Test
    public void freeWheelWithoutSpinsSaysSoAndSpendsNothing() {
        CoinManager.setSpinTickets(app, 0);
        SpinWheel1 wheel = open(SpinWheel1.class);
        tap(wheel.spinButton);
        assertEquals("Sorry You Have No Free Spin", message());
        assertEquals(0, CoinManager.getSpinTickets(app));
        // No animation was set, so the wheel never started turning.
        assertNull(wheel.wheelImage.getAnimation());
        assertTrue(wheel.spinButton.isClickable());
    }

    @Test
    public void comboWheelWinsTwoTicketsOnOddSegmentsAndLosesOnEven() throws Exception {
        SpinWheel2 wheel = open(SpinWheel2.class);
        for (int segment : new int[]{3, 4}) {
            CoinManager.setCoins(app, 1000);
            wheel.spinButton.performClick();
            // A combo spin costs 1000, taking the balance from 1000 to 0.
            assertEquals(0, CoinManager.getCoins(app));
            // The result is taken from spinResult at the stop, so setting it after the click
            // chooses the outcome.
            wheel.spinResult = segment;
            Intent result = finish(wheel, wheel.spinButton, wheel.coinAnimationsLayout, wheel.resultText);
            if (segment == 3) {
                // Segment 3 wins 2 FlipCard tickets, so the win screen gets 2 as winnerCoin.
                assertWin(result, 2);
                assertEquals("FlipCard", result.getStringExtra("type"));
            } else {
                assertLoss(result, "1000");
            }
            // Unlocks the wheel for the next segment in the loop.
            SpinWheel2.handler.sendEmptyMessage(680);
            idle(50);
        }
        // 999 is one coin short of the 1000 stake, so the spin is refused and nothing is spent.
        CoinManager.setCoins(app, 999);
        tap(wheel.spinButton);
        assertEquals("sorry you have no enough \n Coin To play", message());
        assertEquals(999, CoinManager.getCoins(app));
    }

    @Test
    public void luckyWheelNeedsABetAndPaysWhenTheBlockMatches() throws Exception {
        SpinWheel3 wheel = open(SpinWheel3.class);
        tap(wheel.spinButton);
        assertEquals("Please Select Bet First!", message());
        assertEquals(5000, CoinManager.getCoins(app));
        tap(wheel.betButton2);
        assertEquals(View.VISIBLE, wheel.betTick2.getVisibility());
        wheel.spinButton.performClick();
        // Bet 2 costs 800: 5000 - 800 = 4200.
        assertEquals(4200, CoinManager.getCoins(app));
        wheel.spinResult = 1;                       // block 2
        assertWin(finish(wheel, wheel.spinButton, wheel.coinAnimationsLayout, wheel.resultText),
                DialogHelper.getWinnings("Lucky", 2));
        tap(wheel.betButton4);                      // locked
        assertEquals(2, wheel.selectedBet);
        // Message 680 clears the bet and its tick as well as unlocking the wheel.
        SpinWheel3.handler.sendEmptyMessage(680);
        idle(50);
        assertEquals(0, wheel.selectedBet);
        assertEquals(View.GONE, wheel.betTick2.getVisibility());
        tap(wheel.betButton4);
        wheel.spinButton.performClick();
        wheel.spinResult = 0;                       // block 1
        // Bet 4 against block 1 loses, and the screen shows 800 as the stake.
        assertLoss(finish(wheel, wheel.spinButton, wheel.coinAnimationsLayout, wheel.resultText), "800");
        // 799 is one coin under 800, and bet 1 is refused with this balance.
        CoinManager.setCoins(app, 799);
        SpinWheel3.handler.sendEmptyMessage(680);
        idle(50);
        tap(wheel.betButton1);
        tap(wheel.spinButton);
        assertEquals("sorry you have no enough \n Coin To play", message());
    }

    /** SpinWheel4 and 5 share field names, not a type. */
    static Object f(Object o, String name) throws Exception {
        // getField finds only public fields, so this works on either wheel by name alone.
        return o.getClass().getField(name).get(o);
    }

    @Test
    public void bigWinnerAndTrueFalseStepTheBetWithinBoundsAndPayTableTimesBet() throws Exception {
        int[] bets = DialogHelper.betAmounts;
        // Each row holds a wheel, the name of its winnings table and its segment count.
        Object[][] wheels = {{open(SpinWheel4.class), "BigWinner", 12}, {open(SpinWheel5.class), "TrueFalse", 10}};
        for (Object[] w : wheels) {
            Activity a = (Activity) w[0];
            TextView bet = (TextView) f(a, "betValueText");
            View plus = (View) f(a, "plusBetButton"), minus = (View) f(a, "minusBetButton"), spin = (View) f(a, "spinButton");
            // At the lowest bet, minus leaves the value at bets[0].
            tap(minus);
            assertEquals(bets[0] + "", text(bet));
            // Two taps more than there are bets prove the value stops at the last one.
            for (int i = 0; i < bets.length + 2; i++) tap(plus);
            assertEquals(bets[bets.length - 1] + "", text(bet));
            CoinManager.setCoins(app, bets[bets.length - 1] - 1);
            tap(spin);
            assertEquals("sorry you have no enough \n Coin To play", message());
            assertEquals(bets[bets.length - 1] - 1, CoinManager.getCoins(app));
            // bets.length - 1 taps back down from the top bet return to index 0.
            for (int i = 0; i < bets.length - 1; i++) tap(minus);
            int[] table = new int[(int) w[2]];
            for (int s = 0; s < table.length; s++) table[s] = DialogHelper.getWinnings((String) w[1], s);
            // The first segment that pays and the first that pays nothing give one win and one
            // loss to test.
            int win = 0, loss = 0;
            while (table[win] == 0) win++;
            while (table[loss] != 0) loss++;
            for (int segment : new int[]{win, loss}) {
                CoinManager.setCoins(app, 5000);
                tap(plus);
                // Two taps from index 0 select bets[2], which the spin then costs.
                tap(plus);
                spin.performClick();
                assertEquals(5000 - bets[2], CoinManager.getCoins(app));
                a.getClass().getField("spinResult").setInt(a, segment);
                Intent result = finish(a, spin, (View) f(a, "coinAnimationsLayout"), (TextView) f(a, "resultText"));
                tap(plus);                          // locked
                assertEquals(bets[2] + "", text(bet));
                // A win pays the table value for the segment times the multiplier for the selected
                // bet index, 2.
                if (segment == win) assertWin(result, table[win] * DialogHelper.multipliers[2]);
                else assertLoss(result, bets[2] + "");
                ((android.os.Handler) a.getClass().getField("handler").get(null)).sendEmptyMessage(680);
                idle(50);
                assertTrue(spin.isClickable());
                // Message 680 also sets the bet back to bets[0].
                assertEquals(bets[0] + "", text(bet));
            }
        }
    }

    @Test
    public void numberWheelNeedsAPickCostsTwelveHundredAndPaysFiveThousandOnAMatch() throws Exception {
        // Every media source is given a 60-second length, so the created player can play and
        // isPlaying can be checked later.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        SoundManager.winnerSound = MediaPlayer.create(app, R.raw.winner);
        SpinWheel6 wheel = open(SpinWheel6.class);
        tap(wheel.spinButton);
        assertEquals("Please Select Number First!", message());
        tap(wheel.numberButtons[2]);
        // Button index 2 selects number 3, since numbers run from index + 1.
        assertEquals(3, wheel.selectedNumber);
        assertTrue(wheel.numberButtons[2].isSelected());
        wheel.spinButton.performClick();
        // A pick costs 1200: 5000 - 1200 = 3800.
        assertEquals(3800, CoinManager.getCoins(app));
        // Result 2 is number 3, which matches the pick and so pays 5000.
        wheel.spinResult = 2;
        assertWin(finish(wheel, wheel.spinButton, wheel.coinAnimationsLayout, wheel.resultText), 5000);
        tap(wheel.numberButtons[0]);                // locked
        assertEquals(3, wheel.selectedNumber);
        assertEquals("Congratulations \n You Win", text(wheel.resultText));
        assertTrue(SoundManager.winnerSound.isPlaying());
        SpinWheel6.handler.sendEmptyMessage(680);
        idle(50);
        assertEquals(0, wheel.selectedNumber);
        tap(wheel.numberButtons[5]);
        wheel.spinButton.performClick();
        wheel.spinResult = 2;
        // Number 6 against result 2 (number 3) loses, and the screen shows the stake of 1200.
        assertLoss(finish(wheel, wheel.spinButton, wheel.coinAnimationsLayout, wheel.resultText), "1200");
        assertEquals("Better Luck \n Next Time", text(wheel.resultText));
        // One coin under the 1200 cost, so the next spin is refused.
        CoinManager.setCoins(app, 1199);
        SpinWheel6.handler.sendEmptyMessage(680);
        idle(50);
        tap(wheel.numberButtons[0]);
        tap(wheel.spinButton);
        assertEquals("sorry you have no enough \n Coin To play", message());
        assertEquals(1199, CoinManager.getCoins(app));
    }
}
