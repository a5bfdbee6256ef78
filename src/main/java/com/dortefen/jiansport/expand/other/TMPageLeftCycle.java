/*
 * Lifecycle helper whose only working step is onDestory, which cancels the presenter's requests
 * and then detaches the data observable; the other hooks are empty.
 */
package com.dortefen.jiansport.expand.other;

import android.content.Context;

import com.dortefen.jiansport.base.TMBaseDataObservable;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.utils.TMLogUtils;

public class TMPageLeftCycle {
    /**
     * 页面生命结束（一般指页面关闭）执行这个方法
     *  @param context
     * @param tmBasePresenter
     * @param tmBaseDataObservable
     */
    public void onDestory(Context context, TMBasePresenter tmBasePresenter, TMBaseDataObservable tmBaseDataObservable) {
        // A null presenter only logs a warning and returns, so the observable is not detached
        // either.
        if(tmBasePresenter==null){
            TMLogUtils.e("警告","父类中 -- presenter为空");
            return;
        }
        //正常生命周期结束，撤销所有任务请求
        tmBasePresenter.onDestory();

        if(tmBaseDataObservable!=null){
            tmBaseDataObservable.deleteDataHelpObservable();
        }

    }

    public void onCreate() {

    }

    public void onPause() {

    }

    public void onResume() {

    }

    public void onStop() {

    }
}
