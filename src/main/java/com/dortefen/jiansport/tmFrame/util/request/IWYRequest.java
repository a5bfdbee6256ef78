/*
 * Contract for issuing HTTP requests by verb. Each method takes a URL, form parameters, a request
 * name used in logging, a listener that receives a parsed TMRespMsgVO<T>, and a class for parsing
 * the payload.
 */
package com.dortefen.jiansport.tmFrame.util.request;

import com.dortefen.jiansport.tmFrame.callBack.WYListener;
import com.dortefen.jiansport.vo.TMRespMsgVO;

import java.util.Map;

public interface IWYRequest<T> {
    public void post(String url, Map<String, String> map, String requstName, WYListener<TMRespMsgVO<T>> listener, Class classes);

    public void get(String url, Map<String, String> map, String requstName, WYListener<TMRespMsgVO<T>> listener, Class classes);

    public void update(String url, Map<String, String> map, String requstName, WYListener<TMRespMsgVO<T>> listener, Class classes);

    public void delete(String url, Map<String, String> map, String requstName, WYListener<TMRespMsgVO<T>> listener, Class classes);

}
