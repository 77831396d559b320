package utils;

import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

// Turns a wheel image to a given angle and tells the wheel screen when the turn starts and ends.
public class WheelAnimations implements Animation.AnimationListener {
    public final AnimationCallback callback;

    public WheelAnimations(AnimationCallback callback) {
        this.callback = callback;
    }

    // Rotates the wheel from 0 to the given degrees, slowing down, and keeps it where it stops.
    public void spin(ImageView wheel, int degrees) {
        // The pivot is the image's own centre (0.5, 0.5 of itself), so the wheel turns in place.
        // Each spin starts again from 0, not from where the last one stopped.
        RotateAnimation rotate = new RotateAnimation(0, degrees,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // The end callback comes after these four seconds.
        rotate.setDuration(4000);
        // Without fill-after, the wheel would jump back to 0 degrees when the turn ends.
        rotate.setFillAfter(true);
        rotate.setInterpolator(new DecelerateInterpolator());
        rotate.setAnimationListener(this);
        wheel.startAnimation(rotate);
    }

    @Override
    public void onAnimationStart(Animation animation) {
        callback.onAnimationStart(animation);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        callback.onAnimationEnd(animation);
    }

    /**
     * No repeat count is set, so this never runs.
     */
    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    public interface AnimationCallback {
        void onAnimationStart(Animation animation);

        void onAnimationEnd(Animation animation);
    }
}
