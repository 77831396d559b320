/*
 * Menu screen activity that shows a banner, styles its title, and routes taps on the close, sound,
 * rate, share, more and policy buttons through one onClick. The sound toggle keeps
 * SoundManager.soundOn and the sound state stored through CoinManager in step, and the icon is
 * always drawn from the stored state. Rating opens the store listing for this package, and sharing
 * hands a decoded drawable to DialogHelper.ShareImageTask. The system back key is ignored, so the
 * close button is the way out.
 */
package com.zensatec.pakistan;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import utils.AppConfig;
import utils.CoinManager;
import utils.DialogHelper;
import utils.SoundManager;

public class ManuScreen extends AppCompatActivity implements View.OnClickListener {

    public TextView titleLabel;
    public LinearLayout soundButton;
    public ImageView closeButton, soundStatusIcon, rateButton, shareButton, moreButton,policyButton;

    /**
     * Left empty so the system back key does nothing; the close branch of onClick calls
     * super.onBackPressed() to leave instead.
     */
    @Override
    public void onBackPressed() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spin_activity_manu_screen);
        // Banner loading gets its three ad containers from this layout, so it must come after
        // setContentView.
        SplashLaunchActivity.loadBanner(this,
                findViewById(R.id.btm10),findViewById(R.id.ads2),findViewById(R.id.bannerads));
        titleLabel = findViewById(R.id.lblScreenTitle);
        closeButton = findViewById(R.id.btnClose);
        soundButton =findViewById(R.id.btnSound);
        soundStatusIcon =findViewById(R.id.btnSoundStatus);
        rateButton = findViewById(R.id.btnRate);
        shareButton = findViewById(R.id.btnShare);
        moreButton = findViewById(R.id.btnMore);
        policyButton=findViewById(R.id.btnPolicy);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "CarterOne.ttf");

        titleLabel.setTypeface(typeface);

        int status = AppConfig.status;
        // The more button is hidden from the start, although it still gets its click listener
        // below.
        moreButton.setVisibility(View.GONE);


        closeButton.setOnClickListener(this);
        soundButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        policyButton.setOnClickListener(this);

        // A stored sound state of 0 means sound is on
        if(CoinManager.getSoundState(ManuScreen.this) == 0){
            soundStatusIcon.setImageResource(R.drawable.btn_on);
        }else{
            soundStatusIcon.setImageResource(R.drawable.btn_off);
        }

    }

    @Override
    public void onClick(View v) {
        if(v == closeButton){
            SoundManager.playClick();
            super.onBackPressed();
        }else if (v == soundButton) {
            // Toggles on the stored state: 0 (on) becomes 1 with soundOn false, and any other
            // value becomes 0 with soundOn true. The click sound is requested only when switching
            // off, and only after soundOn has been cleared.
            if (CoinManager.getSoundState(ManuScreen.this) == 0) {
                SoundManager.soundOn = false;
                SoundManager.playClick();
                CoinManager.setSoundState(ManuScreen.this, 1);

            } else {
                SoundManager.soundOn = true;
                CoinManager.setSoundState(ManuScreen.this, 0);
            }

            // Reads the state back from CoinManager instead of reusing the branch above, so the
            // icon follows the stored value with the same test onCreate uses.
            if (CoinManager.getSoundState(ManuScreen.this) == 0) {
                soundStatusIcon.setImageResource(R.drawable.btn_on);
            } else {
                soundStatusIcon.setImageResource(R.drawable.btn_off);
            }
        }else if (v == rateButton) {
            try {
                // The market: URI targets an installed store app; if no activity handles it,
                // ActivityNotFoundException switches to the web listing for the same package name.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName())));
            }catch (ActivityNotFoundException e) {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        }else if (v == shareButton) {
            // The share image is decoded from a drawable resource on every tap; any exception from
            // building or starting the share task is only printed.
            Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.share_benner);
            try {
                new DialogHelper.ShareImageTask(ManuScreen.this,icon).execute();
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if (v == moreButton) {
            try {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=")));
            }catch (ActivityNotFoundException e) {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=")));
            }
        }else if(v==policyButton){
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("")));
        }
    }



}
