/*
 * Chooses the view for one chat message by its type. Image messages get a TMIMMsgFromImg and every
 * other type gets a TMIMMsgFromText, each built and filled with the message.
 */
package com.dortefen.jiansport.moudle.im.view;

import android.content.Context;
import android.view.View;

import com.dortefen.jiansport.moudle.im.vo.TMIMMessageVo;
import com.dortefen.tm_lib_common.tencentIM.vo.IMMessageVo;

public class TMIMMsgTypeViewManager {

    public static View getMsgTypeView(Context context, TMIMMessageVo data){
        View view = null;
        String msgType = data.getMsgType();
        // c starts at the char maximum as a no-match marker, and only the image case sets it to 1.
        // A null msgType would make the string switch throw NullPointerException.
        char c = 65535;
        switch (msgType) {
            case IMMessageVo.MSG_TYPE_TEXT:
                c = 0;
                break;
            case IMMessageVo.MSG_TYPE_IMG:
                c = 1;
                break;
        }
        // type "2" is an image message, everything else is shown as text
        if(c != 1) {
            view = new TMIMMsgFromText(context).setData(data);
        }else {
            view = new TMIMMsgFromImg(context).setData(data);
        }
        return view;
    }
}
