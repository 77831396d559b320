/*
 * Builds an Intent for LosserScreen with the lucky-flip screen as its context, adds a fixed
 * "winnerCoin" extra of "1000" and an empty "type" extra, then passes the Intent to
 * SplashLaunchActivity.launchIfAllowed.
 */
package app.flipcard;

import android.content.Intent;

import com.zensatec.pakistan.LosserScreen;
import com.zensatec.pakistan.SplashLaunchActivity;

public class LuckyFlipLoserLaunchTask implements Runnable {
    public final com.zensatec.pakistan.FlipCard.LuckyFlipCardScreen screen;

    public LuckyFlipLoserLaunchTask(com.zensatec.pakistan.FlipCard.LuckyFlipCardScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        Intent intent = new Intent(screen, LosserScreen.class);
        // This value is a String, whereas the winner launch tasks put an int under the same key.
        intent.putExtra("winnerCoin", "1000");
        intent.putExtra("type", "");
        SplashLaunchActivity.launchIfAllowed(screen, intent);
    }
}
