/*
 * On click, dismisses the static BankScreen.dialog, refreshes the screen's balance and clears that
 * static reference. The dialog is dismissed without a null check, so it must be set when the click
 * arrives.
 */
package app.listeners;

import android.view.View;

import com.zensatec.pakistan.BankScreen;

public class BankCloseListener implements View.OnClickListener {

    public final BankScreen screen;

	public BankCloseListener(BankScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public void onClick(View view) {
		BankScreen.dialog.dismiss();
		screen.updateBalance();
		BankScreen.dialog = null;
	}
}
