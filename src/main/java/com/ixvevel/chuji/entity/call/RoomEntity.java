/*
 * Holds only the chatId of a call room and offers no setter.
 */
package com.ixvevel.chuji.entity.call;

/**
 * 呼叫房间
 */
public class RoomEntity {
    private String chatId;

    public String getChatId() {
        return chatId;
    }
}
