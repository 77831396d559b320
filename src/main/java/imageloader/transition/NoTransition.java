/*
 * Provides a transition that does nothing and returns false, shared as a single untyped instance.
 * It also provides a factory that returns that same instance for any flags. The unchecked casts
 * hold because transition never touches its argument.
 */
package imageloader.transition;

public class NoTransition<R> implements Transition<R> {
    public static final NoTransition<?> NO_TRANSITION = new NoTransition<>();

    public static final TransitionFactory<?> NO_TRANSITION_FACTORY = new NoTransitionFactory<>();

    @Override
    public boolean transition(Object current, TransitionTarget adapter) {
        return false;
    }

    public static class NoTransitionFactory<R> implements TransitionFactory<R> {

        @SuppressWarnings("unchecked")
        @Override
        public Transition<R> build(boolean isFirstResource, boolean isMemoryCache) {
            return (Transition<R>) NO_TRANSITION;
        }
    }
}
