// Stand-in for the Google Mobile Ads SDK (not served): MobileAds. k() starts the SDK; with no ad network here
// it completes at once.
package h5;

import android.content.Context;

import l5.b_2;
import l5.c_2;

public final class q_2 {
    public static void k(Context context, c_2 listener) {
        // Called before k returns, unlike the SDK, which completes later; the context is ignored.
        listener.a(new b_2());
    }
}
