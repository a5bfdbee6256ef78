/*
 * One page of messages as a single list field, returned as parsed and therefore possibly null.
 */
package com.dortefen.jiansport.vo.message;

import java.io.Serializable;
import java.util.List;

/**
 * 一页消息
 */
public class TMMessageListVo implements Serializable {

    private List<TMMessageVo> tmResMsgVOList;

    public List<TMMessageVo> getTmResMsgVOList() {
        return tmResMsgVOList;
    }
}
