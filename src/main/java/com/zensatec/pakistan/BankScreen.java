/*
 * Shows the player's bank dollar balance and moves all of it into their main dollar balance on
 * request. onCreate binds the views, sets the font and calls updateBalance to show CoinManager's
 * bank amount. A withdraw click adds the bank amount to the dollar count, sets the bank to zero
 * and opens a confirmation dialog. The OK button of that dialog gets a BankCloseListener built
 * with this activity.
 */
package com.zensatec.pakistan;

import android.app.Dialog;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import utils.CoinManager;
import utils.DialogHelper;
import utils.SoundManager;

import app.listeners.BankCloseListener;

public class BankScreen extends AppCompatActivity implements View.OnClickListener{

    public ImageView closeButton,withdrawButton;

    public TextView bankTitle, bankInfoLabel, totalBalanceLabel;

    public Typeface typeface;
    /**
     * Static, so every instance shares it. Each withdraw click replaces it with a new dialog.
     */
    public static Dialog dialog;

    /**
     * Left empty so the back button does nothing. The close button leaves through
     * super.onBackPressed().
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.spin_activity_bank_screen);

        bankTitle = findViewById(R.id.lblBank);
        bankInfoLabel = findViewById(R.id.lblNankInfo);
        totalBalanceLabel = findViewById(R.id.txtTotalBalance);
        closeButton = findViewById(R.id.btnClose);
        withdrawButton = findViewById(R.id.btnWithdrow);

        typeface = Typeface.createFromAsset(getAssets(), "CarterOne.ttf");

        bankTitle.setTypeface(typeface);
        bankInfoLabel.setTypeface(typeface);
        totalBalanceLabel.setTypeface(typeface);

        closeButton.setOnClickListener(this);
        withdrawButton.setOnClickListener(this);

        updateBalance();
    }

    @Override
    public void onClick(View view) {
        DialogHelper.animateClick(view);

        SoundManager.playClick();

        if (closeButton == view) {
            super.onBackPressed();
        } else if (withdrawButton == view) {
            // The bank amount is added to the dollars and then set to zero. For example, 10
            // dollars and 25 in the bank become 35 and 0. A second withdraw with an empty bank
            // adds 0.
            int dollar = CoinManager.getDollars(this);
            int bankCash = CoinManager.getBankDollars(this);
            CoinManager.setDollars(this, bankCash + dollar);
            CoinManager.setBankDollars(this, 0);

            dialog = new Dialog(this);
            dialog.setContentView(R.layout.spin_common_alert);

            TextView messageLabel = dialog.findViewById(R.id.txtmsg);
            messageLabel.setTypeface(typeface);
            messageLabel.setText("Request Successful");

            Button okButton = dialog.findViewById(R.id.btnOk);
            okButton.setOnClickListener(new BankCloseListener(this));
            // A transparent window background means only the alert layout's own drawing is
            // visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.show();
        }
    }

    public final void updateBalance() {
        int bankCash = CoinManager.getBankDollars(this);
        // Shown with a dollar prefix: 25 displays as "$25".
        totalBalanceLabel.setText("$" + bankCash);
    }
}
