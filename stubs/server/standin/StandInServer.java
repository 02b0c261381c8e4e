// Stand-in for the app's server and the self-hosted ad server (not served by Maven Central): JDK HttpServer over in-memory state.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public final class StandInServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String[][] STORES = {{"huawei", "华为应用市场"}, {"millet", "小米应用商店"}, {"oppo", "OPPO软件商店"},
            {"vivo", "vivo应用商店"}, {"tencent", "腾讯应用宝"}};
    private final HttpServer http;
    private final Accounts accounts = new Accounts();
    private final Map<String, Api> routes = new HashMap<>();
    private volatile String startAdFlag = System.getProperty("standin.startAdFlag", "SYS");
    private volatile String latestVersion = "1.0.0";

    private interface Api {
        Object call(Req q);
    }

    private static final class Req {
        final HttpExchange ex;
        final byte[] body;
        final Map<String, String> query = new HashMap<>();

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            body = ex.getRequestBody().readAllBytes();
            String raw = ex.getRequestURI().getRawQuery();
            for (String kv : raw == null ? new String[0] : raw.split("&")) {
                String[] p = kv.split("=", 2);
                query.put(dec(p[0]), p.length > 1 ? dec(p[1]) : "");
            }
        }

        String q(String key) {
            return query.getOrDefault(key, "");
        }

        String token() {
            return ex.getRequestHeaders().getFirst("token");
        }

        String host() {
            return "http://" + ex.getRequestHeaders().getFirst("Host");
        }

        JsonObject json() {
            JsonObject o = GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
            return o == null ? new JsonObject() : o;
        }

        JsonObject param() {
            JsonObject p = json().getAsJsonObject("param");
            return p == null ? new JsonObject() : p;
        }
    }

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        routes.put("POST version/selectSplash", this::versionInfo);
        routes.put("POST version/settingVersion", this::versionInfo);
        routes.put("POST user/login", q -> accounts.login(q.param()));
        routes.put("POST user/loginByPassword", q -> accounts.loginByPassword(Accounts.str(q.param(), "account"), Accounts.str(q.param(), "password")));
        routes.put("POST user/register", q -> accounts.register(Accounts.str(q.param(), "account"), Accounts.str(q.param(), "password")));
        routes.put("GET user/accountInformation", q -> accounts.info(accounts.user(q.token())));
        routes.put("GET user/mineInformation", q -> accounts.mine(accounts.user(q.token())));
        routes.put("POST user/logout", q -> none(() -> accounts.logout(q.token())));
        routes.put("POST user/sendCode", q -> none(() -> accounts.sendCode(q.q("phone"))));
        routes.put("POST user/loginByPhone", q -> accounts.loginByPhone(q.q("phone"), q.q("code")));
        routes.put("POST user/bindPhone", q -> none(() -> accounts.bindPhone(accounts.user(q.token()), q.q("phone"), q.q("code"))));
        routes.put("POST user/logoff", q -> none(() -> accounts.logoff(accounts.user(q.token()), q.q("phone"), q.q("code"))));
        routes.put("POST user/nickname", q -> none(() -> accounts.nickname(accounts.user(q.token()), q.q("nickName"))));
        routes.put("POST feedback", q -> none(() -> accounts.feedback(q.q("content"), q.q("contact"))));
        routes.put("POST order/add", q -> accounts.addOrder(accounts.user(q.token()), q.param()));
        routes.put("GET order/query", q -> accounts.orderStatus(accounts.user(q.token()), q.q("orderId")));
        context("/api/", this::api);
        context("/v1/ads", this::ads);
        context("/img/", this::picture);
        context("/ad/click", ex -> {
            String slot = new Req(ex).q("slot").replace("&", "&amp;").replace("<", "&lt;");
            send(ex, 200, "text/html;charset=utf-8", ("<html><body><h3>广告位 " + slot + "</h3><p>这是广告位 " + slot
                    + " 的落地页。</p></body></html>").getBytes(StandardCharsets.UTF_8));
        });
        context("/apk/", ex -> {
            String name = ex.getRequestURI().getPath().substring(5);
            if (!name.endsWith(".apk")) throw new Accounts.Fail("没有这个文件");
            send(ex, 200, "application/vnd.android.package-archive", Pictures.apk(name));
        });
    }

    public static StandInServer start(int port) {
        System.setProperty("java.awt.headless", "true");
        try {
            StandInServer s = new StandInServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Base URL: " + s.baseUrl());
        System.out.println("Ads URL: " + s.adsUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    public String adsUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/v1/ads";
    }

    public void setStartAdFlag(String flag) {
        startAdFlag = flag;
    }

    public void setLatestVersion(String version) {
        latestVersion = version;
    }

    public String lastCode(String phone) {
        synchronized (accounts) {
            return accounts.lastCode(phone);
        }
    }

    public void markPaid(String orderId) {
        synchronized (accounts) {
            accounts.markPaid(orderId);
        }
    }

    public void stop() {
        http.stop(0);
    }

    private static Object none(Runnable r) {
        r.run();
        return null;
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private void context(String path, HttpHandler h) {
        http.createContext(path, ex -> {
            try {
                h.handle(ex);
            } catch (RuntimeException e) {
                send(ex, 400, "application/json;charset=utf-8", envelope(false, e instanceof Accounts.Fail ? e.getMessage() : e.toString()));
            } finally {
                ex.close();
            }
        });
    }

    private static byte[] envelope(boolean success, String msg, Object... extra) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("msg", msg);
        for (int k = 0; k < extra.length; k += 2) o.add((String) extra[k], GSON.toJsonTree(extra[k + 1]));
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length);
        ex.getResponseBody().write(data);
    }

    private void api(HttpExchange ex) throws IOException {
        Req q = new Req(ex);
        String route = ex.getRequestMethod() + " " + ex.getRequestURI().getPath().substring(5);
        if (route.equals("POST image/effect")) {
            effect(q);
            return;
        }
        byte[] answer;
        if (route.equals("GET member/levels")) {
            answer = envelope(true, "成功", "list", Accounts.levels());
        } else if (routes.containsKey(route)) {
            try {
                Object result;
                synchronized (accounts) {
                    result = routes.get(route).call(q);
                }
                answer = envelope(true, "成功", "result", result);
            } catch (Accounts.Fail e) {
                answer = envelope(false, e.getMessage());
            }
        } else {
            throw new Accounts.Fail("没有这个接口: " + route);
        }
        send(ex, 200, "application/json;charset=utf-8", answer);
    }

    private Object versionInfo(Req q) {
        JsonObject p = q.param(), r = new JsonObject(), cfg = new JsonObject(), up = null;
        String host = q.host(), app = Accounts.str(p, "appId").replace("<", "&lt;"), latest = latestVersion;
        for (String[] s : STORES) {
            r.addProperty(s[0], "<html><body><h3>隐私政策</h3><p>" + app + " 由" + s[1]
                    + "分发。我们只收集提供服务所必需的信息，不会出售您的个人信息。</p></body></html>");
        }
        JsonArray ads = new JsonArray();
        for (String t : new String[]{"splash", "banner", "fullscreen", "interaction"}) {
            JsonObject a = new JsonObject();
            a.addProperty("type", t);
            a.addProperty("codeId", "standin-" + t);
            ads.add(a);
        }
        cfg.addProperty("startAdFlag", startAdFlag);
        cfg.addProperty("ifPay", "1");
        cfg.add("adConfig", ads);
        r.addProperty("appConfig", cfg.toString());
        r.addProperty("adType", "IMG");
        r.addProperty("adImgUrl", host + "/img/splash.png");
        r.addProperty("adResUrl", host + "/ad/click?slot=splash");
        JsonArray rec = new JsonArray();
        for (String[] a : Accounts.REC_ACCOUNTS) {
            JsonObject o = new JsonObject();
            o.addProperty("payerType", a[0]);
            o.addProperty("id", a[1]);
            rec.add(o);
        }
        r.add("recAccountList", rec);
        if (compareVersions(Accounts.str(p, "versionName"), latest) < 0) {
            up = new JsonObject();
            up.addProperty("url", host + "/apk/app-" + latest + ".apk");
        }
        r.add("updateV", up);
        r.addProperty("vRemark", up == null ? "已是最新版本" : "新版本 " + latest + "：修复已知问题，提升稳定性");
        r.addProperty("vType", "0");
        return r;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int d = Long.compare(part(x, k), part(y, k));
            if (d != 0) return d;
        }
        return 0;
    }

    private static long part(String[] parts, int k) {
        String d = k < parts.length ? parts[k].replaceAll("\\D", "") : "";
        return d.isEmpty() ? 0 : Long.parseLong(d);
    }

    private void effect(Req q) throws IOException {
        Map<String, byte[]> parts = multipart(q.ex.getRequestHeaders().getFirst("Content-Type"), q.body);
        String key = new String(parts.getOrDefault("effect", new byte[0]), StandardCharsets.UTF_8).trim();
        if (!key.matches("\\d{1,3}") || !ImageEffects.known(Integer.parseInt(key))) throw new Accounts.Fail("未知的效果: " + key);
        byte[] file = parts.get("file");
        if (file == null || file.length == 0) throw new Accounts.Fail("缺少图片");
        BufferedImage img;
        try {
            img = ImageIO.read(new ByteArrayInputStream(file));
        } catch (IOException e) {
            img = null;
        }
        if (img == null) throw new Accounts.Fail("无法识别的图片");
        byte[] png = Pictures.png(ImageEffects.apply(Integer.parseInt(key), img));
        synchronized (accounts) {
            accounts.addWork(q.token());
        }
        send(q.ex, 200, "image/png", png);
    }

    /** The parts of a multipart/form-data body, by name. */
    private static Map<String, byte[]> multipart(String type, byte[] body) {
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) throw new Accounts.Fail("需要 multipart/form-data");
        byte[] delim = ("--" + type.substring(b + 9).split(";")[0].replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new HashMap<>();
        Pattern name = Pattern.compile("\\bname=\"([^\"]*)\"");
        for (int pos = indexOf(body, delim, 0); pos >= 0; ) {
            int start = pos + delim.length, head = indexOf(body, blank, start), next = indexOf(body, delim, start);
            if (head < 0 || next < 0 || head > next) break;
            Matcher m = name.matcher(new String(body, start, head - start, StandardCharsets.UTF_8));
            if (m.find()) parts.put(m.group(1), Arrays.copyOfRange(body, head + 4, Math.max(head + 4, next - 2)));
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] a, byte[] k, int from) {
        outer:
        for (int i = from; i <= a.length - k.length; i++) {
            for (int j = 0; j < k.length; j++) if (a[i + j] != k[j]) continue outer;
            return i;
        }
        return -1;
    }

    private void ads(HttpExchange ex) throws IOException {
        Req q = new Req(ex);
        JsonObject slot = q.json().getAsJsonObject("slot"), size = slot == null ? null : slot.getAsJsonObject("size");
        String id = Accounts.str(slot, "id");
        if (id.isEmpty()) throw new Accounts.Fail("缺少广告位");
        String w = Accounts.str(size, "width"), h = Accounts.str(size, "height"), host = q.host(), slotQ = URLEncoder.encode(id, StandardCharsets.UTF_8);
        Map<String, Object> meta = Map.of("imgs", List.of(host + "/img/ad.png?w=" + (w.isEmpty() ? "640" : w) + "&h=" + (h.isEmpty() ? "360" : h) + "&slot=" + slotQ),
                "clkUrl", host + "/ad/click?slot=" + slotQ, "title", "广告位 " + id + " 的推荐");
        Object answer = Map.of("slotAd", Map.of("ads", List.of(Map.of("metaGroup", List.of(meta)))));
        send(ex, 200, "application/json;charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private void picture(HttpExchange ex) throws IOException {
        Req q = new Req(ex);
        String path = ex.getRequestURI().getPath();
        BufferedImage img;
        if (path.equals("/img/splash.png")) {
            img = Pictures.card(540, 960, new Color(0x2E7D32), "SPLASH");
        } else if (path.equals("/img/ad.png")) {
            img = Pictures.card(Integer.parseInt(q.q("w")), Integer.parseInt(q.q("h")), Pictures.colorOf(q.q("slot")), "AD " + q.q("slot"));
        } else {
            throw new Accounts.Fail("没有这个图片");
        }
        send(ex, 200, "image/png", Pictures.png(img));
    }
}
