/*
 * Opens the daily bonus box on DailyBonuseScreen. It swaps the closed box for the open one, shows
 * the coin animation and win label, and picks a random reward. The reward is stored as the bonus
 * and added to the saved coin total. HideDailyBonusRunnable is then scheduled to hide the
 * animation 1100 ms later.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import com.zensatec.pakistan.DailyBonuseScreen;

import java.util.Random;

import utils.CoinManager;
import utils.SoundManager;

public class DailyBonusClickListener implements View.OnClickListener {

	public final DailyBonuseScreen screen;

	public DailyBonusClickListener(DailyBonuseScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View view) {
		SoundManager.playClick();
		screen.openBoxButton.setVisibility(View.VISIBLE);
		screen.closeBoxButton.setVisibility(View.GONE);
		screen.coinAnimation.setVisibility(View.VISIBLE);
		SoundManager.playWinSound();
		screen.coinAnimation.setClickable(false);
		screen.winCoinLabel.setVisibility(View.VISIBLE);
		Random random = new Random();
		// nextInt(10) yields 0 to 9, each with a one-in-ten chance. Rolls 1 to 9 award 100 times
		// the roll, and roll 0 awards 1000, so the default branch is never taken.
		int randomNumber = random.nextInt(10);
		int coin = 1000;
		switch (randomNumber) {
		case 0: {
			coin = 1000;
			break;
		}
		case 1: {
			coin = 100;
			break;
		}
		case 2: {
			coin = 200;
			break;
		}
		case 3: {
			coin = 300;
			break;
		}
		case 4: {
			coin = 400;
			break;
		}
		case 5: {
			coin = 500;
			break;
		}
		case 6: {
			coin = 600;
			break;
		}
		case 7: {
			coin = 700;
			break;
		}
		case 8: {
			coin = 800;
			break;
		}
		case 9: {
			coin = 900;
			break;
		}
		default:
			break;
		}
		CoinManager.setBonusCoins(screen, coin);
		// The stored total is read before adding. With 2500 saved coins and a roll of 4, the store
		// receives 2900.
		CoinManager.setCoins(screen, CoinManager.getCoins(screen) + coin);
		// A Handler created without a looper binds to the calling thread's looper, here the UI
		// thread that delivered the click, so the hide runs on that thread.
		new Handler().postDelayed(new HideDailyBonusRunnable(screen), 1100);
		screen.winCoinLabel.setText("You Win \n" + coin);
	}
}
