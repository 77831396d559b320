// Stand-in for Material Components' MaterialThemeOverlay (not a dependency): wraps the context in the theme
// overlay named by the view's materialThemeOverlay; this app sets none, so the context is kept.
package com.google.android.material.theme.overlay;

import android.content.Context;
import android.util.AttributeSet;

public final class MaterialThemeOverlay {
    public static Context wrap(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        return context;
    }
}
