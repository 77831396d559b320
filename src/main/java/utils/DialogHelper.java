package utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zensatec.pakistan.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

// Dialogs, click effect, avatar pictures and the games' tables.
public class DialogHelper {

    // Bet steps of SpinWheel4/5 (coins charged per spin).
    public static int[] betAmounts = {100, 200, 500, 1000, 2000, 5000};
    // What a table value of SpinWheel4/5 is multiplied by: the bet itself, so a table value is the
    // number of bets won and a loss shows the bet.
    public static int[] multipliers = {100, 200, 500, 1000, 2000, 5000};
    // Bet steps of UpDownScreen2 (coins charged per play).
    public static int[] betValues = {100, 200, 500, 1000, 2000};

    /**
     * One shared generator for the random prizes and cards.
     */
    private static final Random random = new Random();

    // Avatar pictures by avatar id 0..10 (0 = the new player's).
    private static final int[] avatars = {R.drawable.avatar_0, R.drawable.avatar_1, R.drawable.avatar_2,
            R.drawable.avatar_3, R.drawable.avatar_4, R.drawable.avatar_5, R.drawable.avatar_6,
            R.drawable.avatar_7, R.drawable.avatar_8, R.drawable.avatar_9, R.drawable.avatar_10};

    // Card pictures of the 7-up/7-down deck, values 1 (A) .. 13 (K).
    private static final int[] cards = {R.drawable.card_1, R.drawable.card_2, R.drawable.card_3,
            R.drawable.card_4, R.drawable.card_5, R.drawable.card_6, R.drawable.card_7, R.drawable.card_8,
            R.drawable.card_9, R.drawable.card_10, R.drawable.card_11, R.drawable.card_12, R.drawable.card_13};
    private static final String[] cardNames = {"A", "2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K"};

    // A message dialog (spin_common_alert): the message and an OK button that closes it.
    public static void showMessage(Activity activity, Typeface typeface, String message, boolean success) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.spin_common_alert);
        TextView messageLabel = dialog.findViewById(R.id.txtmsg);
        messageLabel.setTypeface(typeface);
        messageLabel.setText(message);
        messageLabel.setTextColor(success ? Color.parseColor("#7CFC00") : Color.parseColor("#FF5252"));
        Button okButton = dialog.findViewById(R.id.btnOk);
        // OK only closes the dialog and returns nothing to the caller.
        okButton.setOnClickListener(v -> dialog.dismiss());
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    // A short pulse on the tapped view.
    public static void animateClick(View view) {
        YoYo.with(Techniques.Pulse).duration(200).playOn(view);
    }

    /**
     * avatarId must be 0..10, or the array lookup throws.
     */
    public static int getAvatarImage(int avatarId) {
        return avatars[avatarId];
    }

    // The angle (0..359) that stops a wheel of `segments` equal segments on segment `result`.
    // Segment 0 is centred under the pointer (top) at 0 degrees and the segments are numbered clockwise
    // on the wheel image; the wheel turns clockwise, so segment i comes under the pointer after
    // 360 - i * 360 / segments degrees (rounded).
    public static int getSpinTarget(String segments, int result) {
        // segments must parse as a positive integer. For example, 12 segments and result 5 give
        // 150, so the target is 210; 7 segments and result 1 give 51.43, rounded to 51, so the
        // target is 309.
        int angle = Math.round(result * 360f / Integer.parseInt(segments));
        // The % 360 turns segment 0 into 0 instead of 360.
        return (360 - angle) % 360;
    }

    // Prize tables by segment (or bet) index:
    // FreeCombo (SpinWheel2, 10 segments): odd segments win 2 free tickets of the named game, even ones lose.
    // Lucky (SpinWheel3, by bet 1..4): coins won when the segment's block number equals the bet; rarer
    //   blocks (1 on 7 segments, 2 on 4, 3 on 3, 4 on 1) pay more. Index 0 = no bet.
    // BigWinner (SpinWheel4, 12 segments) and TrueFalse (SpinWheel5, 10 segments): bets won (0 = loss),
    //   multiplied by multipliers[betIndex].
    // FreeSpin (SpinWheel1, the free wheel, 10 segments): coins won (0 = loss).
    private static final int[] freeCombo = {0, 2, 0, 2, 0, 2, 0, 2, 0, 2};
    private static final int[] lucky = {0, 1600, 3000, 4000, 10000};
    private static final int[] bigWinner = {0, 2, 0, 1, 0, 3, 0, 1, 0, 5, 0, 10};
    private static final int[] trueFalse = {2, 0, 2, 0, 2, 0, 2, 0, 2, 0};
    private static final int[] freeSpin = {100, 0, 200, 50, 0, 500, 100, 0, 300, 1000};

    /**
     * index must be within the named table. An unknown table name returns 0, which the games treat
     * as a loss.
     */
    public static int getWinnings(String table, int index) {
        switch (table) {
            case "FreeCombo":
                return freeCombo[index];
            case "Lucky":
                return lucky[index];
            case "BigWinner":
                return bigWinner[index];
            case "TrueFalse":
                return trueFalse[index];
            case "FreeSpin":
                return freeSpin[index];
            default:
                return 0;
        }
    }

    // A free flip card's prize: 50..500 coins in steps of 50.
    public static int randomBet() {
        // nextInt(10) gives 0..9, so the result is 1..10 times 50, which is 50..500.
        return (random.nextInt(10) + 1) * 50;
    }

    // A random card of the 7-up/7-down deck (value 1..13).
    public static CardInfo randomCard() {
        int value = random.nextInt(13) + 1;
        // cards and cardNames are in the same order, so value - 1 picks the matching picture and
        // name.
        return new CardInfo(cards[value - 1], cardNames[value - 1], value);
    }

    // Saves a picture to the app's external cache and opens the share sheet with it.
    public static class ShareImageTask {
        public final Activity activity;
        public final Bitmap bitmap;

        public ShareImageTask(Activity activity, Bitmap bitmap) {
            this.activity = activity;
            this.bitmap = bitmap;
        }

        public void execute() throws IOException {
            // Every share writes the same file, so the last shared image replaces the one before.
            File file = new File(activity.getExternalCacheDir(), "share_image.png");
            // The stream is closed before sharing so the file is fully written. A failed write
            // throws IOException to the caller.
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/png");
            // The authority must match the FileProvider declared for this package.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file));
            // Lets the receiving app read the file through the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
        }
    }
}
