/*
 * Holds one shared slot for the listener that receives the success or failure of a venue manager
 * password change, reached through getInstance.
 */
package com.dortefen.jiansport.view.activity.login;

import com.dortefen.jiansport.base.listenerUtil.TMBaseListUtil;

/**
 * 场馆管理员修改密码结果监听
 */

public class TMMerchantModificationPasswordListenerUtil extends TMBaseListUtil {


    /**
     * Created lazily by getInstance; onDestory clears it, so the next getInstance builds a fresh
     * holder with no listener set.
     */
    private static TMMerchantModificationPasswordListenerUtil modificationPasswordListenerUtil;

    private TMMerchantModificationPasswordListenerUtil() {

    }

    public static TMMerchantModificationPasswordListenerUtil getInstance() {
        if (modificationPasswordListenerUtil == null) {
            modificationPasswordListenerUtil = new TMMerchantModificationPasswordListenerUtil();
        }
        return modificationPasswordListenerUtil;
    }



    @Override
    protected void onDestory() {
        modificationPasswordListenerUtil = null;
    }


    /**
     * Only one listener is held at a time; setting a new one replaces the previous.
     */
    MerchantModificationPasswordListener merchantModificationPasswordListener;

    public MerchantModificationPasswordListener getMerchantModificationPasswordListener() {
        return merchantModificationPasswordListener;
    }

    public void setMerchantModificationPasswordListener(MerchantModificationPasswordListener merchantModificationPasswordListener) {
        this.merchantModificationPasswordListener = merchantModificationPasswordListener;
    }

    public static interface MerchantModificationPasswordListener {
        void success();//成功
        void fail();//失败
    }

}
