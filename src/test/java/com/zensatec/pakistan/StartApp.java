/*
 * Runs the app from its manifest launch intent, as a home launcher would, and follows the splash
 * screen through to the home screen. launch resolves the launcher activity's class by name, builds
 * it with that intent, advances the looper 10 seconds so the splash's delayed start fires, then
 * builds HomeScreen from the intent the splash produced and prints the balances shown. The test
 * calls launch twice in one run, checking the first-start balances and that a stored change
 * survives a relaunch.
 */
package com.zensatec.pakistan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import utils.CoinManager;

/** Starts the app as the phone does: the launcher activity, then the screen it hands on to. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Starts the launcher, lets the splash finish and returns the home screen it opened. */
    static HomeScreen launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when the manifest declares no launcher activity,
        // and the next line would then throw.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> first = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(first, launcher).setup().get();
        System.out.println("Launcher: " + first.getSimpleName() + " (application " + context.getClass().getSimpleName() + ")");
        // Ten seconds of looper time lets the splash's delayed hand-off run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The intent the splash started is used, but the activity built is always HomeScreen, so
        // this only works while the splash opens the home screen.
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("Home: coins " + text(home.coinText) + ", hearts " + text(home.heartText)
                + ", game bonus " + text(home.gameBonusText) + ", watch video " + text(home.watchVideoText)
                + ", " + text(home.dailyBonusText));
        return home;
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void firstStartShowsTheNewPlayersBalancesAndASecondStartKeepsThem() throws Exception {
        HomeScreen home = launch();
        // A fresh install shows 100 coins and 100 hearts.
        assertEquals("100", text(home.coinText));
        assertEquals("100", text(home.heartText));

        // The coins are stored through the home activity's context; the second launch must show
        // 2500 while the hearts stay at 100, so starting the app again does not reset stored
        // balances.
        CoinManager.setCoins(home, 2500);
        home = launch();
        assertEquals("2500", text(home.coinText));
        assertEquals("100", text(home.heartText));
    }
}
