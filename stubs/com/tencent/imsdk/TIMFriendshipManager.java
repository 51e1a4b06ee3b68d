// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk), which needs native code and the remote IM service: TIMFriendshipManager:
// each user's blacklist (a blocked user's messages are refused) and user profiles (the app's server sets each user's nickname and face).
package com.tencent.imsdk;

import com.tencent.imsdk.friendship.TIMFriendResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();
    private final Map<String, Set<String>> blackLists = new HashMap<>();
    private final Map<String, TIMUserProfile> profiles = new java.util.concurrent.ConcurrentHashMap<>();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    private Set<String> myBlackList() {
        String me = TIMManager.getInstance().getLoginUser();
        Set<String> set = blackLists.get(me);
        if (set == null) {
            set = new HashSet<>();
            blackLists.put(me, set);
        }
        return set;
    }

    boolean isBlocked(String owner, String user) {
        Set<String> set = blackLists.get(owner);
        return set != null && set.contains(user);
    }

    public void addBlackList(List<String> identifiers, TIMValueCallBack<List<TIMFriendResult>> callback) {
        if (TIMManager.getInstance().getLoginUser().isEmpty()) {
            callback.onError(6014, "not logged in");
            return;
        }
        List<TIMFriendResult> results = new ArrayList<>();
        for (String id : identifiers) {
            myBlackList().add(id);
            results.add(new TIMFriendResult(id, 0, "OK"));
        }
        callback.onSuccess(results);
    }

    public void deleteBlackList(List<String> identifiers, TIMValueCallBack<List<TIMFriendResult>> callback) {
        if (TIMManager.getInstance().getLoginUser().isEmpty()) {
            callback.onError(6014, "not logged in");
            return;
        }
        List<TIMFriendResult> results = new ArrayList<>();
        for (String id : identifiers) {
            boolean removed = myBlackList().remove(id);
            results.add(removed ? new TIMFriendResult(id, 0, "OK") : new TIMFriendResult(id, 31704, "not in blacklist"));
        }
        callback.onSuccess(results);
    }

    /**
     * forceUpdate is ignored: profiles come only from setProfile, whereas the real SDK fetches
     * them from the IM service when asked to.
     */
    public void getUsersProfile(List<String> identifiers, boolean forceUpdate, TIMValueCallBack<List<TIMUserProfile>> callback) {
        List<TIMUserProfile> result = new ArrayList<>();
        for (String id : identifiers) {
            TIMUserProfile profile = queryUserProfile(id);
            result.add(profile != null ? profile : new TIMUserProfile(id, "", ""));
        }
        callback.onSuccess(result);
    }

    /** The profile the service holds for the user, or null. */
    public TIMUserProfile queryUserProfile(String identifier) {
        return profiles.get(identifier);
    }

    /** The service's account side, which the app's server calls when it creates or updates a user: sets the user's nickname and face. */
    public void setProfile(String identifier, String nickName, String faceUrl) {
        profiles.put(identifier, new TIMUserProfile(identifier, nickName, faceUrl));
    }
}
