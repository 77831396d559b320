/*
 * Builds an Intent for WinnerScreen with the lucky-flip screen as its context, stores the coin as
 * an int extra under "winnerCoin" and an empty "type" extra, then passes the Intent to
 * SplashLaunchActivity.launchIfAllowed.
 */
package app.flipcard;

import android.content.Intent;

import com.zensatec.pakistan.SplashLaunchActivity;
import com.zensatec.pakistan.WinnerScreen;

public class LuckyFlipWinnerLaunchTask implements Runnable {
    public final com.zensatec.pakistan.FlipCard.LuckyFlipCardScreen screen;
    public final int coin;

    public LuckyFlipWinnerLaunchTask(com.zensatec.pakistan.FlipCard.LuckyFlipCardScreen screen, int coin) {
        this.screen = screen;
        this.coin = coin;
    }

    @Override
    public void run() {
        Intent intent = new Intent(screen, WinnerScreen.class);
        intent.putExtra("winnerCoin", coin);
        intent.putExtra("type", "");
        SplashLaunchActivity.launchIfAllowed(screen, intent);
    }
}
