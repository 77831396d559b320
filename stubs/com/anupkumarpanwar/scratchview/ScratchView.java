// Stand-in for com.anupkumarpanwar:scratchview (not served; the app calls its obfuscated members): a grey
// layer over whatever lies beneath it in the layout. The finger scratches it off cell by cell; the scratched
// share of the cells is the reveal percent, and half of it counts as revealed.
package com.anupkumarpanwar.scratchview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ScratchView extends View {

    // IRevealListener: a = onRevealed, b = onRevealPercentChangedListener.
    public interface b_2 {
        void a(ScratchView scratchView);

        void b(ScratchView scratchView, float percent);
    }

    private static final int GRID = 10;
    private final boolean[] scratched = new boolean[GRID * GRID];
    private float revealPercent;
    private b_2 revealListener;

    public ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRevealListener(b_2 listener) {
        revealListener = listener;
    }

    // reveal(): scratch everything off.
    public void b() {
        java.util.Arrays.fill(scratched, true);
        checkRevealed();
        invalidate();
    }

    // mask(): cover again.
    public void e() {
        java.util.Arrays.fill(scratched, false);
        revealPercent = 0;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        for (int h = 0; h < event.getHistorySize(); h++) scratch(event.getHistoricalX(h), event.getHistoricalY(h));
        scratch(event.getX(), event.getY());
        checkRevealed();
        invalidate();
        return true;
    }

    // The finger clears the cell under it and the cells around it.
    private void scratch(float x, float y) {
        if (getWidth() == 0 || getHeight() == 0) return;
        int col = (int) (x * GRID / getWidth()), row = (int) (y * GRID / getHeight());
        for (int r = row - 1; r <= row + 1; r++)
            for (int c = col - 1; c <= col + 1; c++)
                if (r >= 0 && r < GRID && c >= 0 && c < GRID) scratched[r * GRID + c] = true;
    }

    private boolean isRevealed() {
        return revealPercent >= 0.5f;
    }

    private void checkRevealed() {
        if (isRevealed() || revealListener == null) return;
        int count = 0;
        for (boolean s : scratched) if (s) count++;
        float percent = (float) count / scratched.length;
        if (percent != revealPercent) {
            revealPercent = percent;
            revealListener.b(this, percent);
        }
        if (isRevealed()) revealListener.a(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / (float) GRID, h = getHeight() / (float) GRID;
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setColor(Color.parseColor("#CCCCCC"));
        for (int i = 0; i < scratched.length; i++)
            if (!scratched[i]) canvas.drawRect(i % GRID * w, i / GRID * h, (i % GRID + 1) * w, (i / GRID + 1) * h, paint);
    }
}
