/*
 * Answers each request inside one synchronized handle call. Query and body fields are merged, with
 * the body winning, and the ac field picks the route. AppLogin, role and pay reach frame only when
 * the Authorization header equals the MD5 of POST, the full URL, the sorted body fields and the
 * app's gamekey. Every other ac goes to platform, which may first decrypt an AES value field into
 * the parameters. The public getters expose the last request's headers, the SMS codes and the role
 * reports.
 */
package com.tellerel.standin;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.tellerel.sdk2.utils.RequestUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the platform's sign-in and billing server, which can't be had here. It listens on
 * the address the SDK's settings asset names (127.0.0.1), keeps accounts (from
 * standin/platform.json), tokens, real-name records, SMS codes, small accounts, role reports and
 * orders in memory, and answers from what each request carries. It cannot send an SMS (the code
 * is kept for smsCode) and answers every payment unpaid unless setPaid(true) was called.
 */
public class PlatformServer implements HttpHandler {
    private static final String SMS_KEY = "SMS_SIGN_KEY_PLACEHOLDER";
    private static PlatformServer running;

    static class Account {
        String uid;
        String user_name;
        String passwd;
        String pet_name;
        String coin;
        String bind;
        List<Map<String, Object>> nav_1;
        List<Map<String, Object>> nav_2;
        List<Map<String, Object>> nav_3;
    }

    static class Data {
        List<Map<String, String>> members;
        List<Map<String, String>> apps;
        List<Account> accounts;
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final String baseUrl;
    private final Map<String, Map<String, String>> members = new HashMap<>();
    private final Map<String, Map<String, String>> apps = new HashMap<>();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String[]> realNames = new HashMap<>();
    private final Map<String, List<String>> smallAccounts = new HashMap<>();
    private final Map<String, String> smsSessions = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final List<Map<String, String>> roleReports = new ArrayList<>();
    private final Map<String, Map<String, String>> orders = new HashMap<>();
    private Map<String, String> lastHeaders = new HashMap<>();
    private boolean paid;

    private PlatformServer(String baseUrl) {
        this.baseUrl = baseUrl;
        Data data = gson.fromJson(new InputStreamReader(PlatformServer.class.getResourceAsStream(
                "/standin/platform.json"), StandardCharsets.UTF_8), Data.class);
        for (Map<String, String> member : data.members) {
            members.put(member.get("member_id"), member);
        }
        for (Map<String, String> app : data.apps) {
            apps.put(app.get("appid"), app);
        }
        for (Account account : data.accounts) {
            accounts.put(account.user_name, account);
        }
    }

    /**
     * Starts the server once, on the base_url of the given SDK settings.
     */
    public static synchronized PlatformServer start(InputStream settings) throws IOException {
        Properties properties = new Properties();
        properties.load(settings);
        settings.close();
        if (running == null) {
            URL url = new URL(properties.getProperty("base_url"));
            HttpServer server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
            running = new PlatformServer(url.toString());
            server.createContext(url.getPath(), running);
            server.start();
        }
        return running;
    }

    public synchronized void setPaid(boolean paid) {
        this.paid = paid;
    }

    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public synchronized String header(String name) {
        return lastHeaders.get(name);
    }

