/*
 * Lets the player choose one of ten avatar tiles and pay coins for each change. onCreate binds ten
 * tile buttons, ten selector marks and ten price labels, applies one font, and makes the mark of
 * the stored avatar visible. A tile click is accepted only while that tile's mark is hidden. It
 * goes to purchaseAvatar, which compares CoinManager's coin count with the tile price, subtracts
 * the price, saves the new avatar id and moves the single visible mark. Back presses do nothing,
 * so the close button is the only way out.
 */
package com.zensatec.pakistan;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import utils.CoinManager;
import utils.DialogHelper;
import utils.SoundManager;

/**
 * One listener serves the close button and all ten tiles. onClick tells them apart by comparing
 * view identity.
 */
public class AvtarScreen extends AppCompatActivity implements View.OnClickListener{

    /**
     * The button, selector and price label with the same number all belong to the same tile.
     */
    public LinearLayout avatarButton1, avatarButton2, avatarButton3, avatarButton4, avatarButton5,
            avatarButton6, avatarButton7, avatarButton8, avatarButton9, avatarButton10;

    /**
     * At most one selector is visible at a time. Its visibility doubles as the "already chosen"
     * state that onClick checks before buying.
     */
    public ImageView avatarSelector1, avatarSelector2, avatarSelector3, avatarSelector4,
            avatarSelector5, avatarSelector6, avatarSelector7, avatarSelector8, avatarSelector9,
            avatarSelector10, closeButton;

    public TextView titleLabel, avatarPrice1, avatarPrice2, avatarPrice3, avatarPrice4,
            avatarPrice5, avatarPrice6, avatarPrice7, avatarPrice8, avatarPrice9, avatarPrice10;

    public Typeface carterOneTypeface;

