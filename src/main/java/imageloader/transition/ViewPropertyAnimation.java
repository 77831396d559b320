/*
 * Fades the target view from transparent to opaque over the configured duration, always returning
 * false.
 */
package imageloader.transition;

import android.view.View;
import android.view.animation.AlphaAnimation;

import com.bumptech.glide.request.target.ViewTarget;

public class ViewPropertyAnimation<R> implements Transition<R> {


    public final AnimationConfig animator;

    public ViewPropertyAnimation(AnimationConfig animator) {
        this.animator = animator;
    }

    @Override
    public boolean transition(R current, TransitionTarget adapter) {
        // The adapter must be a Glide ViewTarget. A null view skips the animation but still
        // returns false.
        View view = ((ViewTarget<?, ?>) adapter).getView();
        if (view != null) {
            // Clearing a running animation first keeps an earlier fade from overlapping this one.
            view.clearAnimation();

            // The config must be a DrawableCrossFadeFactory.FadeDuration, or this cast throws.
            DrawableCrossFadeFactory.FadeDuration animator = (DrawableCrossFadeFactory.FadeDuration) this.animator;

            AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
            fadeIn.setDuration(animator.duration);
            view.startAnimation(fadeIn);
        }
        return false;
    }

    public interface AnimationConfig {
    }
}
