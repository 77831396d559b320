// Stand-in for the Google Mobile Ads SDK (not served): AdSize in dp; a() its height and b() its width in pixels.
package h5;

import android.content.Context;

public final class g_2 {
    public final int width;
    public final int height;

    public g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int a(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }

    public int b(Context context) {
        return Math.round(width * context.getResources().getDisplayMetrics().density);
    }
}