    /**
     * Left empty to disable the system back button. The close button calls super.onBackPressed()
     * directly.
     */
    @Override
    public void onBackPressed() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.spin_activity_avtar_screen);

        SplashLaunchActivity.checkBalance(this);

        RelativeLayout bannerContainer = findViewById(R.id.btm10);
        RelativeLayout adContainer = findViewById(R.id.ads2);
        ImageView qureakBanner = findViewById(R.id.bannerads);
        SplashLaunchActivity.loadBanner(this, bannerContainer, adContainer, qureakBanner);

        titleLabel = findViewById(R.id.txtAvtar);
        avatarPrice1 = findViewById(R.id.txtPrice1);
        avatarPrice2 = findViewById(R.id.txtPrice2);
        avatarPrice3 = findViewById(R.id.txtPrice3);
        avatarPrice4 = findViewById(R.id.txtPrice4);
        avatarPrice5 = findViewById(R.id.txtPrice5);
        avatarPrice6 = findViewById(R.id.txtPrice6);
        avatarPrice7 = findViewById(R.id.txtPrice7);
        avatarPrice8 = findViewById(R.id.txtPrice8);
        avatarPrice9 = findViewById(R.id.txtPrice9);
        avatarPrice10 = findViewById(R.id.txtPrice10);

        avatarButton1 = findViewById(R.id.btnAvtar1);
        avatarButton2 = findViewById(R.id.btnAvtar2);
        avatarButton3 = findViewById(R.id.btnAvtar3);
        avatarButton4 = findViewById(R.id.btnAvtar4);
        avatarButton5 = findViewById(R.id.btnAvtar5);
        avatarButton6 = findViewById(R.id.btnAvtar6);
        avatarButton7 = findViewById(R.id.btnAvtar7);
        avatarButton8 = findViewById(R.id.btnAvtar8);
        avatarButton9 = findViewById(R.id.btnAvtar9);
        avatarButton10 = findViewById(R.id.btnAvtar10);

        avatarSelector1 = findViewById(R.id.btnSelecter1);
        avatarSelector2 = findViewById(R.id.btnSelecter2);
        avatarSelector3 = findViewById(R.id.btnSelecter3);
        avatarSelector4 = findViewById(R.id.btnSelecter4);
        avatarSelector5 = findViewById(R.id.btnSelecter5);
        avatarSelector6 = findViewById(R.id.btnSelecter6);
        avatarSelector7 = findViewById(R.id.btnSelecter7);
        avatarSelector8 = findViewById(R.id.btnSelecter8);
        avatarSelector9 = findViewById(R.id.btnSelecter9);
        avatarSelector10 = findViewById(R.id.btnSelecter10);

        closeButton = findViewById(R.id.btnClose);

        // Loaded once from assets and reused for every label and for the dialogs shown by
        // purchaseAvatar.
        carterOneTypeface = Typeface.createFromAsset(getAssets(), "CarterOne.ttf");

        titleLabel.setTypeface(carterOneTypeface);
        avatarPrice1.setTypeface(carterOneTypeface);
        avatarPrice2.setTypeface(carterOneTypeface);
        avatarPrice3.setTypeface(carterOneTypeface);
        avatarPrice4.setTypeface(carterOneTypeface);
        avatarPrice5.setTypeface(carterOneTypeface);
        avatarPrice6.setTypeface(carterOneTypeface);
        avatarPrice7.setTypeface(carterOneTypeface);
        avatarPrice8.setTypeface(carterOneTypeface);
        avatarPrice9.setTypeface(carterOneTypeface);
        avatarPrice10.setTypeface(carterOneTypeface);

        // If the stored id is outside 1–10, no case below matches and no mark is shown. Every tile
        // is then clickable.
        int currentAvatarId = CoinManager.getAvatar(this);

        // Stored avatar ids 1-5 belong to selectors 6-10 and ids 6-10 to selectors 1-5.
        switch (currentAvatarId) {
            case 1:
                avatarSelector6.setVisibility(View.VISIBLE);
                break;
            case 2:
                avatarSelector7.setVisibility(View.VISIBLE);
                break;
            case 3:
                avatarSelector8.setVisibility(View.VISIBLE);
                break;
            case 4:
                avatarSelector9.setVisibility(View.VISIBLE);
                break;
            case 5:
                avatarSelector10.setVisibility(View.VISIBLE);
                break;
            case 6:
                avatarSelector1.setVisibility(View.VISIBLE);
                break;
            case 7:
                avatarSelector2.setVisibility(View.VISIBLE);
                break;
            case 8:
                avatarSelector3.setVisibility(View.VISIBLE);
                break;
            case 9:
                avatarSelector4.setVisibility(View.VISIBLE);
                break;
            case 10:
                avatarSelector5.setVisibility(View.VISIBLE);
                break;
        }

        // All eleven views share this activity as their listener.
        closeButton.setOnClickListener(this);
        avatarButton1.setOnClickListener(this);
        avatarButton2.setOnClickListener(this);
        avatarButton3.setOnClickListener(this);
        avatarButton4.setOnClickListener(this);
        avatarButton5.setOnClickListener(this);
        avatarButton6.setOnClickListener(this);
        avatarButton7.setOnClickListener(this);
        avatarButton8.setOnClickListener(this);
        avatarButton9.setOnClickListener(this);
        avatarButton10.setOnClickListener(this);
    }

    /**
     * avatarType is the tile number, 1–10. Worked example for tile 7: the price is (7 − 1) % 5 + 1
     * = 2, times 1000, so 2000 coins. A player holding 2500 keeps 500, avatar id 2 is saved, and
     * selector 7 becomes the visible mark.
     */
    public final void purchaseAvatar(int avatarType) {

        // Read once. Each branch below writes back this local value minus the price, so the saved
        // balance is the one read here less exactly one price.
        int currentCoins = CoinManager.getCoins(this);

        // tiles 1-5 and 6-10 each cost 1000 to 5000 coins
        if (currentCoins < ((avatarType - 1) % 5 + 1) * 1000) {
            // With too few coins nothing changes. The marks and the stored avatar id stay as they
            // were.
            DialogHelper.showMessage(this, carterOneTypeface, "You Have Not Enough Coin", false);
        } else {

            // Every mark is hidden first so that only the newly chosen one is visible afterwards.
            avatarSelector1.setVisibility(View.GONE);
            avatarSelector2.setVisibility(View.GONE);
            avatarSelector3.setVisibility(View.GONE);
            avatarSelector4.setVisibility(View.GONE);
            avatarSelector5.setVisibility(View.GONE);
            avatarSelector6.setVisibility(View.GONE);
            avatarSelector7.setVisibility(View.GONE);
            avatarSelector8.setVisibility(View.GONE);
            avatarSelector9.setVisibility(View.GONE);
            avatarSelector10.setVisibility(View.GONE);

            // The amount subtracted in each branch equals the price the check above required, so a
            // completed purchase never takes the balance below zero. For example, tile 5 requires
            // 5000 and removes 5000. Coins are saved before the avatar id.
            if (avatarType == 1) {
                currentCoins -= 1000;
                CoinManager.setCoins(this, currentCoins);
                CoinManager.setAvatar(this, 6);
                avatarSelector1.setVisibility(View.VISIBLE);
            } else if (avatarType == 2) {
                currentCoins -= 2000;
                CoinManager.setCoins(this, currentCoins);
                CoinManager.setAvatar(this, 7);
                avatarSelector2.setVisibility(View.VISIBLE);
            } else if (avatarType == 3) {
                currentCoins -= 3000;
                CoinManager.setCoins(this, currentCoins);
                CoinManager.setAvatar(this, 8);
                avatarSelector3.setVisibility(View.VISIBLE);
            } else if (avatarType == 4) {
                currentCoins -= 4000;
                CoinManager.setCoins(this, currentCoins);
                CoinManager.setAvatar(this, 9);
                avatarSelector4.setVisibility(View.VISIBLE);
            } else if (avatarType == 5) {
                currentCoins -= 5000;
                CoinManager.setCoins(this, currentCoins);
                CoinManager.setAvatar(this, 10);
                avatarSelector5.setVisibility(View.VISIBLE);
            } else if (avatarType == 6) {
                currentCoins -= 1000;
                CoinManager.setCoins(this, currentCoins);
                CoinManager.setAvatar(this, 1);
                avatarSelector6.setVisibility(View.VISIBLE);
            } else if (avatarType == 7) {
                currentCoins -= 2000;
                CoinManager.setCoins(this, currentCoins);
                CoinManager.setAvatar(this, 2);
                avatarSelector7.setVisibility(View.VISIBLE);
            } else if (avatarType == 8) {
                currentCoins -= 3000;
                CoinManager.setCoins(this, currentCoins);
                CoinManager.setAvatar(this, 3);
                avatarSelector8.setVisibility(View.VISIBLE);
            } else if (avatarType == 9) {
                currentCoins -= 4000;
                CoinManager.setCoins(this, currentCoins);
                CoinManager.setAvatar(this, 4);
                avatarSelector9.setVisibility(View.VISIBLE);
            } else if (avatarType == 10) {
                currentCoins -= 5000;
                CoinManager.setCoins(this, currentCoins);
                CoinManager.setAvatar(this, 5);
                avatarSelector10.setVisibility(View.VISIBLE);
            } else {
                DialogHelper.showMessage(this, carterOneTypeface, "successfully Avatar Change", true);
                return;
            }

            // Shown after any of the ten purchase branches completes.
            DialogHelper.showMessage(this, carterOneTypeface, "successfully Avatar Change", true);
        }
    }

    @Override
    public void onClick(View v) {
        // The click sound plays on every click, including clicks on the current tile that change
        // nothing.
        SoundManager.playClick();

        if (closeButton == v) {
            // Calls the superclass directly, because this class's own onBackPressed is empty.
            super.onBackPressed();
        } else if (avatarButton1 == v && avatarSelector1.getVisibility() == View.GONE) {
            // Reached only when tile 1's mark is hidden. Clicking the tile already in use fails
            // every condition, so it never charges the player twice.
            purchaseAvatar(1);
        } else if (avatarButton2 == v && avatarSelector2.getVisibility() == View.GONE) {
            purchaseAvatar(2);
        } else if (avatarButton3 == v && avatarSelector3.getVisibility() == View.GONE) {
            purchaseAvatar(3);
        } else if (avatarButton4 == v && avatarSelector4.getVisibility() == View.GONE) {
            purchaseAvatar(4);
        } else if (avatarButton5 == v && avatarSelector5.getVisibility() == View.GONE) {
            purchaseAvatar(5);
        } else if (avatarButton6 == v && avatarSelector6.getVisibility() == View.GONE) {
            purchaseAvatar(6);
        } else if (avatarButton7 == v && avatarSelector7.getVisibility() == View.GONE) {
            purchaseAvatar(7);
        } else if (avatarButton8 == v && avatarSelector8.getVisibility() == View.GONE) {
            purchaseAvatar(8);
        } else if (avatarButton9 == v && avatarSelector9.getVisibility() == View.GONE) {
            purchaseAvatar(9);
        } else if (avatarButton10 == v && avatarSelector10.getVisibility() == View.GONE) {
            purchaseAvatar(10);
        }
    }
}
