// Stand-in for the Google Mobile Ads SDK (not served): the banner AdView. It never fills: loadAd reports
// no fill (error 3) to its listener and stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import h5.c_2;
import h5.u_2;

public final class AdView extends FrameLayout {
    public String adUnitId;
    public c_2 adListener;
    public final u_2 videoController = new u_2();

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(c_2 adListener) {
        this.adListener = adListener;
    }

    public u_2 getVideoController() {
        return videoController;
    }

    public void loadAd(AdRequest request) {
        // This stub needs a listener set first, unlike the SDK's AdView.
        adListener.j(3);
    }
}
