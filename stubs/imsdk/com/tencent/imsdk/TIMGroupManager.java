/* Stand-in for com.tencent.imsdk.TIMGroupManager (Tencent IM SDK, see TIMManager): joining a group adds the logged-in user to its members, kept in memory. */
package com.tencent.imsdk;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class TIMGroupManager {

    private static TIMGroupManager sInstance;

    private final Map<String, Set<String>> mMembers = new HashMap<>();

    public static synchronized TIMGroupManager getInstance() {
        if (sInstance == null) {
            sInstance = new TIMGroupManager();
        }
        return sInstance;
    }

    /**
     * reason is ignored and membership is immediate, while the SDK sends the reason with the
     * application, which the group may have to approve.
     */
    public void applyJoinGroup(String groupId, String reason, final TIMCallBack callBack) {
        TIMManager manager = TIMManager.getInstance();
        if (!manager.isLoggedIn()) {
            manager.post(() -> callBack.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        if (groupId == null || groupId.length() == 0) {
            manager.post(() -> callBack.onError(TIMManager.ERR_INVALID_PARAMETERS, "invalid group id"));
            return;
        }
        synchronized (this) {
            Set<String> members = mMembers.get(groupId);
            if (members == null) {
                members = new HashSet<>();
                mMembers.put(groupId, members);
            }
            members.add(manager.getLoginUser());
        }
        manager.post(callBack::onSuccess);
    }

}
