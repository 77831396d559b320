/*
 * Scratch-card lobby activity that shows a banner, a native ad, the coin total and the free
 * scratch ticket count. A free scratch opens FreeScratchCardScreen directly. A lucky scratch first
 * needs at least 10 hearts and then a confirmation dialog, whose OK and cancel buttons are handled
 * by ScratchCardOpenListener and ScratchCardDismissListener. A static Handler that wraps
 * ScratchCardMessageHandler is published after the first refreshCounters call and is cleared when
 * the close button leaves.
 */
package com.zensatec.pakistan;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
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
import com.zensatec.pakistan.ScratchCard.FreeScratchCardScreen;

import app.listeners.ScratchCardOpenListener;
import app.listeners.ScratchCardDismissListener;
import app.listeners.ScratchCardMessageHandler;

public class ScratchCardScreen extends AppCompatActivity implements View.OnClickListener {
    /**
     * Null before onCreate sets it and after close, so anything posting to it must check for null
     * first.
     */
    public static Handler refreshHandler;
    public TextView titleLabel, totalCoinLabel, freeScratchLabel;
    public ImageView closeButton, freeScratchButton, luckyScratchButton;
    public Typeface typeface;
    /**
     * Kept as a field and rebuilt on each lucky-scratch tap that passes the heart check.
     */
    public Dialog feeDialog;

    /**
     * Empty, so the back key is ignored and only the close button leaves this screen.
     */
    public void onBackPressed() {
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spin_activity_scratch_card_screen);
        SplashLaunchActivity.loadBanner(this, findViewById(R.id.btm10), findViewById(R.id.ads2), findViewById(R.id.bannerads));
        ShimmerFrameLayout shimmer = findViewById(R.id.shimmer_300);
        FrameLayout adPlaceholder = findViewById(R.id.fl_adplaceholder);
        ImageView fallbackImage = findViewById(R.id.banner_image);
        CardView fallbackCard = findViewById(R.id.qurekanative);
        RelativeLayout nativeAds = findViewById(R.id.nativeAds);
        RelativeLayout sNativeAds = findViewById(R.id.sNativeAds);
        RecyclerView recyclerView = findViewById(R.id.nativemopub);

        FrameLayout maxNativeAdLayout = findViewById(R.id.max_native_ad_layout);
        SplashLaunchActivity.loadShimmerAd(this, shimmer, adPlaceholder, fallbackImage, fallbackCard, nativeAds, sNativeAds, maxNativeAdLayout);
        titleLabel = findViewById(R.id.lblScreenTitle);
        totalCoinLabel = findViewById(R.id.txtTotalCoin);
        freeScratchLabel = findViewById(R.id.txtFreeSpin);
        closeButton = findViewById(R.id.btnClose);
        freeScratchButton = findViewById(R.id.btnFreeScratch);
        luckyScratchButton = findViewById(R.id.btnLuckyScratch);
        typeface = Typeface.createFromAsset(getAssets(), "CarterOne.ttf");
        titleLabel.setTypeface(typeface);
        totalCoinLabel.setTypeface(typeface);
        freeScratchLabel.setTypeface(typeface);
        closeButton.setOnClickListener(this);
        freeScratchButton.setOnClickListener(this);
        luckyScratchButton.setOnClickListener(this);
        // Labels are filled before the handler is created, so the screen shows correct values
        // before any message arrives.
        refreshCounters();
        refreshHandler = new Handler(new ScratchCardMessageHandler(this));
    }

    /**
     * Both labels are read again from CoinManager on every call, so a later call shows the current
     * coin and ticket counts.
     */
    public final void refreshCounters() {
        totalCoinLabel.setText("" + CoinManager.getCoins(ScratchCardScreen.this));
        freeScratchLabel.setText("Free Scratch : " + CoinManager.getScratchTickets(ScratchCardScreen.this));
    }

    public void onClick(View v) {
        DialogHelper.animateClick(v);
        SoundManager.playClick();
        if (v == closeButton) {
            refreshHandler = null;
            super.onBackPressed();
        } else if (v == freeScratchButton) {
            // No ticket check is made here; the free screen starts straight away.
            startActivity(new Intent(ScratchCardScreen.this, FreeScratchCardScreen.class));
        } else if (v == luckyScratchButton) {
            // The heart count is read once, at tap time, and handed to the OK listener. With 9
            // hearts the message is shown and nothing else happens; with 10 or more the fee dialog
            // opens.
            int hearts = CoinManager.getHearts(ScratchCardScreen.this);
            if (hearts < 10) {
                DialogHelper.showMessage(ScratchCardScreen.this, typeface, "Sorry You Have No Enough Coin", false);
                return;
            }
            feeDialog = new Dialog(ScratchCardScreen.this);
            feeDialog.setContentView(R.layout.spin_playing_fee_alert);
            TextView msgText = feeDialog.findViewById(R.id.txtmsg);
            msgText.setTypeface(typeface);
            msgText.setText("Use 10 heart to \n play this Game");
            feeDialog.findViewById(R.id.btnOk).setOnClickListener(new ScratchCardOpenListener(this, hearts));
            feeDialog.findViewById(R.id.btnCancle).setOnClickListener(new ScratchCardDismissListener(this));
            // The transparent window background lets the fee popup's own layout show without the
            // default dialog frame.
            feeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            feeDialog.show();
        }
    }
}
