/*
 * A single mutable string field with a getter and a setter, Serializable; it stays null until
 * setText is called.
 */
package com.dortefen.tm_lib_common.tencentIM.vo.msgType;

import java.io.Serializable;

/**
 * Text payload of a chat message.
 */
public class IMTextMsgTypeVo implements Serializable {
    String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
