// Stand-in for TUIKit (com.tencent.qcloud.uikit, a customised source module with no artifact): posted on EventBus when a message's sender is tapped in the chat panel.
package com.tencent.qcloud.uikit.business.chat.view.widget;

public class ClickHeaderEvent {
    private final boolean self;

    public ClickHeaderEvent(boolean self) {
        this.self = self;
    }

    public boolean isSelf() {
        return self;
    }
}
