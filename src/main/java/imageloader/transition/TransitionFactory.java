/*
 * Builds a transition from two flags: whether the resource is the first one loaded, and whether it
 * came from the memory cache.
 */
package imageloader.transition;

public interface TransitionFactory<R> {
    Transition<R> build(boolean isFirstResource, boolean isMemoryCache);
}
