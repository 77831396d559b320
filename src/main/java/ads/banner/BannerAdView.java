/*
 * Holds at most one meaningful child view and centres it in its own bounds. onMeasure sizes the
 * container from the child at index 0 when it is visible. Otherwise it uses the ad size returned
 * by getAdSizeSafely. It then raises that size to the suggested minimums and lets resolveSize
 * reconcile it with the parent's specs. onLayout places the same index-0 child at the centre using
 * its measured size. Children after index 0 are neither measured nor laid out.
 */
package ads.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import h5.c_2;
import h5.g_2;

import y5.i_2;

public final class BannerAdView extends ViewGroup {

    public final c_2 getAdListener() {
        throw null;
    }

    public final g_2 getAdSize() {
        throw null;
    }

    public final String getAdUnitId() {
        throw null;
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        final View child = getChildAt(0);
        if (child == null || child.getVisibility() == GONE) {
            // Do nothing if there's no visible child.
            return;
        }
        final int width = child.getMeasuredWidth();
        final int height = child.getMeasuredHeight();
        // The child is centred by halving the leftover space. In a 320-wide container a 300-wide
        // child gets a left offset of (320 - 300) / 2 = 10. A child wider than the container gets
        // a negative offset and overflows on both sides.
        int childLeft = (r - l - width) / 2;
        int childTop = (b - t - height) / 2;

        child.layout(childLeft, childTop, childLeft + width, childTop + height);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = this.getChildAt(0);

        final int childWidth;
        final int childHeight;

        // If the child is present, measure it.
        if (child != null && child.getVisibility() != GONE) {
            // Measure the child.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            childWidth = child.getMeasuredWidth();
            childHeight = child.getMeasuredHeight();
        } else {
            // Without a child, fall back to the ad size, or to zero if it is unavailable.
            final g_2 adSize = getAdSizeSafely();
            if (adSize != null) {
                Context context = getContext();
                childWidth = adSize.b(context);
                childHeight = adSize.a(context);
            } else {
                childWidth = 0;
                childHeight = 0;
            }
        }

        // Make sure we respect minimums.
        int heightPadding = Math.max(childHeight, this.getSuggestedMinimumHeight());
        int widthPadding = Math.max(childWidth, this.getSuggestedMinimumWidth());

        // resolveSize keeps an EXACTLY spec as given and caps the desired size at an AT_MOST
        // limit. For example, a desired 250 under AT_MOST 200 measures 200. Under UNSPECIFIED the
        // desired size is used.
        setMeasuredDimension(resolveSize(widthPadding, widthMeasureSpec),
                resolveSize(heightPadding, heightMeasureSpec));

    }

    /**
     * Converts a NullPointerException from getAdSize into a null result after handing the message
     * and exception to i_2.D1. onMeasure then measures zero before minimums. Other exception types
     * still propagate.
     */
    private final g_2 getAdSizeSafely() {
        g_2 adSize = null;
        try {
            adSize = this.getAdSize();
        } catch (NullPointerException e) {
            i_2.D1("Unable to retrieve ad size.", e);
        }
        return adSize;
    }

    public final void setAdListener(c_2 listener) {
        throw null;
    }

    public final void setAdSize(g_2 size) {
        throw null;
    }

    public final void setAdUnitId(String adUnitId) {
        throw null;
    }

    protected BannerAdView() {
        super((Context) null);
    }
}
