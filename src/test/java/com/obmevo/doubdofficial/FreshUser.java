package com.obmevo.doubdofficial;

import org.json.JSONObject;

/** A new account on the server stand-in, signed up over HTTP as a first sign-in does. */
final class FreshUser {
    final String email, hash;

    FreshUser() throws Exception {
        String id = Long.toString(System.nanoTime(), 36);
        email = id + "@fresh.example";
        hash = "h" + id;
        post("/wt/v1/go_login.php", "fname=Fresh");
    }

    /** Posts encoded form fields with this user's email and hash. */
    JSONObject post(String path, String fields) throws Exception {
        return TestKit.post(path.substring(1), "email=" + email + "&hash=" + hash + "&" + fields);
    }

    String referCode() throws Exception {
        return post("/wt/v1/user_data.php", "").getJSONArray("datas").getJSONObject(0).getString("refer_code");
    }

    /** Gives this user n x 50 points: n new users enter its refer code. */
    FreshUser withReferrals(int n) throws Exception {
        String code = referCode();
        for (int i = 0; i < n; i++) new FreshUser().post("/wt/v1/refer_submit.php", "refer=" + code);
        return this;
    }
}
