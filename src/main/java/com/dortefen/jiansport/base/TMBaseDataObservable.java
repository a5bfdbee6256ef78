/*
 * An Observable that pages share with their views; deleteDataHelpObservable drops every observer
 * at once so none is notified after the page is gone.
 */
package com.dortefen.jiansport.base;

import java.util.Observable;

/**
 * 页面数据的被观察者，子类改变数据后 setChanged + notifyObservers 通知观察的 view
 */
public class TMBaseDataObservable extends Observable {

    /**
     * 页面销毁时调用，移除所有观察者
     */
    public void deleteDataHelpObservable() {
        deleteObservers();
    }
}
