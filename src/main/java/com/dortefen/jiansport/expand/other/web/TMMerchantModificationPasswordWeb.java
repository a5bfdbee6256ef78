/*
 * Adds a password-change page to the base X5 view, exposing a bridge object that page script can
 * call to send the user to account login. The bridge is created inside the base constructor
 * through getJsInterface and stored in a field. Setting the listener later writes it both here and
 * into the bridge. Both bridge methods forward to the same veRebuildDswd2 listener call and catch
 * whatever it throws.
 */
package com.dortefen.jiansport.expand.other.web;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.dortefen.jiansport.utils.TMLogUtils;

/**
 * 商家修改密码网页
 */
public class TMMerchantModificationPasswordWeb extends TMBaseX5WebView implements View.OnLongClickListener {

    /**
     * Adds one callback to the shared bridge listener type; it is called for both bridge methods
     * below.
     */
    public interface ModificationVenuePasswordX5ToJavaListener extends TMX5JsToJavaBaseListener {

        void veRebuildDswd2();

    }

    /**
     * Assigned from getJsInterface while the base constructor is still running. It must keep
     * having no initializer, or it would be reset to null once the superclass constructor returns.
     */
    ModificationMerchantPasswordJsInterface modificationMerchantPasswordJsInterface;
    ModificationVenuePasswordX5ToJavaListener modificationVenuePasswordX5ToJavaListener;

    /**
     * Must be called after construction, because it writes into the bridge object stored above.
     * Both bridge methods read the outer field, so they see the new listener at once.
     */
    public void setModificationVenuePasswordX5ToJavaListener(ModificationVenuePasswordX5ToJavaListener modificationVenuePasswordX5ToJavaListener) {
        this.modificationVenuePasswordX5ToJavaListener = modificationVenuePasswordX5ToJavaListener;
        modificationMerchantPasswordJsInterface.tmx5JsToJavaBaseListener = modificationVenuePasswordX5ToJavaListener;
    }

    public TMMerchantModificationPasswordWeb(Context context) {
        super(context);
    }

    public TMMerchantModificationPasswordWeb(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMMerchantModificationPasswordWeb(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public JSInterface getJsInterface() {
        modificationMerchantPasswordJsInterface = new ModificationMerchantPasswordJsInterface();
        return modificationMerchantPasswordJsInterface;
    }

    //修改密码js接口
    private class ModificationMerchantPasswordJsInterface extends JSInterface {
        public ModificationMerchantPasswordJsInterface() {
            // The Handler targets the main looper; the base class receives the outer view and its
            // context.
            super(TMMerchantModificationPasswordWeb.this.context, new Handler(Looper.getMainLooper()), TMMerchantModificationPasswordWeb.this);
        }

        /**
         * Called from page script on a bridge thread. Any exception from the listener is caught
         * and logged, so it never returns to the page.
         */
        @JavascriptInterface
        public void veRebuildDswd2() {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "跳转账号登录页面 - veRebuildDswd2：");
            try {
                if (modificationVenuePasswordX5ToJavaListener != null)
                    modificationVenuePasswordX5ToJavaListener.veRebuildDswd2();
            } catch (Exception e) {
                TMLogUtils.d("TMX5Web(腾讯x5)-", "跳转账号登录页面 - veRebuildDswd2 --> 错误：" + e.getMessage());
            }
        }

        /**
         * 同样跳转账号登录页面
         */
        @JavascriptInterface
        public void veRebuildDswd() {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "跳转账号登录页面 - veRebuildDswd：");
            try {
                if (modificationVenuePasswordX5ToJavaListener != null)
                    modificationVenuePasswordX5ToJavaListener.veRebuildDswd2();
            } catch (Exception e) {
                TMLogUtils.d("TMX5Web(腾讯x5)-", "跳转账号登录页面 - veRebuildDswd --> 错误：" + e.getMessage());
            }
        }

    }
}
