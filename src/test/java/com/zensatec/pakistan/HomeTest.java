/*
 * Tests cover Home: start-up, the daily reset of bonus and tickets, the five-minute game-bonus
 * timer, navigation from every button, the double-back exit, cleanup on destroy, and refresh of
 * totals set elsewhere. Most tests enter through StartApp.launch(), which returns the HomeScreen.
 * Time is moved forward with idle, stored values are read through store, and classOf turns a
 * started intent into its target class so it can be compared.
 */
package com.zensatec.pakistan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import utils.CoinManager;

/** The app's start, Home and the daily bonus, run from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Advances Robolectric's main-looper clock by ms and runs every task that falls due, so timers
     * and delayed posts fire in a fixed order.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static SharedPreferences store(Context c) {
        // Mode 0 is Context.MODE_PRIVATE, and "PlayGameStore" is the preference file the app's
        // DailyBonuse value is read from.
        return c.getSharedPreferences("PlayGameStore", 0);
    }

    static Class<?> classOf(Intent intent) {
        // Wrapping the checked ClassNotFoundException in an AssertionError makes an unknown target
        // fail the test without adding throws clauses to callers.
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aNewDayGivesTheDailyValuesBackAndTheSameDayChangesNothing() throws Exception {
        HomeScreen home = StartApp.launch();
        CoinManager.setBonusCoins(home, 500);
        CoinManager.setSpinTickets(home, 0);
        CoinManager.setSlotTickets(home, 1);
        CoinManager.setUpDownTickets(home, 0);
        // A second launch on the same stored date must leave the 500 bonus and the 0 spin tickets
        // as they are.
        StartApp.launch();
        assertEquals(500, store(home).getInt("DailyBonuse", 0));
        assertEquals(0, CoinManager.getSpinTickets(home));

        // Putting the stored date in the past makes the next launch treat the day as new.
        CoinManager.setTodayDate(home, "Jan 1, 2000");
        StartApp.launch();
        // The default of −1 shows the key was written as 0 rather than left missing. Every ticket
        // count returns to 3, including slot tickets raised from 1.
        assertEquals(0, store(home).getInt("DailyBonuse", -1));
        assertEquals(3, CoinManager.getSpinTickets(home));
        assertEquals(3, CoinManager.getSlotTickets(home));
        assertEquals(3, CoinManager.getUpDownTickets(home));
    }

    @Test
    public void gameBonusIsCollectableOnlyAfterFiveMinutesAndPays100After1100ms() throws Exception {
        HomeScreen home = StartApp.launch();
        ShadowChoreographer.setPaused(true); // the home tiles pulse without end: no frames while 5 minutes pass
        // Tapping before the timer ends pays nothing: 100 is the starting balance.
        home.gameBonusButton.performClick();
        idle(2000);
        assertEquals("100", home.coinText.getText().toString());
        // At 292 s in total the label is a countdown starting "00:00:". 10 s more passes 300 s,
        // and it reads "Collect!".
        idle(290_000);
        assertTrue(home.gameBonusText.getText().toString().startsWith("00:00:"));
        idle(10_000);
        assertEquals("Collect!", home.gameBonusText.getText().toString());
        assertEquals("Collect", home.watchVideoText.getText().toString());

        // Collecting shows the coin animation. The balance changes only between 1000 and 1200 ms
        // (100 → 200), and the animation is gone by then.
        home.gameBonusButton.performClick();
        assertEquals(View.VISIBLE, home.coinAnimation.getVisibility());
        idle(1000);
        assertEquals("100", home.coinText.getText().toString());
        idle(200);
        assertEquals("200", home.coinText.getText().toString());
        assertEquals(View.GONE, home.coinAnimation.getVisibility());
        // The timer restarts, and "00:04:" means less than five minutes remain.
        assertTrue(home.gameBonusText.getText().toString().startsWith("00:04:"));
        // A tap during the new countdown pays nothing, and the video button starts no activity.
        home.gameBonusButton.performClick();
        idle(2000);
        assertEquals("200", home.coinText.getText().toString());
        home.watchVideoButton.performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void everyHomeButtonOpensItsScreenAndBackTwiceLeaves() throws Exception {
        HomeScreen home = StartApp.launch();
        // buttons and screens are parallel arrays, and button i must open screens[i].
        View[] buttons = {home.profileButton, home.menuButton, home.coinStoreButton, home.heartStoreButton,
                home.dailyBonusButton, home.scratchCardButton, home.spinWheelButton, home.flipCardButton,
                home.slotMachineButton, home.upDownButton};
        Class<?>[] screens = {ProfileScreen.class, ManuScreen.class, CoinStoreScreen.class, HeartStoreScreen.class,
                DailyBonuseScreen.class, ScratchCardScreen.class, SpinWheelScreen.class, FlipCardScreen.class,
                SlotMachineScreen.class, UpDownGameScreen.class};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            assertEquals(screens[i], classOf(shadowOf(home).getNextStartedActivity()));
        }

        // The first press only shows the toast. A press 2.5 s later still does not finish, so that
        // wait is longer than the window, but it starts a new window. A third press 1 s after that
        // finishes.
        home.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        idle(2500);
        home.onBackPressed();
        assertFalse(home.isFinishing());
        idle(1000);
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void leavingHomeStopsItsPulsingTilesAndItsTimers() {
        // Built directly, with no StartApp step, so only this activity's own posts are on the
        // looper.
        ActivityController<HomeScreen> controller = Robolectric.buildActivity(HomeScreen.class).setup();
        idle(5000);
        controller.get().onBackPressed();
        controller.get().onBackPressed();
        // After destroy and 15 s more, getNextScheduledTaskTime returns Duration.ZERO, meaning
        // nothing is queued. Any repeating animation or timer left running would fail this.
        controller.pause().stop().destroy();
        idle(15_000);
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void homeShowsNewTotalsWhenAnotherScreenChangesThem() throws Exception {
        HomeScreen home = StartApp.launch();
        CoinManager.setCoins(home, 4321);
        CoinManager.setHearts(home, 42);
        // 100 ms of looper time is enough for Home to show totals changed through CoinManager,
        // without reopening it.
        idle(100);
        assertEquals("4321", home.coinText.getText().toString());
        assertEquals("42", home.heartText.getText().toString());
    }

    @Test
    public void dailyBonusOpensOnceADayAndCloseLeaves() throws Exception {
        HomeScreen home = StartApp.launch();
        home.dailyBonusButton.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The bonus screen is built from the very intent that Home started.
        DailyBonuseScreen bonus = Robolectric.buildActivity(DailyBonuseScreen.class, intent).setup().get();
        assertEquals(View.VISIBLE, bonus.closeBoxButton.getVisibility());
        assertEquals(View.GONE, bonus.openBoxButton.getVisibility());
        // Opening the box pays a multiple of 100 between 100 and 1000. It is stored under
        // DailyBonuse and added to the starting 100 coins.
        bonus.closeBoxButton.performClick();
        int won = store(bonus).getInt("DailyBonuse", 0);
        assertTrue(won >= 100 && won <= 1000 && won % 100 == 0);
        assertEquals(100 + won, CoinManager.getCoins(bonus));
        assertEquals("You Win \n" + won, bonus.winCoinLabel.getText().toString());
        assertEquals(View.VISIBLE, bonus.openBoxButton.getVisibility());
        idle(1200);
        assertEquals(View.GONE, bonus.coinAnimation.getVisibility());

        // Rebuilt on the same day, the screen shows the opened box and the same win, and coins do
        // not grow a second time.
        bonus = Robolectric.buildActivity(DailyBonuseScreen.class, intent).setup().get();
        assertEquals(View.GONE, bonus.closeBoxButton.getVisibility());
        assertEquals(View.VISIBLE, bonus.openBoxButton.getVisibility());
        assertEquals("You Win \n" + won, bonus.winCoinLabel.getText().toString());
        assertEquals(100 + won, CoinManager.getCoins(bonus));
        // Back is ignored here, and only closeButton finishes the screen.
        bonus.onBackPressed();
        assertFalse(bonus.isFinishing());
        bonus.closeButton.performClick();
        assertTrue(bonus.isFinishing());

        ProfileScreen profile = Robolectric.buildActivity(ProfileScreen.class).setup().get();
        assertEquals("Daily Bonuse Collected", profile.dailyBonusStatus.getText().toString());
    }
}
