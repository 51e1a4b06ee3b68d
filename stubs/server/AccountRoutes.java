// Paths of the account screens (diamond details, income and withdrawal, VIP and recharge orders, settings,
// blacklist, change of number, feedback, media info, beauty presets) for the API server stand-in (see ApiServer).
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AccountRoutes {
    private static AccountRoutes current;

    private final ApiServer server;
    private Map<String, Object> release; // the newest app version the operator published: CheckVersion's fields
    private final List<Map<String, Object>> feedTypes = new ArrayList<>(); // FeedType: id, title
    private final List<Map<String, Object>> feedbacks = new ArrayList<>(); // MyfeedbackEntity's fields + uid
    private final List<Map<String, Object>> diamondRecords = new ArrayList<>(); // DiamondDetailsEntity's fields + uid, type
    private final List<Map<String, Object>> incomes = new ArrayList<>(); // IncomeDetailEntity's fields + uid, type
    private final List<Map<String, Object>> cashes = new ArrayList<>(); // CashEntity's fields + uid, day
    private final List<Map<String, Object>> vipMeals = new ArrayList<>(); // VipListEntity's fields + days
    private final List<Map<String, Object>> rechargeMeals = new ArrayList<>(); // RechargeEntity's fields
    private final Map<String, Map<String, Object>> orders = new HashMap<>(); // order_no -> uid, kind, meal, paid
    private final List<Map<String, Object>> banks = new ArrayList<>(); // BankListEntity: id, bankname
    private final Map<Integer, String> beautyConfigs = new HashMap<>(); // uid -> BeautySetting JSON
    private final Map<Integer, Map<String, Object>> media = new HashMap<>(); // uid -> avatar, welcomevoice, introduction {url, type}
    private int nextOrder = 1;

    private AccountRoutes(ApiServer server) {
        this.server = server;
        // what the operator has set up: feedback types, banks for payouts, the VIP and diamond plans on sale
        String[] types = {"功能建议", "使用问题", "其他"};
        for (int i = 0; i < types.length; i++) {
            feedTypes.add(item("id", i + 1, "title", types[i]));
        }
        String[] bankNames = {"中国银行", "工商银行", "建设银行"};
        for (int i = 0; i < bankNames.length; i++) {
            banks.add(item("id", i + 1, "bankname", bankNames[i]));
        }
        vipMeals.add(item("meal_id", 1, "vipname", "月度会员", "money", "30", "supplement", "", "remark", "30天", "days", 30));
        vipMeals.add(item("meal_id", 2, "vipname", "年度会员", "money", "298", "supplement", "", "remark", "365天", "days", 365));
        rechargeMeals.add(item("meal_id", 11, "money", "6", "diamond", 60, "first_charge", 0, "first_money_text", ""));
        rechargeMeals.add(item("meal_id", 12, "money", "30", "diamond", 300, "first_charge", 0, "first_money_text", ""));
        rechargeMeals.add(item("meal_id", 13, "money", "98", "diamond", 1000, "first_charge", 0, "first_money_text", ""));
    }

    static void add(ApiServer server) {
        AccountRoutes routes = current = new AccountRoutes(server);
        Map<String, ApiServer.Handler> r = server.routes;
        r.put("user/logout", (form, user) -> {
            server.dropSessions(ApiServer.signedIn(user).uid());
            return null;
        });
        r.put("common/checkVersion", (form, user) -> routes.release);
        // blacklist: the users the signed-in user blocked (ApiServer.blacklist)
        r.put("userblackrecord/index", (form, user) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int uid : server.blacklist.getOrDefault(ApiServer.signedIn(user).uid(), new java.util.HashSet<>())) {
                ApiServer.User blocked = server.userById(uid);
                list.add(item("uid", String.valueOf(uid), "nickname", blocked.get("nickname"), "avatar", blocked.get("avatar"), "createtime", ""));
            }
            return ApiServer.page(list, form);
        });
        r.put("userblackrecord/removeBlack", (form, user) -> {
            int touid = Integer.parseInt(ApiServer.required(form, "touid"));
            if (!server.blacklist.getOrDefault(ApiServer.signedIn(user).uid(), new java.util.HashSet<>()).remove(touid)) {
                throw new ApiServer.Failure("该用户不在黑名单中");
            }
            return null;
        });
        // change of the bound number: the old number's code, then the new number's
        r.put("sms/check", (form, user) -> {
            routes.checkCode(ApiServer.required(form, "mobile"), ApiServer.required(form, "captcha"));
            return null;
        });
        r.put("user/changemobile", (form, user) -> {
            ApiServer.User me = ApiServer.signedIn(user);
            String mobile = ApiServer.required(form, "mobile");
            routes.checkCode(me.mobile(), ApiServer.required(form, "captcha"));
            routes.checkCode(mobile, ApiServer.required(form, "check_captcha"));
            if (server.usersByMobile.containsKey(mobile)) {
                throw new ApiServer.Failure("该手机号已注册");
            }
            server.usersByMobile.remove(me.mobile());
            me.put("mobile", mobile);
            server.usersByMobile.put(mobile, me);
            return null;
        });
        // feedback
        r.put("userfeedback/showFeed", (form, user) -> new ArrayList<>(routes.feedTypes));
        r.put("userfeedback/feed", (form, user) -> {
            int type = Integer.parseInt(ApiServer.required(form, "feedback_id"));
            Map<String, Object> feedType = routes.feedTypes.stream().filter(t -> t.get("id").equals(type)).findFirst()
                    .orElseThrow(() -> new ApiServer.Failure("反馈类型不存在"));
            routes.feedbacks.add(0, item("uid", ApiServer.signedIn(user).uid(), "feedbackcontext", ApiServer.required(form, "feedbackcontext"),
                    "title", feedType.get("title"), "extension", form.getOrDefault("extension", ""), "replycontext", null, "createtime_text", now()));
            return null;
        });
        r.put("userfeedback/showFeedReply", (form, user) -> ApiServer.page(routes.mine(routes.feedbacks, user, null), form));
        // diamonds: plans, orders, the ledger
        r.put("diamondcharge/index", (form, user) -> new ArrayList<>(routes.rechargeMeals));
        r.put("vipcharge/vipList", (form, user) -> new ArrayList<>(routes.vipMeals));
        r.put("order/createDiamcondOrder", (form, user) -> routes.order(user, "diamond", routes.rechargeMeals, form));
        r.put("order/createVipOrder", (form, user) -> routes.order(user, "vip", routes.vipMeals, form));
        r.put("order/pay", (form, user) -> {
            Map<String, Object> order = routes.orders.get(ApiServer.required(form, "order_no"));
            if (order == null || !order.get("uid").equals(ApiServer.signedIn(user).uid())) {
                throw new ApiServer.Failure("订单不存在");
            }
            if (!Boolean.TRUE.equals(order.get("paid"))) {
                throw new ApiServer.Failure("订单未支付"); // the payment provider has not confirmed it
            }
            return new LinkedHashMap<>();
        });
        r.put("diamondsrecord/index", (form, user) -> ApiServer.page(routes.mine(routes.diamondRecords, user, form.get("recordcategory")), form));
        // an anchor's income and withdrawals
        r.put("user/getMoneyInfo", (form, user) -> {
            ApiServer.User me = ApiServer.signedIn(user);
            return item("totalmoney", money(me, "totalmoney"), "freemoney", money(me, "freemoney"), "unliquidatmoney", money(me, "unliquidatmoney"));
        });
        r.put("anchorincome/incomeList", (form, user) -> ApiServer.page(routes.mine(routes.incomes, user, form.get("incomecategory")), form));
        r.put("cash/cashInfo", (form, user) -> {
            ApiServer.User me = ApiServer.signedIn(user);
            return item("company", me.getOrDefault("company", ""), "is_complate", me.containsKey("bankcardnumber") ? 1 : 0, "usertype", me.get("usertype"));
        });
        r.put("cash/calculate", (form, user) -> {
            double amount = routes.withdrawable(ApiServer.signedIn(user), form);
            double platform = Math.round(amount * PLATFORM_RATE * 100) / 100.0;
            return item("platform", String.format("%.2f", platform), "tax_rate", String.format("%.2f", TAX), "arrical", String.format("%.2f", amount - platform - TAX));
        });
        r.put("cash/apply", (form, user) -> {
            ApiServer.User me = ApiServer.signedIn(user);
            double amount = routes.withdrawable(me, form);
            String today = now().substring(0, 10);
            if (routes.mine(routes.cashes, me, null).stream().anyMatch(c -> today.equals(c.get("day")))) {
                throw new ApiServer.Failure("每天限提现1次");
            }
            me.put("freemoney", String.format("%.2f", Double.parseDouble(money(me, "freemoney")) - amount));
            double platform = Math.round(amount * PLATFORM_RATE * 100) / 100.0;
            routes.cashes.add(0, item("uid", me.uid(), "day", today, "amount", String.format("%.2f", amount),
                    "arrical_amount", String.format("%.2f", amount - platform - TAX), "createtime_text", now(), "status", 0, "status_text", "审核中", "summary", ""));
            return null;
        });
        r.put("cash/cashList", (form, user) -> ApiServer.page(routes.mine(routes.cashes, user, null), form));
        // media info: what the anchor submitted waits for review (type 0), what passed shows (type 1)
        r.put("anchormanage/anchorMediaInfo", (form, user) -> {
            Map<String, Object> mine = routes.media(ApiServer.signedIn(user));
            Map<String, Object> info = new LinkedHashMap<>(mine);
            info.put("daliyAlbumId", user.uid());
            info.put("cover", user.getOrDefault("covers", new ArrayList<>()));
            return info;
        });
        // new home-page covers (a JSON array of {photourl, photo_id, sort}) replace the old ones and wait for review
        r.put("anchormanage/saveCoverPhoto", (form, user) -> {
            ApiServer.User me = ApiServer.signedIn(user);
            List<Map<String, Object>> covers = new ArrayList<>();
            for (Object sent : new com.google.gson.Gson().fromJson(ApiServer.required(form, "cover"), List.class)) {
                Map<?, ?> cover = (Map<?, ?>) sent;
                int id = ((Number) cover.get("photo_id")).intValue();
                covers.add(server.cover(String.valueOf(cover.get("photourl")), id == 0 ? server.nextPhotoId++ : id, 0));
            }
            me.put("covers", covers);
            return null;
        });
        r.put("anchormanage/anchorModifyIntro", (form, user) ->
                routes.media(ApiServer.signedIn(user)).put("introduction", item("url", ApiServer.required(form, "introduction"), "type", 0)) == null ? null : null);
        r.put("anchormanage/anchorModifyRealavatar", (form, user) ->
                routes.media(ApiServer.signedIn(user)).put("avatar", item("url", ApiServer.required(form, "realavatar"), "type", 0)) == null ? null : null);
        r.put("anchormanage/anchorModifyVoice", (form, user) ->
                routes.media(ApiServer.signedIn(user)).put("welcomevoice", item("url", ApiServer.required(form, "welcomevoice"), "type", 0)) == null ? null : null);
        // an anchor's profile settings (AnchorBigVData's fields); new prices show on the anchor's card
        r.put("anchormanage/anchorInfo", (form, user) -> {
            ApiServer.User me = ApiServer.signedIn(user);
            Map<String, Object> info = new LinkedHashMap<>();
            for (String key : PROFILE) {
                info.put(key, me.getOrDefault(key, key.endsWith("price") || key.equals("height") || key.equals("weight") || key.equals("banks_id") ? 0 : ""));
            }
            info.put("anchortype", me.getOrDefault("anchortype", 1));
            List<Map<String, Object>> goods = new ArrayList<>();
            for (Object tag : (List<?>) me.getOrDefault("tags", new ArrayList<>())) {
                goods.add(item("tag_id", java.util.Arrays.asList(ApplyRoutes.TAGS).indexOf(tag) + 1, "tagname", tag));
            }
            info.put("goods", goods);
            return info;
        });
        r.put("anchormanage/anchorProfile", (form, user) -> {
            ApiServer.User me = ApiServer.signedIn(user);
            for (String price : new String[]{"voiceprice", "videoprice"}) {
                if (Integer.parseInt(ApiServer.required(form, price)) < 0) {
                    throw new ApiServer.Failure("价格不能为负");
                }
            }
            for (String key : PROFILE) {
                if (form.containsKey(key) && !key.equals("emergentmobile")) {
                    me.put(key, key.endsWith("price") || key.equals("height") || key.equals("weight") ? (Object) Integer.parseInt(form.get(key)) : form.get(key));
                }
            }
            me.put("emergentmobile", form.getOrDefault("phone", ""));
            List<String> tags = new ArrayList<>(); // goods: the ids of the expertise tags picked, as "[1, 3]"
            for (java.util.regex.Matcher id = java.util.regex.Pattern.compile("\\d+").matcher(ApiServer.required(form, "goods")); id.find(); ) {
                int tag = Integer.parseInt(id.group());
                if (tag < 1 || tag > ApplyRoutes.TAGS.length) {
                    throw new ApiServer.Failure("标签不存在");
                }
                tags.add(ApplyRoutes.TAGS[tag - 1]);
            }
            me.put("tags", tags);
            List<Map<String, Object>> goods = new ArrayList<>();
            for (String tag : tags) {
                goods.add(item("tagname", tag));
                if (!server.tags.contains(tag)) {
                    server.tags.add(tag);
                }
            }
            ApiServer.registerIm(me);
            Map<String, Object> card = server.anchorCard(me.uid());
            if (card != null) {
                card.put("videoprice", me.get("videoprice"));
                card.put("goods", goods);
            }
            return null;
        });
        // the payout bank account: banks on offer, then the account checked by an SMS code to the anchor's number
        r.put("bank/index", (form, user) -> new ArrayList<>(routes.banks));
        r.put("anchormanage/anchorCash", (form, user) -> {
            ApiServer.User me = ApiServer.signedIn(user);
            int bankId = Integer.parseInt(ApiServer.required(form, "bank_id"));
            Map<String, Object> bank = routes.banks.stream().filter(b -> b.get("id").equals(bankId)).findFirst()
                    .orElseThrow(() -> new ApiServer.Failure("请选择开户行"));
            routes.checkCode(me.mobile(), ApiServer.required(form, "captcha"));
            me.put("banks_id", bankId);
            me.put("bankname", bank.get("bankname"));
            me.put("subbank", ApiServer.required(form, "subbank"));
            me.put("bankcardnumber", ApiServer.required(form, "bankcardnumber"));
            return null;
        });
        // beauty presets for calls, kept as the JSON the app sends
        r.put("userconfig/index", (form, user) -> {
            String config = routes.beautyConfigs.get(ApiServer.signedIn(user).uid());
            return config == null ? null : new com.google.gson.Gson().fromJson(config, Map.class);
        });
        r.put("userconfig/create", (form, user) -> {
            routes.beautyConfigs.put(ApiServer.signedIn(user).uid(), ApiServer.required(form, "config"));
            return null;
        });
    }

    private static final String[] PROFILE = {"nickname", "birth", "height", "weight", "timestart", "timeend", "voiceprice",
            "videoprice", "welcomevoice", "emergentmobile", "banks_id", "bankname", "realname", "subbank", "bankcardnumber"};
    private static final double PLATFORM_RATE = 0.1; // the platform keeps 10% of a withdrawal
    private static final double TAX = 0; // no tax below the threshold

    /** Publishes a new app version, as the operator's release would. */
    public static void publishRelease(String version, int enforce, String content, String downloadUrl) {
        synchronized (current.server) {
            current.release = item("version", version, "enforce", enforce, "content", content, "downloadurl", downloadUrl);
        }
    }

    /** Puts another user on the user's blacklist, as the user's own pull-black request from that user's page would. */
    public static void block(int uid, int other) {
        synchronized (current.server) {
            current.server.blacklist.computeIfAbsent(uid, k -> new java.util.HashSet<>()).add(other);
        }
    }

    /** Confirms the payment of an order and credits the user, as the payment provider's notice would. */
    public static void paid(String orderNo) {
        synchronized (current.server) {
            Map<String, Object> order = current.orders.get(orderNo);
            order.put("paid", true);
            ApiServer.User user = current.server.userById((Integer) order.get("uid"));
            Map<String, Object> meal = (Map<String, Object>) order.get("meal");
            if ("vip".equals(order.get("kind"))) {
                user.put("vipflag", 1);
                user.put("vipdays", ((Number) user.getOrDefault("vipdays", 0)).intValue() + (Integer) meal.get("days"));
            } else {
                user.put("diamonds", Integer.parseInt(String.valueOf(user.getOrDefault("diamonds", 0))) + (Integer) meal.get("diamond"));
                record(user, 1, (Integer) meal.get("diamond"), 0, "充值");
            }
        }
    }

    /** The numbers of the user's orders, oldest first. */
    public static List<String> orders(int uid) {
        synchronized (current.server) {
            List<String> mine = new ArrayList<>();
            current.orders.forEach((no, order) -> {
                if (order.get("uid").equals(uid)) {
                    mine.add(no);
                }
            });
            mine.sort(null);
            return mine;
        }
    }

    /** Writes a row of the user's diamond details (type 1 recharge, 2 call, 3 gift; flow < 0 spent on touid) with the balance after it. */
    static void record(ApiServer.User user, int type, int flow, int touid, String detail) {
        current.diamondRecords.add(0, item("uid", user.uid(), "type", String.valueOf(type), "flowdiamond", flow, "touserid", touid,
                "detail", detail, "remainDiamond", user.getOrDefault("diamonds", 0), "record_time", now(), "createtime", (int) (System.currentTimeMillis() / 1000)));
    }

    /** The diamonds two users have spent on each other in calls and gifts. */
    static int intimacy(int uid, int other) {
        int spent = 0;
        for (Map<String, Object> record : current.diamondRecords) {
            if (record.get("uid").equals(uid) && record.get("touserid").equals(other) || record.get("uid").equals(other) && record.get("touserid").equals(uid)) {
                spent -= (int) record.get("flowdiamond");
            }
        }
        return spent;
    }

    /** Credits an anchor's income from a user (type 1 chat, 2 gift, 3 other), as a charged call minute or a gift does. */
    static void earn(int uid, int type, String money, String detail, ApiServer.User from) {
        synchronized (current.server) {
            ApiServer.User anchor = current.server.userById(uid);
            for (String key : new String[]{"totalmoney", "freemoney"}) {
                anchor.put(key, String.format("%.2f", Double.parseDouble(money(anchor, key)) + Double.parseDouble(money)));
            }
            current.incomes.add(0, item("uid", uid, "type", String.valueOf(type), "income_time", now(), "detail", detail, "money", money,
                    "nickname", from.get("nickname"), "avatar", from.get("avatar"), "gender", from.get("gender"), "usertype", from.get("usertype"), "vipflag", 0));
        }
    }

    /** The beauty presets the user saved (BeautySetting JSON), or null. */
    public static String beautyConfig(int uid) {
        synchronized (current.server) {
            return current.beautyConfigs.get(uid);
        }
    }

    /** Answers the feedback with this content, as the operator's reply would. */
    public static void reply(String content, String reply) {
        synchronized (current.server) {
            current.feedbacks.stream().filter(f -> f.get("feedbackcontext").equals(content)).forEach(f -> f.put("replycontext", reply));
        }
    }

    private Map<String, Object> order(ApiServer.User user, String kind, List<Map<String, Object>> meals, Map<String, String> form) throws ApiServer.Failure {
        int mealId = Integer.parseInt(ApiServer.required(form, "meal_id"));
        Map<String, Object> meal = meals.stream().filter(m -> m.get("meal_id").equals(mealId)).findFirst()
                .orElseThrow(() -> new ApiServer.Failure("套餐不存在"));
        String orderNo = String.format("CJ%08d", nextOrder++);
        orders.put(orderNo, item("uid", ApiServer.signedIn(user).uid(), "kind", kind, "meal", meal, "paid", false));
        return item("order_no", orderNo);
    }

    private double withdrawable(ApiServer.User me, Map<String, String> form) throws ApiServer.Failure {
        double amount;
        try {
            amount = Double.parseDouble(ApiServer.required(form, "money"));
        } catch (NumberFormatException e) {
            throw new ApiServer.Failure("请输入正确的金额");
        }
        if (amount < 200) {
            throw new ApiServer.Failure("收入满200元才可结算");
        }
        if (amount > Double.parseDouble(money(me, "freemoney"))) {
            throw new ApiServer.Failure("可提现金额不足");
        }
        return amount;
    }

    private Map<String, Object> media(ApiServer.User user) {
        return media.computeIfAbsent(user.uid(), uid -> item(
                "avatar", item("url", user.getOrDefault("avatar", ""), "type", 1),
                "welcomevoice", item("url", user.getOrDefault("welcomevoice", ""), "type", 1),
                "introduction", item("url", user.getOrDefault("introduction", ""), "type", 1)));
    }

    /** The user's records, of one type when a type other than 0 is asked for. */
    private List<Map<String, Object>> mine(List<Map<String, Object>> all, ApiServer.User user, String type) throws ApiServer.Failure {
        int uid = ApiServer.signedIn(user).uid();
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> record : all) {
            if (record.get("uid").equals(uid) && (type == null || "0".equals(type) || type.equals(record.get("type")))) {
                mine.add(record);
            }
        }
        return mine;
    }

    private void checkCode(String mobile, String captcha) throws ApiServer.Failure {
        if (!captcha.equals(server.smsCode(mobile))) {
            throw new ApiServer.Failure("验证码不正确");
        }
    }

    private static String money(ApiServer.User user, String key) {
        return String.valueOf(user.getOrDefault(key, "0.00"));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static Map<String, Object> item(Object... pairs) {
        Map<String, Object> item = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            item.put((String) pairs[i], pairs[i + 1]);
        }
        return item;
    }
}
