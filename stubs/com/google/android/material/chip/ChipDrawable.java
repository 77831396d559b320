// Stand-in for Material Components' ChipDrawable (not a dependency): a chip's background, a pill (corners of
// half its height) filled with the chip's colour.
package com.google.android.material.chip;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class ChipDrawable extends Drawable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ChipDrawable(int backgroundColor) {
        paint.setColor(backgroundColor);
    }

    private float getCornerRadius() {
        return getBounds().height() / 2f;
    }

    @Override
    public void draw(Canvas canvas) {
        float radius = getCornerRadius();
        // This stub draws only a filled pill, whereas Material's ChipDrawable also draws the
        // chip's stroke, icons and text and is made through its create methods.
        canvas.drawRoundRect(new RectF(getBounds()), radius, radius, paint);
    }

    @Override
    public void getOutline(Outline outline) {
        outline.setRoundRect(getBounds(), getCornerRadius());
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
