package b.x;

import android.content.Context;

/**
 * Clone check: true when the app runs under a package other than the given one.
 */
public final class t {

    public static boolean D(Context context, String packageName) {
        return !packageName.equals(context.getPackageName());
    }
}