    public synchronized List<Map<String, String>> roleReports() {
        return new ArrayList<>(roleReports);
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        lastHeaders = new HashMap<>();
        for (String name : exchange.getRequestHeaders().keySet()) {
            lastHeaders.put(name.toLowerCase(), exchange.getRequestHeaders().getFirst(name));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            body.write(buffer, 0, n);
        }
        Map<String, String> form = form(body.toString("UTF-8"));
        Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
        params.putAll(form);
        String ac = String.valueOf(params.get("ac"));
        // null: no such endpoint (404); "": a frame request whose Authorization is wrong (401)
        Object answer;
        try {
            if (ac.equals("AppLogin") || ac.equals("role") || ac.equals("pay")) {
                String url = "http://" + lastHeaders.get("host") + exchange.getRequestURI();
                answer = authorized(url, form) ? frame(ac, form) : "";
            } else {
                answer = platform(ac, params);
            }
        } catch (Exception e) {
            // Any exception while routing, such as a missing field being dereferenced or a value
            // field that cannot be decoded, becomes a code-0 answer carrying the exception message
            // instead of an HTTP error.
            answer = code(0, "参数错误: " + e.getMessage(), null);
        }
        int status = answer == null ? 404 : answer.equals("") ? 401 : 200;
        byte[] bytes = status == 200 ? gson.toJson(answer).getBytes(StandardCharsets.UTF_8) : new byte[0];
        // A length of -1 tells HttpServer to send no body; this is used for 404 and 401, since a
        // 200 always carries JSON.
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /**
     * Platform endpoints answer {code, message, data}; code 100 asks the client to sign in again.
     */
    private Object platform(String ac, Map<String, String> p) throws Exception {
        if (p.containsKey("value")) {
            p.putAll(value(p));
        }
        // Every platform route, known or not, first needs a member_id found in the loaded members;
        // an unknown one gets code 0 before a 404 could be chosen.
        if (!members.containsKey(p.get("member_id"))) {
            return code(0, "会员不存在", null);
        }
        String uid = tokens.get(p.get("token"));
        switch (ac) {
            case "config": {
                Map<String, String> app = apps.get(p.get("appid"));
                if (app == null || !app.get("member_id").equals(p.get("member_id"))) {
                    return code(0, "应用不存在", null);
                }
                Map<String, Object> config = new LinkedHashMap<>();
                config.put("yinsi", 0);
                config.put("setProxy", 1);
                config.put("is_coin", 1);
                return code(1, "ok", config);
            }
            case "member_info":
                return code(1, "ok", gson.toJson(members.get(p.get("member_id"))));
            case "login": {
                if (!md5(p.get("user_name") + p.get("passwd") + p.get("appid")).equals(p.get("sign"))) {
                    return code(0, "签名错误", null);
                }
                Account account = accounts.get(p.get("user_name"));
                if (account == null || !account.passwd.equals(p.get("passwd"))) {
                    return code(0, "账号或密码错误", null);
                }
                return code(1, "登录成功", session(account));
            }
            case "Retrieve": {
                String sign = md5(p.get("user_name") + p.get("passwd") + p.get("repasswd") + p.get("appid") + p.get("member_id"));
                if (!sign.equals(p.get("sign"))) {
                    return code(0, "签名错误", null);
                }
                Account account = accounts.get(p.get("user_name"));
                if (account == null || !p.get("passwd").equals(p.get("repasswd"))) {
                    return code(0, "账号不存在或两次密码不一致", null);
                }
                account.passwd = p.get("passwd");
                return code(1, "密码已重置", session(account));
            }
            case "sendsms": {
                if (!md5(p.get("phone") + p.get("type") + p.get("time") + SMS_KEY).equals(p.get("sign"))) {
                    return code(0, "签名错误", null);
                }
                // Six digits with leading zeros kept, so 4821 becomes 004821. The code is stored
                // by phone for smsCode and by a new session id for edit_idcard.
                String sms = String.format("%06d", random.nextInt(1000000));
                String sessionId = UUID.randomUUID().toString();
                smsCodes.put(p.get("phone"), sms);
                smsSessions.put(sessionId, sms);
                return code(1, "验证码已发送", sessionId);
            }
            case "heartbeat":
                return uid == null ? code(0, "登录已失效", null) : code(1, "ok", uid);
            case "user_token":
                if (uid == null) {
                    return code(0, "登录已失效", null);
                }
                // Exchanging a token retires the old one and issues a fresh session.
                tokens.remove(p.get("token"));
                return code(1, "ok", session(byUid(uid)));
            case "Idcard":
                return uid == null ? code(0, "登录已失效", null) : setRealName(uid, p, "实名认证成功");
            case "checkwhuid":
                return uid != null && uid.equals(p.get("uid")) ? code(1, "ok", null) : code(0, "账号与令牌不符", null);
            default:
                break;
        }
        if (!Arrays.asList("idcard_info", "edit_idcard", "Small_list", "Small_add", "user").contains(ac)) {
            return null;
        }
        if (uid == null) {
            return code(100, "请重新登录", null);
        }
        switch (ac) {
            case "idcard_info": {
                String[] record = realNames.get(uid);
                return record == null ? code(0, "未实名", null) : code(1, "ok", map("name", record[0], "idcard", record[1]));
            }
            case "edit_idcard": {
                // A session id works only once: it is removed whether or not the code matches.
                String sms = smsSessions.remove(String.valueOf(p.get("sessionid")));
                if (sms == null || !sms.equals(p.get("code"))) {
                    return code(0, "验证码错误", null);
                }
                return setRealName(uid, p, "实名信息已修改");
            }
            case "Small_list": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (String name : smallAccounts(uid)) {
                    list.add(map("user_name", name));
                }
                return code(1, "ok", map("small_list", list));
            }
            case "Small_add": {
                String name = p.get("user_name");
                if (name == null || name.isEmpty() || smallAccounts(uid).contains(name)) {
                    return code(0, "小号名称无效", null);
                }
                smallAccounts(uid).add(name);
                return code(1, "添加成功", null);
            }
            case "user":
                return code(1, "ok", encrypt(gson.toJson(ball(byUid(uid)))));
            default:
                return null;
        }
    }

