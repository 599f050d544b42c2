// Stand-in for the app's backend: the state behind BackendServer (users, codes, play time, orders, messages,
// sign-in, referral and withdrawals), kept in memory while the server runs, with the catalogue from seed.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Every public-facing method takes the request and returns the object sent as JSON. Field names
 * are the ones the app's beans read. Each request value is read under the one name the app sends
 * it by (HttpDataSourceImpl, AppApiService); a missing or malformed required value gets the error
 * answer (status 500 and a message), as a real server would give. Play time is counted in minutes.
 * <p>Body fields read: loginV7 name (phone), pwd (SMS code); loginV2 name (phone), pwd (password);
 * regNv account (phone), code, password, parentId; forgetPassword username (phone), code, password;
 * realName userId, name, idNum; updateInfo sex and age (0 = unchanged), nickName, headerImg,
 * birthday, email, sign; usedV3 packageName; getGameListById typeId, keyword;
 * appointmentGame id, reserve (true/false); createGameGoodsOrder mid, count, payType (1 Alipay,
 * 2 WeChat); game-order/queryOrders orderSn; unifiedOrder/advancePay orderID (product or VIP plan
 * id); usageRecord/page filter (first day), sign (last day; yyyy-MM-dd or empty), pageNo, pageLimit;
 * getInvitationCode code; report/save type, content, errorUrl; revenueDetails type;
 * cash/extract/record status; cash/extract/cash payNumber (account), donateCoin (amount);
 * orderPage and getMyOrderList status; other POST paging page, size.
 * <p>Query values read: queryOrders orderSn; spread/people pageNo, pageSize, grade, keyword;
 * getMyAnnouncementSend pageNo, pageSize, type; getDetailById sendId; scanCode/auth type.
 * Path values: mobile, code, id, goodsId, orderSn, type, name.
 */
class Store {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final Pattern ID_NUM = Pattern.compile("\\d{15}|\\d{17}[\\dXx]");

    static class User {
        String id, phone, password, nickName, avatar = "", email = "", sign = "", birthday = "";
        String realName = "", idNum = "", company = "", dept = "", position = "", promoCode;
        int gender, age, vipLevel;
        long minutes;
        LocalDateTime vipUntil, createTime = LocalDateTime.now();
        String inviterId;
        Set<LocalDate> signDays = new HashSet<>();
        List<Map<String, Object>> awards = new ArrayList<>();
        LinkedHashSet<String> recentGames = new LinkedHashSet<>();
        Set<String> readMessages = new HashSet<>();
        Set<String> reserved = new HashSet<>();
        List<Map<String, Object>> usage = new ArrayList<>();
        List<Map<String, Object>> feedback = new ArrayList<>();
        List<Map<String, Object>> withdrawals = new ArrayList<>();
        List<JsonObject> messages = new ArrayList<>();
        boolean popUpShown;
        Session session;
    }

    static class Session {
        String gameName;
        LocalDateTime start = LocalDateTime.now();
        Map<String, Object> record;
    }

    static class Order {
        String sn, userId, kind, itemId, sku, name, amount, originalAmount, icon = "";
        int payType, count = 1;
        long minutes, days;
        int vipLevel;
        LocalDateTime createTime = LocalDateTime.now(), payTime;
    }

    static class FileBody {
        final byte[] bytes;
        final String type;

        FileBody(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    final JsonObject seed;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> redeemUse = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final byte[] plainPicture = plainPng(64, 0x3F51B5);
    private final Map<Integer, List<String>> queues = new HashMap<>();
    final List<JsonObject> analyticsEvents = new ArrayList<>();
    private int nextUserId = 10001;
    private int nextSn = 1;

    Store(JsonObject seed) {
        this.seed = seed;
        // the APK that the version answer and downloadable games name ("/file/kuka.apk"): a 256 KB placeholder
        byte[] apk = new byte[256 * 1024];
        apk[0] = 'P';
        apk[1] = 'K';
        files.put("kuka.apk", apk);
    }

    /** The newest app version; an apkUrl given as a path is served by this server. */
    synchronized Object version(BackendServer.Req r) {
        JsonObject v = seed.getAsJsonObject("version").deepCopy();
        String apk = v.get("apkUrl").getAsString();
        if (apk.startsWith("/")) v.addProperty("apkUrl", "http://" + r.host + apk);
        return ok(v);
    }

    // ---------------------------------------------------------------- analytics collector

    /**
     * The analytics SDK's upload: a form with data_list (Base64 of the gzipped JSON array of events
     * when gzip=1) and crc (data_list's String hash). A bad crc is refused with HTTP 400, so the SDK keeps the events.
     */
    synchronized Object collect(BackendServer.Req r) {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(r.raw, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        String dataList = form.getOrDefault("data_list", "");
        if (!String.valueOf(dataList.hashCode()).equals(form.get("crc"))) throw new Refused(400, "crc mismatch");
        try {
            byte[] json = Base64.getMimeDecoder().decode(dataList);
            if ("1".equals(form.get("gzip"))) {
                json = new java.util.zip.GZIPInputStream(new java.io.ByteArrayInputStream(json)).readAllBytes();
            }
            for (JsonElement e : com.google.gson.JsonParser.parseString(new String(json, StandardCharsets.UTF_8)).getAsJsonArray()) {
                analyticsEvents.add(e.getAsJsonObject());
            }
        } catch (IOException | RuntimeException e) {
            throw new Refused(400, "bad data_list");
        }
        return ok(null);
    }

    // ---------------------------------------------------------------- responses and body helpers

    static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", 200);
        m.put("message", "操作成功");
        m.put("data", data);
        return m;
    }

    static Map<String, Object> fail(int status, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("message", message);
        return m;
    }

    static Map<String, Object> fail(String message) {
        return fail(500, message);
    }

    /** A request value the real server would refuse (missing or in the wrong format): answered with fail(message). */
    static class BadRequest extends RuntimeException {
        BadRequest(String message) {
            super(message);
        }
    }

    /** A request answered with an HTTP error status. */
    static class Refused extends RuntimeException {
        final int status;

        Refused(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** The body field of this name as text, or null when absent. */
    private static String str(JsonObject b, String name) {
        JsonElement e = b.get(name);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    /** The body field of this name, which must be present and not blank. */
    private static String required(JsonObject b, String name) {
        String v = str(b, name);
        if (v == null || v.trim().isEmpty()) throw new BadRequest("缺少参数: " + name);
        return v;
    }

    private static int toInt(String name, String v, int def) {
        if (v == null || v.isEmpty()) return def;
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new BadRequest("参数格式错误: " + name);
        }
    }

    /** The integer body field of this name (def when absent). */
    private static int num(JsonObject b, int def, String name) {
        return toInt(name, str(b, name), def);
    }

    /** The integer query parameter of this name (def when absent). */
    private static int qnum(BackendServer.Req r, int def, String name) {
        return toInt(name, r.query.get(name), def);
    }

    /** A yyyy-MM-dd body field; null when absent or empty. */
    private static LocalDate date(JsonObject b, String name) {
        String v = str(b, name);
        if (v == null || v.isEmpty()) return null;
        try {
            return LocalDate.parse(v);
        } catch (java.time.format.DateTimeParseException e) {
            throw new BadRequest("参数格式错误: " + name);
        }
    }

    /** Paging: query pageNo on GET calls, body page on POST calls. */
    private static int page(BackendServer.Req r) {
        return Math.max(1, "GET".equals(r.method) ? qnum(r, 1, "pageNo") : num(r.body, 1, "page"));
    }

    /** Paging: query pageSize on GET calls, body size on POST calls. */
    private static int size(BackendServer.Req r) {
        return Math.max(1, "GET".equals(r.method) ? qnum(r, 10, "pageSize") : num(r.body, 10, "size"));
    }

    private static <T> List<T> slice(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static Map<String, Object> pageOf(List<?> all, int page, int size) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", slice(all, page, size));
        m.put("records", slice(all, page, size));
        m.put("total", all.size());
        m.put("totall", all.size());
        m.put("current", page);
        m.put("size", size);
        return m;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String fmt(LocalDateTime t) {
        return t == null ? "" : t.format(TIME);
    }

    private String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    // ---------------------------------------------------------------- accounts

    synchronized User userByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    synchronized String smsCode(String phone) {
        return codes.get(phone);
    }

    private User userByPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) return u;
        }
        return null;
    }

    private User newUser(String phone, String password) {
        User u = new User();
        u.id = String.valueOf(nextUserId++);
        u.phone = phone;
        u.password = password;
        u.nickName = "用户" + phone.substring(phone.length() - 4);
        u.minutes = seed.get("newUserMinutes").getAsLong();
        u.promoCode = "K" + u.id;
        users.put(u.id, u);
        return u;
    }

    private Map<String, Object> session(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token);
        data.put("userId", u.id);
        return ok(data);
    }

