package com.ixvevel.module_base.entity;

/**
 * A system notice sent to a call as JSON: type 1 ends the call, type 0 only shows content.
 */
public class SystemMsgEntity {
    /**
     * 1 ends the call and 0 only shows content; a message without type reads as 0.
     */
    private int type;
    private String content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
