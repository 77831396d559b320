/*
 * Contract for applying a loaded resource to a target and reporting a boolean result.
 * Implementations cast the TransitionTarget marker to a Glide view target.
 */
package imageloader.transition;

public interface Transition<R> {

    boolean transition(R current, TransitionTarget adapter);

    interface TransitionTarget {
    }
}
