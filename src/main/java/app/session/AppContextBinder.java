package app.session;

import android.content.Context;

import b.i.a.m;

/**
 * Holds the Context it was built with. The field is final.
 */
public final class AppContextBinder implements m {

    public final Context context;

    public AppContextBinder(Context context) {
        this.context = context;
    }
}
