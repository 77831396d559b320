// Stand-in for androidx core's CompoundButtonCompat helpers (obfuscated d0.g): button tint get/set,
// handed on to the served androidx.core.widget.CompoundButtonCompat.
package d0;

import android.content.res.ColorStateList;
import android.widget.CompoundButton;

import androidx.core.widget.CompoundButtonCompat;

public final class g_2 {
    public static ColorStateList z(CompoundButton button) {
        return CompoundButtonCompat.getButtonTintList(button);
    }

    public static void d0(CompoundButton button, ColorStateList tint) {
        CompoundButtonCompat.setButtonTintList(button, tint);
    }
}
