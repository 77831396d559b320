package com.zensatec.pakistan.ImageViewScrolling;

import android.content.Context;
import android.util.AttributeSet;

// The small reel of the nine-reel slot machine; it turns like the big one.
public class ImageViewSmallScrolling extends ImageViewScrolling {

    /**
     * Adds nothing to ImageViewScrolling; it only passes on the two view constructors.
     */
    public ImageViewSmallScrolling(Context context) {
        super(context);
    }

    public ImageViewSmallScrolling(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
