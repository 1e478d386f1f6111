// Stands in for the app's own HTTPS backend (backend/api/server hosts) and the thumbnail host.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import org.json.JSONArray;
import org.json.JSONObject;

public class StubServer {
    private static HttpsServer server;
    private static boolean started;
    private static JSONObject db, set;

    public static synchronized void start() {
        if (started) return;
        try {
            db = new JSONObject(new String(Files.readAllBytes(Paths.get(System.getProperty("stub.data", "stubs/server/data.json"))), StandardCharsets.UTF_8));
            set = db.getJSONObject("settings");
            char[] pw = "stubpass".toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(System.getProperty("stub.keystore", "target/tls/server.jks"))) { ks.load(in, pw); }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pw);
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            try {
                server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            } catch (BindException e) { // already served, e.g. from another class loader
                started = true;
                return;
            }
            server.setHttpsConfigurator(new HttpsConfigurator(ctx));
            server.createContext("/", StubServer::handle);
            server.start();
            started = true;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void main(String[] args) throws Exception {
        start();
        Thread.currentThread().join();
    }

    private static void handle(HttpExchange ex) {
        try {
            Map<String, String> p = new HashMap<>();
            parse(ex.getRequestURI().getRawQuery(), p);
            boolean post = "POST".equals(ex.getRequestMethod());
            if (post) parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/vi/")) { thumb(ex, path); return; }
            Object out;
            synchronized (StubServer.class) { out = route(path, p, post); }
            if (out == null) { send(ex, 404, "text/plain", "not found".getBytes()); return; }
            boolean html = out instanceof String;
            send(ex, 200, (html ? "text/html" : "application/json") + "; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            try { send(ex, 500, "text/plain", String.valueOf(e).getBytes()); } catch (Exception ignored) { }
        }
    }

    private static void parse(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
        }
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    private static void thumb(HttpExchange ex, String path) throws Exception {
        String[] s = path.split("/");
        if (s.length != 4 || !s[2].matches("[A-Za-z0-9_-]{11}") || !s[3].equals("0.jpg")) { send(ex, 404, "text/plain", "not found".getBytes()); return; }
        BufferedImage img = new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new Color(s[2].hashCode() & 0xFFFFFF));
        g.fillRect(0, 0, 120, 90);
        g.dispose();
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", bo);
        send(ex, 200, "image/jpeg", bo.toByteArray());
    }

    // ---- state helpers ----
    private static JSONArray arr(String k) throws Exception { return db.getJSONArray(k); }
    private static String today() { return LocalDate.now().toString(); }
    private static String tok() { return UUID.randomUUID().toString().replace("-", ""); }

    private static JSONObject user(String email) throws Exception {
        for (JSONObject o : list("users", "email", email)) return o;
        return null;
    }

    private static List<JSONObject> list(String k, String field, Object val) throws Exception {
        List<JSONObject> r = new ArrayList<>();
        JSONArray a = arr(k);
        for (int i = 0; i < a.length(); i++) if (val == null || a.getJSONObject(i).has(field) && val.toString().equals(a.getJSONObject(i).opt(field) + "")) r.add(a.getJSONObject(i));
        return r;
    }

    private static JSONObject campaign(String id) throws Exception {
        List<JSONObject> l = list("campaigns", "id", id);
        return l.isEmpty() ? null : l.get(0);
    }

    private static int nextId(String k, String field, int base) throws Exception {
        int m = base;
        for (JSONObject o : list(k, null, null)) m = Math.max(m, o.getInt(field));
        return m + 1;
    }

    private static void add(JSONObject u, int pts) throws Exception { u.put("point", u.getInt("point") + pts); }

    private static int lives(JSONObject u) throws Exception {
        return set.getInt("spin_life") - (today().equals(u.optString("spin_day")) ? u.optInt("spins") : 0);
    }

    private static boolean dckpOpen(JSONObject u) { return !today().equals(u.optString("dckp_day")); }

    private static int num(String s) {
        try { return Integer.parseInt(s.trim()); } catch (Exception e) { return -1; }
    }

    private static JSONObject msg(boolean error, String m) throws Exception { return new JSONObject().put("error", error).put("message", m); }

