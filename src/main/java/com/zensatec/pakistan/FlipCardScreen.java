/*
 * Hub screen for two card-flip games, showing coins and free cards. onCreate loads the banner and
 * native ad views through SplashLaunchActivity, sets the font, fills the labels with updateLabels
 * and creates a static handler from FlipCardHandler. Free flip starts FreeFlipCardScreen through
 * SplashLaunchActivity.launchIfAllowed. Lucky flip needs at least 10 hearts, then asks for
 * confirmation in a dialog whose OK button gets a FlipCardLaunchListener carrying the heart count.
 * Close clears the handler and leaves, and back is ignored.
 */
package com.zensatec.pakistan;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import utils.CoinManager;
import utils.DialogHelper;
import utils.SoundManager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zensatec.pakistan.FlipCard.FreeFlipCardScreen;

import app.listeners.FlipCardDismissListener;
import app.listeners.FlipCardHandler;
import app.listeners.FlipCardLaunchListener;

public class FlipCardScreen extends AppCompatActivity implements View.OnClickListener{

    public ImageView closeButton, freeFlipButton, luckyFlipButton;

    public TextView screenTitle, totalCoinLabel, freeCardLabel;

    /**
     * Static and shared. It is null before onCreate runs and again after the close button is
     * pressed.
     */
    public static Handler handler;

    /**
     * Holds the most recent fee dialog. Each lucky-flip click that passes the heart check replaces
     * it.
     */
    public Dialog dialog;

    /**
     * Kept as a field. Each free-flip click sets it to a new intent for FreeFlipCardScreen.
     */
    public Intent gameIntent;

    public Typeface carterOneTypeface;

    /**
     * Left empty so the back button does nothing. Only the close button leaves.
     */
    @Override
    public void onBackPressed() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.spin_activity_flip_card_screen);

        SplashLaunchActivity.checkBalance(this);

        RelativeLayout bannerContainer = findViewById(R.id.btm10);
        RelativeLayout adContainer = findViewById(R.id.ads2);
        ImageView qureakBanner = findViewById(R.id.bannerads);
        SplashLaunchActivity.loadBanner(this, bannerContainer, adContainer, qureakBanner);

        ShimmerFrameLayout shimmerFrameLayout = findViewById(R.id.shimmer_300);
        FrameLayout adPlaceholder = findViewById(R.id.fl_adplaceholder);
        ImageView admobBannerAd = findViewById(R.id.banner_image);
        CardView qureakNativeAd = findViewById(R.id.qurekanative);
        RelativeLayout admobNativeAd = findViewById(R.id.nativeAds);
        RelativeLayout mopubNativeAd = findViewById(R.id.sNativeAds);
        RecyclerView mopubNativeAdRecyclerView = findViewById(R.id.nativemopub);
        FrameLayout maxNativeAd = findViewById(R.id.max_native_ad_layout);
        SplashLaunchActivity.loadShimmerAd(this, shimmerFrameLayout, adPlaceholder, admobBannerAd, qureakNativeAd, admobNativeAd, mopubNativeAd, maxNativeAd);


        screenTitle = findViewById(R.id.lblScreenTitle);
        totalCoinLabel = findViewById(R.id.txtTotalCoin);
        freeCardLabel = findViewById(R.id.txtFreeCard);
        closeButton = findViewById(R.id.btnClose);
        freeFlipButton = findViewById(R.id.btnFreeFlicpCard);
        luckyFlipButton = findViewById(R.id.btnLuckyFlicpCard);

        carterOneTypeface = Typeface.createFromAsset(getAssets(), "CarterOne.ttf");

        screenTitle.setTypeface(carterOneTypeface);
        totalCoinLabel.setTypeface(carterOneTypeface);
        freeCardLabel.setTypeface(carterOneTypeface);

        closeButton.setOnClickListener(this);
        freeFlipButton.setOnClickListener(this);
        luckyFlipButton.setOnClickListener(this);

        // The labels are filled before the handler is created.
        updateLabels();

        handler = new Handler(new FlipCardHandler(this));
    }

    @Override
    public void onClick(View view) {

        DialogHelper.animateClick(view);

        SoundManager.playClick();
        if (view == closeButton) {
            handler = null;
            super.onBackPressed();
        } else if (view == freeFlipButton) {
            gameIntent = new Intent(this, FreeFlipCardScreen.class);
            // The intent is not started directly. SplashLaunchActivity.launchIfAllowed is given
            // both this activity and the intent.
            SplashLaunchActivity.launchIfAllowed(this, gameIntent);

        } else if (view == luckyFlipButton) {

            int hearts = CoinManager.getHearts(this);
            // Exactly 10 hearts is enough. With 9 hearts the message is shown and no dialog opens.
            if (hearts < 10) {
                DialogHelper.showMessage(this, carterOneTypeface, "Sorry You Have No Enough Coin", false);
            } else {
                dialog = new Dialog(this);
                dialog.setContentView(R.layout.spin_playing_fee_alert);

                TextView messageLabel = dialog.findViewById(R.id.txtmsg);
                messageLabel.setTypeface(carterOneTypeface);
                messageLabel.setText("Use 10 heart to \n play this Game");

                Button okButton = dialog.findViewById(R.id.btnOk);
                // The heart count passed to the listener is the value read before the dialog
                // opened.
                okButton.setOnClickListener(new FlipCardLaunchListener(this, hearts));

                Button cancelButton = dialog.findViewById(R.id.btnCancle);
                // The cancel listener also receives this activity.
                cancelButton.setOnClickListener(new FlipCardDismissListener(this));

                // A transparent window background means only the fee alert layout is drawn.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.show();
            }
        }
    }

    public final void updateLabels() {
        // Concatenating with an empty string turns the int into text: 1500 coins display as
        // "1500". The second label reads, for example, "Free Card : 3".
        totalCoinLabel.setText("" + CoinManager.getCoins(this));
        freeCardLabel.setText("Free Card : " + CoinManager.getFlipTickets(this));
    }


}
