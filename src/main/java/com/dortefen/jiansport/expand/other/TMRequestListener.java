package com.dortefen.jiansport.expand.other;

import android.content.Context;

import com.dortefen.jiansport.vo.TMRespMsgVO;

/**
 * 请求接口监听
 * @param <T>
 */
public interface TMRequestListener<T> {
    /**
     * 成功回调
     * @param tmRespMsgVO
     * @param context
     */
    void success(TMRespMsgVO<T> tmRespMsgVO, Context context);

    /**
     * 失败回调
     * @param failMsg
     * @param context
     */
    void failed(String failMsg, Context context);
}
