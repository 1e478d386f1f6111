/*
 * Reads the signed-in user's session from the private "loginShared1" preferences. The singleton
 * keeps the first context it is given in a static field. Each getter opens the preferences file
 * through that context, so getInstance must be called before any getter runs.
 */
package app.session;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionManager {

    public static Context context;
    public static SessionManager instance;

    public SessionManager(Context context) {
        SessionManager.context = context;
    }

    public static synchronized SessionManager getInstance(Context c) {
        if (instance == null) instance = new SessionManager(c);
        return instance;
    }

    public String getEmail() {
        // Values come from the private "loginShared1" preferences file; sign-in stores the email
        // under "mobile". A missing key yields null.
        SharedPreferences sharedPreferences = context.getSharedPreferences("loginShared1", Context.MODE_PRIVATE);
        return sharedPreferences.getString("mobile", null);
    }


    public String getUserHash() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("loginShared1", Context.MODE_PRIVATE);
        return sharedPreferences.getString("userhash", null);
    }

    public String buildQueryString() {
        // No URL encoding is applied. With nothing stored, the result is "?email=null&hash=null",
        // because string concatenation turns null into "null".
        return "?email=" + SessionManager.getInstance(context).getEmail()
                +
                "&hash=" + SessionManager.getInstance(context).getUserHash();
    }

    public boolean isLoggedIn() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("loginShared1", Context.MODE_PRIVATE);
        // Both the LOGIN flag and a nonzero "userid" are required; a missing userid reads as 0 and
        // counts as logged out.
        return sharedPreferences.getBoolean("LOGIN", false) &&
                (sharedPreferences.getInt("userid", 0) != 0);
    }
}
