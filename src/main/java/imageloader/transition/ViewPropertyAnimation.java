package imageloader.transition;

import android.view.View;
import android.view.animation.AlphaAnimation;

import y4.j_2;

public class ViewPropertyAnimation<R> implements Transition<R> {


    public final AnimationConfig animator;

    public ViewPropertyAnimation(AnimationConfig animator) {
        this.animator = animator;
    }

    @Override
    public boolean transition(R current, TransitionTarget adapter) {
        View view = ((j_2) adapter).b;
        if (view != null) {
            view.clearAnimation();

            DrawableCrossFadeFactory.FadeDuration animator = (DrawableCrossFadeFactory.FadeDuration) this.animator;

            AlphaAnimation view1 = new AlphaAnimation(0.0f, 1.0f);
            view1.setDuration(animator.duration);
            view.startAnimation(view1);
        }
        return false;
    }

    public interface AnimationConfig {
    }
}
