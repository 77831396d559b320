package com.zensatec.pakistan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import utils.CoinManager;
import utils.DialogHelper;
import utils.SoundManager;

/** Issue 4: profile, avatars and menu, reached through Home's buttons. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    HomeScreen home;

    @Before
    public void start() throws Exception {
        ProfileScreen.refreshHandler = null;
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowChoreographer.setPaused(true); // Home's pulse chain never ends: frames only as the clock is advanced
        home = StartApp.launch();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Taps a Home button and builds the screen it started. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from, View button, Class<T> cls) {
        button.performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        T screen = Robolectric.buildActivity(cls, next).setup().get();
        idle();
        return screen;
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : text(dialog.findViewById(R.id.txtmsg));
    }

    static int picture(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void profileShowsTheStoredValues() throws Exception {
        CoinManager.setAvatar(home, 3);
        ProfileScreen p = follow(home, home.profileButton, ProfileScreen.class);
        assertEquals("Player2410", text(p.userNameLabel));
        assertEquals(DialogHelper.getAvatarImage(3), picture(p.profileIcon));
        assertEquals("100", text(p.coinLabel));
        assertEquals("3", text(p.spinValue));
        assertEquals("3", text(p.upDownValue));
        assertEquals("Collect Daily Bonuse", text(p.dailyBonusStatus));
        p.getSharedPreferences("PlayGameStore", 0).edit().putInt("DailyBonuse", 500).commit();
        p = Robolectric.buildActivity(ProfileScreen.class).setup().get();
        assertEquals("Daily Bonuse Collected", text(p.dailyBonusStatus));
    }

    @Test
    public void editNameOkSavesAndShowsBackKeeps() throws Exception {
        ProfileScreen p = follow(home, home.profileButton, ProfileScreen.class);
        p.editNameButton.performClick();
        Dialog d = p.editNameDialog;
        ((EditText) d.findViewById(R.id.editName)).setText("Ali");
        d.findViewById(R.id.btnOk).performClick();
        assertFalse(d.isShowing());
        assertEquals("Ali", text(p.userNameLabel));
        p.editNameButton.performClick();
        d = p.editNameDialog;
        ((EditText) d.findViewById(R.id.editName)).setText("Bob");
        d.findViewById(R.id.btnBack).performClick();
        assertFalse(d.isShowing());
        assertEquals("Ali", text(p.userNameLabel));
        ProfileScreen again = Robolectric.buildActivity(ProfileScreen.class).setup().get();
        assertEquals("Ali", text(again.userNameLabel));
    }

    @Test
    public void profileButtonsOpenAvatarsBonusAndClose() throws Exception {
        ProfileScreen p = follow(home, home.profileButton, ProfileScreen.class);
        follow(p, p.avatarButton, AvtarScreen.class);
        follow(p, p.collectBonusButton, DailyBonuseScreen.class);
        p.closeButton.performClick();
        assertTrue(p.isFinishing());
        assertNull(ProfileScreen.refreshHandler);
    }

    @Test
    public void buyingAnAvatarChargesMovesSelectorAndShowsEverywhere() throws Exception {
        CoinManager.setCoins(home, 5000);
        ProfileScreen p = follow(home, home.profileButton, ProfileScreen.class);
        AvtarScreen a = follow(p, p.avatarButton, AvtarScreen.class);
        assertEquals(View.GONE, a.avatarSelector1.getVisibility());
        a.avatarButton2.performClick();
        assertEquals("successfully Avatar Change", message());
        assertEquals(3000, CoinManager.getCoins(a));
        assertEquals(7, CoinManager.getAvatar(a));
        assertEquals(View.VISIBLE, a.avatarSelector2.getVisibility());
        idle();
        assertEquals(DialogHelper.getAvatarImage(7), picture(p.profileIcon));
        assertEquals("3000", text(p.coinLabel));
        AvtarScreen reopened = Robolectric.buildActivity(AvtarScreen.class).setup().get();
        assertEquals(View.VISIBLE, reopened.avatarSelector2.getVisibility());
        a.closeButton.performClick();
        assertTrue(a.isFinishing());
        home = StartApp.launch();
        assertEquals(DialogHelper.getAvatarImage(7), picture(home.profileButton));
    }

    @Test
    public void tooFewCoinsChangesNothing() throws Exception {
        CoinManager.setCoins(home, 999);
        AvtarScreen a = Robolectric.buildActivity(AvtarScreen.class).setup().get();
        a.avatarButton6.performClick();
        assertEquals("You Have Not Enough Coin", message());
        assertEquals(999, CoinManager.getCoins(a));
        assertEquals(0, CoinManager.getAvatar(a));
        assertEquals(View.GONE, a.avatarSelector6.getVisibility());
    }

    @Test
    public void tappingTheCurrentAvatarDoesNothing() throws Exception {
        CoinManager.setCoins(home, 5000);
        CoinManager.setAvatar(home, 1);
        AvtarScreen a = Robolectric.buildActivity(AvtarScreen.class).setup().get();
        assertEquals(View.VISIBLE, a.avatarSelector6.getVisibility());
        Dialog before = ShadowDialog.getLatestDialog();
        a.avatarButton6.performClick();
        assertSame(before, ShadowDialog.getLatestDialog());
        assertEquals(1, CoinManager.getAvatar(a));
        assertEquals(5000, CoinManager.getCoins(a));
    }

    @Test
    public void menuSoundToggleAgreesWithIconPlaysAndRestart() throws Exception {
        ManuScreen m = follow(home, home.menuButton, ManuScreen.class);
        assertEquals(R.drawable.btn_on, picture(m.soundStatusIcon));
        assertTrue(SoundManager.soundOn);
        m.soundButton.performClick();
        assertEquals(R.drawable.btn_off, picture(m.soundStatusIcon));
        assertFalse(SoundManager.soundOn);
        m.closeButton.performClick();
        assertFalse(SoundManager.clickSound.isPlaying());
        SoundManager.soundOn = true;
        home = StartApp.launch();
        assertFalse(SoundManager.soundOn);
        m = Robolectric.buildActivity(ManuScreen.class).setup().get();
        assertEquals(R.drawable.btn_off, picture(m.soundStatusIcon));
        m.soundButton.performClick();
        assertEquals(R.drawable.btn_on, picture(m.soundStatusIcon));
        assertTrue(SoundManager.soundOn);
        home = StartApp.launch();
        assertTrue(SoundManager.soundOn);
        m.closeButton.performClick();
        assertTrue(SoundManager.clickSound.isPlaying());
    }

    @Test
    public void menuRateSharePolicyClose() throws Exception {
        ManuScreen m = follow(home, home.menuButton, ManuScreen.class);
        m.rateButton.performClick();
        Intent rate = shadowOf(m).getNextStartedActivity();
        assertEquals("market://details?id=com.zensatec.pakistan", rate.getDataString());
        String https = "https://play.google.com/store/apps/details?id=com.zensatec.pakistan";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(m.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(https)), browser);
        shadowOf(m.getApplication()).checkActivities(true); // no store app answers market://
        m.rateButton.performClick();
        assertEquals(https, shadowOf(m).getNextStartedActivity().getDataString());
        shadowOf(m.getApplication()).checkActivities(false);
        m.shareButton.performClick();
        Intent share = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/png", share.getType());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        m.policyButton.performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(m).getNextStartedActivity().getAction());
        m.closeButton.performClick();
        assertTrue(m.isFinishing());
    }
}
