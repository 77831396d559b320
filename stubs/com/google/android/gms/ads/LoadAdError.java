// Stand-in for the Google Mobile Ads SDK (not served): LoadAdError under its public name.
package com.google.android.gms.ads;

import h5.o_2;

public class LoadAdError extends o_2 {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
