// Stand-in for the app's HTTP API server (ApiService, UploadService, BeautyApiService), which
// can't be had here: a small server on 127.0.0.1 over an in-memory store. It answers the paths the
// app calls with the form fields they send and the JSON the entities read ({code, msg, data};
// code 1 is success). start() points the app at it through the system property chuji.api.
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ApiServer {

    /** One user of the store, written out with the field names of UserInfoEntity. */
    public static class User extends LinkedHashMap<String, Object> {
        public String mobile() { return (String) get("mobile"); }
        public int uid() { return ((Number) get("uid")).intValue(); }
    }

    interface Handler {
        Object handle(Map<String, String> form, User user) throws Failure;
    }

    /** A refused request: answered with code 0 and the message (401: HTTP 401, body code 401). */
    static class Failure extends Exception {
        final int code;
        Failure(String msg) { this(0, msg); }
        Failure(int code, String msg) { super(msg); this.code = code; }
    }

    private static ApiServer instance;

    private final HttpServer http;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, User> usersByMobile = new HashMap<>();
    private final Map<String, User> usersByThird = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final List<String> requests = new ArrayList<>();
    final List<Map<String, Object>> anchors = new ArrayList<>(); // Big V cards, with HiChatEntity's fields
    final List<Map<String, Object>> videos = new ArrayList<>(); // videos, with VideoListEntity's fields
    final List<Map<String, Object>> adverts = new ArrayList<>(); // adverts, with AdvertListEntity's fields
    private int nextUid = 10001;

    /** Starts the server once for this process and points the app's base URL at it. */
    public static synchronized ApiServer start() throws IOException {
        if (instance == null) {
            instance = new ApiServer();
        }
        System.setProperty("chuji.api", instance.baseUrl());
        return instance;
    }

    private ApiServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/api/", this::serve);
        http.start();
        routes();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    /** The SMS code last sent to this number, as the person running the app would read it. */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    public synchronized User user(String mobile) {
        return usersByMobile.get(mobile);
    }

    /** Ends every session of the user, as a login on another device or a server logout would. */
    public synchronized void dropSessions(int uid) {
        usersByToken.values().removeIf(user -> user.uid() == uid);
    }

    /** The paths requested so far, in order. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    private void routes() {
        routes.put("common/appInit", (form, user) -> {
            Map<String, Object> init = new LinkedHashMap<>();
            init.put("Id", 1L);
            return init;
        });
        routes.put("useractivation/add", (form, user) -> null);
        routes.put("user/index", (form, user) -> signedIn(user));
        routes.put("sms/send", (form, user) -> {
            String mobile = required(form, "mobile");
            String code = String.valueOf(1000 + random.nextInt(9000));
            smsCodes.put(mobile, code);
            return null;
        });
        routes.put("user/mobilelogin", (form, user) -> {
            String mobile = required(form, "mobile");
            checkCode(mobile, required(form, "captcha"));
            return login(usersByMobile.get(mobile));
        });
        routes.put("user/thirdLogin", (form, user) ->
                login(usersByThird.get(required(form, "platform") + ":" + thirdId(form.get("thirdinfo")))));
        routes.put("user/completeRegister", (form, user) -> {
            String mobile = required(form, "mobile");
            checkCode(mobile, required(form, "captcha"));
            String third = "third".equals(form.get("scene")) ? required(form, "platform") + ":" + thirdId(form.get("thirdinfo")) : null;
            if (third == null ? usersByMobile.containsKey(mobile) : usersByThird.containsKey(third)) {
                throw new Failure("账号已注册");
            }
            // a third-party account joins the user who already has this number
            User created = usersByMobile.containsKey(mobile) ? usersByMobile.get(mobile) : newUser(form);
            usersByMobile.putIfAbsent(mobile, created);
            if (third != null) {
                usersByThird.put(third, created);
            }
            return login(created);
        });
        // the main tabs' lists (anchor cards, videos, adverts) read from the store
        routes.put("anchorlist/hichatList", (form, user) -> page(anchors, form));
        routes.put("anchorfate/onlineChatList", (form, user) -> new ArrayList<>(anchors));
        routes.put("anchorfate/topList", (form, user) -> new ArrayList<>(anchors));
        routes.put("anchorfate/fateList", (form, user) -> {
            Map<String, Object> fate = new LinkedHashMap<>();
            fate.put("leftTimes", signedIn(user).getOrDefault("leftTimes", 3)); // draws left today: 3 a day for a plain user
            fate.put("anchorList", new ArrayList<>(anchors));
            return fate;
        });
        routes.put("anchorvideo/shock", (form, user) -> page(videos, form));
        routes.put("advert/list", (form, user) -> new ArrayList<>(adverts));
        // each area's paths, in a file of its own beside this one
    }

    /** One page of a list as PageData reads it: {total, list}. */
    static Map<String, Object> page(List<Map<String, Object>> all, Map<String, String> form) {
        int size = Integer.parseInt(form.getOrDefault("pagenum", "10"));
        int from = Math.min(all.size(), (Integer.parseInt(form.getOrDefault("page", "1")) - 1) * size);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("total", all.size());
        page.put("list", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        return page;
    }

    private Map<String, Object> login(User user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("is_complete", user == null ? 0 : 1);
        if (user != null) {
            String token = Long.toHexString(random.nextLong());
            usersByToken.put(token, user);
            user.put("token", token);
            data.put("userinfo", user);
        }
        return data;
    }

    private User newUser(Map<String, String> form) throws Failure {
        User user = new User();
        user.put("uid", nextUid++);
        user.put("mobile", form.getOrDefault("mobile", ""));
        user.put("nickname", required(form, "nickname"));
        user.put("gender", Integer.parseInt(form.getOrDefault("gender", "0")));
        user.put("avatar", form.getOrDefault("avatar", ""));
        user.put("usertype", 1); // 1 a plain user, 2 a Big V (anchor)
        user.put("userSign", "sig" + user.get("uid"));
        return user;
    }

    private void checkCode(String mobile, String captcha) throws Failure {
        if (!captcha.equals(smsCodes.get(mobile))) {
            throw new Failure("验证码不正确");
        }
    }

    private String thirdId(String thirdInfo) throws Failure {
        Map<?, ?> info = thirdInfo == null ? null : gson.fromJson(thirdInfo, Map.class);
        Object id = info == null ? null : info.get("openid");
        if (id == null) {
            throw new Failure("缺少第三方账号");
        }
        return String.valueOf(id);
    }

    static User signedIn(User user) throws Failure {
        if (user == null) {
            throw new Failure(401, "登录已失效，请重新登录");
        }
        return user;
    }

    static String required(Map<String, String> form, String name) throws Failure {
        String value = form.get(name);
        if (value == null || value.isEmpty()) {
            throw new Failure("缺少参数 " + name);
        }
        return value;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        Map<String, Object> answer = new LinkedHashMap<>();
        int status = 200;
        synchronized (this) {
            requests.add(path);
            Handler handler = routes.get(path);
            Map<String, String> form = parseForm(read(exchange.getRequestBody()));
            String token = exchange.getRequestHeaders().getFirst("token");
            User user = token == null ? null : usersByToken.get(token);
            if (handler == null) {
                status = 404;
            } else {
                try {
                    answer.put("code", path.startsWith("advert/") ? 0 : 1); // the advert service counts 0 as success
                    answer.put("msg", "ok");
                    answer.put("data", handler.handle(form, user));
                } catch (Failure failure) {
                    status = failure.code == 401 ? 401 : 200;
                    answer.put("code", failure.code);
                    answer.put("msg", failure.getMessage());
                    answer.put("data", null);
                }
            }
        }
        byte[] body = status != 404 ? gson.toJson(answer).getBytes(StandardCharsets.UTF_8) : new byte[0];
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> parseForm(byte[] body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}
