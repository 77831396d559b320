/*
 * Shows the 7 Up 7 Down lobby: it loads ads, shows the coin balance and the free-ticket count, and
 * routes button taps. The free button opens UpDownScreen1 directly. The lucky button first checks
 * for at least 10 hearts, then opens a fee dialog whose OK and Cancel listeners receive this
 * activity. A static Handler bound to this activity through UpDownHandler is built at the end of
 * onCreate and cleared when the close button leaves through the superclass back handling.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import utils.CoinManager;
import utils.DialogHelper;
import utils.SoundManager;

import com.zensatec.pakistan.UpDown.UpDownScreen1;

import app.listeners.UpDownDismissListener;
import app.listeners.UpDownHandler;
import app.listeners.UpDownLaunchListener;

public class UpDownGameScreen extends AppCompatActivity implements View.OnClickListener {
    public Dialog feeDialog;
    /**
     * Static, so it is held by the class rather than the instance; it is null until onCreate
     * finishes and is set back to null by the close button.
     */
    public static Handler handler;
    public Intent intent;
    public ImageView btnClose,btnFreeUpDown,btnLuckyUpDown;
    public TextView lblScreenTitle,txtTotalCoin,txtFreeUpDown;
    public Typeface typeface;

    /**
     * Left empty so the system back action does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spin_activity_up_down_game_screen);

        SplashLaunchActivity.initAds(this);
        SplashLaunchActivity.loadBanner(this, findViewById(R.id.btm10), findViewById(R.id.ads2), findViewById(R.id.bannerads));
        RecyclerView nativeMopub = findViewById(R.id.nativemopub);
        SplashLaunchActivity.loadShimmerAd(this,findViewById(R.id.shimmer_300),findViewById(R.id.fl_adplaceholder),findViewById(R.id.banner_image),findViewById(R.id.qurekanative),findViewById(R.id.nativeAds),findViewById(R.id.sNativeAds),findViewById(R.id.max_native_ad_layout));

        lblScreenTitle =  findViewById(R.id.lblScreenTitle);
        txtTotalCoin = findViewById(R.id.txtTotalCoin);
        txtFreeUpDown = findViewById(R.id.txtFreeUpDown);

        btnClose = findViewById(R.id.btnClose);
        btnFreeUpDown = findViewById(R.id.btnFreeUpDown);
        btnLuckyUpDown = findViewById(R.id.btnLuckyUpDown);

        typeface = Typeface.createFromAsset(getAssets(), "CarterOne.ttf");
        lblScreenTitle.setTypeface(typeface);
        txtTotalCoin.setTypeface(typeface);
        txtFreeUpDown.setTypeface(typeface);

        btnClose.setOnClickListener(this);
        btnFreeUpDown.setOnClickListener(this);
        btnLuckyUpDown.setOnClickListener(this);

        // Runs only after the labels are found, since refreshCounters writes into txtTotalCoin and
        // txtFreeUpDown.
        refreshCounters();

        handler = new Handler(new UpDownHandler(this));

    }

    @Override
    public void onClick(View view) {
        // Each of the three registered buttons gets the click animation and sound before the
        // branch picks an action.
        DialogHelper.animateClick(view); SoundManager.playClick();
        if(view == btnClose){
            handler = null;
            // Calls the superclass version because this class's own onBackPressed does nothing;
            // the handler is cleared first.
            super.onBackPressed();
        }
        else if(view == btnFreeUpDown){
            intent = new Intent(UpDownGameScreen.this, UpDownScreen1.class);
            startActivity(intent);
        }
        else if(view == btnLuckyUpDown){

            // The heart count is read once here and passed, as read at tap time, to
            // UpDownLaunchListener; with 9 hearts the message shows and no dialog is built, with
            // 10 or more the fee dialog opens.
            int hearts = CoinManager.getHearts(this);
            if(hearts < 10){
                DialogHelper.showMessage(UpDownGameScreen.this,typeface, "Sorry You Have No Enough Coin",false);
            }
            else {
                feeDialog = new Dialog(UpDownGameScreen.this);
                feeDialog.setContentView(R.layout.spin_playing_fee_alert);
                TextView messageLabel = feeDialog.findViewById(R.id.txtmsg);
                messageLabel.setTypeface(typeface);
                messageLabel.setText("Use 10 heart to \n play this Game");
                Button okButton = feeDialog.findViewById(R.id.btnOk);
                Button cancelButton = feeDialog.findViewById(R.id.btnCancle);

                okButton.setOnClickListener(new UpDownLaunchListener(this,hearts));

                cancelButton.setOnClickListener(new UpDownDismissListener(this));
                // A transparent window background lets only the dialog layout's own shape show.
                feeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                feeDialog.show();
            }

        }
    }

    /**
     * Rereads both counts from CoinManager on each call, so the labels reflect whatever is stored
     * at that moment.
     */
    public final void refreshCounters() {
        txtTotalCoin.setText(""+CoinManager.getCoins(this));
        txtFreeUpDown.setText("Free UpDown : " + CoinManager.getUpDownTickets(this));
    }
}
