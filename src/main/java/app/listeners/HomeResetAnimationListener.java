/*
 * Animator listener that calls the home screen's resetAnimation when the watched animation ends or
 * is cancelled. Start and repeat events are ignored.
 */
package app.listeners;

import android.animation.Animator;

import com.zensatec.pakistan.HomeScreen;

public class HomeResetAnimationListener implements Animator.AnimatorListener {
    public final HomeScreen screen;

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
    }

    public HomeResetAnimationListener(HomeScreen screen) {
        this.screen = screen;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        this.screen.resetAnimation();
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        // Cancellation leads to the same reset as a normal end, so the screen is reset however the
        // animation stops.
        this.screen.resetAnimation();
    }
}
