// Stand-in for Glide's ViewTarget (obfuscated y4.j): the target of a transition, holding its view in b.
package y4;

import android.view.View;

import imageloader.transition.Transition;

public class j_2 implements Transition.TransitionTarget {
    public final View b;

    public j_2(View view) {
        b = view;
    }
}
