// Stand-in for the Google Mobile Ads SDK (not served): its internal logger; D1 logs an error.
package y5;

import android.util.Log;

public final class i_2 {
    public static void D1(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
