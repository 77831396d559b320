/*
 * Animator listener for the home screen that calls HomeScreen.pulseCoinStore when the watched
 * animation either ends or is cancelled. Start and repeat events are ignored.
 */
package app.listeners;

import android.animation.Animator;

import com.zensatec.pakistan.HomeScreen;

public class HomeAnimationListener implements Animator.AnimatorListener {
    public final HomeScreen screen;

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
    }

    public HomeAnimationListener(HomeScreen screen) {
        this.screen = screen;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        HomeScreen.pulseCoinStore(this.screen);
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        // A cancelled animation gets the same follow-up as one that ends normally.
        HomeScreen.pulseCoinStore(this.screen);
    }
}
