/*
 * Cross-fades an ImageView from its current drawable to a newly loaded one. When there is nothing
 * to fade from, it hands the new drawable to a fallback transition.
 */
package imageloader.transition;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

import com.bumptech.glide.request.target.ImageViewTarget;

public class CrossFadeTransition<T extends Drawable> implements Transition {

    public final Transition<T> nextTransition;

    public CrossFadeTransition(Transition<T> nextTransition, int duration) {
        this.nextTransition = nextTransition;
    }

    /**
     * The adapter must be a Glide ImageViewTarget, since it is cast without a check. With a
     * previous drawable, old and new become the two layers of a TransitionDrawable that runs for
     * 300 ms and is set on the view, and true is returned. Otherwise false is returned.
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean transition(Object current, TransitionTarget adapter) {
        boolean transitioned = false;
        T currentDrawable = (T) current;
        ImageViewTarget<?> target = (ImageViewTarget<?>) adapter;

        Drawable previous = target.getView().getDrawable();
        if (previous != null) {
            TransitionDrawable transitionDrawable =
                    new TransitionDrawable(new Drawable[]{previous, currentDrawable});
            // With cross-fade enabled the first layer fades out as the second fades in. Without it
            // the old image would stay fully drawn underneath.
            transitionDrawable.setCrossFadeEnabled(true);
            transitionDrawable.startTransition(300);
            target.getView().setImageDrawable(transitionDrawable);
            transitioned = true;
        } else {
            // The fallback transition runs, but its result is not reported.
            nextTransition.transition(currentDrawable, adapter);
        }
        return transitioned;
    }
}