    /** The named phone field, which must be a mobile number. */
    private static String phone(JsonObject b, String name) {
        String phone = required(b, name);
        if (!PHONE.matcher(phone).matches()) throw new BadRequest("手机号格式不正确");
        return phone;
    }

    /** Whether the named code field holds the SMS code pending for this phone. */
    private boolean codeMatches(JsonObject b, String name, String phone) {
        String code = str(b, name);
        return code != null && code.equals(codes.get(phone));
    }

    synchronized Object sendCode(String mobile, boolean forget) {
        if (mobile == null || !PHONE.matcher(mobile).matches()) return fail("手机号格式不正确");
        if (forget && userByPhone(mobile) == null) return fail("该手机号未注册");
        String code = randomDigits(6);
        codes.put(mobile, code);
        // The code is only printed to the server's standard output here, and no text message
        // reaches the phone. To get past login, registration or password reset, read the code from
        // the console, or call smsCode.
        System.out.println("[backend] SMS to " + mobile + ": " + code);
        return ok(null);
    }

    synchronized Object checkPhone(BackendServer.Req r) {
        String mobile = r.p("mobile");
        if (!PHONE.matcher(mobile).matches()) return fail("手机号格式不正确");
        return userByPhone(mobile) == null ? ok(null) : fail("该手机号已注册");
    }

    synchronized Object register(BackendServer.Req r) {
        String phone = phone(r.body, "account");
        if (!codeMatches(r.body, "code", phone)) return fail("验证码错误");
        if (userByPhone(phone) != null) return fail("该手机号已注册");
        String password = str(r.body, "password");
        if (password == null || password.length() < 6) return fail("密码不能少于6位");
        codes.remove(phone);
        User u = newUser(phone, password);
        String parent = str(r.body, "parentId");
        if (parent != null && !parent.isEmpty()) {
            User inviter = byPromoCode(parent);
            if (inviter != null) u.inviterId = inviter.id;
        }
        return ok(u.id);
    }

    synchronized Object loginByCode(BackendServer.Req r) {
        String phone = phone(r.body, "name");
        if (!codeMatches(r.body, "pwd", phone)) return fail("验证码错误");
        codes.remove(phone);
        User u = userByPhone(phone);
        if (u == null) u = newUser(phone, null);
        return session(u);
    }

    synchronized Object loginByPassword(BackendServer.Req r) {
        User u = userByPhone(required(r.body, "name"));
        if (u != null && u.password != null && u.password.equals(str(r.body, "pwd"))) return session(u);
        return fail("账号或密码错误");
    }

    synchronized Object forgetPassword(BackendServer.Req r) {
        String phone = phone(r.body, "username");
        if (!codeMatches(r.body, "code", phone)) return fail("验证码错误");
        User u = userByPhone(phone);
        if (u == null) return fail("该手机号未注册");
        String password = str(r.body, "password");
        if (password == null || password.length() < 6) return fail("密码不能少于6位");
        codes.remove(phone);
        u.password = password;
        return ok(null);
    }

    synchronized Object realName(BackendServer.Req r) {
        User u = users.get(required(r.body, "userId"));
        if (u == null) return fail("用户不存在");
        String name = str(r.body, "name"), idNum = str(r.body, "idNum");
        if (name == null || name.isEmpty() || idNum == null || !ID_NUM.matcher(idNum).matches()) return fail("姓名或身份证号不正确");
        u.realName = name;
        u.idNum = idNum;
        return ok(null);
    }

    synchronized Object userInfo(BackendServer.Req r) {
        User u = r.user;
        Map<String, Object> d = new LinkedHashMap<>();
        boolean vip = u.vipUntil != null && u.vipUntil.isAfter(LocalDateTime.now());
        d.put("id", u.id);
        d.put("userId", u.id);
        d.put("mobile", u.phone);
        d.put("nickName", u.nickName);
        d.put("avatar", u.avatar);
        d.put("gender", u.gender);
        d.put("age", u.age);
        d.put("birthday", u.birthday);
        d.put("email", u.email);
        d.put("sign", u.sign);
        d.put("company", u.company);
        d.put("dept", u.dept);
        d.put("position", u.position);
        d.put("realName", u.realName);
        d.put("nvMember", vip ? String.valueOf(u.vipLevel) : "0");
        d.put("nvStrMember", vip ? planName(u.vipLevel) : "普通用户");
        d.put("nvIcon", "");
        d.put("expireTime", vip ? fmt(u.vipUntil) : "");
        d.put("remainingDays", vip ? (int) ChronoUnit.DAYS.between(LocalDate.now(), u.vipUntil.toLocalDate()) : 0);
        // the membership-expiry reminder picture, for a membership ending within 5 days
        d.put("remainingImg", vip && ChronoUnit.DAYS.between(LocalDate.now(), u.vipUntil.toLocalDate()) <= 5 ? "http://" + r.host + "/img/vip_expiring.png" : "");
        d.put("surplusTotal", String.valueOf(balance(u)));
        d.put("promoCode", u.promoCode);
        return ok(d);
    }

