// Stand-in for the app's HTTP API server (ApiService, UploadService, BeautyApiService), which
// can't be had here: a small server on 127.0.0.1 over an in-memory store. It answers the paths the
// app calls with the form fields they send and the JSON the entities read ({code, msg, data};
// code 1 is success). start() points the app at it through the system property chuji.api.
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tencent.imsdk.TIMFriendshipManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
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
    final Map<String, byte[]> files = new HashMap<>(); // uploaded files by path ("files/..."), served back
    final Map<Integer, java.util.Set<String>> collects = new HashMap<>(); // uid → "type:mediaid" the user collected (1 photo, 2 video)
    private int nextVideoId = 1;
    final Map<Integer, java.util.Set<Integer>> follows = new HashMap<>(); // a user's uid → the uids they follow
    final List<Map<String, Object>> chats = new ArrayList<>(); // finished calls: fromuid, touid, chattype, chatTime, chatstar...
    final List<Map<String, Object>> photos = new ArrayList<>(); // album photos, with AlbumEntity's fields and album_id
    int nextPhotoId = 1;
    final Map<Integer, java.util.Set<Integer>> blacklist = new HashMap<>(); // uid -> the uids that user blocked
    final List<String> tags = new ArrayList<>(); // the tags anchors have chosen for themselves
    private int nextUid = 10001;
    // what the operator has set up for the app: its company, slogan and a new anchor's prices
    static final String COMPANY = "初见网络科技有限公司";
    static final String PROPAGANDA = "初见，和大V视频聊天";
    static final int VOICE_PRICE_DEFAULT = 5;
    static final int VIDEO_PRICE_DEFAULT = 10;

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

    /** Makes a user with this number a Big V (anchor) with a card in the lists, as the operator's approval would. */
    public synchronized User addAnchor(String mobile, String nickname) {
        User anchor = usersByMobile.computeIfAbsent(mobile, m -> {
            User user = new User();
            user.put("uid", nextUid++);
            user.put("mobile", m);
            user.put("gender", 2);
            user.put("avatar", "");
            user.put("userSign", "sig" + user.get("uid")); // signs the anchor in to IM
            return user;
        });
        anchor.put("nickname", nickname);
        anchor.put("usertype", 2);
        registerIm(anchor);
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("uid", anchor.uid());
        card.put("nickname", nickname);
        card.put("coverphoto", "");
        card.put("introduction", "");
        card.put("chatstatus", 1);
        card.put("videoprice", 0);
        card.put("user_id", anchor.uid());
        card.put("avatar", anchor.get("avatar"));
        card.put("anchortype", 1); // 1 全能 (video and voice), 2 声播 (voice only)
        card.put("anchortype_text", "全能");
        card.put("goods", new ArrayList<>());
        anchors.add(card);
        return anchor;
    }

    /** Puts an advert on a slot, as the operator's advert console would (referral 0: the link opens in the app). */
    public synchronized Map<String, Object> addAdvert(String slot, String content, int referral, String link) {
        Map<String, Object> advert = new LinkedHashMap<>();
        advert.put("slot_id", slot);
        advert.put("content", content);
        advert.put("referral", referral);
        advert.put("link", link);
        adverts.add(advert);
        return advert;
    }

    /** Takes an advert down, as the operator's advert console would. */
    public synchronized void removeAdvert(Map<String, Object> advert) {
        adverts.remove(advert);
    }

    /** The list card of the anchor with this uid (the anchor's own settings change it), or null. */
    public synchronized Map<String, Object> anchorCard(int uid) {
        return anchors.stream().filter(card -> card.get("uid").equals(uid)).findFirst().orElse(null);
    }

    /** The user with this uid, or null. */
    synchronized User userById(int uid) {
        return usersByMobile.values().stream().filter(u -> u.uid() == uid).findFirst().orElse(null);
    }

    /** Makes the fan follow the user, as the fan's follow request would. */
    public synchronized void follow(int fanUid, int uid) {
        follows.computeIfAbsent(fanUid, k -> new java.util.HashSet<>()).add(uid);
    }

    /** Stores a photo in the user's album as approved, as the anchor's upload and the operator's review would. */
    public synchronized Map<String, Object> addPhoto(int uid, int albumId, String url) {
        Map<String, Object> photo = new LinkedHashMap<>();
        photo.put("image_id", nextPhotoId++);
        photo.put("mediaid", photo.get("image_id"));
        photo.put("uid", uid);
        photo.put("album_id", albumId);
        photo.put("photourl", url);
        photo.put("stars", 0);
        photo.put("status", 1); // 1 approved
        photo.put("applystatus", 1);
        photos.add(photo);
        return photo;
    }

    /** Adds an approved home-page cover of the user, as the anchor's upload and the operator's review would. */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> addCover(int uid, String url) {
        Map<String, Object> cover = cover(url, nextPhotoId++, 1);
        ((List<Object>) userById(uid).computeIfAbsent("covers", key -> new ArrayList<>())).add(cover);
        return cover;
    }

    /** A home-page cover with CoverEntity's fields (applystatus 0 waiting for review, 1 approved). */
    Map<String, Object> cover(String url, int id, int applystatus) {
        Map<String, Object> cover = new LinkedHashMap<>();
        cover.put("photo_id", id);
        cover.put("image_id", id);
        cover.put("photourl", url);
        cover.put("applystatus", applystatus);
        return cover;
    }

    /** Adds a favourite of the user (type 1 photo, 2 video), as the user's star tap (usercollect/add) would. */
    public synchronized void collect(int uid, int type, int mediaid) {
        collects.computeIfAbsent(uid, k -> new java.util.HashSet<>()).add(type + ":" + mediaid);
    }

    /**
     * Stores a finished call of the given length from one user to another (1 video, 2 voice), started that long ago, as
     * the call's hang-up would; userchatrecord/call stores a call as it starts (0 seconds) and lets it run on.
     */
    public synchronized Map<String, Object> addChat(int fromUid, int toUid, int chatType, int seconds) {
        Map<String, Object> chat = new LinkedHashMap<>();
        int price = CallRoutes.price(userById(toUid), chatType);
        chat.put("chat_id", chats.size() + 1);
        chat.put("fromuid", fromUid);
        chat.put("touid", toUid);
        chat.put("chattype", chatType);
        chat.put("chatTime", seconds);
        chat.put("chatstart_text", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() - seconds * 1000L)));
        chat.put("evaluateflag", 0);
        chat.put("chatstar", 0);
        chat.put("price", price);
        chat.put("consume", price * ((seconds + 59) / 60)); // each begun minute is charged
        chat.put("state", "over"); // calling → talking → over
        chats.add(chat);
        return chat;
    }

    /** Stores a video of the user as approved, as the anchor's upload and the operator's review would; VideoListEntity's fields. */
    public synchronized Map<String, Object> addVideo(int uid, String url, String description) {
        Map<String, Object> video = new LinkedHashMap<>();
        video.put("video_id", nextVideoId++);
        video.put("mediaid", video.get("video_id"));
        video.put("uid", uid);
        video.put("videourl", url);
        video.put("videoimage", url + ".jpg");
        video.put("descriptions", description);
        video.put("description", description);
        video.put("stars", 0);
        video.put("status", 1);
        video.put("applystatus", 0);
        video.put("coverflag", 0);
        videos.add(video);
        return video;
    }

    /** Gives the anchor a tag, as the anchor choosing it in their profile would. */
    @SuppressWarnings("unchecked")
    public synchronized void tagAnchor(int uid, String tag) {
        for (User user : usersByMobile.values()) {
            if (user.uid() == uid) {
                ((List<String>) user.computeIfAbsent("tags", key -> new ArrayList<String>())).add(tag);
                ((List<Object>) anchorCard(uid).get("goods")).add(java.util.Collections.singletonMap("tagname", tag));
            }
        }
        if (!tags.contains(tag)) {
            tags.add(tag);
        }
    }

    /** Whether the user follows the other, as the fans/follow lists would show. */
    public synchronized boolean follows(int uid, int followed) {
        return follows.getOrDefault(uid, new java.util.HashSet<>()).contains(followed);
    }

    /** Whether the user has this media among their favourites (type 1 photo, 2 video). */
    public synchronized boolean collected(int uid, int type, int mediaid) {
        return collects.getOrDefault(uid, new java.util.HashSet<>()).contains(type + ":" + mediaid);
    }

    /** Whether the user has blacklisted the other on the server. */
    public synchronized boolean blocked(int uid, int other) {
        return blacklist.getOrDefault(uid, new java.util.HashSet<>()).contains(other);
    }

    /** The Big V cards in the store (the anchors' own, as the lists show them). */
    public synchronized List<Map<String, Object>> anchors() {
        return new ArrayList<>(anchors);
    }

    /** The videos in the store. */
    public synchronized List<Map<String, Object>> videos() {
        return new ArrayList<>(videos);
    }

    /** The calls made so far (ApiServer.chats), as the operator's call records show them. */
    public synchronized List<Map<String, Object>> chats() {
        return new ArrayList<>(chats);
    }

    /** The paths requested so far, in order. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    private void routes() {
        routes.put("common/appInit", (form, user) -> {
            Map<String, Object> init = new LinkedHashMap<>();
            init.put("Id", 1L);
            init.put("anchor_agreement", baseUrl() + "h5/anchor_agreement"); // the Big V service agreement page
            init.put("top_url", baseUrl() + "h5/top"); // the popularity ranking page
            init.put("vulgar_tycoon_url", baseUrl() + "h5/tycoon"); // the tycoon (gift) ranking page
            init.put("near_url", baseUrl() + "h5/near"); // the nearby Big V page
            init.put("privacy_agreement", baseUrl() + "h5/privacy_agreement");
            init.put("user_agreement", baseUrl() + "h5/user_agreement");
            init.put("recharge_agreement", baseUrl() + "h5/recharge_agreement");
            init.put("my_points", baseUrl() + "h5/my_points"); // the points level rules page
            init.put("my_charms", baseUrl() + "h5/my_charms"); // the charm level rules page
            init.put("company", COMPANY);
            init.put("propaganda", PROPAGANDA);
            init.put("voice_price_default", VOICE_PRICE_DEFAULT); // a new anchor's prices, in diamonds a minute
            init.put("video_price_default", VIDEO_PRICE_DEFAULT);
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
            registerIm(created);
            return login(created);
        });
        // the main tabs' lists (anchor cards, videos, adverts) read from the store
        routes.put("anchorfate/fateList", (form, user) -> {
            Map<String, Object> fate = new LinkedHashMap<>();
            fate.put("leftTimes", signedIn(user).getOrDefault("leftTimes", 3)); // draws left today: 3 a day for a plain user
            fate.put("anchorList", new ArrayList<>(anchors));
            return fate;
        });
        // the adverts of the slot asked for, as many as asked for, in the order the operator put them up
        routes.put("advert/list", (form, user) -> adverts.stream().filter(advert -> advert.get("slot_id").equals(form.get("slot_id")))
                .limit(Integer.parseInt(required(form, "count"))).collect(java.util.stream.Collectors.toList()));
        // each area's paths, in a file of its own beside this one
        AnchorRoutes.add(this);
        HiChatRoutes.add(this);
        MyRoutes.add(this);
        ApplyRoutes.add(this);
        TouchRoutes.add(this);
        CallRoutes.add(this);
        AccountRoutes.add(this);
    }

    /** Registers the user's nickname and avatar with the IM service, as the real server does for each new or changed user. */
    static void registerIm(User user) {
        TIMFriendshipManager.getInstance().setProfile(String.valueOf(user.uid()), String.valueOf(user.get("nickname")), String.valueOf(user.getOrDefault("avatar", "")));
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
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> form = type != null && type.startsWith("multipart/form-data")
                    ? parseMultipart(read(exchange.getRequestBody()), type.substring(type.indexOf("boundary=") + 9))
                    : type != null && type.startsWith("application/json") ? parseJson(read(exchange.getRequestBody()))
                    : parseForm(read(exchange.getRequestBody()));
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
        if (status == 404 && files.containsKey(path)) { // an uploaded file, served back under its URL
            body = files.get(path);
            status = 200;
        }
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

    /**
     * A multipart/form-data body: text parts go into the form; each file part is stored and its URL put under the
     * part's name (several files of one name: their URLs joined by ",").
     */
    private Map<String, String> parseMultipart(byte[] body, String boundary) {
        Map<String, String> form = new HashMap<>();
        String text = new String(body, StandardCharsets.ISO_8859_1); // one char per byte, so offsets are byte offsets
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (headersEnd < 0 || !name.find() || name.start() > headersEnd) {
                continue;
            }
            String headers = part.substring(0, headersEnd);
            String content = part.substring(headersEnd + 4, Math.max(headersEnd + 4, part.length() - 2)); // drops the closing CRLF
            java.util.regex.Matcher fileName = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (fileName.find()) {
                String stored = "files/" + Long.toHexString(random.nextLong()) + "_" + fileName.group(1).replaceAll("[^\\w.]", "");
                files.put(stored, content.getBytes(StandardCharsets.ISO_8859_1));
                form.merge(name.group(1), baseUrl() + stored, (a, b) -> a + "," + b);
            } else {
                form.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /** A JSON object body (the advert service's): its fields as text. */
    private Map<String, String> parseJson(byte[] body) {
        Map<String, String> form = new HashMap<>();
        gson.fromJson(new String(body, StandardCharsets.UTF_8), com.google.gson.JsonObject.class).entrySet()
                .forEach(field -> form.put(field.getKey(), field.getValue().getAsString()));
        return form;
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