    /**
     * Frame endpoints answer {code: "1"|.., message, data: Base64(json)}.
     */
    private Object frame(String ac, Map<String, String> form) {
        if (ac.equals("AppLogin")) {
            String uid = tokens.get(form.get("token"));
            if (uid == null || !uid.equals(form.get("uid"))) {
                return base("0", "登录已失效", null);
            }
            String[] record = realNames.get(uid);
            String idcard = record == null ? "" : record[1];
            return base("1", "ok", map("user_uid", uid, "name", byUid(uid).user_name, "token", form.get("token"),
                    "pi", idcard.isEmpty() ? "" : md5(idcard), "idcard", idcard));
        }
        if (ac.equals("role")) {
            roleReports.add(form);
            return base("1", "ok", null);
        }
        String paykey = apps.get(form.get("appid")).get("paykey");
        if (!md5(form.get("gorder") + form.get("money") + paykey).equals(form.get("sign"))) {
            return base("0", "签名错误", null);
        }
        if (!paid) {
            return base("2", "订单未支付", null);
        }
        // Order ids count up from SO1 with the number of paid orders stored.
        String orderId = "SO" + (orders.size() + 1);
        orders.put(orderId, form);
        return base("1", "支付成功", map("order_id", orderId, "gorder", form.get("gorder")));
    }

    private boolean authorized(String url, Map<String, String> form) {
        Map<String, String> app = apps.get(form.get("appid"));
        StringBuilder sorted = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(form).entrySet()) {
            sorted.append(sorted.length() > 0 ? "&" : "").append(entry.getKey()).append("=").append(entry.getValue());
        }
        return app != null && md5("POST" + url + sorted + app.get("gamekey")).equals(lastHeaders.get("authorization"));
    }

    private Map<String, Object> setRealName(String uid, Map<String, String> p, String message) {
        String name = p.get("name");
        String idcard = p.get("idcard");
        // The id card number must be 18 characters: 17 digits followed by a digit or an X or x.
        if (name == null || name.isEmpty() || idcard == null || !idcard.matches("\\d{17}[\\dXx]")) {
            return code(0, "姓名或身份证号码错误", null);
        }
        realNames.put(uid, new String[]{name, idcard});
        return code(1, message, null);
    }

    private Map<String, Object> session(Account account) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, account.uid);
        return map("uid", account.uid, "token", token, "user_name", account.user_name);
    }

    private Map<String, Object> ball(Account account) {
        Map<String, Object> user = map("user_name", account.user_name, "pet_name", account.pet_name, "head", "",
                "coin", account.coin, "coin_name", "平台币", "coin_pay", 1,
                "bind", account.bind, "bind_name", "绑定币", "bind_pay", 1,
                "bind_url", baseUrl + "?ct=sdk2023&ac=bind_log&uid=" + account.uid);
        return map("user", user, "nav_1", account.nav_1, "nav_2", account.nav_2, "nav_3", account.nav_3);
    }

    private Account byUid(String uid) {
        for (Account account : accounts.values()) {
            if (account.uid.equals(uid)) {
                return account;
            }
        }
        return null;
    }

    private List<String> smallAccounts(String uid) {
        if (!smallAccounts.containsKey(uid)) {
            smallAccounts.put(uid, new ArrayList<String>());
        }
        return smallAccounts.get(uid);
    }

    private Map<String, String> value(Map<String, String> p) throws Exception {
        byte[] plain = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(p.get("value")));
        return gson.fromJson(new String(plain, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() {
        }.getType());
    }

    private String encrypt(String text) throws Exception {
        return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(RequestUtils.AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Object> code(int code, String message, Object data) {
        return map("code", code, "message", message, "data", data);
    }

    private Map<String, Object> base(String code, String message, Object data) {
        String encoded = data == null ? "" : Base64.getEncoder().encodeToString(gson.toJson(data).getBytes(StandardCharsets.UTF_8));
        return map("code", code, "message", message, "data", encoded);
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static Map<String, String> form(String text) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    map.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                }
            }
        }
        return map;
    }
}
