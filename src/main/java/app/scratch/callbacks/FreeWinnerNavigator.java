/*
 * Leaves the free scratch screen for the winner screen. It calls e() on all three scratch views,
 * then builds an intent with the coin amount as winnerCoin and an empty type. The intent goes to
 * SplashLaunchActivity.launchIfAllowed rather than being started directly.
 */
package app.scratch.callbacks;

import android.content.Intent;

import com.zensatec.pakistan.ScratchCard.FreeScratchCardScreen;
import com.zensatec.pakistan.SplashLaunchActivity;
import com.zensatec.pakistan.WinnerScreen;

public class FreeWinnerNavigator implements Runnable {
    public final FreeScratchCardScreen screen;
    public final int coin;

    public FreeWinnerNavigator(FreeScratchCardScreen screen, int coin) {
        this.screen = screen;
        this.coin = coin;
    }

    @Override
    public void run() {
        screen.scratchView1.e();
        screen.scratchView2.e();
        screen.scratchView3.e();

        Intent intent = new Intent(screen, WinnerScreen.class);
        intent.putExtra("winnerCoin", coin);
        intent.putExtra("type", "");
        SplashLaunchActivity.launchIfAllowed(screen, intent);
    }
}
