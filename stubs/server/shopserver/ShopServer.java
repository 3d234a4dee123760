// Stand-in for the shop's server (not the real one): keeps its state in memory, seeded from shop-seed.json; also stands in for the SMS gateway by printing each code it sends.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static java.nio.charset.StandardCharsets.UTF_8;

public class ShopServer {
    static final int PAGE_SIZE = 5;
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final SecureRandom RND = new SecureRandom();

    // ---- data (field names are the wire/seed names) ----
    static class User { int userId; String userName, userPwd, payPwd, signLoginMark; }
    static class Dspt { int dsptId, userId; String dsptName, dsptPhone, dsptArea, dsptAddress; }
    static class Detail { String shopName, shopImg; }
    static class Order {
        int orderId; String orderNo; int userId; String orderNeedPay, createTime; int ifBillinf;
        List<Detail> orderDetailList = new ArrayList<>();
    }
    static class Record { int recordId, recordType; String recordWhy; double recordIntegral; String createTime; }
    static class Integral { int userId; Double userIntegral; List<Record> records = new ArrayList<>(); }
    static class News { String newsId; int userId, newsType; String newsTitle, createTime, relationId; }
    static class Coupon { int couponsId, userId; String couponsName, couponsMoney, fullMoney, endTime; }
    static class Seed {
        List<User> users = new ArrayList<>(); List<Dspt> addresses = new ArrayList<>();
        List<Order> orders = new ArrayList<>(); List<Integral> integral = new ArrayList<>();
        List<News> news = new ArrayList<>(); List<Coupon> coupons = new ArrayList<>();
    }
    record Reply(int status, String message, Object content) {}

    private final Seed db;
    private final Map<String, String> lastSent = new HashMap<>(), pending = new HashMap<>();
    private final List<Map<String, String>> accounts = new ArrayList<>(), qualifications = new ArrayList<>();
    private int nextUserId, nextDsptId;
    private HttpServer http;
    private ExecutorService executor;

    private ShopServer(Seed seed) {
        db = seed;
        nextUserId = db.users.stream().mapToInt(u -> u.userId).max().orElse(0) + 1;
        nextDsptId = db.addresses.stream().mapToInt(d -> d.dsptId).max().orElse(0) + 1;
    }

