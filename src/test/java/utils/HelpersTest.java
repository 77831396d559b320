package utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.zensatec.pakistan.HomeScreen;
import com.zensatec.pakistan.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @After
    public void clearHandler() {
        HomeScreen.handler = null;
    }

    // The wheel turns clockwise by the angle; the pointer (top) then points at image angle -angle.
    private static int segmentUnderPointer(int segments, int angle) {
        float imageAngle = (360 - angle % 360) % 360;
        return Math.round(imageAngle / (360f / segments)) % segments;
    }

    @Test
    public void spinTargetStopsOnTheResultForEverySegmentCount() {
        for (int segments : new int[]{10, 12, 16}) {
            for (int result = 0; result < segments; result++) {
                int stop = DialogHelper.getSpinTarget("" + segments, result) + 3600;
                assertEquals(segments + " segments, result " + result, result, segmentUnderPointer(segments, stop));
            }
        }
    }

    @Test
    public void prizeTables() {
        for (int i = 0; i < 10; i++) {
            assertEquals("FreeCombo " + i, i % 2 == 1 ? 2 : 0, DialogHelper.getWinnings("FreeCombo", i));
            assertTrue(DialogHelper.getWinnings("TrueFalse", i) >= 0);
        }
        boolean bigWin = false, bigLoss = false;
        for (int i = 0; i < 12; i++) {
            int v = DialogHelper.getWinnings("BigWinner", i);
            bigWin |= v > 0;
            bigLoss |= v == 0;
        }
        assertTrue(bigWin && bigLoss);
        // SpinWheel3 costs 800: each bet's prize pays more than the stake, rarer blocks more.
        for (int bet = 1; bet <= 4; bet++) {
            assertTrue(DialogHelper.getWinnings("Lucky", bet) > 800);
            if (bet > 1) {
                assertTrue(DialogHelper.getWinnings("Lucky", bet) > DialogHelper.getWinnings("Lucky", bet - 1));
            }
        }
        // A SpinWheel4/5 loss shows multipliers[betIndex]: it must be the bet charged.
        assertEquals(DialogHelper.betAmounts.length, DialogHelper.multipliers.length);
        for (int i = 0; i < DialogHelper.betAmounts.length; i++) {
            assertEquals(DialogHelper.betAmounts[i], DialogHelper.multipliers[i]);
        }
    }

    @Test
    public void randomCardsAndBetsStayInRange() {
        Set<Integer> values = new HashSet<>();
        for (int i = 0; i < 2000; i++) {
            CardInfo card = DialogHelper.randomCard();
            assertTrue(card.value >= 1 && card.value <= 13);
            assertTrue(card.imageRes != 0);
            values.add(card.value);
            int bet = DialogHelper.randomBet();
            assertTrue(bet >= 50 && bet <= 500 && bet % 50 == 0);
        }
        assertEquals(13, values.size());
        Set<Integer> avatars = new HashSet<>();
        for (int id = 0; id <= 10; id++) {
            avatars.add(DialogHelper.getAvatarImage(id));
        }
        assertEquals(11, avatars.size());
    }

    @Test
    public void storingCoinsRefreshesSetScreensAndNewDayReopensBonus() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> received = new ArrayList<>();
        HomeScreen.handler = new Handler(Looper.getMainLooper(), msg -> {
            received.add(msg.what);
            return true;
        });
        CoinManager.setCoins(activity, 250);
        CoinManager.setFlipTickets(activity, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(100, 100), received);
        assertEquals(250, CoinManager.getCoins(activity));
        assertEquals(250, activity.getSharedPreferences("PlayGameStore", 0).getInt("Coins", 0));

        CoinManager.setBonusCoins(activity, 700);
        assertEquals(700, activity.getSharedPreferences("PlayGameStore", 0).getInt("DailyBonuse", 0));
        CoinManager.setBonusCount(activity, 0);
        assertEquals(0, activity.getSharedPreferences("PlayGameStore", 0).getInt("DailyBonuse", -1));
    }

    @Test
    public void showMessageShowsTextAndOkCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogHelper.showMessage(activity, Typeface.DEFAULT, "Convert Successful", true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Convert Successful", ((TextView) dialog.findViewById(R.id.txtmsg)).getText().toString());
        dialog.findViewById(R.id.btnOk).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void shareImageTaskSendsTheSavedPicture() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new DialogHelper.ShareImageTask(activity, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)).execute();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("image/png", sent.getType());
        Uri uri = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(new File(uri.getPath()).length() > 0);
    }
}
