/*
 * Converts coins into dollars at fixed tiers. The spinner offers five coin amounts, and its
 * CoinStoreSpinnerListener receives this activity. selectedAmount starts at 0, which submit treats
 * as "nothing chosen". On submit with enough coins, the amount is subtracted through CoinManager
 * and 8 dollars are added for each million coins. onCreate also creates a static handler from
 * CoinStoreHandler, which the close button clears. The wallet button opens WalletScreen.
 */
package com.zensatec.pakistan;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import utils.CoinManager;
import utils.DialogHelper;
import utils.SoundManager;

import app.listeners.CoinStoreHandler;
import app.listeners.CoinStoreSpinnerListener;

public class CoinStoreScreen extends AppCompatActivity implements View.OnClickListener{

    public ImageView walletButton, closeButton, submitButton;

    /**
     * Static, so one handler is shared. It is null before onCreate runs and again after the close
     * button is pressed.
     */
    public static Handler handler;

    public TextView coinStoreTitle, totalCoinLabel, totalCoin, rule1Label, rule2Label,
            rule3Label, rule4Label, convertHeader, dollarLabel;

    public Spinner coinSpinner;

    public Typeface carterOneTypeface, montserratTypeface;

    /**
     * Zero means no amount is chosen, and submit then refuses to convert.
     */
    public int selectedAmount = 0;

    /**
     * Index 0 is a prompt, not an amount. The other entries are the same coin tiers that onClick
     * converts.
     */
    public String[] coinOptions = {
            "Select Coin", "1000000", "2000000", "3000000", "4000000", "5000000"
    };

    /**
     * Left empty so the back button does nothing. Only the close button leaves, and it clears
     * handler first.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.spin_activity_coin_store_screen);
        RelativeLayout bannerContainer = findViewById(R.id.btm10);
        RelativeLayout adContainer = findViewById(R.id.ads2);
        ImageView qureakBanner = findViewById(R.id.bannerads);
        SplashLaunchActivity.loadBanner(this, bannerContainer, adContainer, qureakBanner);

        walletButton = findViewById(R.id.btnWallet);
        closeButton = findViewById(R.id.btnClose);
        submitButton = findViewById(R.id.btnSubmit);

        coinStoreTitle = findViewById(R.id.txtCoinStore);
        totalCoinLabel = findViewById(R.id.txtTotalCoinLable);
        totalCoin = findViewById(R.id.txtTotalCoin);
        rule1Label = findViewById(R.id.txtRuls1);
        rule2Label = findViewById(R.id.txtRuls2);
        rule3Label = findViewById(R.id.txtRuls3);
        rule4Label = findViewById(R.id.txtRuls4);
        convertHeader = findViewById(R.id.txtConvertCoinHeader);
        dollarLabel = findViewById(R.id.txtDoller);

        carterOneTypeface = Typeface.createFromAsset(getAssets(), "CarterOne.ttf");
        montserratTypeface = Typeface.createFromAsset(getAssets(), "Montserrat_Regular.ttf");

        coinStoreTitle.setTypeface(carterOneTypeface);
        totalCoin.setTypeface(montserratTypeface);
        totalCoinLabel.setTypeface(montserratTypeface);
        rule1Label.setTypeface(montserratTypeface);
        rule2Label.setTypeface(montserratTypeface);
        rule3Label.setTypeface(montserratTypeface);
        rule4Label.setTypeface(montserratTypeface);
        dollarLabel.setTypeface(carterOneTypeface);
        convertHeader.setTypeface(carterOneTypeface);

        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(
                this, R.layout.spin_spinner_item_selected, coinOptions
        );
        // The open drop-down list uses its own row layout, separate from the one used for the
        // selected item.
        spinnerAdapter.setDropDownViewResource(R.layout.spin_spinner_dropdown_item);
        coinSpinner = findViewById(R.id.CoinSpinner);
        coinSpinner.setAdapter(spinnerAdapter);

        walletButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // The listener is built with this activity, so it can reach the activity's public fields.
        coinSpinner.setOnItemSelectedListener(new CoinStoreSpinnerListener(this));

        // The coin label is filled before the handler exists.
        updateTotalCoin();
        handler = new Handler(new CoinStoreHandler(this));
    }

    @Override
    public void onClick(View view) {
        DialogHelper.animateClick(view);

        SoundManager.playClick();
        if (closeButton == view) {
            handler = null;
            super.onBackPressed();
        } else if (walletButton == view) {
            Intent intent = new Intent(this, WalletScreen.class);
            startActivity(intent);
        } else if (submitButton == view) {
            // A submit with nothing chosen stops here, before any balance is read or changed.
            if (selectedAmount == 0) {
                DialogHelper.showMessage(this, carterOneTypeface, "Please Select First ", false);
                return;
            }
            int totalCoinAmount = CoinManager.getCoins(this);
            // An equal amount is allowed: holding 1000000 and converting 1000000 leaves 0 coins.
            if (totalCoinAmount >= selectedAmount) {
                totalCoinAmount -= selectedAmount;
                CoinManager.setCoins(this, totalCoinAmount);

                // Each tier pays 8 dollars per million coins: 3000000 coins give 3 × 8 = 24
                // dollars.
                int cashToAdd = 0;
                if (selectedAmount == 1000000) cashToAdd = 8;
                else if (selectedAmount == 2000000) cashToAdd = 16;
                else if (selectedAmount == 3000000) cashToAdd = 24;
                else if (selectedAmount == 4000000) cashToAdd = 32;
                else if (selectedAmount == 5000000) cashToAdd = 40;

                // The payout is added to the stored dollar balance and saved right away.
                int currentDollars = CoinManager.getDollars(this);
                currentDollars += cashToAdd;
                CoinManager.setDollars(this, currentDollars);

                DialogHelper.showMessage(this, carterOneTypeface, "Convert Successful \n 30% charge cutted.", true);
            } else {
                DialogHelper.showMessage(this, carterOneTypeface, "You Have Not Enough Coin", false);
            }
        }
    }

    public final void updateTotalCoin() {
        // The count is shown with a leading space: 1500 coins display as " 1500".
        totalCoin.setText(" " + CoinManager.getCoins(this));
    }
}
