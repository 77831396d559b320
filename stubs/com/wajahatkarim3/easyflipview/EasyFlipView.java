// Stand-in for com.wajahatkarim3:EasyFlipView (not served by any repository): only the members the app calls.
// A FrameLayout whose first child is the back side and second child the front side; a flip swaps them and
// reports the new side to the listener when it completes. With app:autoFlipBack a card turned to its back side
// turns itself back after app:autoFlipBackTime ms (attributes declared in the app's res/values/attrs.xml).
package com.wajahatkarim3.easyflipview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class EasyFlipView extends FrameLayout {

    public enum FlipState {FRONT_SIDE, BACK_SIDE}

    public interface OnFlipAnimationListener {
        void onViewFlipCompleted(EasyFlipView easyFlipView, FlipState newCurrentSide);
    }

    /**
     * Fixed here; the library reads the duration from app:flipDuration, whose default is 400.
     */
    private static final int FLIP_DURATION = 400;
    private OnFlipAnimationListener onFlipListener;
    private boolean flipEnabled = true;
    private boolean flipping;
    private FlipState flipState = FlipState.FRONT_SIDE;
    private final boolean autoFlipBack;
    private final int autoFlipBackTime;

    public EasyFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.easy_flip_view);
        autoFlipBack = a.getBoolean(R.styleable.easy_flip_view_autoFlipBack, false);
        autoFlipBackTime = a.getInt(R.styleable.easy_flip_view_autoFlipBackTime, 1000);
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showSide();
    }

    public void setOnFlipListener(OnFlipAnimationListener listener) {
        onFlipListener = listener;
    }

    public void setFlipEnabled(boolean flipEnabled) {
        this.flipEnabled = flipEnabled;
    }

    // A tap flips the card while flipping is enabled.
    @Override
    public boolean performClick() {
        super.performClick();
        d(true);
        return true;
    }

    // flipTheView(withAnimation): with animation it obeys setFlipEnabled, without it flips at once regardless.
    public void d(boolean withAnimation) {
        if ((withAnimation && !flipEnabled) || flipping || getChildCount() < 2) return;
        flipping = true;
        flipState = flipState == FlipState.FRONT_SIDE ? FlipState.BACK_SIDE : FlipState.FRONT_SIDE;
        // No rotation as in the library: sides swap visibility at once, the delay only defers the
        // listener and auto flip back.
        showSide();
        postDelayed(() -> {
            flipping = false;
            if (onFlipListener != null) onFlipListener.onViewFlipCompleted(this, flipState);
            if (autoFlipBack && flipState == FlipState.BACK_SIDE) postDelayed(() -> d(true), autoFlipBackTime);
        }, withAnimation ? FLIP_DURATION : 0);
    }

    private void showSide() {
        if (getChildCount() < 2) return;
        getChildAt(0).setVisibility(flipState == FlipState.BACK_SIDE ? View.VISIBLE : View.INVISIBLE);
        getChildAt(1).setVisibility(flipState == FlipState.FRONT_SIDE ? View.VISIBLE : View.INVISIBLE);
    }
}
