/*
 * Builds a share request through chained setters and opens one of four share pages, each started
 * as an Activity with the collected data in Intent extras. Each share method first records its
 * share type. shareDataVerify then checks only the fields that type needs, showing a toast and
 * stopping at the first missing one. The Bitmap route passes no image extra: setBitMap parks the
 * image in TMApplication.SHARE_BITMAP for the bitmap page to pick up. The image, title and
 * description setters replace empty input with defaults, so those checks pass once the setter has
 * run.
 */
package com.dortefen.jiansport.view.activity.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMGetResouseUtils;
import com.dortefen.jiansport.utils.TMLogUtils;

/**
 * @describe：分享的扩展类
 **/
public class TMShareExpand extends TMShareExpandBase {

    // 普通分享(通过分享页中转)
    private final String SHARE_TYPE_NORMAL = "0";

    //  分享Bitmap(通过分享页中转)
    private final String SHARE_TYPE_BITMAP = "1";

    // 原生图片分享
    private final String SHARE_TYPE_NATIVE_PIC = "3";

    //  小程序分享(通过分享页中转)
    private final String SHARE_TYPE_WXMINI = "2";

    // 分享类型
    private String shareType = SHARE_TYPE_NORMAL;

    /**
     * The context must be an Activity: it is cast to Activity for the page transition, and it also
     * starts the share page and shows the toasts.
     */
    public TMShareExpand(Context context) {
        this.context = context;
    }

    /**
     * 分享
     * 功能描述：配置了图片、分享url、标题、内容
     *         通过分享选择页进到了分享页
     */
    public TMShareExpand share() {
        // The type must be set before verification because shareDataVerify picks its checks by
        // shareType; the object keeps whichever type was used last.
        shareType = SHARE_TYPE_NORMAL;
        if (!shareDataVerify())
            return this;

        // These extra keys must match the ones the receiving page reads back.
        Intent intent = new Intent(context, TMShare_FromNormalActivity.class);
        intent.putExtra("Para_Share_Img", shareImg);
        intent.putExtra("Para_Share_Url", shareUrl);
        intent.putExtra("Para_Share_Title", shareTitle);
        intent.putExtra("Para_Share_Content", shareDes);
        intent.putExtra("Para_From_To", fromTo);
        intent.putExtra("Para_From_Id", fromId);
        context.startActivity(intent);
        // Runs right after startActivity so the alpha transition applies to this page switch; the
        // cast throws if context is not an Activity.
        WYPageAnimUtils.skipAlphAnim((Activity) context);
        return this;
    }

    /**
     * 分享Bitmap
     * 功能描述：图片为Bitmap
     *         通过分享选择页进到了分享页
     */
    public TMShareExpand shareBitmap() {
        // Only bitMap is checked here, and the image itself reaches the page through
        // TMApplication.SHARE_BITMAP, so setBitMap must be called before this.
        shareType = SHARE_TYPE_BITMAP;
        if (!shareDataVerify())
            return this;

        // No image extra is added because the Bitmap travels through the application field; only
        // the source type and id are passed.
        Intent intent = new Intent(context, TMShare_FromBitmapActivity.class);
        intent.putExtra("Para_From_To", fromTo);
        intent.putExtra("Para_From_Id", fromId);
        context.startActivity(intent);
        WYPageAnimUtils.skipAlphAnim((Activity) context);
        return this;
    }

    /**
     * 分享原生图片
     * 功能描述：图片为原生图片
     *         通过分享选择页进到了分享页
     */
    public TMShareExpand shareNativePic() {
        // Needs a non-null, non-empty absolute path set through setShareNativePicAbsPath, or the
        // share stops with a toast.
        shareType = SHARE_TYPE_NATIVE_PIC;
        if (!shareDataVerify())
            return this;

        Intent intent = new Intent(context, TMShare_FromNativePicActivity.class);
        intent.putExtra("Para_From_To", fromTo);
        intent.putExtra("Para_From_Id", fromId);
        intent.putExtra("Para_Native_Pic_Abs_Path", shareNativePicAbsPath);
        context.startActivity(intent);
        WYPageAnimUtils.skipAlphAnim((Activity) context);
        return this;
    }

