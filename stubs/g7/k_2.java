// Stand-in for Material Components' ThemeEnforcement (obfuscated g7.k): obtains a view's styled attributes.
package g7;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class k_2 {
    public static TypedArray d(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes) {
        return context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes);
    }
}
