/*
 * Turns base IM user objects into this subclass. getMemberList maps a list element by element
 * through copy, which fills a new instance from twelve of the source's getters.
 */
package com.dortefen.jiansport.moudle.im.vo;

import com.dortefen.tm_lib_common.tencentIM.vo.IMUserVo;

import java.util.ArrayList;
import java.util.List;

public class TMIMUserVo extends IMUserVo {

    /**
     * The output order matches the input. A null list throws, and an empty list yields an empty
     * list.
     */
    public static List<TMIMUserVo> getMemberList(List<IMUserVo> imUserVoList){
        List<TMIMUserVo> list = new ArrayList<>();
        for (int i = 0; i < imUserVoList.size(); i++) {
            list.add(TMIMUserVo.copy(imUserVoList.get(i)));
        }
        return list;
    }

    public static TMIMUserVo copy(IMUserVo vo){
        TMIMUserVo target = new TMIMUserVo();
        target.setHeadImg(vo.getHeadImg());
        target.setNick(vo.getNick());
        target.setUserId(vo.getUserId());
        target.setMemberList(vo.getMemberList());
        target.setMemberAccount(vo.getMemberAccount());
        target.setRole(vo.getRole());
        target.setJoinTime(vo.getJoinTime());
        target.setLastSendMsgTime(vo.getLastSendMsgTime());
        target.setShutUpUntil(vo.getShutUpUntil());
        target.setNameCard(vo.getNameCard());
        target.setMemberNum(vo.getMemberNum());
        target.setAppMemberDefinedData(vo.getAppMemberDefinedData());
        return target;
    }
}