    // ---- public API ----
    public static ShopServer start(int port) throws IOException {
        Path seedFile = Path.of(System.getProperty("shop.seed", "stubs/server/shop-seed.json"));
        ShopServer s = new ShopServer(GSON.fromJson(Files.readString(seedFile, UTF_8), Seed.class));
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        s.executor = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "shop-server"); t.setDaemon(true); return t; });
        s.http.setExecutor(s.executor);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    public synchronized String lastSmsCode(String phone) { return lastSent.get(phone); }

    public void stop() { http.stop(0); executor.shutdownNow(); }

    public static void main(String[] args) throws IOException {
        System.setProperty("java.awt.headless", "true");
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 9918);
        System.out.println("Shop server stand-in on http://127.0.0.1:" + s.port() + "/");
    }

    // ---- HTTP plumbing ----
    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/")) path = path.substring(1);
            int slash = path.indexOf('/');
            String route = slash < 0 ? "" : path.substring(slash + 1);   // drop the context path
            Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
            if (route.equals("site/about/billing.action")) { billing(ex, query); return; }
            if (route.startsWith("img/")) { image(ex, route.substring(4)); return; }
            Reply r;
            try {
                Map<String, String> form = new HashMap<>(query);
                form.putAll(parseForm(new String(ex.getRequestBody().readAllBytes(), UTF_8)));
                String host = ex.getRequestHeaders().getFirst("Host");
                r = dispatch(route, form, host != null ? host : "127.0.0.1:" + port());
            } catch (RuntimeException e) {
                r = new Reply(500, "服务器错误: " + e, null);
            }
            JsonObject o = new JsonObject();
            o.addProperty("statusCode", r.status());
            o.addProperty("message", r.message());
            o.add("resultContent", r.content() == null ? JsonNull.INSTANCE : GSON.toJsonTree(r.content()));
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(o).getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(code, head ? -1 : body.length);
        if (!head) ex.getResponseBody().write(body);
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8),
                  i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
        return m;
    }

    static String md5(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8)));
        } catch (NoSuchAlgorithmException e) { throw new IllegalStateException(e); }
    }

    // ---- billing page and images ----
    private void billing(HttpExchange ex, Map<String, String> query) throws IOException {
        TreeMap<String, String> rest = new TreeMap<>(query);
        String sign = rest.remove("sign");
        StringJoiner j = new StringJoiner("&");
        rest.forEach((k, v) -> j.add(k + "=" + v));
        if (sign == null || !sign.equalsIgnoreCase(md5(j.toString()))) {
            send(ex, 403, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>签名错误</title>"
                    + "</head><body><p>签名错误</p></body></html>").getBytes(UTF_8));
            return;
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>开票说明</title></head>"
                + "<body><h3>开票说明</h3><ol>"
                + "<li>订单完成后，可在“待开票订单”中为该订单申请发票。</li>"
                + "<li>请如实填写开票资质：个人需填写抬头、地址和电话；企业还需填写纳税人识别号，开户银行和账号可选填。</li>"
                + "<li>资质提交后进入审核，一般在 3 个工作日内完成；未通过审核的订单可修改资质后重新提交。</li>"
                + "<li>审核通过后即开具发票，并通过消息通知您。</li>"
                + "<li>每个订单只能开具一次发票，金额以实际支付金额为准。</li>"
                + "</ol></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(UTF_8));
    }

    private void image(HttpExchange ex, String name) throws IOException {
        if (!ex.getRequestMethod().equals("GET") || !name.matches("[A-Za-z0-9_-]+\\.png")) {
            send(ex, 404, "text/plain; charset=utf-8", "Not found".getBytes(UTF_8));
            return;
        }
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = (name.hashCode() & 0xFFFFFF) | 0x404040;   // never too dark
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        send(ex, 200, "image/png", out.toByteArray());
    }

    // ---- routing ----
    private synchronized Reply dispatch(String route, Map<String, String> f, String host) {
        return switch (route) {
            case "site/user/userLogin.action" -> login(f);
            case "site/user/sendYzmForReg.action" -> sendYzm(f, true);
            case "site/user/userRegist.action" -> register(f);
            case "site/user/sendYzmForFindPwd.action", "site/user/sendYzmForUpdatePwd.action",
                 "site/user/sendYzmForSetPayPwd.action", "site/user/sendYzmForUpdatePayPwd.action" -> sendYzm(f, false);
            case "site/user/findUserPwd.action" -> setPwd(f, "密码重设成功");
            case "site/user/updateUserPwd.action" -> setPwd(f, "密码修改成功");
            case "site/user/selectUserPayPwdIsExist.action" -> payPwdExists(f);
            case "site/user/updateUserInfoForpayPwd.action" -> setPayPwd(f, true);
            case "site/user/updateUserPayPwd.action" -> setPayPwd(f, false);
            case "site/useraccount/insertUserAccount.action" -> addAccount(f);
            case "site/userdspt/insertUserDspt.action" -> saveDspt(f, false);
            case "site/userdspt/updateUserDspt.action" -> saveDspt(f, true);
            case "site/userdspt/selectUserDsptList.action" -> dspts(f);
            case "site/order/passedNotBillingOrder.action" -> orders(f, host);
            case "site/order/addQualified.action" -> addQualified(f);
            case "site/integral/selectUserIntegralRecord.action" -> integral(f);
            case "site/usernews/selectAllUserNews.action" -> news(f);
            case "site/usernews/updateUserNewsDel.action" -> deleteNews(f);
            case "site/coupons/selectCouponsRecordInfoList.action" -> coupons(f);
            default -> new Reply(500, "接口不存在: " + route, null);
        };
    }

    // ---- helpers ----
    static Reply ok(String msg, Object content) { return new Reply(200, msg, content); }
    static Reply fail(String msg) { return new Reply(300, msg, null); }

    static String str(Map<String, String> f, String key) { String v = f.get(key); return v == null ? "" : v.trim(); }

    static int num(Map<String, String> f, String key) {
        try { return Integer.parseInt(str(f, key)); } catch (NumberFormatException e) { return -1; }
    }

    static boolean anyEmpty(Map<String, String> f, String... keys) {
        for (String k : keys) if (str(f, k).isEmpty()) return true;
        return false;
    }

    /** One page (pageNum 1-based, PAGE_SIZE items), or null when the page is empty. */
    static <T> List<T> slice(List<T> all, Map<String, String> f) {
        long from = (Math.max(1, num(f, "pageNum")) - 1L) * PAGE_SIZE;
        if (from >= all.size()) return null;
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + PAGE_SIZE)));
    }

    static Reply pageReply(List<?> page) { return page == null ? new Reply(201, "没有更多数据了", null) : ok("查询成功", page); }

    private User byName(String name) {
        for (User u : db.users) if (u.userName.equals(name)) return u;
        return null;
    }

    private User byId(int id) {
        for (User u : db.users) if (u.userId == id) return u;
        return null;
    }

    /** The user named by prefix.userId (if > 0) or else prefix.userName; both given must agree. */
    private User userOf(Map<String, String> f, String prefix) {
        int id = num(f, prefix + ".userId");
        String name = str(f, prefix + ".userName");
        User u = id > 0 ? byId(id) : byName(name);
        return u != null && (name.isEmpty() || name.equals(u.userName)) ? u : null;
    }

    static JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.userId);
        o.addProperty("userName", u.userName);
        o.addProperty("userPwd", u.userPwd);
        return o;
    }

    private void sendCode(String phone) {
        String code = String.format("%06d", RND.nextInt(1_000_000));
        lastSent.put(phone, code);
        pending.put(phone, code);
        System.out.println("[SMS] to " + phone + ": code " + code);
    }

    /** True when code is the last one sent to phone; the code is then used up. */
    private boolean checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(pending.get(phone))) return false;
        pending.remove(phone);
        return true;
    }

    // ---- users ----
    private Reply login(Map<String, String> f) {
        User u = byName(str(f, "userInfo.userName"));
        if (u == null) return fail("用户不存在");
        if (!u.userPwd.equalsIgnoreCase(str(f, "userInfo.userPwd"))) return fail("密码错误");
        u.signLoginMark = str(f, "userInfo.signLoginMark");
        return ok("登录成功", userJson(u));
    }

    private Reply sendYzm(Map<String, String> f, boolean forRegister) {
        String phone = str(f, "userInfo.userName");
        if (phone.isEmpty()) return fail("请输入手机号");
        User u = byName(phone);
        if (forRegister && u != null) return fail("该手机号已注册");
        if (!forRegister && u == null) return fail("用户不存在");
        sendCode(phone);
        return ok("验证码已发送", "验证码已发送");
    }

    private Reply register(Map<String, String> f) {
        String phone = str(f, "userInfo.userName"), pwd = str(f, "userInfo.userPwd");
        if (phone.isEmpty()) return fail("请输入手机号");
        if (byName(phone) != null) return fail("该手机号已注册");
        if (pwd.isEmpty()) return fail("请输入密码");
        if (!checkCode(phone, str(f, "userInfo.yzm"))) return fail("验证码错误");
        User u = new User();
        u.userId = nextUserId++;
        u.userName = phone;
        u.userPwd = pwd.toLowerCase();
        db.users.add(u);
        return ok("注册成功", "注册成功");
    }

    private Reply setPwd(Map<String, String> f, String done) {
        User u = userOf(f, "userInfo");
        if (u == null) return fail("用户不存在");
        String pwd = str(f, "userInfo.userPwd");
        if (pwd.isEmpty()) return fail("请输入密码");
        if (!checkCode(u.userName, str(f, "userInfo.yzm"))) return fail("验证码错误");
        u.userPwd = pwd.toLowerCase();
        return ok(done, done);
    }

    private Reply payPwdExists(Map<String, String> f) {
        User u = userOf(f, "userInfo");
        if (u == null) return fail("用户不存在");
        return u.payPwd != null ? ok("您已设置过支付密码", "YES") : ok("您还没有设置支付密码", "NO");
    }

    private Reply setPayPwd(Map<String, String> f, boolean firstTime) {
        User u = userOf(f, "userInfo");
        if (u == null) return fail("用户不存在");
        String pay = str(f, "userInfo.payPwd");
        if (pay.isEmpty()) return fail("请输入支付密码");
        if (!checkCode(u.userName, str(f, "userInfo.yzm"))) return fail("验证码错误");
        if (firstTime && u.payPwd != null) return fail("您已设置过支付密码");
        u.payPwd = pay.toLowerCase();
        String done = firstTime ? "支付密码设置成功" : "支付密码修改成功";
        return ok(done, done);
    }

    private Reply addAccount(Map<String, String> f) {
        String[] keys = {"userAccount.userId", "userAccount.accountCard", "userAccount.accountOrg", "userAccount.accountUser"};
        if (anyEmpty(f, keys)) return fail("请填写完整的账户信息");
        if (byId(num(f, "userAccount.userId")) == null) return fail("用户不存在");
        Map<String, String> a = new LinkedHashMap<>();
        for (String k : keys) a.put(k.substring("userAccount.".length()), str(f, k));
        accounts.add(a);
        return ok("添加账户成功", "添加账户成功");
    }

    // ---- addresses ----
    private Reply saveDspt(Map<String, String> f, boolean update) {
        if (anyEmpty(f, "userDspt.userId", "userDspt.dsptName", "userDspt.dsptPhone", "userDspt.dsptArea", "userDspt.dsptAddress"))
            return fail("请填写完整的收货地址");
        int userId = num(f, "userDspt.userId");
        Dspt d = null;
        if (update) {
            int id = num(f, "userDspt.dsptId");
            for (Dspt x : db.addresses) if (x.dsptId == id && x.userId == userId) d = x;
            if (d == null) return fail("收货地址不存在");
        } else {
            if (byId(userId) == null) return fail("用户不存在");
            d = new Dspt();
            d.dsptId = nextDsptId++;
            d.userId = userId;
            db.addresses.add(d);
        }
        d.dsptName = str(f, "userDspt.dsptName");
        d.dsptPhone = str(f, "userDspt.dsptPhone");
        d.dsptArea = str(f, "userDspt.dsptArea");
        d.dsptAddress = str(f, "userDspt.dsptAddress");
        String done = update ? "修改收货地址成功" : "添加收货地址成功";
        return ok(done, done);
    }

    private Reply dspts(Map<String, String> f) {
        int userId = num(f, "userDspt.userId");
        return pageReply(slice(db.addresses.stream().filter(d -> d.userId == userId).toList(), f));
    }

    // ---- orders ----
    private Reply orders(Map<String, String> f, String host) {
        int userId = num(f, "orderInfo.userId");
        List<Order> mine = db.orders.stream().filter(o -> o.userId == userId)
                .sorted(Comparator.comparing((Order o) -> o.createTime).reversed()).toList();
        List<Order> page = slice(mine, f);
        if (page == null) return pageReply(null);
        JsonArray arr = new JsonArray();
        for (Order o : page) {
            JsonObject j = GSON.toJsonTree(o).getAsJsonObject();
            for (JsonElement d : j.getAsJsonArray("orderDetailList")) {
                JsonObject dj = d.getAsJsonObject();
                JsonElement img = dj.get("shopImg");
                if (img != null && !img.isJsonNull() && !img.getAsString().startsWith("http"))
                    dj.addProperty("shopImg", "http://" + host + "/mallShop/" + img.getAsString());
            }
            arr.add(j);
        }
        return ok("查询成功", arr);
    }

    private Reply addQualified(Map<String, String> f) {
        String p = "orderQualified.";
        if (anyEmpty(f, p + "qualifiedName", p + "address", p + "telephoneNum")) return fail("请填写完整的资质信息");
        if (num(f, p + "qualifiedType") == 1 && str(f, p + "dutyNum").isEmpty()) return fail("请填写纳税人识别号");
        String orderNo = str(f, p + "orderNo");
        int userId = num(f, p + "userId");
        Order order = null;
        for (Order o : db.orders) if (o.orderNo.equals(orderNo) && o.userId == userId) order = o;
        if (order == null) return fail("订单不存在");
        if (order.ifBillinf == 1) return fail("该订单正在审核中");
        if (order.ifBillinf == 2) return fail("该订单已开票");
        Map<String, String> q = new LinkedHashMap<>();
        f.forEach((k, v) -> { if (k.startsWith(p)) q.put(k.substring(p.length()), v); });
        qualifications.add(q);
        order.ifBillinf = 1;
        return ok("资质提交成功，请等待审核", "资质提交成功，请等待审核");
    }

    // ---- points, messages, coupons ----
    private Reply integral(Map<String, String> f) {
        int userId = num(f, "userId");
        Integral in = db.integral.stream().filter(i -> i.userId == userId).findFirst().orElse(null);
        List<Record> all = in == null ? List.of() : in.records.stream()
                .sorted(Comparator.comparing((Record r) -> r.createTime).reversed()).toList();
        List<Record> page = slice(all, f);
        if (page == null) return pageReply(null);
        JsonObject o = new JsonObject();
        o.add("userIntegral", in == null || in.userIntegral == null ? JsonNull.INSTANCE : new JsonPrimitive(in.userIntegral));
        o.add("userIntegralRecordList", GSON.toJsonTree(page));
        return ok("查询成功", o);
    }

    private Reply news(Map<String, String> f) {
        int userId = num(f, "userNews.userId");
        return pageReply(slice(db.news.stream().filter(n -> n.userId == userId)
                .sorted(Comparator.comparing((News n) -> n.createTime).reversed()).toList(), f));
    }

    private Reply deleteNews(Map<String, String> f) {
        String id = str(f, "userNews.newsId");
        int userId = num(f, "userNews.userId");
        if (!db.news.removeIf(n -> n.newsId.equals(id) && n.userId == userId)) return fail("消息不存在");
        return ok("删除成功", "删除成功");
    }

    private Reply coupons(Map<String, String> f) {
        int userId = num(f, "userId");
        return pageReply(slice(db.coupons.stream().filter(c -> c.userId == userId).toList(), f));
    }
}
