/*
 * Ends a lucky scratch round by calling e() on all nine scratch views. It then picks the next
 * screen from the outcome and passes that intent to SplashLaunchActivity.launchIfAllowed. Any
 * outcome other than 0 or 1 launches nothing.
 */
package app.scratch.callbacks;

import android.content.Intent;

import com.zensatec.pakistan.LosserScreen;
import com.zensatec.pakistan.ScratchCard.LuckyScratchCardScreen;
import com.zensatec.pakistan.SplashLaunchActivity;
import com.zensatec.pakistan.WinnerScreen;

public class LuckyResultNavigator implements Runnable {
    public final LuckyScratchCardScreen screen;
    public final int outcome;

    public LuckyResultNavigator(LuckyScratchCardScreen screen, int outcome) {
        this.screen = screen;
        this.outcome = outcome;
    }

    @Override
    public void run() {
        screen.scratchView1.e();
        screen.scratchView2.e();
        screen.scratchView3.e();
        screen.scratchView4.e();
        screen.scratchView5.e();
        screen.scratchView6.e();
        screen.scratchView7.e();
        screen.scratchView8.e();
        screen.scratchView9.e();

        // Outcome 1 opens the winner screen with a fixed 5000 put as an int winnerCoin extra.
        if (outcome == 1) {
            Intent intent = new Intent(screen, WinnerScreen.class);
            intent.putExtra("winnerCoin", 5000);
            intent.putExtra("type", "");
            SplashLaunchActivity.launchIfAllowed(screen, intent);
        }

        // Outcome 0 opens the loser screen. Here winnerCoin is put as the string "1000", so the
        // receiver must read it with getStringExtra, not getIntExtra.
        if (outcome == 0) {
            Intent intent = new Intent(screen, LosserScreen.class);
            intent.putExtra("winnerCoin", "1000");
            intent.putExtra("type", "");
            SplashLaunchActivity.launchIfAllowed(screen, intent);
        }
    }
}
