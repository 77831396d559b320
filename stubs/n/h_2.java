// Stand-in for appcompat's check box (obfuscated n.h): the served androidx AppCompatCheckBox does the work.
package n;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public class h_2 extends AppCompatCheckBox {
    public h_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
