// Paths of the Big V application and the shared dialogs (gift, report, share) for the API server stand-in (see ApiServer).
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ApplyRoutes {
    /** The expertise tags an applicant picks from, with AnchorTagEntity's fields (tag_id is the place + 1). */
    static final String[] TAGS = {"唱歌", "跳舞", "聊天", "游戏", "情感", "才艺"};
    /** The report reasons, with ReportEntity's fields (report_id is the place + 1). */
    static final String[] REPORT_REASONS = {"色情低俗", "诈骗", "辱骂", "其他"};
    /** The gifts on sale: name and price in diamonds (id is the place + 1); the first is free. */
    static final Object[][] GIFTS = {{"小心心", 0}, {"玫瑰", 10}, {"棒棒糖", 20}, {"跑车", 1000}};

    /** Each user's application: the fields of its three steps, by uid. */
    static final Map<Integer, Map<String, String>> applications = new HashMap<>();
    /** Filed reports, with the form fields they came with and the reporter's uid. */
    static final List<Map<String, String>> reports = new ArrayList<>();
    /** Finished shares, as "mediatype:mediaid", one per share. */
    static final List<String> shares = new ArrayList<>();
    /** Sent gifts, as "from>to:gift id x count". */
    static final List<String> gifts = new ArrayList<>();

    static void add(ApiServer server) {
        server.routes.put("goodstag/index", (form, user) -> {
            List<Map<String, Object>> tags = new ArrayList<>();
            for (int i = 0; i < TAGS.length; i++) {
                Map<String, Object> tag = new LinkedHashMap<>();
                tag.put("tag_id", i + 1);
                tag.put("tagname", TAGS[i]);
                tags.add(tag);
            }
            return tags;
        });
        server.routes.put("user/applyAnchorBase", (form, user) -> step(ApiServer.signedIn(user), form,
                "goods", "height", "weight", "gender", "phone", "nickname", "birth", "type", "introduction", "timestart", "timeend"));
        server.routes.put("user/applyAnchorMedia", (form, user) -> step(ApiServer.signedIn(user), form,
                "cover", "dailyalbum", "welcomevoice", "realavatar", "covervideo"));
        server.routes.put("user/applyAnchorAuth", (form, user) -> {
            step(ApiServer.signedIn(user), form, "realname", "identity", "handidentityphoto", "identityfrontphoto", "identitybackphoto");
            user.put("applystatus", 1); // waiting for the operator's review
            return null;
        });
        // uploads (UploadService): the server stand-in keeps each file part and answers its URL
        server.routes.putIfAbsent("upload/image", (form, user) -> {
            ApiServer.signedIn(user);
            ApiServer.required(form, "imagetype");
            List<Map<String, Object>> success = new ArrayList<>();
            String files = form.containsKey("file[]") ? form.get("file[]") : ApiServer.required(form, "file"); // several images come as file[]
            for (String url : files.split(",")) {
                Map<String, Object> one = new LinkedHashMap<>();
                one.put("index", success.size());
                one.put("url", url);
                success.add(one);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("success", success);
            data.put("error", new ArrayList<>());
            return data;
        });
        server.routes.putIfAbsent("upload/audio", (form, user) -> {
            ApiServer.signedIn(user);
            return List.of(ApiServer.required(form, "file"));
        });
        server.routes.putIfAbsent("upload/video", (form, user) -> {
            ApiServer.signedIn(user);
            return List.of(ApiServer.required(form, "file"));
        });
        server.routes.put("reportconfig/index", (form, user) -> {
            List<Map<String, Object>> reasons = new ArrayList<>();
            for (int i = 0; i < REPORT_REASONS.length; i++) {
                Map<String, Object> reason = new LinkedHashMap<>();
                reason.put("report_id", i + 1);
                reason.put("title", REPORT_REASONS[i]);
                reasons.add(reason);
            }
            return reasons;
        });
        server.routes.put("report/index", (form, user) -> {
            ApiServer.signedIn(user);
            int reason = Integer.parseInt(ApiServer.required(form, "report_id"));
            if (reason < 1 || reason > REPORT_REASONS.length) {
                throw new ApiServer.Failure("举报类型不存在");
            }
            ApiServer.required(form, "uid");
            Map<String, String> report = new HashMap<>(form);
            report.put("reporter", String.valueOf(user.uid()));
            reports.add(report);
            return null;
        });
        server.routes.put("share/getShareInfo", (form, user) -> {
            ApiServer.signedIn(user);
            Map<String, Object> share = new LinkedHashMap<>();
            share.put("title", "初见");
            share.put("content", "来初见，和大V视频聊天");
            share.put("url", server.baseUrl() + "share/page?mediatype=" + ApiServer.required(form, "mediatype")
                    + "&mediaid=" + ApiServer.required(form, "mediaid"));
            share.put("pic", "");
            return share;
        });
        server.routes.put("share/saveShareLog", (form, user) -> {
            ApiServer.signedIn(user);
            shares.add(ApiServer.required(form, "mediatype") + ":" + ApiServer.required(form, "mediaid"));
            return null;
        });
        server.routes.put("gift/giftList", (form, user) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < GIFTS.length; i++) {
                Map<String, Object> gift = new LinkedHashMap<>();
                gift.put("id", i + 1);
                gift.put("name", GIFTS[i][0]);
                gift.put("diamonds", GIFTS[i][1]);
                gift.put("freeflag", ((Integer) GIFTS[i][1]) == 0 ? 1 : 0);
                gift.put("gifttype", 1);
                gift.put("status", 1);
                gift.put("gifticon_text", "");
                gift.put("gifturl_text", "");
                list.add(gift);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("diamonds", ApiServer.signedIn(user).getOrDefault("diamonds", 0));
            data.put("gifts", list);
            return data;
        });
        server.routes.put("gift/sendGift", (form, user) -> {
            ApiServer.signedIn(user);
            int id = Integer.parseInt(ApiServer.required(form, "gift_id"));
            int count = Integer.parseInt(ApiServer.required(form, "num"));
            String to = ApiServer.required(form, "touid");
            if (id < 1 || id > GIFTS.length || count < 1) {
                throw new ApiServer.Failure("礼物不存在");
            }
            ApiServer.User receiver = server.userById(Integer.parseInt(to));
            if (receiver == null || receiver == user) {
                throw new ApiServer.Failure(receiver == null ? "用户不存在" : "您不能给自己送礼物");
            }
            int cost = (Integer) GIFTS[id - 1][1] * count;
            int diamonds = ((Number) user.getOrDefault("diamonds", 0)).intValue();
            if (cost > diamonds) {
                throw new ApiServer.Failure("美钻不足");
            }
            user.put("diamonds", diamonds - cost);
            receiver.put("charms", ((Number) receiver.getOrDefault("charms", 0)).intValue() + cost);
            gifts.add(user.uid() + ">" + to + ":" + id + "x" + count);
            String gift = GIFTS[id - 1][0] + "x" + count;
            AccountRoutes.record(user, 3, -cost, receiver.uid(), "送给" + receiver.get("nickname") + " " + gift);
            AccountRoutes.earn(receiver.uid(), 2, String.format("%.2f", (double) cost), "收到礼物 " + gift, user);
            return null;
        });
    }

    /** The operator's approval of the user's submitted application: the user becomes a Big V (anchor, usertype 2) with the profile applied with. */
    public static void approve(ApiServer server, String mobile) {
        synchronized (server) {
            ApiServer.User user = server.usersByMobile.get(mobile);
            if (user == null || !Integer.valueOf(1).equals(user.get("applystatus"))) {
                throw new IllegalStateException("no application waiting for review");
            }
            user.put("usertype", 2);
            user.put("applystatus", 2);
            // what was applied with becomes the anchor's profile (anchormanage/anchorInfo, anchor/anchorInfo, the media info)
            Map<String, String> applied = applications.getOrDefault(user.uid(), new HashMap<>());
            for (String[] field : new String[][]{{"nickname", "nickname"}, {"birth", "birth"}, {"introduction", "introduction"}, {"timestart", "timestart"},
                    {"timeend", "timeend"}, {"phone", "emergentmobile"}, {"welcomevoice", "welcomevoice"}, {"realavatar", "avatar"},
                    {"height", "height"}, {"weight", "weight"}, {"gender", "gender"}, {"type", "anchortype"}}) {
                if (applied.containsKey(field[0])) {
                    user.put(field[1], field[0].matches("height|weight|gender|type") ? (Object) Integer.parseInt(applied.get(field[0])) : applied.get(field[0]));
                }
            }
            List<String> tags = new ArrayList<>(); // goods: the ids of the tags picked, as "[1,3]"
            for (java.util.regex.Matcher id = java.util.regex.Pattern.compile("\\d+").matcher(applied.getOrDefault("goods", "")); id.find(); ) {
                tags.add(TAGS[Integer.parseInt(id.group()) - 1]);
            }
            user.put("tags", tags);
            List<Map<String, Object>> covers = new ArrayList<>(); // cover: the cover URLs, as a JSON array
            for (Object url : new com.google.gson.Gson().fromJson(applied.getOrDefault("cover", "[]"), List.class)) {
                covers.add(server.cover(String.valueOf(url), server.nextPhotoId++, 1));
            }
            user.put("covers", covers);
            ApiServer.registerIm(user);
        }
    }

    /** What the user has sent in the application's steps so far (null: nothing). */
    public static Map<String, String> application(ApiServer server, String mobile) {
        synchronized (server) {
            Map<String, String> application = applications.get(server.usersByMobile.get(mobile).uid());
            return application == null ? null : new HashMap<>(application);
        }
    }

    /** The reports filed so far. */
    public static List<Map<String, String>> reports(ApiServer server) {
        synchronized (server) {
            return new ArrayList<>(reports);
        }
    }

    /** The shares finished so far, as "mediatype:mediaid". */
    public static List<String> shares(ApiServer server) {
        synchronized (server) {
            return new ArrayList<>(shares);
        }
    }

    /** The gifts sent so far, as "from>to:gift id x count". */
    public static List<String> gifts(ApiServer server) {
        synchronized (server) {
            return new ArrayList<>(gifts);
        }
    }

    /** Keeps one step of the application; every field of the step is required. */
    private static Object step(ApiServer.User user, Map<String, String> form, String... fields) throws ApiServer.Failure {
        Map<String, String> application = applications.computeIfAbsent(user.uid(), uid -> new HashMap<>());
        for (String field : fields) {
            application.put(field, ApiServer.required(form, field));
        }
        return null;
    }
}
