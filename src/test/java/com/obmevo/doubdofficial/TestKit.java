package com.obmevo.doubdofficial;

import android.view.View;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/** Direct calls to the server stand-in (so a test can have its own fresh user), and list layout. */
final class TestKit {
    static final String HASH = "h1";

    /** Signs up a new user named fname; returns its email. */
    static String signUp(String fname) throws Exception {
        String email = fname.toLowerCase() + System.nanoTime() + "@example.com";
        post("wt/v1/go_login.php", "email=" + email + "&hash=" + HASH + "&fname=" + fname);
        return email;
    }

    static JSONObject post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("https://backend.example/" + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) { o.write(body.getBytes(StandardCharsets.UTF_8)); }
        return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** Lays a list out on a phone-sized screen so its rows exist. */
    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }
}
