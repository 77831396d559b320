/*
 * Implements l5.c_2 with an a method that ignores what it receives. The activity passed in is
 * discarded.
 */
package app.listeners;

import com.zensatec.pakistan.SplashLaunchActivity;

import l5.b_2;
import l5.c_2;

public class InitListener implements c_2 {

    public InitListener(SplashLaunchActivity activity) {
    }

    @Override
    public void a(b_2 initializationStatus) {
    }

}