    /**
     * 分享微信小程序
     * 注意：此方法会把fromId拼接到小程序分享路径后面
     * 功能描述：配置了图片、分享url、标题、内容、小程序分享路径
     *         通过分享选择页进到了分享页
     */
    public TMShareExpand shareMiniApp_Old() {
        shareType = SHARE_TYPE_WXMINI;
        if (!shareDataVerify())
            return this;
        // Appended only after verification, which already required fromId to be non-empty. The
        // field is changed in place, so a second call on the same object appends fromId again;
        // e.g. path "pages/a?id=" with fromId "12" sends "pages/a?id=12".
        wxMiniAppPath += fromId;
        Intent intent = new Intent(context, TMShare_FromMinAppActivity.class);
        intent.putExtra("Para_Share_Img", shareImg);
        intent.putExtra("Para_Share_Url", shareUrl);
        intent.putExtra("Para_Share_Title", shareTitle);
        intent.putExtra("Para_Share_Content", shareDes);
        intent.putExtra("Para_From_To", fromTo);
        intent.putExtra("Para_From_Id", fromId);
        intent.putExtra("Para_Share_wxMiniAppPath", wxMiniAppPath);

        context.startActivity(intent);
        WYPageAnimUtils.skipAlphAnim((Activity) context);
        return this;
    }

    /**
     * 分享微信小程序
     * 功能描述：配置了图片、分享url、标题、内容、小程序分享路径
     *         通过分享选择页进到了分享页
     */
    public TMShareExpand shareMiniApp() {
        // Unlike shareMiniApp_Old, the path is sent exactly as set, so any id it needs must
        // already be in wxMiniAppPath; fromId is still required to be non-empty by the checks.
        shareType = SHARE_TYPE_WXMINI;
        if (!shareDataVerify())
            return this;

        Intent intent = new Intent(context, TMShare_FromMinAppActivity.class);
        intent.putExtra("Para_Share_Img", shareImg);
        intent.putExtra("Para_Share_Url", shareUrl);
        intent.putExtra("Para_Share_Title", shareTitle);
        intent.putExtra("Para_Share_Content", shareDes);
        intent.putExtra("Para_From_To", fromTo);
        intent.putExtra("Para_From_Id", fromId);
        intent.putExtra("Para_Share_wxMiniAppPath", wxMiniAppPath);

        context.startActivity(intent);
        WYPageAnimUtils.skipAlphAnim((Activity) context);
        return this;
    }

    /**
     * 校验分享所需要传递的数据
     */
    private boolean shareDataVerify() {
        // Each case returns at its first failure, so only one toast shows per attempt; the string
        // checks compare against the empty string the base fields start with. The final return is
        // reached only for a shareType outside the four constants.
        switch (shareType) {
            case SHARE_TYPE_NORMAL:
                if ("".equals(shareImg)) {
                    showToast("请配置分享图片");
                    return false;
                }
                if ("".equals(shareUrl)) {
                    showToast("请配置分享链接");
                    return false;
                }
                if ("".equals(shareTitle)) {
                    showToast("请配置分享标题");
                    return false;
                }
                if ("".equals(shareDes)) {
                    showToast("请配置分享内容");
                    return false;
                }
                return true;
            case SHARE_TYPE_BITMAP:
                if (null == bitMap) {
                    showToast("请配置分享图片");
                    return false;
                }
                return true;
            case SHARE_TYPE_NATIVE_PIC:
                if (null == shareNativePicAbsPath ||  "".equals(shareNativePicAbsPath)) {
                    showToast("请配置分享图片路径");
                    return false;
                }
                return true;
            case SHARE_TYPE_WXMINI:
                if ("".equals(shareImg)) {
                    showToast("请配置分享图片");
                    return false;
                }
                if ("".equals(shareUrl)) {
                    showToast("请配置分享链接");
                    return false;
                }
                if ("".equals(shareTitle)) {
                    showToast("请配置分享标题");
                    return false;
                }
                if ("".equals(shareDes)) {
                    showToast("请配置分享内容");
                    return false;
                }
                // Mini-program sharing needs the path and fromId on top of the four checks used by
                // the normal type.
                if ("".equals(wxMiniAppPath)) {
                    showToast("请配置小程序路径");
                    return false;
                }
                if ("".equals(fromId)) {
                    showToast("请配置小程序路径上的FromId");
                    return false;
                }
                return true;
        }
        return true;
    }