    private static JSONObject items(List<JSONObject> src, String... keys) throws Exception {
        JSONArray a = new JSONArray();
        for (JSONObject o : src) {
            JSONObject r = new JSONObject();
            for (String k : keys) r.put(k, o.opt(k));
            a.put(r);
        }
        return new JSONObject().put("items", a);
    }

    private static final String[] VIDEO = {"id", "title", "duration", "cpc", "image_link", "raw_id"};
    private static final String[] WD = {"number", "point", "method", "status", "date"};

    private static Object route(String path, Map<String, String> p, boolean post) throws Exception {
        String email = p.getOrDefault("email", ""), hash = p.getOrDefault("hash", "");
        switch (path) {
            case "/wt/v1/go_login.php": {
                JSONObject u = user(email);
                if (email.isEmpty() || hash.isEmpty()) return msg(true, "Sign-in data missing");
                if (u != null && !u.getString("hash").equals(hash)) return msg(true, "This email is linked to another account");
                int from = 1;
                if (u == null) {
                    u = new JSONObject().put("email", email).put("hash", hash).put("point", 0).put("membership", "basic")
                            .put("refer_code", nextId("users", "refer_code", 100000)).put("mobile", "").put("yt_link", "");
                    arr("users").put(u);
                    from = 2;
                }
                u.put("fname", p.getOrDefault("fname", "")).put("avatar", p.getOrDefault("avatar", "")).put("aid", p.getOrDefault("aid", ""));
                return new JSONObject().put("error", false).put("email", email).put("hash", hash).put("from", from);
            }
            case "/wt/v1/deposit_pkg.php":
                return items(list("packages", null, null), "id", "name", "fee", "point");
            case "/wt/v1/team.php": {
                List<JSONObject> l = new ArrayList<>();
                for (JSONObject o : list("users", "referred_by", email)) l.add(new JSONObject().put("name", o.optString("fname")).put("date", o.optString("refer_date")));
                return items(l, "name", "date");
            }
            case "/web/privacy.html":
            case "/wt/web/privacy.html":
                return page("Privacy Policy", "<p>We keep your email, name, avatar, points and the campaigns, deposits and withdrawals you make, only to run your account. We share nothing with others.</p>");
        }
        JSONObject u = user(email);
        if (u == null || !u.getString("hash").equals(hash)) return msg(true, "Please sign in again");
        switch (path) {
            case "/wt/v1/refer_submit.php": {
                String code = p.getOrDefault("refer", "").trim();
                JSONObject r = null;
                for (JSONObject o : list("users", "refer_code", code)) r = o;
                if (u.has("referred_by")) return msg(true, "You have already used a refer code");
                if (r == null) return msg(true, "Invalid refer code");
                if (r == u) return msg(true, "You cannot use your own refer code");
                int b = set.getInt("join_bonus");
                add(u, b);
                add(r, b);
                u.put("referred_by", r.getString("email")).put("refer_date", today());
                return msg(false, "Refer code accepted, " + b + " points added");
            }
            case "/wt/v1/user_data.php":
            case "/v1/user_data.php": {
                JSONObject d = new JSONObject();
                for (String k : new String[]{"point", "fname", "email", "membership", "refer_code", "avatar", "yt_link", "mobile"}) d.put(k, u.has(k) ? u.get(k) : "");
                d.put("join_bonus", set.getInt("join_bonus")).put("show_mem_upg", "basic".equals(u.getString("membership")));
                return new JSONObject().put("error", false).put("datas", new JSONArray().put(d));
            }
            case "/wt/v1/update_profile.php": {
                String m = p.getOrDefault("mobile", "").trim(), y = p.getOrDefault("yt_link", "").trim();
                if (m.isEmpty() || y.isEmpty()) return msg(true, "Mobile and channel link are required");
                u.put("mobile", m).put("yt_link", y);
                return msg(false, "Profile updated");
            }
            case "/v1/video_list.php": {
                String t = tok();
                u.put("wtok", t);
                List<JSONObject> l = new ArrayList<>();
                for (JSONObject c : list("campaigns", "status", 1)) if (open(u, c)) l.add(c);
                return items(l, VIDEO).put("balance", String.valueOf(u.getInt("point"))).put("notice", set.optString("notice")).put("found", t);
            }
            case "/v1/video_claim.php": {
                if (!p.getOrDefault("tkn", "").equals(u.optString("wtok", null))) return msg(true, "Session expired, reload the list");
                JSONObject c = campaign(p.getOrDefault("vid", ""));
                if (c == null || c.getInt("status") != 1 || !open(u, c)) return msg(true, "This video is not available");
                add(u, c.getInt("cpc"));
                claimed(u).put(c.getInt("id"));
                c.put("watched", c.getInt("watched") + 1);
                if (c.getInt("watched") >= c.getInt("target")) c.put("status", 2);
                return msg(false, c.getInt("cpc") + " points added");
            }
            case "/wt/v1/offer_api.php": {
                u.put("stok", tok());
                boolean d = dckpOpen(u);
                return new JSONObject().put("error", false).put("token", u.getString("stok")).put("spin_life", Math.max(0, lives(u)))
                        .put("dckp_status", d).put("dckp_mess", d ? "Daily bonus: " + set.getInt("daily_bonus") + " points waiting" : "Daily bonus taken, come back tomorrow");
            }
            case "/v1/offer_spin.php":
            case "/v1/offer_dckp.php": {
                if (!p.getOrDefault("hashs", "").equals(u.optString("stok", null))) return msg(true, "Token expired, reload the page");
                int pts;
                if (path.endsWith("spin.php")) {
                    pts = num(p.getOrDefault("pad", ""));
                    if (pts < 0) return msg(true, "Bad spin value");
                    if (lives(u) <= 0) return msg(true, "No life left today");
                    u.put("spins", lives(u) == set.getInt("spin_life") ? 1 : u.optInt("spins") + 1).put("spin_day", today());
                } else {
                    if (!dckpOpen(u)) return msg(true, "Available in next day");
                    pts = set.getInt("daily_bonus");
                    u.put("dckp_day", today());
                }
                add(u, pts);
                u.put("stok", tok());
                return new JSONObject().put("error", false).put("token", u.getString("stok")).put("spin_life", Math.max(0, lives(u)))
                        .put("message", "You got " + pts + " points").put("balance", String.valueOf(u.getInt("point")));
            }
            case "/wt/v1/campaign.php": {
                List<JSONObject> l = list("campaigns", "owner", email);
                JSONObject r = items(l, "id", "title", "duration", "cpc", "image_link", "raw_id", "target", "watched", "status", "date");
                return r.put("found", l.size());
            }
            case "/wt/v1/campaign_manage.php": {
                JSONObject c = campaign(p.getOrDefault("vid", ""));
                if (c == null || !email.equals(c.getString("owner"))) return msg(true, "Campaign not found");
                String type = p.getOrDefault("type", "");
                if (type.equals("2")) {
                    JSONArray a = arr("campaigns");
                    for (int i = 0; i < a.length(); i++) if (a.getJSONObject(i) == c) a.remove(i);
                    return msg(false, "Campaign deleted");
                }
                if (!type.equals("1")) return msg(true, "Unknown action");
                int s = c.getInt("status");
                if (s != 0 && s != 1) return msg(true, "This campaign cannot be paused or resumed");
                c.put("status", 1 - s);
                return msg(false, s == 1 ? "Campaign paused" : "Campaign resumed");
            }
            case "/wt/v1/add_campaign.php": {
                String title = p.getOrDefault("c_title", "").trim(), raw = p.getOrDefault("c_raw_id", "").trim();
                int dur = num(p.getOrDefault("c_duration", "")), cpc = num(p.getOrDefault("c_cpc", "")), target = num(p.getOrDefault("c_target", ""));
                if (title.isEmpty() || raw.isEmpty() || dur <= 0 || cpc <= 0 || target <= 0) return msg(true, "Fill in every field");
                int fee = cpc * target * set.optInt("campaign_rate", 1);
                if (u.getInt("point") < fee) return msg(true, "Not enough points: this campaign needs " + fee);
                add(u, -fee);
                int id = Math.max(db.optInt("last_cid"), nextId("campaigns", "id", 0)); // ids never reused
                db.put("last_cid", id);
                arr("campaigns").put(new JSONObject().put("id", id).put("owner", email).put("title", title)
                        .put("duration", dur).put("cpc", cpc).put("image_link", p.getOrDefault("image_link", "")).put("raw_id", raw)
                        .put("target", target).put("watched", 0).put("status", 1).put("date", today()));
                return msg(false, "Campaign added, " + fee + " points used");
            }
            case "/wt/v1/deposit_account.php":
                return items(list("methods", null, null), "name", "account", "notice_x", "trx_need");
            case "/wt/v1/deposit_new.php": {
                String amount = p.getOrDefault("amount", "").trim(), acc = p.getOrDefault("account", "").trim();
                if (amount.isEmpty() || acc.isEmpty()) return msg(true, "Amount and account are required");
                String pkg = p.getOrDefault("p_fee", "");
                for (JSONObject o : list("packages", "point", p.getOrDefault("p_point", ""))) pkg = o.getString("name");
                arr("deposits").put(new JSONObject().put("email", email).put("package", pkg).put("account", acc).put("amount", amount)
                        .put("method", p.getOrDefault("ac_method", "")).put("trx", p.getOrDefault("trx", "")).put("date", today()).put("status", 0));
                return msg(false, "Deposit request received, it will be checked soon");
            }
            case "/wt/v1/deposit_history.php":
                return items(list("deposits", "email", email), "package", "account", "amount", "method", "date", "status");
            case "/wt/v1/history/user-history.php":
                return items(list("withdrawals", "email", email), WD);
            case "/wt/v1/history/history-paid.php": {
                List<JSONObject> l = list("withdrawals", "status", 1);
                java.util.Collections.reverse(l); // newest first
                return items(l.subList(0, Math.min(50, l.size())), WD);
            }
            case "/web/membership-buy.php": {
                StringBuilder b = new StringBuilder("<p>Your membership: <b>" + esc(u.getString("membership")) + "</b></p><ul>");
                JSONArray a = set.getJSONArray("upgrades");
                for (int i = 0; i < a.length(); i++) b.append("<li>").append(esc(a.getJSONObject(i).getString("name"))).append(": ").append(esc(a.getJSONObject(i).getString("price"))).append("</li>");
                return page("Membership", b + "</ul><p>Pay through Add Fund and contact support to upgrade.</p>");
            }
            case "/web/top-member.php": {
                List<JSONObject> l = list("users", null, null);
                l.sort((a, b) -> b.optInt("point") - a.optInt("point"));
                StringBuilder b = new StringBuilder("<ol>");
                for (JSONObject o : l.subList(0, Math.min(20, l.size()))) b.append("<li>").append(esc(o.optString("fname"))).append(" - ").append(o.getInt("point")).append("</li>");
                return page("Top 20 Members", b + "</ol>");
            }
            case "/web/withdraw-api.php": {
                String note = "";
                if (post) {
                    int amt = num(p.getOrDefault("amount", ""));
                    String acc = p.getOrDefault("account", "").trim(), m = p.getOrDefault("method", "").trim();
                    if (amt <= 0 || acc.isEmpty() || m.isEmpty()) note = "Fill in every field.";
                    else if (amt > u.getInt("point")) note = "Not enough points.";
                    else {
                        add(u, -amt);
                        arr("withdrawals").put(new JSONObject().put("email", email).put("number", acc).put("point", amt).put("method", m).put("status", 0).put("date", today()));
                        note = "Withdrawal of " + amt + " points requested.";
                    }
                }
                return page("Withdraw", "<p>" + note + "</p><p>Balance: " + u.getInt("point") + " points</p><form method=\"post\" action=\"?email="
                        + esc(email) + "&amp;hash=" + esc(hash) + "\">Points <input name=\"amount\"><br>Account <input name=\"account\"><br>Method <input name=\"method\"><br><button>Withdraw</button></form>");
            }
        }
        return null;
    }

    private static boolean open(JSONObject u, JSONObject c) throws Exception {
        if (u.getString("email").equals(c.getString("owner"))) return false;
        JSONArray cl = claimed(u);
        for (int i = 0; i < cl.length(); i++) if (cl.getInt(i) == c.getInt("id")) return false;
        return true;
    }

    private static JSONArray claimed(JSONObject u) throws Exception {
        if (!u.has("claimed")) u.put("claimed", new JSONArray());
        return u.getJSONArray("claimed");
    }

    private static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;"); }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h2>" + title + "</h2>" + body + "</body></html>";
    }
}
