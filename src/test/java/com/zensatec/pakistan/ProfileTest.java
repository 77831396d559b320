/*
 * Tests cover the profile, avatar and menu screens, each reached by clicking a button and building
 * the activity from the intent that was started. Before every test, start gives every media source
 * a fixed playable duration and launches Home. follow chains click, target check, build and a
 * short looper run, while text, message, picture and colour read what a view shows. Values written
 * with CoinManager before a screen is built must appear on it, and purchases must show on screens
 * that are already open.
 */
package com.zensatec.pakistan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.content.pm.*;
import android.graphics.*;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import java.time.Duration;
import utils.*;


/** Profile, avatars and menu, reached through Home's buttons. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    HomeScreen home;

    @Before
    public void start() throws Exception {
        // Robolectric's ShadowMediaPlayer needs media info for each data source. Every source gets
        // a 500 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        home = StartApp.launch();
    }

    static <T extends Activity> T follow(Activity from, View button, Class<T> cls) {
        button.performClick();
        // Takes the intent the click started and checks that it targets cls before building it.
        // The 500 ms run then lets posts made at start-up settle.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        T screen = build(cls, next);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return screen;
    }

    static <T extends Activity> T build(Class<T> cls, Intent intent) {
        // Tests pass a null intent to open a screen directly, without a button.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static String text(TextView view) { return view.getText().toString(); }

    /**
     * Reads txtmsg of the most recent dialog, so it relies on that dialog's layout having that id.
     */
    static String message() { return text(ShadowDialog.getLatestDialog().findViewById(R.id.txtmsg)); }

    /**
     * Robolectric records the resource id a drawable was created from, so this compares pictures
     * by id.
     */
    static int picture(ImageView view) { return shadowOf(view.getDrawable()).getCreatedFromResId(); }
    /**
     * The cast only works when the icon's drawable is a GradientDrawable. Its ColorStateList
     * default colour is what gets compared.
     */
    static int colour(ImageView view) { return ((android.graphics.drawable.GradientDrawable) view.getDrawable()).getColor().getDefaultColor(); }

    @Test
    public void profileShowsTheStoredValues() {
        CoinManager.setAvatar(home, 3);
        ProfileScreen p = follow(home, home.profileButton, ProfileScreen.class);
        // A fresh install shows the name Player2410, 100 coins, and 3 each of spin and up-down
        // tickets.
        assertEquals("Player2410", text(p.userNameLabel));
        assertEquals(DialogHelper.getAvatarImage(3), picture(p.profileIcon));
        assertEquals("100", text(p.coinLabel));
        assertEquals("3", text(p.spinValue));
        assertEquals("3", text(p.upDownValue));
        assertEquals("Collect Daily Bonuse", text(p.dailyBonusStatus));
        // commit writes at once, so the rebuilt screen reads the stored 500 and shows the bonus as
        // collected.
        p.getSharedPreferences("PlayGameStore", 0).edit().putInt("DailyBonuse", 500).commit();
        p = build(ProfileScreen.class, null);
        assertEquals("Daily Bonuse Collected", text(p.dailyBonusStatus));
    }

    @Test
    public void editNameAvatarBonusAndCloseButtons() {
        ProfileScreen p = follow(home, home.profileButton, ProfileScreen.class);
        // Ali is confirmed with OK, while Bob is typed and then dismissed with Back, so the label
        // must still read Ali after both.
        for (String name : new String[] {"Ali", "Bob"}) {
            p.editNameButton.performClick();
            Dialog d = p.editNameDialog;
            ((EditText) d.findViewById(R.id.editName)).setText(name);
            d.findViewById(name.equals("Ali") ? R.id.btnOk : R.id.btnBack).performClick();
            assertFalse(d.isShowing());
            assertEquals("Ali", text(p.userNameLabel));
        }
        // A newly built profile still shows Ali, so the name is stored and not only displayed.
        assertEquals("Ali", text(build(ProfileScreen.class, null).userNameLabel));
        follow(p, p.avatarButton, AvtarScreen.class);
        follow(p, p.collectBonusButton, DailyBonuseScreen.class);
        p.closeButton.performClick();
        assertTrue(p.isFinishing());
    }

    @Test
    public void buyingAnAvatarChargesMovesSelectorAndShowsEverywhere() throws Exception {
        CoinManager.setCoins(home, 5000);
        ProfileScreen p = follow(home, home.profileButton, ProfileScreen.class);
        AvtarScreen a = follow(p, p.avatarButton, AvtarScreen.class);
        // Tile 2 costs 2000 (5000 → 3000) and becomes avatar 7, as the checks below show.
        a.avatarButton2.performClick();
        assertEquals("successfully Avatar Change", message());
        assertEquals(3000, CoinManager.getCoins(a));
        assertEquals(View.VISIBLE, a.avatarSelector2.getVisibility());
        // Running the looper lets the already open profile refresh its icon and coin label.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DialogHelper.getAvatarImage(7), picture(p.profileIcon));
        assertEquals("3000", text(p.coinLabel));
        // The selector state is read back by a freshly built avatar screen.
        assertEquals(View.VISIBLE, build(AvtarScreen.class, null).avatarSelector2.getVisibility());
        a.closeButton.performClick();
        assertTrue(a.isFinishing());
        assertEquals(DialogHelper.getAvatarImage(7), picture(StartApp.launch().profileButton));
    }

    @Test
    public void tooFewCoinsOrTheCurrentAvatarChangeNothing() {
        CoinManager.setCoins(home, 1500);
        AvtarScreen a = build(AvtarScreen.class, null);
        a.avatarButton10.performClick();                  // the 5000 tile
        // With 1500 coins, the refusal leaves the selector hidden and the balance unchanged.
        assertEquals("You Have Not Enough Coin", message());
        assertEquals(View.GONE, a.avatarSelector10.getVisibility());
        assertEquals(1500, CoinManager.getCoins(a));
        CoinManager.setCoins(home, 5000);
        // Avatar 1 is marked by selector 6.
        CoinManager.setAvatar(home, 1);
        a = build(AvtarScreen.class, null);
        assertEquals(View.VISIBLE, a.avatarSelector6.getVisibility());
        // Tapping the current avatar opens no new dialog, because the latest dialog is the same
        // object, and it changes neither coins nor avatar.
        Dialog before = ShadowDialog.getLatestDialog();
        a.avatarButton6.performClick();
        assertSame(before, ShadowDialog.getLatestDialog());
        assertEquals(5000, CoinManager.getCoins(a));
        assertEquals(1, CoinManager.getAvatar(a));
    }

    @Test
    public void menuSoundToggleAgreesWithIconPlaysAndRestart() throws Exception {
        ManuScreen m = follow(home, home.menuButton, ManuScreen.class);
        // Sound starts on.
        assertEquals(R.drawable.btn_on, picture(m.soundStatusIcon));
        int on = colour(m.soundStatusIcon);
        m.soundButton.performClick();
        assertEquals(R.drawable.btn_off, picture(m.soundStatusIcon));
        assertNotEquals(on, colour(m.soundStatusIcon));               // on and off look different
        // Closing with sound off plays no click.
        m.closeButton.performClick();
        assertFalse(SoundManager.clickSound.isPlaying());
        // Relaunching reads the stored off setting back into SoundManager.soundOn.
        StartApp.launch();
        assertFalse(SoundManager.soundOn);
        m = build(ManuScreen.class, null);
        assertEquals(R.drawable.btn_off, picture(m.soundStatusIcon));
        m.soundButton.performClick();
        assertEquals(R.drawable.btn_on, picture(m.soundStatusIcon));
        StartApp.launch();
        assertTrue(SoundManager.soundOn);
        // With sound turned on again, closing plays the click.
        m.closeButton.performClick();
        assertTrue(SoundManager.clickSound.isPlaying());
    }

    @Test
    public void menuRateSharePolicyClose() throws Exception {
        ManuScreen m = follow(home, home.menuButton, ManuScreen.class);
        // The first attempt opens a market: URI.
        m.rateButton.performClick();
        assertEquals("market://details?id=com.zensatec.pakistan", shadowOf(m).getNextStartedActivity().getDataString());
        String https = "https://play.google.com/store/apps/details?id=com.zensatec.pakistan";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = browser.activityInfo.name = "browser";
        shadowOf(m.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(https)), browser);
        shadowOf(m.getApplication()).checkActivities(true); // no store app answers market://
        // With activity checking on and only the https intent resolvable, the rate button falls
        // back to the https address.
        m.rateButton.performClick();
        assertEquals(https, shadowOf(m).getNextStartedActivity().getDataString());
        // Checking is turned off again so the following intents start without needing a resolver.
        shadowOf(m.getApplication()).checkActivities(false);
        m.shareButton.performClick();
        // Share sends a PNG through a content Uri. The decoded image must be as wide as the
        // share_benner drawable.
        Intent share = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/png", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        Bitmap shared = BitmapFactory.decodeStream(m.getContentResolver().openInputStream(stream));
        assertEquals(BitmapFactory.decodeResource(m.getResources(), R.drawable.share_benner).getWidth(), shared.getWidth());
        m.policyButton.performClick();
        // Policy opens a VIEW intent.
        assertEquals(Intent.ACTION_VIEW, shadowOf(m).getNextStartedActivity().getAction());
        m.closeButton.performClick();
        assertTrue(m.isFinishing());
    }
}
