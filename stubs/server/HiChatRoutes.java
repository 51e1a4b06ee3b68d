// Paths of the Hi chat and Fun play screens for the API server stand-in (see ApiServer).
package server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class HiChatRoutes {
    private static final SecureRandom random = new SecureRandom();

    static void add(ApiServer server) {
        server.routes.put("anchorfate/location", (form, user) -> {
            ApiServer.signedIn(user).put("lng", ApiServer.required(form, "lng"));
            user.put("lat", ApiServer.required(form, "lat"));
            return null;
        });
        // tag 1 the anchors the user follows, 2 all (recommended, online first), 3 newcomers (latest approved first);
        // type 1 online only; anchortype 1 全能 / 2 声播, 0 any
        server.routes.put("anchorlist/hichatList", (form, user) -> {
            String tag = form.getOrDefault("tag", "2");
            Set<Integer> followed = user == null ? Collections.emptySet() : server.follows.getOrDefault(user.uid(), Collections.emptySet());
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> anchor : server.anchors) {
                if ((!"1".equals(tag) || followed.contains(anchor.get("uid")))
                        && (!"1".equals(form.get("type")) || number(anchor.get("chatstatus")) == 1)
                        && (number(form.get("anchortype")) == 0 || number(anchor.get("anchortype")) == number(form.get("anchortype")))) {
                    found.add(anchor);
                }
            }
            Collections.reverse(found); // latest approved first
            if ("2".equals(tag)) {
                found.sort(java.util.Comparator.comparing(a -> number(a.get("chatstatus")) != 1)); // online (1) first
            }
            return ApiServer.page(found, form);
        });
        server.routes.put("anchorfate/onlineChatList", (form, user) -> {
            List<Map<String, Object>> online = new ArrayList<>();
            for (Map<String, Object> anchor : server.anchors) {
                if (number(anchor.get("chatstatus")) == 1) {
                    online.add(0, anchor);
                }
            }
            return online;
        });
        // hot chats: the anchors with the most calls first
        server.routes.put("anchorfate/topList", (form, user) -> {
            List<Map<String, Object>> hot = new ArrayList<>(server.anchors);
            Collections.reverse(hot);
            hot.sort((a, b) -> Long.compare(calls(server, b), calls(server, a)));
            return hot;
        });
        // one draw of the fate match: a random online anchor with a photo (the match shows it); each draw uses one of the day's chances
        server.routes.put("anchorfate/randomChoose", (form, user) -> {
            int left = ((Number) ApiServer.signedIn(user).getOrDefault("leftTimes", 3)).intValue();
            if (left <= 0) {
                throw new ApiServer.Failure("今日匹配次数已用完");
            }
            List<Map<String, Object>> online = new ArrayList<>();
            for (Map<String, Object> anchor : server.anchors) {
                if (number(anchor.get("chatstatus")) == 1 && !String.valueOf(anchor.get("avatar")).matches("|null")) {
                    online.add(anchor);
                }
            }
            Map<String, Object> draw = new LinkedHashMap<>();
            if (!online.isEmpty()) {
                user.put("leftTimes", --left);
                draw.put("anchor", online.get(random.nextInt(online.size())));
            }
            draw.put("leftTimes", left);
            return draw;
        });
    }

    private static long calls(ApiServer server, Map<String, Object> anchor) {
        return server.chats.stream().filter(chat -> anchor.get("uid").equals(chat.get("touid"))).count();
    }

    private static int number(Object value) {
        return value == null || "".equals(value) ? 0 : value instanceof Number ? ((Number) value).intValue() : Integer.parseInt((String) value);
    }
}
