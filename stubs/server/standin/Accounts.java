// Stand-in for the app's server (not served by Maven Central): users, tokens, phone codes, feedback and orders kept in memory.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class Accounts {
    static final String LEVELS_FILE = "stubs/server/standin/member_levels.json";
    static final String[][] REC_ACCOUNTS = {{"ALI", "2088000000000001"}, {"WX", "1900000001"}};
    private static final SecureRandom RANDOM = new SecureRandom();

    static final class User {
        String id, account, password, nickName, union, level = "0", dueTime = "", phone = "";
        int works;
    }

    private static final class Order {
        String id, userId, code, status = "1";
    }

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final List<String[]> feedback = new ArrayList<>();
    private int seq = 10000;

    static final class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String now(int field, int amount) {
        Calendar c = Calendar.getInstance();
        c.add(field, amount);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime());
    }

    private User find(String field, String value) {
        for (User u : users.values()) {
            String v = "account".equals(field) ? u.account : "phone".equals(field) ? u.phone : u.union;
            if (!value.isEmpty() && value.equals(v)) return u;
        }
        return null;
    }

    private User create(String account, String password, String nickName, String union) {
        User u = new User();
        u.id = String.valueOf(++seq);
        u.account = account.isEmpty() ? "用户" + u.id : account;
        u.password = password;
        u.nickName = nickName.isEmpty() ? u.account : nickName;
        u.union = union;
        users.put(u.id, u);
        return u;
    }

    private String tokenFor(User u) {
        String t = UUID.randomUUID().toString();
        tokens.put(t, u.id);
        return t;
    }

    User user(String token) {
        User u = token == null ? null : users.get(tokens.get(token));
        if (u == null) throw new Fail("请先登录");
        return u;
    }

    String login(JsonObject p) {
        int type = p.has("type") ? p.get("type").getAsInt() : 0;
        if (type == 0) return loginByPassword(str(p, "account"), str(p, "password"));
        if (type != 2 && type != 3) throw new Fail("不支持的登录方式");
        String union = str(p, "unionInfo");
        if (union.isEmpty()) throw new Fail("缺少登录标识");
        User u = find("union", type + ":" + union);
        if (u == null) u = create("", "", str(p, "nickName"), type + ":" + union);
        return tokenFor(u);
    }

    String loginByPassword(String account, String password) {
        User u = find("account", account);
        if (u == null || u.password.isEmpty() || !u.password.equals(password)) throw new Fail("账号或密码错误");
        return tokenFor(u);
    }

    String register(String account, String password) {
        if (account.isEmpty() || password.isEmpty()) throw new Fail("请输入账号和密码");
        if (find("account", account) != null) throw new Fail("账号已存在");
        return tokenFor(create(account, password, "", ""));
    }

    Map<String, Object> info(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("account", u.account);
        m.put("nickName", u.nickName);
        m.put("level", u.level);
        m.put("userLevel", u.level);
        m.put("dueTime", u.dueTime);
        m.put("phone", u.phone);
        return m;
    }

    Map<String, Object> mine(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("collectionsNum", 0);
        m.put("worksNum", u.works);
        return m;
    }

    void logout(String token) {
        user(token);
        tokens.remove(token);
    }

    void sendCode(String phone) {
        if (phone.isEmpty()) throw new Fail("请输入手机号");
        // The code is printed to standard output, not sent as an SMS; lastCode reads it back.
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
    }

    String lastCode(String phone) {
        return codes.get(phone);
    }

    private void checkCode(String phone, String code) {
        if (phone.isEmpty() || !code.equals(codes.get(phone))) throw new Fail("验证码错误");
    }

    String loginByPhone(String phone, String code) {
        checkCode(phone, code);
        User u = find("phone", phone);
        if (u == null) {
            u = create(phone, "", "", "");
            u.phone = phone;
        }
        return tokenFor(u);
    }

    void bindPhone(User u, String phone, String code) {
        checkCode(phone, code);
        User other = find("phone", phone);
        if (other != null && other != u) throw new Fail("该手机号已绑定其他账号");
        u.phone = phone;
    }

    void logoff(User u, String phone, String code) {
        checkCode(phone, code);
        users.remove(u.id);
        tokens.values().removeIf(u.id::equals);
    }

    void nickname(User u, String nickName) {
        if (nickName.isEmpty()) throw new Fail("请输入昵称");
        u.nickName = nickName;
    }

    void feedback(String content, String contact) {
        if (content.isEmpty()) throw new Fail("请输入反馈内容");
        feedback.add(new String[]{content, contact});
    }

    static JsonArray levels() {
        try {
            return new Gson().fromJson(new String(Files.readAllBytes(Paths.get(LEVELS_FILE)), StandardCharsets.UTF_8), JsonArray.class);
        } catch (IOException e) {
            throw new Fail("会员数据读取失败: " + e.getMessage());
        }
    }

    Map<String, Object> addOrder(User u, JsonObject p) {
        JsonArray goods = p.getAsJsonArray("goodsList");
        if (goods == null || goods.size() == 0) throw new Fail("请选择商品");
        int sum = 0;
        String code = null;
        for (JsonElement g : goods) {
            String prod = str(g.getAsJsonObject(), "prodCode");
            JsonObject level = null;
            for (JsonElement l : levels()) if (prod.equals(str(l.getAsJsonObject(), "goodId"))) level = l.getAsJsonObject();
            if (level == null) throw new Fail("商品不存在");
            sum += level.get("price").getAsInt();
            code = str(level, "code");
        }
        int amount = p.has("amount") ? p.get("amount").getAsInt() : -1;
        if (amount != sum) throw new Fail("订单金额不正确");
        String rec = str(p, "recAccount"), payer = null;
        for (String[] a : REC_ACCOUNTS) if (a[1].equals(rec)) payer = a[0];
        if (payer == null) throw new Fail("收款账户不存在");
        Order o = new Order();
        o.id = now(Calendar.SECOND, 0).replaceAll("\\D", "") + (++seq);
        o.userId = u.id;
        o.code = code;
        orders.put(o.id, o);
        String sign;
        if ("ALI".equals(payer)) {
            // The string carries no sign or sign_type and puts the trade fields at top level,
            // where an Alipay app-pay order string holds them in biz_content and is signed.
            sign = "app_id=" + rec + "&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + o.id
                    + "&subject=" + enc(str(p, "subject")) + "&body=" + enc(str(p, "body"))
                    + "&total_amount=" + String.format("%d.%02d", amount / 100, amount % 100)
                    + "&timestamp=" + enc(now(Calendar.SECOND, 0));
        } else {
            // Only a prepay_id and nonce are given, with no appid, partnerid, timestamp or sign,
            // which WeChat's app payment needs to open.
            Map<String, String> wx = new LinkedHashMap<>();
            wx.put("return_code", "SUCCESS");
            wx.put("return_msg", "OK");
            wx.put("prepay_id", "wx" + UUID.randomUUID().toString().replace("-", ""));
            wx.put("nonce_str", Long.toHexString(RANDOM.nextLong()));
            sign = new Gson().toJson(wx);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("payerType", payer);
        m.put("orderId", o.id);
        m.put("signOrder", sign);
        return m;
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    Map<String, Object> orderStatus(User u, String orderId) {
        Order o = orders.get(orderId);
        if (o == null || !o.userId.equals(u.id)) throw new Fail("订单不存在");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderStatus", o.status);
        return m;
    }

    void markPaid(String orderId) {
        Order o = orders.get(orderId);
        if (o == null) throw new IllegalArgumentException("no order " + orderId);
        o.status = "2";
        User u = users.get(o.userId);
        if (u == null) return;
        u.level = o.code;
        u.dueTime = "9".equals(o.code) ? "2099-12-31 23:59:59"
                : now("4".equals(o.code) ? Calendar.YEAR : Calendar.MONTH, 1);
    }

    void addWork(String token) {
        User u = token == null ? null : users.get(tokens.get(token));
        if (u != null) u.works++;
    }
}
