/*
 * Runs the wallet: shows the dollar balance, converts a dollar amount picked in a spinner into
 * coins, and moves a typed withdrawal amount from the dollar balance into a bank balance. All
 * balances are read and written through CoinManager, so each button reads the current value,
 * computes a new one and writes it back. The spinner's choice reaches onClick through the
 * selectedAmount field, and the spinner listener is given this activity. A static Handler bound
 * through WalletMessageHandler is created last in onCreate and cleared on close.
 */
package com.zensatec.pakistan;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import utils.CoinManager;
import utils.DialogHelper;
import utils.SoundManager;

import app.listeners.WalletMessageHandler;
import app.listeners.WalletSpinnerListener;

public class WalletScreen extends AppCompatActivity implements View.OnClickListener {
    public ImageView  btnClose,btnSubmit,btnAddRequest,btnPiggyBank;
    public TextView lblDolllerStore, lblConvertHeader, lblWithdrowHeader,lblTotalDolllerLable;
    public TextView txtTotalDolller,coinLabel;
    public EditText TxtEnterSubmitDolller,TxtEnterSubmitName, TxtEnterSubmitMno;
    public Spinner dolllerSpinner;

    /**
     * 0 means nothing has been chosen; the submit branch refuses to convert while it is 0.
     */
    public int selectedAmount = 0;
    /**
     * The first entry is a prompt rather than an amount; the rest are dollar values offered for
     * conversion.
     */
    public String[] items = new String[]{"Select $", "1", "5", "10","15", "50"};

    /**
     * The handler is static and set at the end of onCreate; the close button clears it before
     * leaving.
     */
    public Typeface typeface;public static Handler handler;