    // 设置分享的小程序路径
    public TMShareExpand setWxMiniAppPath(String wxMiniAppPath) {
        this.wxMiniAppPath = wxMiniAppPath;
        TMLogUtils.d(TAG, "wxMiniAppPath:" + wxMiniAppPath);
        return this;
    }

    // 设置分享的图片Bitmap
    public TMShareExpand setBitMap(Bitmap bitMap) {
        this.bitMap = bitMap;
        // The bitmap page copies this application-level field and then clears it, so the Bitmap
        // must be set again before another bitmap share.
        TMApplication.SHARE_BITMAP = bitMap;// 将Bitmap给应用层变量
        return this;
    }

    // 设置分享的图片
    public TMShareExpand setShareImg(String shareImg) {
        this.shareImg = shareImg;
        // Null or empty input falls back to a logo URL taken from resources.
        if (null == this.shareImg || "".equals(this.shareImg))
            this.shareImg = context.getResources().getString(R.string.jian_dong_logo_url_zheng_fang);

        // Any value without "http" is treated as a relative key and prefixed with the base path
        // resource; e.g. "img/a.png" becomes that base followed by "img/a.png". The fallback logo
        // also goes through this check.
        if (!this.shareImg.contains("http")){
            this.shareImg = TMGetResouseUtils.getString(R.string.qi_niu_base_path) + this.shareImg;
            TMLogUtils.d(TAG, "处理后的shareImg:" + this.shareImg);
        }
        return this;
    }

    // 设置分享的链接
    public TMShareExpand setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
        TMLogUtils.d(TAG, "shareUrl:" + shareUrl);
        return this;
    }

    // 设置分享的标题
    public TMShareExpand setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
        TMLogUtils.d(TAG, "shareTitle:" + shareTitle);
        // Null or empty becomes a fixed welcome title, so the title check in shareDataVerify then
        // passes.
        if (null == this.shareTitle || "".equals(this.shareTitle)){
            this.shareTitle = "简动欢迎您！";
            TMLogUtils.d(TAG, "处理后的shareTitle:" + this.shareTitle);
        }
        return this;
    }

    // 设置分享的描述
    public TMShareExpand setShareDes(String shareDes) {
        this.shareDes = shareDes;
        TMLogUtils.d(TAG, "shareDes:" + shareDes);
        // Null or empty becomes a fixed slogan, so the description check then passes.
        if (null == this.shareDes || "".equals(this.shareDes)){
            this.shareDes = "简动，让运动更简单！";
            TMLogUtils.d(TAG, "处理后的shareDes:" + this.shareDes);
        }
        return this;
    }

    // 设置分享原生图片的绝对路径
    public TMShareExpand setShareNativePicAbsPath(String shareNativePicAbsPath) {
        // Not defaulted; shareNativePic rejects a null or empty path.
        this.shareNativePicAbsPath = shareNativePicAbsPath;
        TMLogUtils.d(TAG, "shareNativePicAbsPath:" + shareNativePicAbsPath);
        return this;
    }

    // 设置分享的标志id
    public TMShareExpand setFromId(String fromId) {
        // The base listener also reads this: a non-empty fromId together with a non-empty fromTo
        // makes a share start raise the server share count.
        this.fromId = fromId;
        return this;
    }

    // 设置分享来自的类型
    public TMShareExpand setFromTo(String fromTo) {
        this.fromTo = fromTo;
        return this;
    }

}
