/*
 * Checks that a context and a throwable were both given, logs a failed null check under the
 * CrashUtils tag, and reports false in every case.
 */
package app.crash;

import android.content.Context;
import android.util.Log;

import java.util.Objects;

public final class CrashReporter {

    public static boolean reportToDropBox(Context context, Throwable throwable) {
        try {
            Objects.requireNonNull(context, "null reference");
            Objects.requireNonNull(throwable, "null reference");
        } catch (Exception e) {
            Log.e("CrashUtils", "Error adding exception to DropBox!", e);
        }
        // Both the normal path and the caught path end here, so callers always receive false.
        return false;
    }

}
