// Paths of the video feed ("touch") screens for the API server stand-in (see ApiServer).
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class TouchRoutes {
    private TouchRoutes() {
    }

    static void add(ApiServer server) {
        Map<Integer, Set<Integer>> hates = new HashMap<>(); // uid → the videos the user is not interested in
        // the feed leaves out what the user marked as not interesting
        server.routes.put("anchorvideo/shock", (form, user) -> {
            Set<Integer> hated = user == null ? new HashSet<>() : hates.getOrDefault(user.uid(), new HashSet<>());
            List<Map<String, Object>> shown = new ArrayList<>();
            for (Map<String, Object> video : server.videos) {
                if (!hated.contains(video.get("video_id"))) {
                    shown.add(video);
                }
            }
            return ApiServer.page(shown, form);
        });
        server.routes.put("anchorvideo/info", (form, user) -> {
            Map<String, Object> video = video(server, ApiServer.required(form, "video_id"));
            Map<String, Object> owner = server.userById((Integer) video.get("uid"));
            if (owner == null) {
                throw new ApiServer.Failure("用户不存在");
            }
            Map<String, Object> detail = new LinkedHashMap<>(video);
            detail.put("nickname", owner.get("nickname"));
            detail.put("avatar", owner.getOrDefault("avatar", ""));
            detail.put("chatstatus", owner.getOrDefault("chatstatus", 1));
            detail.put("chatvoiceprice", owner.getOrDefault("voiceprice", 0));
            detail.put("chatvideoprice", owner.getOrDefault("videoprice", 0));
            int uid = ApiServer.signedIn(user).uid();
            detail.put("is_star", server.collects.getOrDefault(uid, new HashSet<>()).contains("2:" + video.get("video_id")) ? 1 : 0);
            detail.put("is_focus_anchor", server.follows.getOrDefault(uid, new HashSet<>()).contains(video.get("uid")) ? 1 : 0);
            return detail;
        });
        server.routes.put("usercollect/add", (form, user) -> collect(server, form, user, true));
        server.routes.put("usercollect/cancel", (form, user) -> collect(server, form, user, false));
        // my videos, the list the player pages through when opened from it
        server.routes.putIfAbsent("anchormanage/videos", (form, user) -> {
            int uid = ApiServer.signedIn(user).uid();
            List<Map<String, Object>> own = new ArrayList<>();
            for (Map<String, Object> video : server.videos) {
                if (video.get("uid").equals(uid)) {
                    own.add(video);
                }
            }
            return ApiServer.page(own, form);
        });
        server.routes.put("anchormanage/delVideos", (form, user) -> {
            Map<String, Object> video = own(server, form, user);
            server.videos.remove(video);
            return video;
        });
        server.routes.put("anchormanage/setCover", (form, user) -> {
            Map<String, Object> video = own(server, form, user);
            for (Map<String, Object> other : server.videos) {
                if (other.get("uid").equals(video.get("uid"))) {
                    other.put("coverflag", other == video ? 1 : 0);
                }
            }
            return null;
        });
        server.routes.put("userhate/create", (form, user) -> {
            Map<String, Object> video = video(server, ApiServer.required(form, "media_id"));
            hates.computeIfAbsent(ApiServer.signedIn(user).uid(), uid -> new HashSet<>()).add((Integer) video.get("video_id"));
            return video.get("video_id");
        });
    }

    private static Map<String, Object> video(ApiServer server, String id) throws ApiServer.Failure {
        for (Map<String, Object> video : server.videos) {
            if (id.equals(String.valueOf(video.get("video_id")))) {
                return video;
            }
        }
        throw new ApiServer.Failure("视频不存在");
    }

    private static Map<String, Object> own(ApiServer server, Map<String, String> form, ApiServer.User user) throws ApiServer.Failure {
        Map<String, Object> video = video(server, ApiServer.required(form, "video_id"));
        if (!video.get("uid").equals(ApiServer.signedIn(user).uid())) {
            throw new ApiServer.Failure("不是你的视频");
        }
        return video;
    }

    /** Adds or cancels a favourite (type 1 photo, 2 video); a video's star count follows. */
    private static Object collect(ApiServer server, Map<String, String> form, ApiServer.User user, boolean add) throws ApiServer.Failure {
        String type = ApiServer.required(form, "type");
        String id = ApiServer.required(form, "mediaid");
        Set<String> mine = server.collects.computeIfAbsent(ApiServer.signedIn(user).uid(), uid -> new HashSet<>());
        if (add ? !mine.add(type + ":" + id) : !mine.remove(type + ":" + id)) {
            throw new ApiServer.Failure(add ? "已收藏" : "未收藏");
        }
        if ("2".equals(type)) {
            Map<String, Object> video = video(server, id);
            video.put("stars", (Integer) video.get("stars") + (add ? 1 : -1));
        }
        return null;
    }
}