    /**
     * Empty, so system back is ignored; btnClose leaves through the superclass method instead.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spin_activity_wallet_screen);

        SplashLaunchActivity.loadBanner(this, findViewById(R.id.btm10), findViewById(R.id.ads2), findViewById(R.id.bannerads));
        RecyclerView nativeMopub = findViewById(R.id.nativemopub);
        SplashLaunchActivity.loadShimmerAd(this,findViewById(R.id.shimmer_300),findViewById(R.id.fl_adplaceholder),findViewById(R.id.banner_image),findViewById(R.id.qurekanative),findViewById(R.id.nativeAds),findViewById(R.id.sNativeAds),findViewById(R.id.max_native_ad_layout));

        lblDolllerStore = findViewById(R.id.lblDolllerStore);
        lblConvertHeader = findViewById(R.id.lblConvertHeader);
        lblWithdrowHeader = findViewById(R.id.lblWithdrowHeader);
        lblTotalDolllerLable = findViewById(R.id.lblTotalDolllerLable);
        TextView lblRuls1 = findViewById(R.id.lblRuls1);
        TextView lblRuls2 = findViewById(R.id.lblRuls2);
        TextView lblRuls3 = findViewById(R.id.lblRuls3);
        TextView lblRuls4 = findViewById(R.id.lblRuls4);
        txtTotalDolller = findViewById(R.id.txtTotalDolller);
        coinLabel = findViewById(R.id.txtCoin);
        TxtEnterSubmitDolller = findViewById(R.id.TxtEnterSubmitDolller);
        TxtEnterSubmitName = findViewById(R.id.TxtEnterSubmitName);
        TxtEnterSubmitMno = findViewById(R.id.TxtEnterSubmitMno);
        dolllerSpinner = findViewById(R.id.dolllerSpinner);
        btnClose = findViewById(R.id.btnClose);
        btnSubmit = findViewById(R.id.btnSubmit);
        btnAddRequest = findViewById(R.id.btnAddRequest);
        btnPiggyBank = findViewById(R.id.btnPiggyBank);

        typeface = Typeface.createFromAsset(getAssets(), "CarterOne.ttf");
        Typeface typefaceText = Typeface.createFromAsset(getAssets(),"Montserrat_Regular.ttf");
        lblDolllerStore.setTypeface(this.typeface);
        lblTotalDolllerLable.setTypeface(this.typeface);
        lblWithdrowHeader.setTypeface(this.typeface);
        lblConvertHeader.setTypeface(this.typeface);
        txtTotalDolller.setTypeface(this.typeface);
        coinLabel.setTypeface(this.typeface);
        TxtEnterSubmitDolller.setTypeface(this.typeface);
        TxtEnterSubmitName.setTypeface(this.typeface);
        TxtEnterSubmitMno.setTypeface(this.typeface);


        // Closed items use the selected-item layout, while the open list uses the dropdown layout.
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this,
                R.layout.spin_spinner_item_selected , items);
        spinnerAdapter.setDropDownViewResource(R.layout.spin_spinner_dropdown_item);
        dolllerSpinner.setAdapter(spinnerAdapter);


        btnClose.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        btnAddRequest.setOnClickListener(this);
        btnPiggyBank.setOnClickListener(this);

        dolllerSpinner.setOnItemSelectedListener(new WalletSpinnerListener(this));

        // Runs after btnPiggyBank and txtTotalDolller are found, as it writes to both.
        refreshBalance();

        handler = new Handler(new WalletMessageHandler(this));

    }

    @Override
    public void onClick(View view) {
        DialogHelper.animateClick(view);
        SoundManager.playClick();
        if(btnClose == view){
            handler = null;
            super.onBackPressed();
        }
        else if(btnPiggyBank == view){
            Intent  intent = new Intent(WalletScreen.this, BankScreen.class);
            startActivity(intent);
        }
        else if(btnAddRequest == view) {
            // All three fields must be non-empty before any balance is read or parsed.
            if (TxtEnterSubmitDolller.getText().toString().isEmpty() || TxtEnterSubmitName.getText().toString().isEmpty() || TxtEnterSubmitMno.getText().toString().isEmpty()) {
                DialogHelper.showMessage(WalletScreen.this,typeface, "please check something missing. ",false);
                return;
            }

            int dollars = CoinManager.getDollars(this);
            int requestedDollars;
            try {
                requestedDollars = Integer.parseInt(TxtEnterSubmitDolller.getText().toString());
            } catch (NumberFormatException e) {
                // more dollars than any balance can hold
                DialogHelper.showMessage(WalletScreen.this,typeface, "You Have Not Enough $",false);
                return;
            }

            // Requests under 100 are refused before the balance is checked; for example, with 150
            // dollars held, a request of 120 passes both tests, leaving 30 dollars and adding 120
            // to the bank balance.
            if (requestedDollars < 100) {
                DialogHelper.showMessage(WalletScreen.this, typeface, "Sorry you have to minimum $100 Required", false);
                return;
            }
            else if(dollars>99 && dollars >= requestedDollars) {

                // The amount is taken from the dollar balance and then added to the bank balance,
                // each as a separate read and write through CoinManager.
                CoinManager.setDollars(this,dollars - requestedDollars);

                int bankDollars = CoinManager.getBankDollars(this);
                CoinManager.setBankDollars(this,bankDollars + requestedDollars);
                DialogHelper.showMessage(WalletScreen.this,typeface, "Request Successful",false);
                // Fields are cleared only on success, so a refused request keeps the typed values
                // for correction.
                TxtEnterSubmitDolller.setText("");
                TxtEnterSubmitName.setText("");
                TxtEnterSubmitMno.setText("");
            }
            else
            {
                DialogHelper.showMessage(WalletScreen.this,typeface, "You Have Not Enough $",false);
            }
        }
        else if(btnSubmit == view) {
            // Returns early, so the shared failure message at the end of this branch is not shown
            // as well.
            if (selectedAmount == 0) {
                DialogHelper.showMessage(WalletScreen.this, typeface, "Please Select First",false);
                return;
            } else {
                int dollars = CoinManager.getDollars(this);
                int remainingDollars = dollars - selectedAmount;

                // Each dollar converts to 100000 coins; with 10 dollars held and 5 selected, the
                // balance becomes 5 and 500000 coins are added.
                if (dollars >= selectedAmount)
                {
                    CoinManager.setDollars(this,remainingDollars);

                    int coins = CoinManager.getCoins(this);
                    coins = coins + (selectedAmount * 100000);
                    CoinManager.setCoins(this,coins);
                    DialogHelper.showMessage(WalletScreen.this, typeface, "Convert Successful",false);
                    // Returning here skips the failure message below; falling out of this if
                    // reaches it.
                    return;
                }
            }

            // Reached only when the stored balance is below the selected amount.
            DialogHelper.showMessage(WalletScreen.this,typeface, "You Have Not Enough $",false);
        }
    }

    /**
     * Rereads both balances from CoinManager on each call; with 0 bank dollars the piggy-bank
     * button is set to GONE, so it takes no space in the layout.
     */
    public final void refreshBalance() {
        int bankDollars = CoinManager.getBankDollars(this);
        if (bankDollars > 0) {
            btnPiggyBank.setVisibility(View.VISIBLE);
        } else {
            btnPiggyBank.setVisibility(View.GONE);
        }

        txtTotalDolller.setText(" " + CoinManager.getDollars(this));
    }
}
