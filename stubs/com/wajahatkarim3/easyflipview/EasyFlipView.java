// Stand-in for com.wajahatkarim3:EasyFlipView (not served by any repository): only the members the app calls.
// A FrameLayout whose first child is the back side and second child the front side; a flip swaps them and
// reports the new side to the listener when it completes.
package com.wajahatkarim3.easyflipview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class EasyFlipView extends FrameLayout {

    public enum FlipState {FRONT_SIDE, BACK_SIDE}

    public interface OnFlipAnimationListener {
        void onViewFlipCompleted(EasyFlipView easyFlipView, FlipState newCurrentSide);
    }

    private static final int FLIP_DURATION = 400;
    private OnFlipAnimationListener onFlipListener;
    private boolean flipEnabled = true;
    private boolean flipping;
    private FlipState flipState = FlipState.FRONT_SIDE;

    public EasyFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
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
        showSide();
        postDelayed(() -> {
            flipping = false;
            if (onFlipListener != null) onFlipListener.onViewFlipCompleted(this, flipState);
        }, withAnimation ? FLIP_DURATION : 0);
    }

    private void showSide() {
        if (getChildCount() < 2) return;
        getChildAt(0).setVisibility(flipState == FlipState.BACK_SIDE ? View.VISIBLE : View.INVISIBLE);
        getChildAt(1).setVisibility(flipState == FlipState.FRONT_SIDE ? View.VISIBLE : View.INVISIBLE);
    }
}
