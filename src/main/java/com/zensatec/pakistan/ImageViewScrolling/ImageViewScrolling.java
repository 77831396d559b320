/*
 * Animates a reel by stacking two full-size image views. Each step slides the current image up out
 * of the frame while the next one slides in from below. The next symbol is then copied into the
 * current image and both offsets are reset. spin starts a chain of steps, each started from the
 * previous animation's end action, and the listener hears once, after the last step.
 */
package com.zensatec.pakistan.ImageViewScrolling;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zensatec.pakistan.R;

import listeners.SpinListener;

// A slot reel: the symbols slide up one by one and the reel stops on the symbol asked for.
public class ImageViewScrolling extends FrameLayout {
    /**
     * The reel's symbols in order; value indexes this array and wraps at its length of 6.
     */
    public static final int[] SYMBOLS = {R.drawable.slot_symbol_0, R.drawable.slot_symbol_1, R.drawable.slot_symbol_2,
            R.drawable.slot_symbol_3, R.drawable.slot_symbol_4, R.drawable.slot_symbol_5};
    public static final long STEP_DURATION = 100;

    public final ImageView currentImage, nextImage;
    public SpinListener eventEnd;
    /**
     * Index into SYMBOLS of the symbol now shown; it starts at 0 and changes only when a step's
     * animation ends.
     */
    public int value = 0;

    public ImageViewScrolling(Context context) {
        this(context, null);
    }

    public ImageViewScrolling(Context context, AttributeSet attrs) {
        super(context, attrs);
        currentImage = new ImageView(context);
        nextImage = new ImageView(context);
        addView(currentImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(nextImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        currentImage.setImageResource(SYMBOLS[value]);
        // Clipping keeps the image that slides outside the frame from being drawn over
        // neighbouring views.
        setClipChildren(true);
    }

    public void setEventEnd(SpinListener eventEnd) {
        this.eventEnd = eventEnd;
    }

    public int getValue() {
        return value;
    }

    // Turns `steps` symbols, then lands on `symbol` and tells the listener once.
    public void spin(int symbol, int steps) {
        step(symbol, steps, steps);
    }

    /**
     * left counts the wrap-around steps still to take, and steps passes through unchanged so the
     * listener gets the original count. Worked example from value 5: spin(3, 2) shows 0, then 1,
     * then 3, and reports (3, 2), so steps + 1 animations run in all.
     */
    public void step(final int symbol, final int left, final int steps) {
        final int next = left > 0 ? (value + 1) % SYMBOLS.length : symbol;
        nextImage.setImageResource(SYMBOLS[next]);
        // The height is read when each step starts. If the reel has not been laid out yet (height
        // 0), nothing moves visibly, but the chain still runs its timed steps and reports the end.
        nextImage.setTranslationY(getHeight());
        currentImage.setTranslationY(0);
        currentImage.animate().translationY(-getHeight()).setDuration(STEP_DURATION).start();
        nextImage.animate().translationY(0).setDuration(STEP_DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                // value is set in the end action, so getValue returns the old symbol while a step
                // is still animating.
                value = next;
                currentImage.setImageResource(SYMBOLS[next]);
                currentImage.setTranslationY(0);
                nextImage.setTranslationY(getHeight());
                if (left > 0) {
                    step(symbol, left - 1, steps);
                } else if (eventEnd != null) {
                    eventEnd.onReelStopped(symbol, steps);
                }
            }
        }).start();
    }
}
