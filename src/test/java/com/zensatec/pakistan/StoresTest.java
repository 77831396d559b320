/*
 * Runs the coin store, wallet, bank and heart store the way a player uses them, with coins,
 * hearts, dollars and bank dollars all set to zero before each test. Each action is followed by an
 * idle so that posted work and dialogs are in place before assertions. Dialog results are checked
 * by gathering all non-button text in the latest dialog and looking for a phrase. The 400 by 900
 * dp screen matters for pack(), which can only reach list rows that are laid out on screen.
 */
package com.zensatec.pakistan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import utils.CoinManager;

/** The coin store, wallet, bank and heart store, run as the player uses them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h900dp")
public class StoresTest {

    Context context;

    /**
     * Each test starts from four zero balances and sets only the ones it needs.
     */
    @Before
    public void balances() {
        context = RuntimeEnvironment.getApplication();
        CoinManager.setCoins(context, 0);
        CoinManager.setHearts(context, 0);
        CoinManager.setDollars(context, 0);
        CoinManager.setBankDollars(context, 0);
    }

    /**
     * Runs only the tasks that are already due; unlike SlotMachineTest.idle it does not move the
     * clock forward.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T open(Class<T> cls) {
        T activity = Robolectric.buildActivity(cls).setup().get();
        idle();
        return activity;
    }

    /**
     * The idle lets the selection listener, which is driven from the looper, update the screen's
     * labels and amount before the test reads them.
     */
    static void choose(Spinner spinner, int position) {
        spinner.setSelection(position);
        idle();
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    /** All text of the latest dialog shown. */
    static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder sb = new StringBuilder();
        // Starts at the dialog window's decor view so that the title, the message and any other
        // labels are all gathered.
        collect(dialog.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    static void collect(View view, StringBuilder sb) {
        // Buttons are skipped because Button extends TextView and its labels would otherwise mix
        // into the text; each text is followed by '|', and EditText contents are still included.
        if (view instanceof TextView && !(view instanceof android.widget.Button)) sb.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), sb);
    }

    static void assertDialogSays(String message) {
        String text = dialogText();
        // On failure, the message shows the full dialog text that was gathered.
        assertTrue("dialog says: " + text, text.contains(message));
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    // --- 1. Coin store ---

    @Test
    public void coinStoreSpinnerShowsDollarValue() {
        CoinStoreScreen store = open(CoinStoreScreen.class);
        // Six entries, with position 0 selecting nothing.
        assertEquals(6, store.coinSpinner.getAdapter().getCount());
        choose(store.coinSpinner, 3);
        // Position 3 is 3,000,000 coins shown as $30.00, which is 100,000 coins per dollar.
        assertEquals("$30.00", text(store.dollarLabel));
        assertEquals(3000000, store.selectedAmount);
        choose(store.coinSpinner, 0);
        assertEquals("$0.00", text(store.dollarLabel));
        assertEquals(0, store.selectedAmount);
    }

    @Test
    public void coinStoreConvertsCoinsToDollars() {
        CoinManager.setCoins(context, 2500000);
        CoinStoreScreen store = open(CoinStoreScreen.class);
        // The total is shown with a leading space.
        assertEquals(" 2500000", text(store.totalCoin));
        choose(store.coinSpinner, 2);
        click(store.submitButton);
        assertDialogSays("Convert Successful");
        // Position 2 takes 2,000,000 coins: 2,500,000 - 2,000,000 = 500,000, and the test expects
        // 16 dollars credited.
        assertEquals(500000, CoinManager.getCoins(context));
        assertEquals(16, CoinManager.getDollars(context));
        assertEquals(" 500000", text(store.totalCoin));
    }

    @Test
    public void coinStoreRules() {
        CoinManager.setCoins(context, 4999999);
        CoinStoreScreen store = open(CoinStoreScreen.class);
        // Submitting with nothing chosen is refused before any balance check.
        click(store.submitButton);
        assertDialogSays("Please Select First");
        // The last entry costs more than 4,999,999 coins, so it is refused and both balances are
        // left as they were.
        choose(store.coinSpinner, 5);
        click(store.submitButton);
        assertDialogSays("You Have Not Enough Coin");
        assertEquals(4999999, CoinManager.getCoins(context));
        assertEquals(0, CoinManager.getDollars(context));
        click(store.walletButton);
        assertEquals(WalletScreen.class.getName(), shadowOf(store).getNextStartedActivity().getComponent().getClassName());
    }

    // --- 2. Wallet ---

    @Test
    public void walletSpinnerShowsCoinsAndConverts() {
        CoinManager.setDollars(context, 20);
        WalletScreen wallet = open(WalletScreen.class);
        assertEquals(" 20", text(wallet.txtTotalDolller));
        choose(wallet.dolllerSpinner, 5);
        // Position 5 is 50 dollars shown as 5,000,000 coins; 20 dollars is not enough for it.
        assertEquals("5000000", text(wallet.coinLabel));
        assertEquals(50, wallet.selectedAmount);
        click(wallet.btnSubmit);
        assertDialogSays("You Have Not Enough $");
        assertEquals(20, CoinManager.getDollars(context));
        choose(wallet.dolllerSpinner, 3);
        // Position 3 is 10 dollars for 1,000,000 coins: 20 - 10 = 10 dollars left.
        assertEquals("1000000", text(wallet.coinLabel));
        click(wallet.btnSubmit);
        assertDialogSays("Convert Successful");
        assertEquals(10, CoinManager.getDollars(context));
        assertEquals(1000000, CoinManager.getCoins(context));
        assertEquals(" 10", text(wallet.txtTotalDolller));
    }

    @Test
    public void walletSubmitWithNothingChosen() {
        CoinManager.setDollars(context, 20);
        WalletScreen wallet = open(WalletScreen.class);
        click(wallet.btnSubmit);
        assertDialogSays("Please Select First");
        assertEquals(20, CoinManager.getDollars(context));
    }

    /**
     * Fills the amount, name and mobile number fields and then submits the withdraw request.
     */
    static void request(WalletScreen wallet, String dollars) {
        wallet.TxtEnterSubmitDolller.setText(dollars);
        wallet.TxtEnterSubmitName.setText("Ali");
        wallet.TxtEnterSubmitMno.setText("03001234567");
        click(wallet.btnAddRequest);
    }

    @Test
    public void walletWithdrawRequestMovesDollarsToBank() {
        CoinManager.setDollars(context, 200);
        WalletScreen wallet = open(WalletScreen.class);
        // The piggy-bank button stays hidden until a request moves dollars to the bank.
        assertEquals(View.GONE, wallet.btnPiggyBank.getVisibility());
        request(wallet, "150");
        assertDialogSays("Request Successful");
        // 200 - 150 = 50 dollars in the wallet, and 150 move to the bank; the three fields are
        // cleared afterwards.
        assertEquals(50, CoinManager.getDollars(context));
        assertEquals(150, CoinManager.getBankDollars(context));
        assertEquals("", text(wallet.TxtEnterSubmitDolller));
        assertEquals("", text(wallet.TxtEnterSubmitName));
        assertEquals("", text(wallet.TxtEnterSubmitMno));
        assertEquals(View.VISIBLE, wallet.btnPiggyBank.getVisibility());
        click(wallet.btnPiggyBank);
        assertEquals(BankScreen.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void walletWithdrawRules() {
        CoinManager.setDollars(context, 120);
        WalletScreen wallet = open(WalletScreen.class);
        // With only the amount filled in, the request is refused as incomplete.
        wallet.TxtEnterSubmitDolller.setText("150");
        click(wallet.btnAddRequest);
        assertDialogSays("please check something missing. ");
        // The minimum is 100 dollars, so 99 is refused even though 120 are available.
        request(wallet, "99");
        assertDialogSays("Sorry you have to minimum $100 Required");
        request(wallet, "150");
        assertDialogSays("You Have Not Enough $");
        assertEquals(120, CoinManager.getDollars(context));
        assertEquals(0, CoinManager.getBankDollars(context));
        // A refused request leaves the typed fields in place.
        assertEquals("150", text(wallet.TxtEnterSubmitDolller));
        // 99,999,999,999 is beyond the int range, and the test expects the same refusal and an
        // unchanged balance rather than a crash.
        request(wallet, "99999999999");
        assertDialogSays("You Have Not Enough $");
        assertEquals(120, CoinManager.getDollars(context));
    }

    // --- 3. Bank ---

    @Test
    public void bankWithdrawMovesBalanceBackToWallet() {
        CoinManager.setDollars(context, 5);
        CoinManager.setBankDollars(context, 150);
        BankScreen bank = open(BankScreen.class);
        assertEquals("$150", text(bank.totalBalanceLabel));
        // Withdraw moves the whole bank balance: 5 + 150 = 155 in the wallet and 0 left in the
        // bank.
        click(bank.withdrawButton);
        assertDialogSays("Request Successful");
        assertEquals(155, CoinManager.getDollars(context));
        assertEquals(0, CoinManager.getBankDollars(context));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming closes the dialog, and the label then shows the emptied bank.
        click(dialog.findViewById(R.id.btnOk));
        assertFalse(dialog.isShowing());
        assertEquals("$0", text(bank.totalBalanceLabel));
    }

    // --- 4. Heart store ---

    static View pack(HeartStoreScreen store, int position) {
        ListView list = store.packListView;
        // A ListView only has child views for visible rows, so the adapter position is shifted by
        // the first visible position; a pack that is scrolled off screen gives null here.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        return row.findViewById(R.id.heartImage);
    }

    @Test
    public void heartStoreShowsSixPacksAndBuysOne() {
        CoinManager.setCoins(context, 10500);
        CoinManager.setHearts(context, 7);
        HeartStoreScreen store = open(HeartStoreScreen.class);
        assertEquals(6, store.packListView.getCount());
        assertEquals("10500", text(store.coinText));
        // Scrolling first makes row 5 visible so that pack() can find it.
        store.packListView.setSelection(5);
        idle();
        click(pack(store, 5));
        // Pack 5 gives 1210 hearts for 10,000 coins.
        assertDialogSays("this pack give 1210 heart \n only 10000 coin.");
        Dialog purchase = store.purchaseDialog;
        click(purchase.findViewById(R.id.btnCancle));
        assertFalse(purchase.isShowing());
        // Cancel both closes the purchase dialog and clears the field, so a fresh dialog is built
        // on the next tap.
        assertEquals(null, store.purchaseDialog);
        click(pack(store, 5));
        click(store.purchaseDialog.findViewById(R.id.btnOk));
        assertDialogSays("Purchase Success");
        // 10,500 - 10,000 = 500 coins, and 7 + 1210 = 1217 hearts.
        assertEquals(500, CoinManager.getCoins(context));
        assertEquals(1217, CoinManager.getHearts(context));
        assertEquals("500", text(store.coinText));
    }

    @Test
    public void heartStoreRefusesWithTooFewCoins() {
        CoinManager.setCoins(context, 99);
        CoinManager.setHearts(context, 7);
        HeartStoreScreen store = open(HeartStoreScreen.class);
        // Pack 0 costs more than 99 coins.
        click(pack(store, 0));
        Dialog purchase = store.purchaseDialog;
        click(purchase.findViewById(R.id.btnOk));
        // OK closes the purchase dialog before the refusal is shown, and both balances stay
        // unchanged.
        assertFalse(purchase.isShowing());
        assertDialogSays("Sorry You Have No Enough Coin");
        assertEquals(99, CoinManager.getCoins(context));
        assertEquals(7, CoinManager.getHearts(context));
    }
}
