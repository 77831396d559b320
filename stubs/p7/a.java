// Stand-in for Material Components' MaterialThemeOverlay.wrap (obfuscated p7.a): wraps the context in the
// theme overlay named by the view's materialThemeOverlay; this app sets none, so the context is kept.
package p7;

import android.content.Context;
import android.util.AttributeSet;

public final class a {
    public static Context a(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        return context;
    }
}
