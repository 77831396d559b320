/*
 * Builds the result-screen intent for a finished SlotMachine1 spin and hands it to
 * SplashLaunchActivity.launchIfAllowed, which decides whether the screen opens. A zero prize picks
 * the loser screen and any other value picks the winner screen.
 */
package slots;

import android.content.Intent;

import com.zensatec.pakistan.LosserScreen;
import com.zensatec.pakistan.SlotMachin.SlotMachine1;
import com.zensatec.pakistan.SplashLaunchActivity;
import com.zensatec.pakistan.WinnerScreen;

// Opens the result screen of a free slot spin; closing it (680) resets the machine.
public class SlotMachineDelayedReset implements Runnable {
    public final SlotMachine1 screen;
    public final int winningPrice;

    public SlotMachineDelayedReset(SlotMachine1 screen, int winningPrice) {
        this.screen = screen;
        this.winningPrice = winningPrice;
    }

    @Override
    public void run() {
        Intent intent;
        if (winningPrice == 0) {
            intent = new Intent(screen, LosserScreen.class);
            // On a loss winnerCoin is the String "0", but on a win it is an int, so the extra's
            // type depends on the branch.
            intent.putExtra("winnerCoin", "0");
        } else {
            intent = new Intent(screen, WinnerScreen.class);
            intent.putExtra("winnerCoin", winningPrice);
        }
        intent.putExtra("type", "");
        SplashLaunchActivity.launchIfAllowed(screen, intent);
    }
}