    synchronized Object userTime(BackendServer.Req r) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("dayTime", balance(r.user) + "分钟");
        d.put("timeTotal", balance(r.user) + "分钟");
        return ok(d);
    }

    synchronized Object updateInfo(BackendServer.Req r) {
        User u = r.user;
        JsonObject b = r.body;
        String nick = str(b, "nickName");
        if (nick != null && !nick.isEmpty()) u.nickName = nick;
        String img = str(b, "headerImg");
        if (img != null && !img.isEmpty()) u.avatar = img;
        // the app sends 0 for a sex or age it leaves unchanged (PersonInfoViewModel, UpdateNameViewModel)
        int sex = num(b, 0, "sex"), age = num(b, 0, "age");
        if (sex != 0) u.gender = sex;
        if (age != 0) u.age = age;
        String v;
        if ((v = str(b, "birthday")) != null) u.birthday = v;
        if ((v = str(b, "email")) != null) u.email = v;
        if ((v = str(b, "sign")) != null) u.sign = v;
        return ok(null);
    }

    synchronized Object logout(BackendServer.Req r) {
        closeSession(r.user);
        tokens.remove(r.token);
        return ok(null);
    }

    synchronized Object logOff(BackendServer.Req r) {
        users.remove(r.user.id);
        tokens.values().removeIf(id -> id.equals(r.user.id));
        return ok(null);
    }

    synchronized Object deviceInfo(BackendServer.Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (r.user.session != null) {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("productName", r.user.session.gameName);
            d.put("type", 1);
            d.put("purchase", true);
            d.put("startTime", fmt(r.user.session.start));
            list.add(d);
        }
        return ok(list);
    }

    // ---------------------------------------------------------------- play time

    private long balance(User u) {
        long used = u.session == null ? 0 : ChronoUnit.MINUTES.between(u.session.start, LocalDateTime.now());
        return Math.max(0, u.minutes - used);
    }

    private void closeSession(User u) {
        if (u.session == null) return;
        long used = ChronoUnit.MINUTES.between(u.session.start, LocalDateTime.now());
        u.minutes = Math.max(0, u.minutes - used);
        u.session.record.put("logoutTime", now());
        u.session.record.put("duration", used + "分钟");
        u.session = null;
    }

    synchronized Object openGame(BackendServer.Req r) {
        User u = r.user;
        String packageName = required(r.body, "packageName");
        JsonObject game = null;
        for (JsonElement e : seed.getAsJsonArray("games")) {
            if (packageName.equals(e.getAsJsonObject().get("packageName").getAsString())) game = e.getAsJsonObject();
        }
        if (game == null) return fail("游戏不存在");
        closeSession(u);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("gamePackageName", game.get("packageName").getAsString());
        d.put("remainingDuration", u.minutes);
        d.put("userID", u.id);
        boolean vip = u.vipUntil != null && u.vipUntil.isAfter(LocalDateTime.now());
        d.put("priority", vip ? u.vipLevel : 0);
        if (u.minutes > 10) {
            Session s = new Session();
            s.gameName = game.get("gameName").getAsString();
            s.record = new LinkedHashMap<>();
            s.record.put("gameName", s.gameName);
            s.record.put("loginTime", now());
            s.record.put("logoutTime", "");
            s.record.put("duration", "");
            s.record.put("loginTerminal", "Android");
            u.usage.add(0, s.record);
            u.session = s;
            u.recentGames.remove(game.get("id").getAsString());
            u.recentGames.add(game.get("id").getAsString());
            d.put("ctoken", UUID.randomUUID().toString().replace("-", ""));
            d.put("bid", "kuka-bid");
            d.put("accessKey", "kuka-access-" + u.id);
        }
        return ok(d);
    }

