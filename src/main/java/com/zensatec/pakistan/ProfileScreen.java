/*
 * Profile activity that shows the user's name and avatar, the coin count, ticket counts for five
 * games and whether the daily bonus was collected. refreshView pulls every value from CoinManager
 * and the "PlayGameStore" preferences, and it runs once in onCreate. After that first refresh, a
 * static Handler that wraps ProfileMessageHandler is published so the screen can be refreshed
 * again later. onClick opens an edit-name dialog or hands avatar and daily-bonus intents to
 * SplashLaunchActivity.launchIfAllowed, and the close button clears the handler before leaving.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import utils.CoinManager;
import utils.DialogHelper;
import utils.SoundManager;

import app.listeners.ProfileNameSaveListener;
import app.listeners.ProfileDialogDismissListener;
import app.listeners.ProfileMessageHandler;

public class ProfileScreen extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static so it can be reached without a reference to this activity. It is null before onCreate
     * sets it and after close, so anything posting to it has to check for null.
     */
    public static Handler refreshHandler;
    public TextView titleLabel, coinLabel, userNameLabel, dailyBonusStatus, spinTitle, spinValue,
            flipCardTitle, flipCardValue, upDownTitle, upDownValue, scratchTitle, scratchValue, slotTitle,
            slotValue;
    public ImageView avatarButton, profileIcon, editNameButton, dailyBonusIcon;
    public Button closeButton;
    public LinearLayout collectBonusButton;
    public Typeface typeface;
    /**
     * Holds only the last avatar intent; the daily-bonus intent is never stored here.
     */
    public Intent nextIntent;
    public Dialog editNameDialog;


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spin_activity_profile_screen);
        // Runs before any view is looked up; banner loading after it needs the layout set by
        // setContentView.
        SplashLaunchActivity.checkBalance(this);
        SplashLaunchActivity.loadBanner(this,
                findViewById(R.id.btm10), findViewById(R.id.ads2), findViewById(R.id.bannerads));
        titleLabel = findViewById(R.id._lblScreenTitle);
        coinLabel = findViewById(R.id.txtCoin);
        userNameLabel = findViewById(R.id.txtUserName);
        avatarButton = findViewById(R.id.btnSelectAvtar);
        profileIcon = findViewById(R.id.btnProfile);
        editNameButton = findViewById(R.id.btnEditName);
        dailyBonusStatus = findViewById(R.id.txtDailyBonuseStatus);
        dailyBonusIcon = findViewById(R.id.ImgDailyBonuseStatus);
        spinTitle = findViewById(R.id.txtSpinTitle);
        flipCardTitle = findViewById(R.id.txtFlipCardTitle);
        upDownTitle = findViewById(R.id.txtUpDownTitle);
        scratchTitle = findViewById(R.id.txtScratchTitle);
        slotTitle =findViewById(R.id.txtSloteTitle);
        spinValue = findViewById(R.id.txtSpinValue);
        flipCardValue = findViewById(R.id.txtFlipCardValue);
        upDownValue = findViewById(R.id.txtUpDownValue);
        scratchValue = findViewById(R.id.txtScratchValue);
        slotValue = findViewById(R.id.txtSloteValue);
        closeButton = findViewById(R.id.btnClose);
        collectBonusButton = findViewById(R.id.btnCollectDailyBonuse);
        typeface = Typeface.createFromAsset(getAssets(), "CarterOne.ttf");
        titleLabel.setTypeface(typeface);
        coinLabel.setTypeface(typeface);
        userNameLabel.setTypeface(typeface);
        dailyBonusStatus.setTypeface(typeface);
        spinTitle.setTypeface(typeface);
        flipCardTitle.setTypeface(typeface);
        upDownTitle.setTypeface(typeface);
        scratchTitle.setTypeface(typeface);
        slotTitle.setTypeface(typeface);
        spinValue.setTypeface(typeface);
        scratchValue.setTypeface(typeface);
        flipCardValue.setTypeface(typeface);
        slotValue.setTypeface(typeface);
        upDownValue.setTypeface(typeface);
        closeButton.setOnClickListener(this);
        editNameButton.setOnClickListener(this);
        avatarButton.setOnClickListener(this);
        collectBonusButton.setOnClickListener(this);

        // The first refresh runs before the handler exists, so the screen is filled without any
        // message.
        refreshView();
        refreshHandler = new Handler(new ProfileMessageHandler(this));
    }

    /**
     * Empty, so the back key is ignored; the close button calls super.onBackPressed() directly.
     */
    public void onBackPressed() {
    }

    public final void refreshView() {
        // The name comes straight from the "PlayGameStore" file with an empty default, so an unset
        // name shows a blank label.
        userNameLabel.setText(getSharedPreferences("PlayGameStore", MODE_PRIVATE).getString("UserName", ""));
        profileIcon.setImageResource(DialogHelper.getAvatarImage(CoinManager.getAvatar(ProfileScreen.this)));
        coinLabel.setText("" + CoinManager.getCoins(ProfileScreen.this));
        spinValue.setText("" + CoinManager.getSpinTickets(ProfileScreen.this));
        scratchValue.setText("" + CoinManager.getScratchTickets(ProfileScreen.this));
        flipCardValue.setText("" + CoinManager.getFlipTickets(ProfileScreen.this));
        slotValue.setText("" + CoinManager.getSlotTickets(ProfileScreen.this));
        upDownValue.setText("" + CoinManager.getUpDownTickets(ProfileScreen.this));
        // Any non-zero DailyBonuse counts as collected. A value of 1 shows "Daily Bonuse
        // Collected" with the unselected icon and returns early, while 0 falls through to the
        // collect text and the selected icon.
        boolean isBonusCollected = getSharedPreferences("PlayGameStore", MODE_PRIVATE).getInt("DailyBonuse", 0) != 0;
        if (isBonusCollected) {
            dailyBonusStatus.setText("Daily Bonuse Collected");
            dailyBonusIcon.setImageResource(R.drawable.btn_daily_bonuse_unselect);
            return;
        }
        dailyBonusStatus.setText("Collect Daily Bonuse");
        dailyBonusIcon.setImageResource(R.drawable.btn_daily_bonuse_select);
    }

    public void onClick(View v) {
        // Every tap is animated and plays a click before the view is matched, the close button
        // included.
        DialogHelper.animateClick(v);
        SoundManager.playClick();
        if (closeButton == v) {
            // Cleared before leaving, so the static field no longer points at a handler bound to
            // this activity.
            refreshHandler = null;
            super.onBackPressed();
        } else if (editNameButton == v) {
            // A new dialog is built on every tap. The OK listener receives the EditText so it can
            // read the entered name, and the transparent window background leaves only the popup
            // layout's own drawing visible.
            editNameDialog = new Dialog(this);
            editNameDialog.setContentView(R.layout.spin_popup_edite_user_name);
            EditText editName = editNameDialog.findViewById(R.id.editName);
            editName.setTypeface(typeface);
            editNameDialog.findViewById(R.id.btnOk).setOnClickListener(new ProfileNameSaveListener(this, editName));
            editNameDialog.findViewById(R.id.btnBack).setOnClickListener(new ProfileDialogDismissListener(this));
            editNameDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            editNameDialog.show();
        } else {
            Intent intent;
            if (avatarButton == v) {
                intent = new Intent(this, AvtarScreen.class);
                nextIntent = intent;
            } else if (collectBonusButton == v) {
                intent = new Intent(this, DailyBonuseScreen.class);
            } else {
                return;
            }
            // Both intents go through launchIfAllowed instead of startActivity, so that helper
            // decides whether the next screen opens.
            SplashLaunchActivity.launchIfAllowed(this, intent);
        }
    }
}
