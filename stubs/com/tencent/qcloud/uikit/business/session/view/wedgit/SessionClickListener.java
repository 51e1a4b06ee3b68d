// Stand-in for TUIKit (com.tencent.qcloud.uikit, a customised source module with no artifact): a tap on a conversation row.
package com.tencent.qcloud.uikit.business.session.view.wedgit;

import com.tencent.qcloud.uikit.business.session.model.SessionInfo;

public interface SessionClickListener {
    void onSessionClick(SessionInfo sessionInfo);
}
