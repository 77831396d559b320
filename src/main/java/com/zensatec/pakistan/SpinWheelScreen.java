/*
 * Shows the wheel menu with the coin and free-spin counts, and turns each of six buttons into a
 * launch of the matching wheel activity. Button i opens wheels[i], so the order of wheelButtons
 * and of the class array must agree. A static handler wrapping SpinWheelHandler is created after
 * the labels are first filled, and it is cleared when the close button leaves; the back key does
 * nothing.
 */
package com.zensatec.pakistan;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import utils.CoinManager;
import utils.DialogHelper;
import utils.SoundManager;

import com.zensatec.pakistan.spinWheel.SpinWheel1;
import com.zensatec.pakistan.spinWheel.SpinWheel2;
import com.zensatec.pakistan.spinWheel.SpinWheel3;
import com.zensatec.pakistan.spinWheel.SpinWheel4;
import com.zensatec.pakistan.spinWheel.SpinWheel5;
import com.zensatec.pakistan.spinWheel.SpinWheel6;

import app.listeners.SpinWheelHandler;

// The spin wheel menu: coins, free spins and the six wheels.
public class SpinWheelScreen extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static so outside code can post to the current menu; it is null before onCreate finishes and
     * after close.
     */
    public static Handler handler;
    public TextView titleLabel, totalCoinLabel, freeSpinLabel;
    public ImageView closeButton;
    public ImageView[] wheelButtons;
    public Typeface typeface;

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spin_activity_spin_wheel_screen);
        SplashLaunchActivity.loadBanner(this, findViewById(R.id.btm10), findViewById(R.id.ads2), findViewById(R.id.bannerads));
        titleLabel = findViewById(R.id.lblScreenTitle);
        totalCoinLabel = findViewById(R.id.txtTotalCoin);
        freeSpinLabel = findViewById(R.id.txtFreeSpin);
        closeButton = findViewById(R.id.btnClose);
        // This order decides which wheel each button opens: index 0 opens SpinWheel1, up to index
        // 5 opening SpinWheel6.
        wheelButtons = new ImageView[]{findViewById(R.id.btnSpinWheel1), findViewById(R.id.btnSpinWheel2),
                findViewById(R.id.btnSpinWheel3), findViewById(R.id.btnSpinWheel4),
                findViewById(R.id.btnSpinWheel5), findViewById(R.id.btnSpinWheel6)};
        typeface = Typeface.createFromAsset(getAssets(), "CarterOne.ttf");
        titleLabel.setTypeface(typeface);
        totalCoinLabel.setTypeface(typeface);
        freeSpinLabel.setTypeface(typeface);
        closeButton.setOnClickListener(this);
        for (ImageView button : wheelButtons) {
            button.setOnClickListener(this);
        }
        updateLabels();
        handler = new Handler(new SpinWheelHandler(this));
    }

    @Override
    public void onClick(View v) {
        // Every click animates and sounds, the close button included.
        DialogHelper.animateClick(v);
        SoundManager.playClick();
        if (v == closeButton) {
            handler = null;
            super.onBackPressed();
            // The return keeps a close tap from reaching the wheel loop.
            return;
        }
        Class<?>[] wheels = {SpinWheel1.class, SpinWheel2.class, SpinWheel3.class,
                SpinWheel4.class, SpinWheel5.class, SpinWheel6.class};
        // Each button is compared by identity. A tap on btnSpinWheel3 matches i = 2 and opens
        // SpinWheel3.
        for (int i = 0; i < wheelButtons.length; i++) {
            if (v == wheelButtons[i]) {
                // launchIfAllowed skips only null intents, and this intent is built right here.
                SplashLaunchActivity.launchIfAllowed(this, new Intent(this, wheels[i]));
            }
        }
    }

    /**
     * Both values are read from CoinManager on every call, so calling this again refreshes the
     * labels.
     */
    public final void updateLabels() {
        totalCoinLabel.setText("" + CoinManager.getCoins(this));
        freeSpinLabel.setText("Free Spin : " + CoinManager.getSpinTickets(this));
    }
}
