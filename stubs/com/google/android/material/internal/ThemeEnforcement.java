// Stand-in for Material Components' ThemeEnforcement (not a dependency): obtains a view's styled attributes.
package com.google.android.material.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class ThemeEnforcement {
    public static TypedArray obtainStyledAttributes(Context context, AttributeSet set, int[] attrs, int defStyleAttr,
                                                    int defStyleRes) {
        // Skips Material's theme check, which throws unless the app theme is a Material Components
        // one.
        return context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes);
    }
}
