/*
 * Translates the coin store spinner position into a dollar label and an amount stored on
 * CoinStoreScreen for later use by the screen.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.zensatec.pakistan.CoinStoreScreen;

public class CoinStoreSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final CoinStoreScreen screen;

	public CoinStoreSpinnerListener(CoinStoreScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Each position step adds 10 dollars to the label and 1000000 to selectedAmount. Position
		// 3 shows "$30.00" and stores 3000000, while position 0 resets both to zero. Positions
		// above 5 leave the previous label and amount untouched.
		switch (position) {
		case 0: {
			screen.dollarLabel.setText("$0.00");
			screen.selectedAmount = 0;
			break;
		}
		case 1: {
			screen.dollarLabel.setText("$10.00");
			screen.selectedAmount = 1000000;
			break;
		}
		case 2: {
			screen.dollarLabel.setText("$20.00");
			screen.selectedAmount = 2000000;
			break;
		}
		case 3: {
			screen.dollarLabel.setText("$30.00");
			screen.selectedAmount = 3000000;
			break;
		}
		case 4: {
			screen.dollarLabel.setText("$40.00");
			screen.selectedAmount = 4000000;
			break;
		}
		case 5: {
			screen.dollarLabel.setText("$50.00");
			screen.selectedAmount = 5000000;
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
