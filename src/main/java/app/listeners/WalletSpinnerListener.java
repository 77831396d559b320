/*
 * Translates the wallet spinner position into a coin label and an amount stored on WalletScreen.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.zensatec.pakistan.WalletScreen;

public class WalletSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final WalletScreen screen;

	public WalletSpinnerListener(WalletScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// For positions 1 to 5 the label equals selectedAmount times 100000. For example, position
		// 4 shows "1500000" and stores 15. Position 0 shows "000" with 0, and higher positions
		// keep the earlier values.
		switch (position) {
		case 0: {
			screen.coinLabel.setText("000");
			screen.selectedAmount = 0;
			break;
		}
		case 1: {
			screen.coinLabel.setText("100000");
			screen.selectedAmount = 1;
			break;
		}
		case 2: {
			screen.coinLabel.setText("500000");
			screen.selectedAmount = 5;
			break;
		}
		case 3: {
			screen.coinLabel.setText("1000000");
			screen.selectedAmount = 10;
			break;
		}
		case 4: {
			screen.coinLabel.setText("1500000");
			screen.selectedAmount = 15;
			break;
		}
		case 5: {
			screen.coinLabel.setText("5000000");
			screen.selectedAmount = 50;
			break;
		}
		default:
			break;
		}
	
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