    synchronized Object usageRecords(BackendServer.Req r) {
        // optional date range on the record's login day: filter the first day, sign the last (yyyy-MM-dd, both included)
        LocalDate from = date(r.body, "filter"), to = date(r.body, "sign");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> u : r.user.usage) {
            LocalDate day = LocalDate.parse(String.valueOf(u.get("loginTime")).split(" ")[0]);
            if (from != null && day.isBefore(from)) continue;
            if (to != null && day.isAfter(to)) continue;
            list.add(u);
        }
        Map<String, Object> p = pageOf(list, Math.max(1, num(r.body, 1, "pageNo")), Math.max(1, num(r.body, 10, "pageLimit")));
        return ok(p);
    }

    synchronized Object queueNum(BackendServer.Req r) {
        List<String> q = queues.computeIfAbsent(toInt("type", r.p("type"), 0), k -> new ArrayList<>());
        if (!q.contains(r.user.id)) q.add(r.user.id);
        return ok(q.indexOf(r.user.id));
    }

    synchronized Object cutQueue(BackendServer.Req r) {
        List<String> q = queues.get(toInt("type", r.p("type"), 0));
        if (q != null) q.remove(r.user.id);
        return ok(null);
    }

    // ---------------------------------------------------------------- catalogue

    private JsonObject game(String id) {
        for (JsonElement e : seed.getAsJsonArray("games")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static Map<String, Object> listItem(JsonObject g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", g.get("id").getAsString());
        m.put("appId", g.get("id").getAsString());
        m.put("gameName", g.get("gameName").getAsString());
        m.put("appName", g.get("gameName").getAsString());
        m.put("appType", g.get("appType").getAsString());
        m.put("gameIcon", g.get("icon").getAsString());
        m.put("gameMainImg", g.get("icon").getAsString());
        m.put("appThumbnail", g.get("icon").getAsString());
        m.put("priviLinGameType", g.get("priviLinGameType").getAsString());
        m.put("packageName", g.get("packageName").getAsString());
        m.put("promotionType", g.get("promotionType").getAsString());
        m.put("gameDesc", g.get("intro").getAsString());
        m.put("memberLogo", g.get("memberLogo").getAsString());
        return m;
    }

    synchronized Object homePage(BackendServer.Req r) {
        List<Map<String, Object>> sections = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("homeSections")) {
            JsonObject s = e.getAsJsonObject();
            List<Map<String, Object>> games = new ArrayList<>();
            for (JsonElement id : s.getAsJsonArray("gameIds")) {
                JsonObject g = game(id.getAsString());
                Map<String, Object> m = listItem(g);
                m.put("priviLinGameType", g.get("priviLinGameType").getAsInt());
                Map<String, Object> lib = new LinkedHashMap<>();
                lib.put("promotionType", g.get("promotionType").getAsInt());
                m.put("appLibrary", lib);
                m.remove("promotionType");
                games.add(m);
            }
            Map<String, Object> sec = new LinkedHashMap<>();
            sec.put("furnishName", s.get("furnishName").getAsString());
            sec.put("gameBaseVoList", games);
            sections.add(sec);
        }
        return ok(sections);
    }

    synchronized Object recentGames(BackendServer.Req r) {
        List<String> ids = new ArrayList<>(r.user.recentGames);
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = ids.size() - 1; i >= 0; i--) {
            JsonObject g = game(ids.get(i));
            if (g != null) out.add(listItem(g));
        }
        return ok(out);
    }

    private List<JsonObject> findGames(JsonObject b) {
        String type = str(b, "typeId");
        String key = str(b, "keyword");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("games")) {
            JsonObject g = e.getAsJsonObject();
            if (type != null && !type.isEmpty() && !type.equals(g.get("categoryId").getAsString())) continue;
            if (key != null && !key.isEmpty() && !g.get("gameName").getAsString().toLowerCase().contains(key.toLowerCase())) continue;
            out.add(g);
        }
        return out;
    }

    synchronized Object gameList(BackendServer.Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject g : slice(findGames(r.body), page(r), size(r))) out.add(listItem(g));
        return ok(out);
    }

    synchronized Object gameListByPlatform(BackendServer.Req r) {
        List<Map<String, Object>> pc = new ArrayList<>(), app = new ArrayList<>();
        for (JsonObject g : slice(findGames(r.body), page(r), size(r))) {
            ("0".equals(g.get("appType").getAsString()) ? pc : app).add(listItem(g));
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("pcCategoryByGameVos", pc);
        d.put("appCategoryByGameVos", app);
        return ok(d);
    }

    synchronized Object categories(BackendServer.Req r) {
        return ok(seed.get("categories"));
    }

    synchronized Object gameDetail(BackendServer.Req r) {
        JsonObject g = game(r.p("id"));
        if (g == null) return fail("游戏不存在");
        Map<String, Object> d = listItem(g);
        d.put("priviLinGameType", g.get("priviLinGameType").getAsInt());
        d.put("promotionType", g.get("promotionType").getAsInt());
        d.put("mainImage", g.get("icon").getAsString());
        d.put("appIntroduction", g.get("intro").getAsString());
        d.put("appDescribe", g.get("intro").getAsString());
        d.put("commonProblems", "");
        d.put("gameChannel", "kuka");
        d.put("detailImgUrls", List.of(g.get("icon").getAsString()));
        d.put("appLabelList", g.get("labels"));
        d.put("score", g.get("score").getAsString());
        d.put("scoreNum", "128");
        int paid = 0;
        for (Order o : orders.values()) {
            if (o.payTime != null && "game".equals(o.kind) && g.get("id").getAsString().equals(o.itemId)) paid++;
        }
        d.put("payNum", paid);
        d.put("sellPrice", g.get("price").getAsString());
        d.put("originalPrice", g.get("originalPrice").getAsString());
        d.put("discountPercent", "");
        // a downloadable game's APK, served by this server when given as a path
        d.put("appApkUrl", g.has("apk") ? "http://" + r.host + g.get("apk").getAsString() : "");
        d.put("isPlay", 1);
        d.put("appointmentStatus", r.user.reserved.contains(g.get("id").getAsString()) ? "1" : "0");
        return ok(d);
    }

    synchronized Object appointment(BackendServer.Req r) {
        String id = required(r.body, "id");
        if (game(id) == null) return fail("游戏不存在");
        String reserve = required(r.body, "reserve");
        if ("true".equals(reserve)) r.user.reserved.add(id);
        else if ("false".equals(reserve)) r.user.reserved.remove(id);
        else throw new BadRequest("参数格式错误: reserve");
        return ok(null);
    }

    private JsonObject sku(String mid) {
        for (JsonElement e : seed.getAsJsonArray("games")) {
            for (JsonElement s : e.getAsJsonObject().getAsJsonArray("skus")) {
                if (s.getAsJsonObject().get("mid").getAsString().equals(mid)) {
                    JsonObject out = s.getAsJsonObject().deepCopy();
                    out.addProperty("gameGoodsId", e.getAsJsonObject().get("id").getAsString());
                    return out;
                }
            }
        }
        return null;
    }

    synchronized Object skus(BackendServer.Req r) {
        JsonObject g = game(r.p("id"));
        if (g == null) return fail("商品不存在");
        JsonArray list = new JsonArray();
        for (JsonElement s : g.getAsJsonArray("skus")) {
            JsonObject sku = sku(s.getAsJsonObject().get("mid").getAsString());
            sku.addProperty("stock", stock(sku));
            list.add(sku);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("skuList", list);
        return ok(d);
    }

    private int stock(JsonObject sku) {
        int sold = 0;
        for (Order o : orders.values()) {
            if (o.payTime != null && "game".equals(o.kind) && sku.get("mid").getAsString().equals(o.sku)) sold += o.count;
        }
        return Math.max(0, sku.get("stock").getAsInt() - sold);
    }

    // ---------------------------------------------------------------- banners, QR pictures, invitation

    synchronized Object banners(BackendServer.Req r) {
        List<Object> groups = new ArrayList<>();
        groups.add(seed.get("banners"));
        return ok(groups);
    }

    synchronized Object inviteBanner(BackendServer.Req r) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("pic", seed.get("inviteBackground").getAsString());
        return ok(d);
    }

    /**
     * The picture is a 100×100 black-and-white grid drawn from the text's hashCode, not QR
     * encoding. It has no finder patterns and no error correction, so a QR scanner cannot read the
     * invite URL back out of it.
     */
    private static String png(String text) {
        int n = 25;
        BufferedImage img = new BufferedImage(n * 4, n * 4, BufferedImage.TYPE_INT_RGB);
        int h = text.hashCode();
        for (int y = 0; y < n * 4; y++) {
            for (int x = 0; x < n * 4; x++) {
                int cx = x / 4, cy = y / 4;
                boolean dark = ((cx * 31 + cy * 17 + h) >>> ((cx + cy) % 13) & 1) == 1;
                img.setRGB(x, y, dark ? 0x000000 : 0xFFFFFF);
            }
        }
        return Base64.getEncoder().encodeToString(pngBytes(img));
    }

    /** One colour over the whole picture, as PNG bytes. */
    private static byte[] plainPng(int size, int rgb) {
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        return pngBytes(img);
    }

    private static byte[] pngBytes(BufferedImage img) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private String inviteUrl(BackendServer.Req r) {
        return "http://" + r.host + "/invite?code=" + r.user.promoCode;
    }

    synchronized Object inviteQr(BackendServer.Req r) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("img", png(inviteUrl(r)));
        return ok(d);
    }

    synchronized Object normalQr(BackendServer.Req r) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("url", inviteUrl(r));
        d.put("code", "data:image/png;base64," + png(inviteUrl(r)));
        d.put("promoCode", r.user.promoCode);
        return ok(d);
    }

    private User byPromoCode(String code) {
        for (User u : users.values()) {
            if (u.promoCode.equalsIgnoreCase(code) || u.id.equals(code)) return u;
        }
        return null;
    }

    synchronized Object bindInviter(BackendServer.Req r) {
        User inviter = byPromoCode(required(r.body, "code").trim());
        if (inviter == null) return fail("邀请码不存在");
        if (inviter == r.user) return fail("不能绑定自己的邀请码");
        if (r.user.inviterId != null) return fail("已绑定过邀请码");
        if (r.user.id.equals(inviter.inviterId)) return fail("不能绑定下级的邀请码");
        r.user.inviterId = inviter.id;
        return ok(null);
    }

    // ---------------------------------------------------------------- messages

    private List<JsonObject> messagesOf(User u) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("messages")) all.add(e.getAsJsonObject());
        all.addAll(u.messages);
        return all;
    }

    private static JsonObject view(JsonObject m, User u) {
        JsonObject v = m.deepCopy();
        v.remove("popUp");
        v.addProperty("readFlag", u.readMessages.contains(m.get("id").getAsString()) ? 1 : 0);
        return v;
    }

    private void notify(User u, int type, String title, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("id", "u" + u.id + "-" + (u.messages.size() + 1));
        m.addProperty("title", title);
        m.addProperty("msgContent", content);
        m.addProperty("type", type);
        m.addProperty("sendTime", now());
        u.messages.add(m);
    }

    synchronized Object popUpMessage(BackendServer.Req r) {
        if (!r.user.popUpShown) {
            for (JsonObject m : messagesOf(r.user)) {
                if (m.has("popUp") && m.get("popUp").getAsBoolean()) {
                    r.user.popUpShown = true;
                    return ok(view(m, r.user));
                }
            }
        }
        return ok(null);
    }

    synchronized Object messages(BackendServer.Req r) {
        String type = r.query.get("type");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : messagesOf(r.user)) {
            if (type == null || type.equals(m.get("type").getAsString())) list.add(view(m, r.user));
        }
        return ok(pageOf(list, page(r), size(r)));
    }

    synchronized Object messageDetail(BackendServer.Req r) {
        String id = r.query.get("sendId");
        for (JsonObject m : messagesOf(r.user)) {
            if (m.get("id").getAsString().equals(id)) {
                r.user.readMessages.add(id);
                return ok(view(m, r.user));
            }
        }
        return fail("消息不存在");
    }

    synchronized Object unreadCounts(BackendServer.Req r) {
        // message types as the app's tabs number them: 0 announcement, 1 activity, 2 dynamic, 3 transaction
        int[] unread = new int[4];
        for (JsonObject m : messagesOf(r.user)) {
            int t = m.get("type").getAsInt();
            if (t >= 0 && t <= 3 && !r.user.readMessages.contains(m.get("id").getAsString())) unread[t]++;
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("announcementTotal", unread[0]);
        d.put("activityTotal", unread[1]);
        d.put("dynamicTotal", unread[2]);
        d.put("transactionTotal", unread[3]);
        return ok(d);
    }

    // ---------------------------------------------------------------- goods and orders

    private JsonObject byId(String list, String id) {
        for (JsonElement e : seed.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private String planName(int level) {
        for (JsonElement e : seed.getAsJsonArray("vipPlans")) {
            if (e.getAsJsonObject().get("level").getAsInt() == level) return e.getAsJsonObject().get("name").getAsString();
        }
        return "会员";
    }

    synchronized Object products(BackendServer.Req r) {
        String type = r.p("type");
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("products")) {
            if (type == null || type.isEmpty() || type.equals(e.getAsJsonObject().get("type").getAsString())) out.add(e);
        }
        return ok(out);
    }

    synchronized Object vipPlans(BackendServer.Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("vipPlans")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            if (!p.has("explain")) p.add("explain", new JsonArray());
            out.add(p);
        }
        return ok(out);
    }

    private Order newOrder(User u, String kind, int payType) {
        Order o = new Order();
        o.sn = "KK" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", nextSn++);
        o.userId = u.id;
        o.kind = kind;
        o.payType = payType;
        orders.put(o.sn, o);
        return o;
    }

    /**
     * The answer to an order creation. It carries the fields of both ALiPayBean (code, orderNo) and
     * WXUnifiedOrderBean, since the two share one path and the app picks the bean by its own call.
     */
    private static Map<String, Object> payAnswer(Order o) {
        Map<String, Object> d = new LinkedHashMap<>();
        // The Alipay order string here carries only app_id, method, out_trade_no and total_amount.
        // A real Alipay app-pay order string also needs biz_content and a sign, and Alipay refuses
        // to start a payment without them. An order made here becomes paid only when markPaid is
        // called for its sn.
        d.put("code", "app_id=kuka&method=alipay.trade.app.pay&out_trade_no=" + o.sn + "&total_amount=" + o.amount);
        d.put("orderNo", o.sn);
        // The WeChat Pay fields are fixed text, and sign is empty. WeChat Pay checks the sign over
        // the other parameters, so the app's WeChat payment cannot go through on this answer. As
        // with Alipay, only markPaid turns the order to paid.
        d.put("appId", "YOUR_WECHAT_APP_ID");
        d.put("partnerId", "1900000000");
        d.put("prepayId", "wx" + o.sn);
        d.put("package", "Sign=WXPay");
        d.put("packageX", "Sign=WXPay");
        d.put("nonceStr", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        d.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        d.put("signType", "MD5");
        d.put("sign", "");
        d.put("orderSn", o.sn);
        return ok(d);
    }

    synchronized Object createTopUpOrder(BackendServer.Req r, int payType) {
        String v = required(r.body, "orderID");
        JsonObject p = byId("products", v);
        if (p != null) {
            Order o = newOrder(r.user, "topup", payType);
            o.itemId = v;
            o.name = p.get("goodsName").getAsString();
            o.amount = p.get("payAmount").getAsString();
            o.originalAmount = p.get("originalPrice").getAsString();
            o.minutes = p.get("minutes").getAsLong();
            return payAnswer(o);
        }
        JsonObject plan = byId("vipPlans", v);
        if (plan != null) {
            Order o = newOrder(r.user, "vip", payType);
            o.itemId = v;
            o.name = plan.get("name").getAsString();
            o.amount = money(plan.get("money").getAsDouble());
            o.originalAmount = plan.get("originalPrice").getAsString();
            o.minutes = plan.get("minutes").getAsLong();
            o.days = plan.get("days").getAsLong();
            o.vipLevel = plan.get("level").getAsInt();
            return payAnswer(o);
        }
        return fail("商品不存在");
    }

    private Order ownOrder(BackendServer.Req r, String sn) {
        Order o = sn == null ? null : orders.get(sn);
        return o != null && o.userId.equals(r.user.id) ? o : null;
    }

    synchronized Object queryWx(BackendServer.Req r) {
        Order o = ownOrder(r, r.query.get("orderSn"));
        if (o == null) return fail("订单不存在");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("orderSn", o.sn);
        d.put("tradeState", o.payTime != null ? "SUCCESS" : "NOTPAY");
        return ok(d);
    }

    synchronized Object queryAli(BackendServer.Req r) {
        Order o = ownOrder(r, r.p("orderSn"));
        if (o == null) return fail("订单不存在");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("orderNo", o.sn);
        d.put("tradeStatus", o.payTime != null ? "TRADE_SUCCESS" : "WAIT_BUYER_PAY");
        return ok(d);
    }

    synchronized boolean markPaid(String sn) {
        Order o = orders.get(sn);
        if (o == null || o.payTime != null) return false;
        o.payTime = LocalDateTime.now();
        User u = users.get(o.userId);
        if (u == null) return true;
        u.minutes += o.minutes;
        if (o.days > 0) {
            LocalDateTime from = u.vipUntil != null && u.vipUntil.isAfter(o.payTime) ? u.vipUntil : o.payTime;
            u.vipUntil = from.plusDays(o.days);
            u.vipLevel = Math.max(u.vipLevel, o.vipLevel);
        }
        notify(u, 3, "支付成功", o.name + " ¥" + o.amount);
        return true;
    }

    synchronized Object topUpRecords(BackendServer.Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (!o.userId.equals(r.user.id) || o.payTime == null || "game".equals(o.kind)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("orderId", o.sn);
            m.put("payType", o.payType);
            m.put("payTime", fmt(o.payTime));
            m.put("payAmount", o.amount);
            m.put("productName", o.name);
            list.add(0, m);
        }
        return ok(pageOf(list, page(r), size(r)));
    }

    synchronized Object orderPage(BackendServer.Req r) {
        String status = str(r.body, "status");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (!o.userId.equals(r.user.id) || "game".equals(o.kind)) continue;
            int st = o.payTime == null ? 0 : 1;
            if (status != null && !status.isEmpty() && !status.equals(String.valueOf(st))) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("orderSn", o.sn);
            m.put("productName", o.name);
            m.put("specs", o.minutes + "分钟");
            m.put("orderAmount", o.originalAmount);
            m.put("payAmount", o.amount);
            m.put("payTime", fmt(o.payTime));
            m.put("endTime", o.days > 0 && o.payTime != null ? fmt(o.payTime.plusDays(o.days)) : "");
            m.put("orderType", "vip".equals(o.kind) ? 2 : 1);
            m.put("status", st);
            list.add(0, m);
        }
        return ok(pageOf(list, page(r), size(r)));
    }

    synchronized Object ladder(BackendServer.Req r) {
        for (JsonElement e : seed.getAsJsonArray("ladders")) {
            JsonObject l = e.getAsJsonObject();
            if (!l.get("goodsId").getAsString().equals(r.p("goodsId"))) continue;
            JsonArray steps = new JsonArray();
            for (JsonElement s : l.getAsJsonArray("steps")) {
                JsonObject step = s.getAsJsonObject().deepCopy();
                step.addProperty("select", steps.size() == 0);
                steps.add(step);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("goodsName", l.get("goodsName").getAsString());
            d.put("goodsUrl", l.get("goodsUrl").getAsString());
            d.put("goodsLadderVos", steps);
            return ok(d);
        }
        return fail("商品不存在");
    }

    synchronized Object createGameOrder(BackendServer.Req r) {
        JsonObject sku = sku(required(r.body, "mid"));
        if (sku == null) return fail("商品不存在");
        int count = num(r.body, 0, "count");
        if (count < 1) throw new BadRequest("参数格式错误: count");
        if (count > stock(sku)) return fail("库存不足");
        int payType = num(r.body, 0, "payType");
        if (payType != 1 && payType != 2) throw new BadRequest("参数格式错误: payType");
        Order o = newOrder(r.user, "game", payType);
        JsonObject g = game(sku.get("gameGoodsId").getAsString());
        o.itemId = g.get("id").getAsString();
        o.sku = sku.get("mid").getAsString();
        o.name = g.get("gameName").getAsString();
        o.icon = g.get("icon").getAsString();
        o.count = count;
        o.amount = money(Double.parseDouble(sku.get("price").getAsString()) * count);
        o.originalAmount = money(Double.parseDouble(sku.get("oriPrice").getAsString()) * count);
        return payAnswer(o);
    }

    synchronized Object queryGameOrder(BackendServer.Req r) {
        Order o = ownOrder(r, required(r.body, "orderSn"));
        if (o == null) return fail("订单不存在");
        return ok(o.payTime != null);
    }

    private static Map<String, Object> gameOrderView(Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.sn);
        m.put("orderSn", o.sn);
        m.put("gameId", o.itemId);
        m.put("gameName", o.name);
        m.put("gameIcon", o.icon);
        m.put("count", o.count);
        m.put("price", o.amount);
        m.put("oriPrice", o.originalAmount);
        m.put("payType", o.payType);
        m.put("status", o.payTime == null ? -1 : 0);
        m.put("createTime", fmt(o.createTime));
        m.put("payTime", fmt(o.payTime));
        m.put("payAmount", o.amount);
        // the game's CD keys, one per item bought, handed out once the order is paid
        List<String> keys = new ArrayList<>();
        for (int i = 0; o.payTime != null && i < o.count; i++) keys.add("KUKA-" + o.sn + "-" + (i + 1));
        m.put("cdKeyList", keys);
        return m;
    }

    synchronized Object gameOrders(BackendServer.Req r) {
        String status = str(r.body, "status");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (!o.userId.equals(r.user.id) || !"game".equals(o.kind)) continue;
            Map<String, Object> m = gameOrderView(o);
            if (status != null && !status.isEmpty() && !status.equals(String.valueOf(m.get("status")))) continue;
            list.add(0, m);
        }
        return ok(pageOf(list, page(r), size(r)));
    }

    synchronized Object gameOrderDetail(BackendServer.Req r) {
        Order o = ownOrder(r, r.p("id"));
        return o == null || !"game".equals(o.kind) ? fail("订单不存在") : ok(gameOrderView(o));
    }

    // ---------------------------------------------------------------- redeem codes

    synchronized Object exchangeCode(BackendServer.Req r) {
        String code = r.p("code").trim();
        JsonObject def = null;
        for (JsonElement e : seed.getAsJsonArray("redeemCodes")) {
            if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code)) def = e.getAsJsonObject();
        }
        if (def == null) return fail("兑换码无效");
        code = def.get("code").getAsString();
        if (redeemUse.containsKey(code)) return fail("兑换码已被使用");
        LocalDateTime end = LocalDateTime.parse(def.get("codeEndTime").getAsString(), TIME);
        if (end.isBefore(LocalDateTime.now())) return fail("兑换码已过期");
        User u = r.user;
        u.minutes += def.get("minutes").getAsLong();
        long days = def.get("days").getAsLong();
        if (days > 0) {
            LocalDateTime from = u.vipUntil != null && u.vipUntil.isAfter(LocalDateTime.now()) ? u.vipUntil : LocalDateTime.now();
            u.vipUntil = from.plusDays(days);
            u.vipLevel = Math.max(u.vipLevel, 1);
        }
        Map<String, Object> use = new LinkedHashMap<>();
        use.put("id", String.valueOf(redeemUse.size() + 1));
        use.put("userId", u.id);
        use.put("code", code);
        use.put("status", 1);
        use.put("goodsName", def.get("goodsName").getAsString());
        use.put("timeLimit", days);
        use.put("createTime", now());
        use.put("activateTime", now());
        use.put("activateEndTime", days > 0 ? fmt(u.vipUntil) : "");
        use.put("codeEndTime", def.get("codeEndTime").getAsString());
        redeemUse.put(code, use);
        notify(u, 3, "兑换成功", def.get("goodsName").getAsString());
        return ok(null);
    }

    synchronized Object redeemed(BackendServer.Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> use : redeemUse.values()) {
            if (r.user.id.equals(use.get("userId"))) list.add(0, use);
        }
        return ok(pageOf(list, page(r), size(r)));
    }

    // ---------------------------------------------------------------- sign-in

    private int streakBefore(User u, LocalDate day) {
        int k = 0;
        while (u.signDays.contains(day.minusDays(k + 1))) k++;
        return k;
    }

    private int award(int index) {
        JsonArray a = seed.getAsJsonArray("signInAwards");
        return a.get(index % a.size()).getAsInt();
    }

    synchronized Object signInInfo(BackendServer.Req r) {
        User u = r.user;
        LocalDate today = LocalDate.now();
        int k = streakBefore(u, today);
        LocalDate start = today.minusDays(k % 7);
        List<Map<String, Object>> cycle = new ArrayList<>();
        int cycleTotal = 0, goOnPrize = 0, goOn = 0;
        for (int i = 0; i < 7; i++) {
            LocalDate d = start.plusDays(i);
            boolean signed = u.signDays.contains(d);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("signDate", d.toString());
            m.put("isSignIn", signed);
            m.put("signPrize", String.valueOf(award(i)));
            m.put("remark", "第" + (i + 1) + "天");
            m.put("isBattenShow", d.equals(today) && !signed);
            m.put("viewWidth", i == 6 ? 2 : 1); // SignInAdapter's cell type: the week's last day is the wide one
            cycle.add(m);
            cycleTotal += award(i);
            if (signed) {
                goOnPrize += award(i);
                goOn++;
            }
        }
        int total = 0;
        for (Map<String, Object> a : u.awards) total += (Integer) a.get("prize");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("currentSignDay", k % 7 + 1);
        d.put("goOnSignDays", goOn);
        d.put("cycleTotalPrize", String.valueOf(cycleTotal));
        d.put("goOnSignPrize", String.valueOf(goOnPrize));
        d.put("totalPrize", total);
        d.put("signInCycleList", cycle);
        return ok(d);
    }

    synchronized Object signIn(BackendServer.Req r) {
        User u = r.user;
        LocalDate today = LocalDate.now();
        if (u.signDays.contains(today)) return fail("今日已签到");
        int prize = award(streakBefore(u, today) % 7);
        u.signDays.add(today);
        u.minutes += prize;
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("signDate", today.toString());
        a.put("prize", prize);
        a.put("signPrize", String.valueOf(prize));
        a.put("remark", "签到奖励" + prize + "分钟");
        a.put("createTime", now());
        u.awards.add(0, a);
        return ok(prize);
    }

    synchronized Object awards(BackendServer.Req r) {
        int total = 0;
        for (Map<String, Object> a : r.user.awards) total += (Integer) a.get("prize");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("totalPrize", total);
        d.put("data", pageOf(r.user.awards, page(r), size(r)));
        return ok(d);
    }

    // ---------------------------------------------------------------- feedback and pictures

    synchronized Object saveFeedback(BackendServer.Req r) {
        String content = str(r.body, "content"), url = str(r.body, "errorUrl");
        if (content == null || content.trim().isEmpty()) return fail("请输入反馈内容");
        if (url == null) url = "";
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("type", num(r.body, 1, "type"));
        f.put("content", content);
        f.put("errorUrl", url);
        f.put("createTime", now());
        r.user.feedback.add(0, f);
        return ok(null);
    }

    synchronized Object feedbackList(BackendServer.Req r) {
        return ok(pageOf(r.user.feedback, page(r), size(r)));
    }

    synchronized Object upload(BackendServer.Req r) {
        String ct = r.contentType == null ? "" : r.contentType;
        int bi = ct.indexOf("boundary=");
        if (bi < 0) return fail("缺少文件");
        String boundary = "--" + ct.substring(bi + 9).replace("\"", "");
        String text = new String(r.raw, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0 || !part.substring(0, headEnd).contains("filename=")) continue;
            String head = part.substring(0, headEnd);
            String fname = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
            String ext = fname.contains(".") ? fname.substring(fname.lastIndexOf('.')) : "";
            String body = part.substring(headEnd + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0));
            String name = UUID.randomUUID().toString().replace("-", "") + ext;
            files.put(name, body.getBytes(StandardCharsets.ISO_8859_1));
            return ok("http://" + r.host + "/file/" + name);
        }
        return fail("缺少文件");
    }

    /** Every picture the seed names (under /img/ and /task/): one small plain PNG. */
    Object picture(BackendServer.Req r) {
        // The request is ignored, and every name under /img/ and /task/ gets the same 64×64
        // single-colour PNG. This includes the vip_expiring.png reminder that userInfo links to.
        return new FileBody(plainPicture, "image/png");
    }

    synchronized Object download(BackendServer.Req r) {
        byte[] b = files.get(r.p("name"));
        if (b == null) return fail(404, "文件不存在");
        String name = r.p("name").toLowerCase();
        return new FileBody(b, name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream");
    }

    // ---------------------------------------------------------------- referral, earnings, withdrawal

    private List<User> invitees(User u, int level) {
        List<User> out = new ArrayList<>();
        for (User c : users.values()) {
            if (u.id.equals(c.inviterId)) {
                if (level == 1) out.add(c);
                else out.addAll(invitees(c, level - 1));
            }
        }
        return out;
    }

    /** Commissions on the paid orders of invitees at level 1 or 2. */
    private List<Map<String, Object>> earnings(User u, int level) {
        double rate = seed.getAsJsonArray("commissionRates").get(level - 1).getAsDouble();
        List<Map<String, Object>> out = new ArrayList<>();
        for (User c : invitees(u, level)) {
            for (Order o : orders.values()) {
                if (!o.userId.equals(c.id) || o.payTime == null) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("createTime", fmt(o.payTime));
                m.put("commission", money(Double.parseDouble(o.amount) * rate));
                m.put("nickName", c.nickName);
                m.put("grade", level);
                out.add(m);
            }
        }
        return out;
    }

    private static double sum(List<Map<String, Object>> list, String key) {
        double s = 0;
        for (Map<String, Object> m : list) s += Double.parseDouble(String.valueOf(m.get(key)));
        return s;
    }

    private double withdrawn(User u, int status) {
        double s = 0;
        for (Map<String, Object> w : u.withdrawals) {
            if ((Integer) w.get("status") == status) s += (Double) w.get("amount");
        }
        return s;
    }

    synchronized Object spreadStatistics(BackendServer.Req r) {
        User u = r.user;
        List<Map<String, Object>> e1 = earnings(u, 1), e2 = earnings(u, 2);
        double total = sum(e1, "commission") + sum(e2, "commission");
        double done = withdrawn(u, 1), pending = withdrawn(u, 0);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("directPush", sum(e1, "commission"));
        d.put("directPushNum", e1.size());
        d.put("directPushPeople", invitees(u, 1).size());
        d.put("secondaryPush", sum(e2, "commission"));
        d.put("secondaryPushNum", e2.size());
        d.put("secondaryPushPeople", invitees(u, 2).size());
        d.put("totalAmount", money(total));
        d.put("withdrawn", done);
        d.put("withdrawning", pending);
        d.put("withdrawnable", Math.max(0, total - done - pending));
        return ok(d);
    }

    synchronized Object peopleCount(BackendServer.Req r) {
        int level1Count = invitees(r.user, 1).size(), level2Count = invitees(r.user, 2).size();
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("count", level1Count + level2Count);
        d.put("totalLevel", level2Count);
        d.put("total", level1Count);
        return ok(d);
    }

    synchronized Object people(BackendServer.Req r) {
        int grade = qnum(r, 0, "grade");
        String key = r.query.get("keyword");
        List<Map<String, Object>> list = new ArrayList<>();
        for (User c : invitees(r.user, grade + 1)) {
            if (key != null && !key.isEmpty() && !c.nickName.contains(key) && !c.phone.contains(key)) continue;
            int orderCount = 0;
            double amount = 0;
            for (Order o : orders.values()) {
                if (o.userId.equals(c.id) && o.payTime != null) {
                    orderCount++;
                    amount += Double.parseDouble(o.amount);
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("nickName", c.nickName);
            m.put("avatar", c.avatar);
            m.put("time", fmt(c.createTime));
            m.put("childCount", invitees(c, 1).size());
            m.put("orderCount", orderCount);
            m.put("numberCount", money(amount));
            list.add(m);
        }
        return ok(pageOf(list, page(r), size(r)));
    }

    synchronized Object revenue(BackendServer.Req r) {
        int type = num(r.body, 0, "type");
        List<Map<String, Object>> list = new ArrayList<>();
        if (type != 2) list.addAll(earnings(r.user, 1));
        if (type != 1) list.addAll(earnings(r.user, 2));
        return ok(pageOf(list, page(r), size(r)));
    }

    synchronized Object withdrawals(BackendServer.Req r) {
        String status = str(r.body, "status");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> w : r.user.withdrawals) {
            if (status == null || status.isEmpty() || status.equals(String.valueOf(w.get("status")))) list.add(w);
        }
        return ok(pageOf(list, page(r), size(r)));
    }

    synchronized Object withdraw(BackendServer.Req r) {
        User u = r.user;
        double amount;
        try {
            amount = Double.parseDouble(required(r.body, "donateCoin"));
        } catch (NumberFormatException e) {
            throw new BadRequest("参数格式错误: donateCoin");
        }
        String account = str(r.body, "payNumber");
        double min = seed.get("withdrawMinimum").getAsDouble();
        if (amount < min) return fail("单笔提现金额需要大于" + (int) min + "元!");
        double total = sum(earnings(u, 1), "commission") + sum(earnings(u, 2), "commission");
        double available = total - withdrawn(u, 1) - withdrawn(u, 0);
        if (amount > available) return fail("当前可提现金额为" + money(Math.max(0, available)) + "元!");
        if (account == null || account.trim().isEmpty()) {
            Map<String, Object> m = ok(false);
            m.put("message", "请填写您的支付宝账号!");
            return m;
        }
        Map<String, Object> w = new LinkedHashMap<>();
        w.put("createTime", now());
        w.put("amount", amount);
        w.put("money", money(amount));
        w.put("account", account);
        w.put("status", 0);
        u.withdrawals.add(0, w);
        notify(u, 3, "提现申请已提交", money(amount) + "元");
        return ok(true);
    }

    // ---------------------------------------------------------------- WeChat QR-login host

    synchronized Object scanCodeAuth(BackendServer.Req r) {
        String nonce = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        String type = r.query.getOrDefault("type", "");
        String signature;
        try {
            byte[] h = MessageDigest.getInstance("SHA-1").digest(("noncestr=" + nonce + "&timestamp=" + ts + "&type=" + type).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : h) sb.append(String.format("%02x", x));
            signature = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("timestamp", ts);
        d.put("noncestr", nonce);
        d.put("signature", signature);
        return ok(d);
    }
}
