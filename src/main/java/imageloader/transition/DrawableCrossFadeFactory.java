/*
 * Chooses the transition for each image load. A first resource gets no transition. Later loads get
 * a CrossFadeTransition whose fallback comes from a ViewAnimationFactory configured with a 300 ms
 * FadeDuration. Two cross-fades are built lazily and reused: one for memory-cache hits and one for
 * other sources.
 */
package imageloader.transition;

import android.graphics.drawable.Drawable;

@SuppressWarnings({"WeakerAccess"})
public class DrawableCrossFadeFactory<T extends Drawable> implements TransitionFactory<T> {

    public final ViewAnimationFactory<T> animationFactory =
            new ViewAnimationFactory<>(new FadeDuration(300));

    public CrossFadeTransition<T> crossFade;
    public CrossFadeTransition<T> animatedCrossFade;


    @SuppressWarnings("unchecked")
    @Override
    public Transition<T> build(boolean isFirstResource, boolean isMemoryCache) {
        if (isFirstResource) {
            return (Transition<T>) NoTransition.NO_TRANSITION;
        } else if (isMemoryCache) {
            // The memory-cache fallback is the factory's ViewPropertyAnimation fade-in. The other
            // branch's fallback is NO_TRANSITION, because ViewAnimationFactory returns that when
            // isMemoryCache is false. So a non-cached load with no previous drawable simply
            // appears.
            if (animatedCrossFade == null) {
                Transition<T> transition = animationFactory.build(false, true);
                animatedCrossFade = new CrossFadeTransition<>(transition, 300);
            }
            return animatedCrossFade;
        } else {
            if (crossFade == null) {
                Transition<T> transition = animationFactory.build(false, false);
                crossFade = new CrossFadeTransition<>(transition, 300);
            }
            return crossFade;
        }
    }

    // Carries the fade length in milliseconds. ViewPropertyAnimation casts its config to this
    // class to read duration.
    public static class FadeDuration implements ViewPropertyAnimation.AnimationConfig {
        public final int duration;

        public FadeDuration(int duration) {
            this.duration = duration;
        }

    }
}
