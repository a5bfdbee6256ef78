/*
 * Keeps one lazily created registry that maps a string key to a single TMPageDestoryListener. A
 * Class argument is reduced to its simple name, so the Class and String overloads share entries,
 * and classes with the same simple name in different packages share one slot. Registering an
 * existing key replaces the old listener, lookups of an unknown key return null, and removing an
 * absent key does nothing.
 */
package com.dortefen.jiansport.base.listenerUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 按页面类名（或自定义的 key）保存 TMPageDestoryListener 的单例管理类，
 * <p>
 * 做一些业务上的移除监听依赖的引用 ，取消网路框架中某些请求的绑定 等等
 */

public class TMPageDestoryListenerUtil {
    private static TMPageDestoryListenerUtil pageDestoryListenerUtil;

    private TMPageDestoryListenerUtil() {

    }

    /**
     * Builds the instance on the first call and returns that same instance afterwards.
     */
    public static TMPageDestoryListenerUtil getInstance() {
        if (pageDestoryListenerUtil == null) pageDestoryListenerUtil = new TMPageDestoryListenerUtil();
        return pageDestoryListenerUtil;
    }

    private Map<String, TMPageDestoryListener> listenerMap = new HashMap<>();

    public void addTMPageDestoryListener(Class clas, TMPageDestoryListener listener) {
        listenerMap.put(clas.getSimpleName(), listener);
    }

    public void addTMPageDestoryListener(String clas, TMPageDestoryListener listener) {
        listenerMap.put(clas, listener);
    }

    public TMPageDestoryListener getTMPageDestoryListener(Class clas) {
        if (listenerMap.containsKey(clas.getSimpleName())){
            return listenerMap.get(clas.getSimpleName());
        }
        return null;
    }

    public TMPageDestoryListener getTMPageDestoryListener(String clas) {
        if (listenerMap.containsKey(clas)){
            return listenerMap.get(clas);
        }
        return null;
    }

    public void removeTMPageDestoryListener(String clas){
        if (listenerMap.containsKey(clas)){
            listenerMap.remove(clas);
        }
    }

    public void removeTMPageDestoryListener(Class clas){
        if (listenerMap.containsKey(clas.getSimpleName())){
            listenerMap.remove(clas.getSimpleName());
        }
    }

}
