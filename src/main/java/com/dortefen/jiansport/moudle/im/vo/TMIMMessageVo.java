/*
 * Turns base IM message objects into this subclass so the app can extend them. moudleChange keeps
 * the input order and calls copy for each element. copy builds a new instance and sets thirteen
 * properties from the source's getters, from message id and type through sender details to the
 * last message.
 */
package com.dortefen.jiansport.moudle.im.vo;

import com.dortefen.tm_lib_common.tencentIM.vo.IMMessageVo;

import java.util.ArrayList;
import java.util.List;

//用于自定义扩展做处理
public class TMIMMessageVo extends IMMessageVo {

    public static List<TMIMMessageVo> moudleChange(List<IMMessageVo> imMessageVoList){
        List<TMIMMessageVo> list = new ArrayList<>();
        for (int i = 0; i < imMessageVoList.size(); i++) {
            list.add(TMIMMessageVo.copy(imMessageVoList.get(i)));
        }
        return list;
    }

    /**
     * Any base property not listed here keeps whatever the new instance's constructor gives it. A
     * null vo throws NullPointerException at the first getter.
     */
    public static TMIMMessageVo copy(IMMessageVo vo){
        TMIMMessageVo target = new TMIMMessageVo();
        target.setMsgId(vo.getMsgId());
        target.setGroudId(vo.getGroudId());
        target.setTimeMillis(vo.getTimeMillis());
        target.setMySelf(vo.isMySelf());
        target.setIdentifier(vo.getIdentifier());
        target.setReleaseHeadImg(vo.getReleaseHeadImg());
        target.setMsgType(vo.getMsgType());
        target.setTextMsgTypeVo(vo.getTextMsgTypeVo());
        target.setImageMsgTypeVo(vo.getImageMsgTypeVo());
        target.setHeadImg(vo.getHeadImg());
        target.setNickName(vo.getNickName());
        target.setUserId(vo.getUserId());
        target.setLastIMMesageg(vo.getLastIMMesageg());
        return target;
    }
}
