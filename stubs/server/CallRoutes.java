// Paths of the call screens (place a call, per-minute billing, hang-up, rating and settlement) and the chat's peer profile for the API server stand-in (see ApiServer).
package server;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CallRoutes {
    /** The impression tags a caller may pick when rating a call, as the operator configures them (EvaluateTagEntity). */
    static final String[] IMPRESSIONS = {"声音好听", "颜值高", "有趣", "耐心"};

    private CallRoutes() {
    }

    static void add(ApiServer server) {
        server.routes.put("anchorlist/userinfo", (form, user) -> {
            int me = ApiServer.signedIn(user).uid();
            ApiServer.User peer = user(server, ApiServer.required(form, "uid"));
            Map<String, Object> info = new LinkedHashMap<>();
            for (String key : new String[]{"nickname", "avatar", "level_text", "charmslevel_text", "realavatar"}) {
                info.put(key, peer.getOrDefault(key, ""));
            }
            info.put("usertype", peer.get("usertype"));
            info.put("vipflag", peer.getOrDefault("vipflag", 0));
            info.put("chatstatus", chatStatus(server, peer));
            info.put("voiceprice", String.valueOf(peer.getOrDefault("voiceprice", 0)));
            info.put("videoprice", String.valueOf(peer.getOrDefault("videoprice", 0)));
            info.put("is_focus_anchor", server.follows(me, peer.uid()) ? 1 : 0);
            info.put("blackstatus", server.blocked(peer.uid(), me) ? 1 : 0); // 1: the peer has blacklisted me
            info.put("intimacy", AccountRoutes.intimacy(me, peer.uid()));
            return info;
        });
        server.routes.put("user/getRealTimeUserInfo", (form, user) -> {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("diamonds", ApiServer.signedIn(user).getOrDefault("diamonds", 0));
            info.put("charms", user.getOrDefault("charms", 0));
            return info;
        });
        server.routes.put("user/getChatStatus", (form, user) -> {
            ApiServer.signedIn(user);
            Map<String, Object> status = new LinkedHashMap<>();
            status.put("chatstatus", chatStatus(server, user(server, ApiServer.required(form, "uid"))));
            return status;
        });
        server.routes.put("userchatrecord/call", (form, user) -> {
            ApiServer.User caller = ApiServer.signedIn(user);
            ApiServer.User anchor = user(server, ApiServer.required(form, "touid"));
            int type = Integer.parseInt(ApiServer.required(form, "chattype")); // 1 video, 2 voice
            if (!Integer.valueOf(2).equals(anchor.get("usertype")) || anchor.uid() == caller.uid()) {
                throw new ApiServer.Failure("对方不是大V");
            }
            if (chatStatus(server, anchor) != 1) {
                throw new ApiServer.Failure("对方暂时无法接听");
            }
            int price = price(anchor, type);
            if (diamonds(caller) < price) {
                throw new ApiServer.Failure(2, "余额不足，请充值");
            }
            Map<String, Object> chat = server.addChat(caller.uid(), anchor.uid(), type, 0);
            chat.put("state", "calling");
            Map<String, Object> room = new LinkedHashMap<>();
            room.put("chatId", String.valueOf(chat.get("chat_id")));
            return room;
        });
        // the first minute is charged when the anchor enters, each next one every 60 s while the call lasts
        server.routes.put("userchatcharge/charge", (form, user) -> charge(server, callerChat(server, form, user), user));
        server.routes.put("userchatrecord/start", (form, user) -> charge(server, callerChat(server, form, user), user));
        server.routes.put("userchatrecord/end", (form, user) -> {
            Map<String, Object> chat = chat(server, form, ApiServer.signedIn(user));
            chat.put("state", "over");
            Map<String, Object> over = new LinkedHashMap<>();
            over.put("sumIncome", String.valueOf(chat.get("consume")));
            over.put("chatTime", chat.get("chatTime"));
            return over;
        });
        server.routes.put("userchatrecord/endCall", (form, user) -> {
            // the call ends before it was answered: refused, cancelled (active 1) or not answered (0); nothing is charged
            Map<String, Object> chat = chat(server, form, ApiServer.signedIn(user));
            if (!"calling".equals(chat.get("state"))) {
                throw new ApiServer.Failure("通话已接通");
            }
            chat.put("state", "over");
            chat.put("active", Integer.parseInt(form.getOrDefault("active", "0")));
            return null;
        });
        server.routes.put("tencentvideo/index", (form, user) -> {
            Map<String, Object> chat = chat(server, ApiServer.required(form, "room_id"), ApiServer.signedIn(user));
            chat.put("stream_id", ApiServer.required(form, "stream_id"));
            return null;
        });
        server.routes.put("userchatrecord/showAccount", (form, user) -> {
            ApiServer.User me = ApiServer.signedIn(user);
            Map<String, Object> chat = chat(server, form, me);
            boolean caller = me.uid() == (int) chat.get("fromuid");
            ApiServer.User peer = server.userById((int) chat.get(caller ? "touid" : "fromuid"));
            Map<String, Object> account = new LinkedHashMap<>();
            account.put("nickname", peer.get("nickname"));
            account.put("avatar", peer.getOrDefault("avatar", ""));
            account.put("realavatar", peer.getOrDefault("realavatar", ""));
            account.put("usertype", peer.get("usertype"));
            account.put("chatTime", String.valueOf(chat.get("chatTime")));
            account.put("consumeDiamond", caller ? chat.get("consume") : 0);
            account.put("income", caller ? "0" : String.valueOf(chat.get("consume")));
            List<Map<String, Object>> tags = new ArrayList<>();
            for (int i = 0; i < IMPRESSIONS.length; i++) {
                Map<String, Object> tag = new LinkedHashMap<>();
                tag.put("tagId", i + 1);
                tag.put("tagName", IMPRESSIONS[i]);
                tags.add(tag);
            }
            account.put("evaluatetag", tags);
            return account;
        });
        server.routes.put("userchatrecord/evaluate", (form, user) -> {
            Map<String, Object> chat = callerChat(server, form, user);
            int stars = (int) Double.parseDouble(ApiServer.required(form, "chatstar")); // sent as a float, e.g. "4.0"
            if (stars < 1 || stars > 5) {
                throw new ApiServer.Failure("请先评价");
            }
            if ((int) chat.get("evaluateflag") == 1) {
                throw new ApiServer.Failure("已评价过");
            }
            chat.put("chatstar", stars);
            chat.put("anonymous", Integer.parseInt(form.getOrDefault("anonymous", "0")));
            chat.put("tagIds", form.containsKey("tagIds") ? new Gson().fromJson(form.get("tagIds"), List.class) : new ArrayList<>());
            chat.put("evaluateflag", 1);
            return null;
        });
    }

    /** One minute more of the call, paid by the caller and earned by the anchor; code 2 when the balance is short. */
    private static Map<String, Object> charge(ApiServer server, Map<String, Object> chat, ApiServer.User caller) throws ApiServer.Failure {
        if ("over".equals(chat.get("state"))) {
            throw new ApiServer.Failure("通话已结束");
        }
        int price = (int) chat.get("price");
        if (diamonds(caller) < price) {
            throw new ApiServer.Failure(2, "余额不足，通话结束");
        }
        caller.put("diamonds", diamonds(caller) - price);
        ApiServer.User anchor = server.userById((int) chat.get("touid"));
        String kind = (int) chat.get("chattype") == 1 ? "视频通话" : "语音通话";
        AccountRoutes.record(caller, 2, -price, anchor.uid(), "与" + anchor.get("nickname") + kind);
        AccountRoutes.earn(anchor.uid(), 1, String.format("%.2f", (double) price), kind + "收入", caller);
        chat.put("state", "talking");
        chat.put("consume", (int) chat.get("consume") + price);
        chat.put("chatTime", (int) chat.get("chatTime") + 60); // billed time, in seconds
        int remain = price == 0 ? 99 : diamonds(caller) / price;
        Map<String, Object> charge = new LinkedHashMap<>();
        charge.put("diamonds", diamonds(caller));
        charge.put("remainTime", remain);
        charge.put("diamondswarnflag", remain < 3 ? 1 : 0); // under three minutes left
        return charge;
    }

    /** 1 online, 2 in a call, 3 busy (do not disturb), 0 offline. */
    private static int chatStatus(ApiServer server, ApiServer.User peer) {
        for (Map<String, Object> chat : server.chats) {
            if (chat.containsKey("state") && !"over".equals(chat.get("state")) && peer.uid() == (int) chat.get("touid")) {
                return 2;
            }
        }
        if (Integer.valueOf(1).equals(peer.get("disturbstatus"))) {
            return 3;
        }
        return ((Number) peer.getOrDefault("chatstatus", 1)).intValue();
    }

    static int price(ApiServer.User anchor, int type) {
        return Integer.parseInt(String.valueOf(anchor.getOrDefault(type == 1 ? "videoprice" : "voiceprice", 0)));
    }

    private static int diamonds(ApiServer.User user) {
        return ((Number) user.getOrDefault("diamonds", 0)).intValue();
    }

    private static ApiServer.User user(ApiServer server, String uid) throws ApiServer.Failure {
        ApiServer.User found = uid.matches("\\d+") ? server.userById(Integer.parseInt(uid)) : null;
        if (found == null) {
            throw new ApiServer.Failure("用户不存在");
        }
        return found;
    }

    private static Map<String, Object> chat(ApiServer server, Map<String, String> form, ApiServer.User me) throws ApiServer.Failure {
        return chat(server, ApiServer.required(form, "chatId"), me);
    }

    /** The call with this id that the user made or received. */
    private static Map<String, Object> chat(ApiServer server, String id, ApiServer.User me) throws ApiServer.Failure {
        for (Map<String, Object> chat : server.chats) {
            if (String.valueOf(chat.get("chat_id")).equals(id) && chat.containsKey("state")
                    && (me.uid() == (int) chat.get("fromuid") || me.uid() == (int) chat.get("touid"))) {
                return chat;
            }
        }
        throw new ApiServer.Failure("通话不存在");
    }

    /** The call with this id that the user made: only the caller pays and rates. */
    private static Map<String, Object> callerChat(ApiServer server, Map<String, String> form, ApiServer.User user) throws ApiServer.Failure {
        Map<String, Object> chat = chat(server, form, ApiServer.signedIn(user));
        if (user.uid() != (int) chat.get("fromuid")) {
            throw new ApiServer.Failure("只有主叫方可以操作");
        }
        return chat;
    }
}
