/*
 * Slot-machine lobby activity that shows a banner, a native ad, the coin total and the free slot
 * ticket count. A free slot opens SlotMachine1 at once. A lucky slot needs at least 10 hearts and
 * a confirmation dialog, whose OK and cancel buttons go to SlotMachineOpenListener and
 * SlotMachineDismissListener. A static Handler that wraps SlotMachineHandler is published after
 * the first refreshCounters call and set back to null when the close button leaves.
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
import com.zensatec.pakistan.SlotMachin.SlotMachine1;

import app.listeners.SlotMachineHandler;
import app.listeners.SlotMachineOpenListener;
import app.listeners.SlotMachineDismissListener;

public class SlotMachineScreen extends AppCompatActivity implements View.OnClickListener {
    /**
     * Null before onCreate sets it and after close, so posting to it needs a null check.
     */
    public static Handler refreshHandler;
    public TextView titleLabel, totalCoinLabel, freeSlotLabel;
    public ImageView closeButton, freeSlotButton, luckySlotButton;
    public Typeface typeface;
    /**
     * Rebuilt on every lucky-slot tap that passes the heart check, and kept as a field.
     */
    public Dialog feeDialog;

    /**
     * Empty so the back key does nothing; the close button is the only exit.
     */
    public void onBackPressed() {
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spin_activity_slot_machine_screen);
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
        freeSlotLabel = findViewById(R.id.txtFreeSM);
        closeButton = findViewById(R.id.btnClose);
        freeSlotButton = findViewById(R.id.btnFreeSM);
        luckySlotButton = findViewById(R.id.btnLuckySM);
        typeface = Typeface.createFromAsset(getAssets(), "CarterOne.ttf");
        titleLabel.setTypeface(typeface);
        totalCoinLabel.setTypeface(typeface);
        freeSlotLabel.setTypeface(typeface);
        closeButton.setOnClickListener(this);
        freeSlotButton.setOnClickListener(this);
        luckySlotButton.setOnClickListener(this);
        // Labels are filled once before the handler is created, so the screen is correct before
        // any message arrives.
        refreshCounters();
        refreshHandler = new Handler(new SlotMachineHandler(this));
    }

    /**
     * Reads coins and slot tickets from CoinManager each time it runs; for example, 3 slot tickets
     * show as "Free Slot : 3".
     */
    public final void refreshCounters() {
        totalCoinLabel.setText("" + CoinManager.getCoins(SlotMachineScreen.this));
        freeSlotLabel.setText("Free Slot : " + CoinManager.getSlotTickets(SlotMachineScreen.this));
    }

    public void onClick(View v) {
        DialogHelper.animateClick(v);
        SoundManager.playClick();
        if (v == closeButton) {
            // Cleared before leaving, so the static field no longer refers to a handler built for
            // this activity.
            refreshHandler = null;
            super.onBackPressed();
        } else if (v == freeSlotButton) {
            // The free slot screen starts with no ticket or heart check.
            startActivity(new Intent(SlotMachineScreen.this, SlotMachine1.class));
        } else if (v == luckySlotButton) {
            // For example, 12 hearts passes the check and 12 is passed to SlotMachineOpenListener,
            // while 9 hearts shows the message and returns without a dialog.
            int hearts = CoinManager.getHearts(SlotMachineScreen.this);
            if (hearts < 10) {
                DialogHelper.showMessage(SlotMachineScreen.this, typeface, "Sorry You Have No Enough Coin", false);
                return;
            }
            feeDialog = new Dialog(SlotMachineScreen.this);
            feeDialog.setContentView(R.layout.spin_playing_fee_alert);
            TextView msgText = feeDialog.findViewById(R.id.txtmsg);
            msgText.setTypeface(typeface);
            msgText.setText("Use 10 heart to \n play this Game");
            // OK and cancel each receive this activity, and a new dialog with fresh listeners is
            // built on every qualifying tap.
            feeDialog.findViewById(R.id.btnOk).setOnClickListener(new SlotMachineOpenListener(this, hearts));
            feeDialog.findViewById(R.id.btnCancle).setOnClickListener(new SlotMachineDismissListener(this));
            // The transparent background leaves only the fee popup's own layout visible, with no
            // default dialog frame.
            feeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            feeDialog.show();
        }
    }
}
