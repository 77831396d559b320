/*
 * Hides the given ImageView when either A or E is called on this c_2 subclass. j ignores its
 * integer argument.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import h5.c_2;

public final class HideViewAdListener extends c_2 {

    public final ImageView imageView;

    public HideViewAdListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void A() {
        imageView.setVisibility(View.GONE);
    }

    @Override
    public void E() {
        imageView.setVisibility(View.GONE);
    }


    @Override
    public void j(int i) {
    }
}
