// Paths of the "my" pages (do-not-disturb, profile, fans and follows, call records, evaluations, album, video publishing, favourites, levels) for the API server stand-in (see ApiServer).
package server;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class MyRoutes {
    private MyRoutes() {
    }

    static void add(ApiServer server) {
        server.routes.put("user/updateChatStatus", (form, user) -> {
            ApiServer.signedIn(user).put("disturbstatus", Integer.parseInt(ApiServer.required(form, "disturbstatus")));
            return null;
        });
        server.routes.put("user/profile", (form, user) -> {
            ApiServer.User me = ApiServer.signedIn(user);
            if (!form.getOrDefault("avatar", "").isEmpty()) {
                me.put("avatar", form.get("avatar"));
            }
            me.put("birth", form.getOrDefault("birth", ""));
            ApiServer.registerIm(me);
            return null;
        });
        server.routes.put("fanrelation/fansList", (form, user) -> {
            int me = ApiServer.signedIn(user).uid();
            List<Map<String, Object>> fans = new ArrayList<>();
            for (Map.Entry<Integer, Set<Integer>> entry : server.follows.entrySet()) {
                if (entry.getValue().contains(me)) {
                    fans.add(row(server, me, entry.getKey(), following(server, me).contains(entry.getKey())));
                }
            }
            return ApiServer.page(fans, form).get("list");
        });
        server.routes.put("fanrelation/followList", (form, user) -> {
            int me = ApiServer.signedIn(user).uid();
            List<Map<String, Object>> followed = new ArrayList<>();
            for (int uid : following(server, me)) {
                followed.add(row(server, me, uid, following(server, uid).contains(me)));
            }
            return ApiServer.page(followed, form).get("list");
        });
        server.routes.put("fanrelation/removeFan", (form, user) -> {
            int fan = Integer.parseInt(ApiServer.required(form, "uid"));
            following(server, fan).remove(ApiServer.signedIn(user).uid());
            return null;
        });
        server.routes.put("userchatrecord/chatRecords", (form, user) -> {
            // from 0: the calls I made; 1: the calls made to me
            int me = ApiServer.signedIn(user).uid();
            boolean toMe = "1".equals(form.get("from"));
            List<Map<String, Object>> records = new ArrayList<>();
            for (Map<String, Object> chat : server.chats) {
                if (me == (int) chat.get(toMe ? "touid" : "fromuid")) {
                    records.add(chatRow(server, chat));
                }
            }
            return ApiServer.page(records, form);
        });
        server.routes.put("anchormanage/photos", (form, user) -> {
            ApiServer.signedIn(user);
            List<Map<String, Object>> album = new ArrayList<>();
            for (Map<String, Object> photo : server.photos) {
                if (ApiServer.required(form, "album_id").equals(String.valueOf(photo.get("album_id")))) {
                    album.add(photo);
                }
            }
            return ApiServer.page(album, form);
        });
        server.routes.put("anchormanage/uploadPhotos", (form, user) -> {
            int me = ApiServer.signedIn(user).uid();
            int album = Integer.parseInt(ApiServer.required(form, "album_id"));
            List<?> photos = new com.google.gson.Gson().fromJson(ApiServer.required(form, "photos"), List.class);
            if (photos.isEmpty()) {
                throw new ApiServer.Failure("至少添加一张私房照");
            }
            for (Object photo : photos) {
                Map<String, Object> stored = server.addPhoto(me, album, String.valueOf(((Map<?, ?>) photo).get("photourl")));
                stored.put("status", 0); // waiting for the operator's review
                stored.put("applystatus", 0);
            }
            return null;
        });
        server.routes.put("anchormanage/uploadVideo", (form, user) -> {
            Map<String, Object> video = server.addVideo(ApiServer.signedIn(user).uid(), ApiServer.required(form, "videourl"), ApiServer.required(form, "description"));
            video.put("videoimage", form.getOrDefault("videoimage", ""));
            video.put("videotime", Integer.parseInt(form.getOrDefault("videotime", "0")));
            video.put("status", 0); // waiting for the operator's review
            return null;
        });
        server.routes.put("anchormanage/delPhotos", (form, user) -> {
            int me = ApiServer.signedIn(user).uid();
            List<?> ids = new com.google.gson.Gson().fromJson(ApiServer.required(form, "ids"), List.class);
            server.photos.removeIf(photo -> (int) photo.get("uid") == me && ids.contains(((Integer) photo.get("image_id")).doubleValue()));
            return null;
        });
        server.routes.put("usercollect/imageList", (form, user) -> ApiServer.page(collected(server, server.photos, "1:", "image_id", user), form));
        server.routes.put("usercollect/videoList", (form, user) -> ApiServer.page(collected(server, server.videos, "2:", "video_id", user), form));
        server.routes.put("userlevel/points", (form, user) -> level(ApiServer.signedIn(user), "points"));
        server.routes.put("userlevel/charms", (form, user) -> level(ApiServer.signedIn(user), "charms"));
        server.routes.put("userchatrecord/getAnchorEvaluates", (form, user) -> ratings(server, ApiServer.signedIn(user).uid()));
        server.routes.put("userchatrecord/chatEvaluates", (form, user) -> {
            // from 0: the calls I made and my rating of them; 1: the ratings of calls made to me
            int me = ApiServer.signedIn(user).uid();
            boolean toMe = "1".equals(form.get("from"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> chat : server.chats) {
                if (me == (int) chat.get(toMe ? "touid" : "fromuid") && (!toMe || (int) chat.get("evaluateflag") == 1)) {
                    Map<String, Object> row = chatRow(server, chat);
                    row.put("from", toMe ? 1 : 0);
                    rows.add(row);
                }
            }
            return ApiServer.page(rows, form);
        });
    }

    /** The rating of the calls made to the user: average stars, that as a share of 5, and the impressions given. */
    private static Map<String, Object> ratings(ApiServer server, int me) {
        int count = 0;
        int stars = 0;
        List<String> impressions = new ArrayList<>();
        for (Map<String, Object> chat : server.chats) {
            if (me == (int) chat.get("touid") && (int) chat.get("evaluateflag") == 1) {
                count++;
                stars += (int) chat.get("chatstar");
                for (Object tag : (List<?>) chat.getOrDefault("tagIds", new ArrayList<>())) {
                    String name = CallRoutes.IMPRESSIONS[(int) Double.parseDouble(String.valueOf(tag)) - 1];
                    if (!impressions.contains(name)) {
                        impressions.add(name);
                    }
                }
            }
        }
        Map<String, Object> ratings = new LinkedHashMap<>();
        ratings.put("chatStarScore", count == 0 ? 0 : (float) stars / count);
        ratings.put("chatStarsPercent", count == 0 ? 0 : (float) stars / count / 5);
        ratings.put("evaluateContent", impressions);
        return ratings;
    }

    /** The photos or videos the user collected, newest store order. */
    private static List<Map<String, Object>> collected(ApiServer server, List<Map<String, Object>> all, String type, String id, ApiServer.User user) throws ApiServer.Failure {
        Set<String> mine = server.collects.getOrDefault(ApiServer.signedIn(user).uid(), new HashSet<>());
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> media : all) {
            if (mine.contains(type + media.get(id))) {
                found.add(media);
            }
        }
        return found;
    }

    /** A points or charm level: a level every 100, with the value the next one needs (MyPoints / MyCharms fields). */
    private static Map<String, Object> level(ApiServer.User user, String name) {
        int value = ((Number) user.getOrDefault(name, 0)).intValue();
        Map<String, Object> level = new LinkedHashMap<>();
        level.put(name, value);
        level.put("level", "LV" + (value / 100 + 1));
        level.put("after_" + name, (value / 100 + 1) * 100);
        level.put("after_level", "LV" + (value / 100 + 2));
        return level;
    }

    private static Set<Integer> following(ApiServer server, int uid) {
        return server.follows.computeIfAbsent(uid, k -> new HashSet<>());
    }

    /** A fans/follows row with FansListEntity's fields; intimacy is what the two have spent on each other. */
    private static Map<String, Object> row(ApiServer server, int me, int uid, boolean mutual) {
        ApiServer.User other = server.userById(uid);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("uid", uid);
        row.put("nickname", other.get("nickname"));
        row.put("avatar", other.getOrDefault("avatar", ""));
        row.put("mutual", mutual ? 1 : 0);
        row.put("usertype", other.getOrDefault("usertype", 1));
        row.put("vipflag", other.getOrDefault("vipflag", 0));
        row.put("intimacy", AccountRoutes.intimacy(me, uid));
        return row;
    }

    /** A call with both sides' names, as CallRecordEntity and EvaluateEntity read it. */
    private static Map<String, Object> chatRow(ApiServer server, Map<String, Object> chat) {
        Map<String, Object> row = new LinkedHashMap<>(chat);
        ApiServer.User from = server.userById((int) chat.get("fromuid"));
        ApiServer.User to = server.userById((int) chat.get("touid"));
        row.put("fromnickname", from.get("nickname"));
        row.put("fromavatar", from.getOrDefault("avatar", ""));
        row.put("tonickname", to.get("nickname"));
        row.put("toavatar", to.getOrDefault("avatar", ""));
        row.put("usertype", to.getOrDefault("usertype", 1));
        return row;
    }
}
