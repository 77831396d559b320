/*
 * Returns NO_TRANSITION unless the load is a memory-cache hit and not the first resource. For
 * those loads it lazily creates one ViewPropertyAnimation from the config and reuses it on every
 * later call.
 */
package imageloader.transition;

public class ViewAnimationFactory<R> implements TransitionFactory<R> {

    public final ViewPropertyAnimation.AnimationConfig animator;
    public Transition<R> cachedTransition;

    public ViewAnimationFactory(ViewPropertyAnimation.AnimationConfig animator) {
        this.animator = animator;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Transition<R> build(boolean isFirstResource, boolean isMemoryCache) {
        if (isFirstResource || !isMemoryCache) {
            return (Transition<R>) NoTransition.NO_TRANSITION;
        }
        if (cachedTransition == null) {
            cachedTransition = new ViewPropertyAnimation<>(animator);
        }

        return cachedTransition;
    }
}
