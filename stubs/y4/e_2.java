// Stand-in for Glide's ImageViewTarget (obfuscated y4.e): a transition target whose view is an ImageView.
package y4;

import android.widget.ImageView;

public class e_2 extends j_2 {
    public e_2(ImageView view) {
        super(view);
    }
}
