// Paths of the anchor (Big V) home/media pages and the search pages for the API server stand-in (see ApiServer).
package server;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AnchorRoutes {
    private AnchorRoutes() {
    }

    static void add(ApiServer server) {
        server.routes.put("anchor/anchorInfo", (form, user) -> {
            ApiServer.User anchor = anchor(server, ApiServer.required(form, "uid"));
            Map<String, Object> info = new LinkedHashMap<>();
            for (String key : new String[]{"uid", "nickname", "avatar", "gender", "birth", "introduction"}) {
                info.put(key, anchor.getOrDefault(key, ""));
            }
            info.put("fansnum", fans(server, anchor.uid()));
            info.put("is_follow", user != null && server.follows.getOrDefault(user.uid(), new HashSet<>()).contains(anchor.uid()) ? 1 : 0);
            info.put("voiceprice", anchor.getOrDefault("voiceprice", 0));
            info.put("videoprice", anchor.getOrDefault("videoprice", 0));
            info.put("goods", tags(anchor));
            info.put("chatstart", anchor.getOrDefault("timestart", "")); // the hours the anchor set for chatting
            info.put("chatend", anchor.getOrDefault("timeend", ""));
            info.put("cover", new ArrayList<>());
            return info;
        });
        server.routes.put("anchor/dailyPhotos", (form, user) -> {
            int uid = anchor(server, ApiServer.required(form, "uid")).uid();
            List<Map<String, Object>> own = new ArrayList<>();
            for (Map<String, Object> photo : server.photos) {
                if (Integer.valueOf(uid).equals(photo.get("uid")) && Integer.valueOf(1).equals(photo.get("status"))) {
                    Map<String, Object> shown = new LinkedHashMap<>(photo);
                    shown.put("is_star", user != null && server.collects.getOrDefault(user.uid(), new HashSet<>()).contains("1:" + photo.get("image_id")) ? 1 : 0);
                    own.add(shown);
                }
            }
            return form.containsKey("page") ? ApiServer.page(own, form).get("list") : own;
        });
        server.routes.put("anchor/videoList", (form, user) -> {
            int uid = anchor(server, ApiServer.required(form, "uid")).uid();
            List<Map<String, Object>> own = new ArrayList<>();
            for (Map<String, Object> video : server.videos) {
                if (Integer.valueOf(uid).equals(video.get("uid"))) {
                    own.add(video);
                }
            }
            return form.containsKey("page") ? ApiServer.page(own, form).get("list") : own;
        });
        // the anchor's gift wall: each gift received, with how many of it
        server.routes.put("anchor/gifts", (form, user) -> {
            int to = anchor(server, ApiServer.required(form, "uid")).uid();
            Map<Integer, Integer> counts = new java.util.TreeMap<>();
            for (int[] gift : sentGifts()) {
                if (gift[1] == to) {
                    counts.merge(gift[2], gift[3], Integer::sum);
                }
            }
            List<Map<String, Object>> wall = new ArrayList<>();
            counts.forEach((id, count) -> {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("gift_id", id);
                row.put("giftname", ApplyRoutes.GIFTS[id - 1][0]);
                row.put("giftnum", count);
                row.put("gifticon_text", "");
                wall.add(row);
            });
            return wall;
        });
        server.routes.put("fanrelation/follow", (form, user) -> {
            ApiServer.User anchor = anchor(server, ApiServer.required(form, "uid"));
            if (anchor.uid() == ApiServer.signedIn(user).uid()) {
                throw new ApiServer.Failure("不能关注自己");
            }
            server.follows.computeIfAbsent(user.uid(), uid -> new HashSet<>()).add(anchor.uid());
            return null;
        });
        server.routes.put("fanrelation/cancel", (form, user) -> {
            int uid = Integer.parseInt(ApiServer.required(form, "uid"));
            server.follows.getOrDefault(ApiServer.signedIn(user).uid(), new HashSet<>()).remove(uid);
            return null;
        });
        server.routes.put("userblackrecord/pullBlack", (form, user) -> {
            ApiServer.User target = server.userById(Integer.parseInt(ApiServer.required(form, "touid")));
            if (target == null) {
                throw new ApiServer.Failure("用户不存在");
            }
            server.blacklist.computeIfAbsent(ApiServer.signedIn(user).uid(), uid -> new HashSet<>()).add(target.uid());
            server.follows.getOrDefault(target.uid(), new HashSet<>()).remove(user.uid()); // a blocked fan follows no more
            return null;
        });
        // search: hot tags are the tags anchors chose, most used first
        server.routes.put("search/hot", (form, user) -> {
            List<Map<String, Object>> hot = new ArrayList<>();
            for (String tag : server.tags) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("tag_id", server.tags.indexOf(tag) + 1);
                item.put("tagname", tag);
                item.put("count", withTag(server, tag).size());
                hot.add(item);
            }
            hot.sort((a, b) -> (int) b.get("count") - (int) a.get("count"));
            return hot;
        });
        server.routes.put("search/hotList", (form, user) -> {
            int id = Integer.parseInt(ApiServer.required(form, "tag_id"));
            if (id < 1 || id > server.tags.size()) {
                throw new ApiServer.Failure("标签不存在");
            }
            List<Map<String, Object>> cards = withTag(server, server.tags.get(id - 1));
            form.put("pagenum", String.valueOf(Math.max(1, cards.size())));
            return ApiServer.page(cards, form);
        });
        server.routes.put("search/word", (form, user) -> {
            List<String> words = new ArrayList<>();
            for (Map<String, Object> card : matches(server, ApiServer.required(form, "title"))) {
                words.add((String) card.get("nickname"));
            }
            return words;
        });
        server.routes.put("search/searchUser", (form, user) -> list(matches(server, ApiServer.required(form, "title"))));
        server.routes.put("search/searchVideo", (form, user) -> list(videoMatches(server, ApiServer.required(form, "title"))));
        server.routes.put("search/search", (form, user) -> {
            Map<String, Object> all = new LinkedHashMap<>();
            all.put("user", list(matches(server, ApiServer.required(form, "title"))));
            all.put("video", list(videoMatches(server, form.get("title"))));
            return all;
        });
        server.routes.put("search/guestLike", (form, user) -> {
            List<Map<String, Object>> like = new ArrayList<>();
            for (Map<String, Object> card : server.anchors) {
                if (like.size() < 4 && !server.follows.getOrDefault(ApiServer.signedIn(user).uid(), new HashSet<>()).contains(card.get("uid"))) {
                    like.add(card);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("user", list(like));
            return data;
        });
        // leaderboards: anchors by fans (type 1); the tycoon board (type 0): users by the diamonds they spent on gifts
        server.routes.put("top/index", (form, user) -> {
            List<Map<String, Object>> ranked = new ArrayList<>();
            if ("0".equals(form.get("type"))) {
                Map<Integer, Integer> spent = new LinkedHashMap<>();
                for (int[] gift : sentGifts()) {
                    spent.merge(gift[0], (Integer) ApplyRoutes.GIFTS[gift[2] - 1][1] * gift[3], Integer::sum);
                }
                spent.forEach((uid, diamonds) -> {
                    ApiServer.User sender = server.userById(uid);
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("uid", uid);
                    row.put("nickname", sender.get("nickname"));
                    row.put("avatar", sender.getOrDefault("avatar", ""));
                    row.put("diamonds", diamonds);
                    ranked.add(row);
                });
                ranked.sort((a, b) -> (int) b.get("diamonds") - (int) a.get("diamonds"));
            }
            if ("1".equals(form.get("type"))) {
                for (Map<String, Object> card : server.anchors) {
                    Map<String, Object> row = new LinkedHashMap<>(card);
                    row.put("avatar", anchor(server, String.valueOf(card.get("uid"))).getOrDefault("avatar", ""));
                    ranked.add(row);
                }
                ranked.sort((a, b) -> fans(server, (int) b.get("uid")) - fans(server, (int) a.get("uid")));
            }
            return ApiServer.page(ranked, form);
        });
    }

    private static ApiServer.User anchor(ApiServer server, String uid) throws ApiServer.Failure {
        for (ApiServer.User user : server.usersByMobile.values()) {
            if (String.valueOf(user.uid()).equals(uid) && Integer.valueOf(2).equals(user.get("usertype"))) {
                return user;
            }
        }
        throw new ApiServer.Failure("主播不存在");
    }

    /** The gifts sent so far (ApplyRoutes.gifts, "from>to:gift id x count"), each as {from, to, gift id, count}. */
    private static List<int[]> sentGifts() {
        List<int[]> sent = new ArrayList<>();
        for (String gift : ApplyRoutes.gifts) {
            sent.add(java.util.Arrays.stream(gift.split("[>:x]")).mapToInt(Integer::parseInt).toArray());
        }
        return sent;
    }

    private static int fans(ApiServer server, int uid) {
        int fans = 0;
        for (java.util.Set<Integer> followed : server.follows.values()) {
            fans += followed.contains(uid) ? 1 : 0;
        }
        return fans;
    }

    private static List<Map<String, Object>> tags(ApiServer.User anchor) {
        List<Map<String, Object>> goods = new ArrayList<>();
        for (Object tag : (List<?>) anchor.getOrDefault("tags", new ArrayList<>())) {
            Map<String, Object> good = new LinkedHashMap<>();
            good.put("tagname", tag);
            goods.add(good);
        }
        return goods;
    }

    private static List<Map<String, Object>> withTag(ApiServer server, String tag) throws ApiServer.Failure {
        List<Map<String, Object>> cards = new ArrayList<>();
        for (Map<String, Object> card : server.anchors) {
            if (((List<?>) anchor(server, String.valueOf(card.get("uid"))).getOrDefault("tags", new ArrayList<>())).contains(tag)) {
                cards.add(card);
            }
        }
        return cards;
    }

    private static List<Map<String, Object>> matches(ApiServer server, String title) throws ApiServer.Failure {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> card : server.anchors) {
            if (String.valueOf(card.get("nickname")).contains(title) || String.valueOf(card.get("uid")).equals(title)) {
                Map<String, Object> row = new LinkedHashMap<>(card);
                ApiServer.User anchor = anchor(server, String.valueOf(card.get("uid")));
                row.put("avatar", anchor.getOrDefault("avatar", ""));
                row.put("goods", tags(anchor));
                found.add(row);
            }
        }
        return found;
    }

    private static List<Map<String, Object>> videoMatches(ApiServer server, String title) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> video : server.videos) {
            if (String.valueOf(video.get("descriptions")).contains(title)) {
                found.add(video);
            }
        }
        return found;
    }

    private static Map<String, Object> list(List<Map<String, Object>> rows) {
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("list", rows);
        return list;
    }
}
