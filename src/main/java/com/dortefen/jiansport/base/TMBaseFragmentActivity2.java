/*
 * Base activity for pages that host support-library fragments. It reads user profile values (id,
 * nickname, portrait, city, province, gender) from the TMShareSqlUtils store, hides the soft
 * keyboard on pause, sets a translucent tinted status bar and forwards page lifecycle to
 * MobclickAgent. userIsLogin builds on getUserId_2 and treats an id of "0" (or an empty one) as
 * logged out, in which case it opens TMLoginActivity. showLoading and hideLoad share the
 * requestDataLoadView field, so only the most recent loading popup is tracked. The back key
 * finishes the activity with a closing animation.
 */
package com.dortefen.jiansport.base;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.other.TMRequestDataLoadView;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.tmFrame.util.beforeStateBar.TMStatusBarTintManager;
import com.dortefen.jiansport.view.activity.login.TMLoginActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 用于继承V4包的fragment下的页面
 */

public class TMBaseFragmentActivity2 extends FragmentActivity {
    /**
     * Popup created by the last showLoading call. It is null until then, and hideLoad can only
     * dismiss this one instance.
     */
    TMRequestDataLoadView requestDataLoadView;
    /**
     * Prefix for the debug log tags in the getters below.
     */
    private final String TAG = "(BaseFragemntActivity)-";
    /**
     * 获取用户选择的定位城市
     */
    public String getCity(Context context){
        TMShareSqlUtils tmsp = TMShareSqlUtils.getIntance(context);
        String nickName = tmsp.getString("myCity");
        // An empty stored city is still returned as-is. It is only logged locally and reported
        // through TMLogUtils.umError.
        if("".equals(nickName)){
            TMLogUtils.d(TAG,"获得定位城市为空");
            TMLogUtils.umError(context,"获得定位城市为空");
        }
        return nickName;
    }
    /**
     * 获取用户的性别
     */
    public String getSex(Context context){
        TMShareSqlUtils tmsp = TMShareSqlUtils.getIntance(context);
        String nickName = tmsp.getString("joinGender");
        // Same rule as getCity: an empty gender is logged and reported, then returned unchanged.
        if("".equals(nickName)){
            TMLogUtils.d(TAG,"获得性别为空");
            TMLogUtils.umError(context,"获得性别为空");
        }
        return nickName;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hiding here closes the keyboard whenever the page leaves the foreground, for example
        // when another activity opens over it.
        hideSoftKeyBoard();
    }
    /**
     * 隐藏软键盘
     */
    public void hideSoftKeyBoard(){
        // 隐藏软键盘
        View view = getWindow().peekDecorView();
        // peekDecorView returns null if the window decor has not been created yet, so the check
        // skips the call in that case. The decor view's token covers any focused child in the
        // window.
        if(view != null){
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     *  沉浸式状态栏
     */
    @TargetApi(Build.VERSION_CODES.KITKAT) public void setTranslucentStatus() {
        // FLAG_TRANSLUCENT_STATUS exists from API 19 (KitKat), hence the guard. The flag is OR-ed
        // in, so the window's other flags stay set.
        if (Build.VERSION.SDK_INT >= 19) {
            Window win = getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            winParams.flags |= bits;
            win.setAttributes(winParams);
        }

        // The tint manager is set up on every API level, not only inside the guard, and is given
        // resource id 0 as its tint.
        TMStatusBarTintManager tintManager = new TMStatusBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(0);
    }
    /**
     * Returns the stored user id and maps an empty value to "0", which userIsLogin treats as not
     * logged in.
     */
    public String getUserId_2() {
        TMShareSqlUtils tmsp = TMShareSqlUtils.getIntance(this);
        String userId = tmsp.getString("userId");

        if (userId.equals("")) {
            userId = "0";
        }
        return userId;
    }

    /**
     * 获取我的昵称
     */
    public String getNickName() {
        TMShareSqlUtils tmsp = TMShareSqlUtils.getIntance(this);
        String nickName = tmsp.getString("joinNickName");
        if("".equals(nickName)){
            TMLogUtils.d(TAG,"获得昵称为空");
            TMLogUtils.umError(this,"获得我的昵称为空");
        }
        return nickName;
    }
    /**
     * 获取我的头像
     */
    public String getPortrait() {
        TMShareSqlUtils tmsp = TMShareSqlUtils.getIntance(this);
        String minePortrait = tmsp.getString("joinPortrait");

        // When no portrait is stored, the string resource jian_dong_logo_url_zheng_fang is
        // returned instead.
        if ("".equals(minePortrait)) {
            minePortrait = getResources().getString(R.string.jian_dong_logo_url_zheng_fang);
        }
        return minePortrait;
    }
    /**
     * 获取发布内容的简介
     */
    public String getReleaseDes() {
        TMShareSqlUtils tmsp = TMShareSqlUtils.getIntance(this);
        // Unlike the other getters, this one does no empty check or logging; the stored text is
        // returned unchanged.
        String minePortrait = tmsp.getString("User_ReleaseDescribe");
        return minePortrait;
    }
    /**
     * 获取用户选择的省份
     */
    public String getProvince(){
        TMShareSqlUtils tmsp = TMShareSqlUtils.getIntance(this);
        String nickName = tmsp.getString("myProvince");
        // Same rule as getCity: an empty province is logged and reported, then returned.
        if("".equals(nickName)){
            TMLogUtils.d(TAG,"获得省份为空");
            TMLogUtils.umError(this,"获得省份为空");
        }
        return nickName;
    }

    /*********************************友盟   页面统计  *****************************************/
    /**
     * 需要友盟设置activity或者支持包的fragment的数据，fragment请使用com.umeng.analytics.MobclickAgent，此处下面有
     * 初始化，请使用此方法
     * 使用方法：请在每个activity的onResume中调用
     * @param context
     */
    public void umPageResume(Context context){
        // Activity-level session tracking. Pair it with umPagePause from onPause so each resume
        // has a matching pause.
        MobclickAgent.onResume(context);
    }

    /**
     * 需要友盟设置activity或者支持包的fragment的数据，fragment请使用com.umeng.analytics.MobclickAgent，此处下面有
     * 初始化，请使用此方法
     * 使用方法：请在每个activity的onPause中调用
     * @param context
     */
    public void umPagePause(Context context){
        MobclickAgent.onPause(context);
    }

    /**
     * Page-name variant of the tracking. Null or empty names are ignored, so no unnamed page is
     * ever started.
     */
    public void umPageResume(String pageIndent){
        if(pageIndent != null && !"".equals(pageIndent)){
            MobclickAgent.onPageStart(pageIndent);
        }
    }

    /**
     * Pass the same name that was given to umPageResume(String) so start and end match. Null or
     * empty names are ignored here as well.
     */
    public void umPagePause(String pageIndent){
        if(pageIndent != null && !"".equals(pageIndent)){
            MobclickAgent.onPageEnd(pageIndent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        // Back is handled here instead of by the default handler: the activity finishes, then
        // TMPageAnimUtils.finishDefailAnim runs, and false is returned without calling super. All
        // other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            TMPageAnimUtils.finishDefailAnim(this);
            result = false;
        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    /**
     * 用于用户操作是判断用户是否登录，如果未登录，会跳转到登录页面
     */
    public boolean userIsLogin(Context context) {
        boolean result = true;
        // getUserId_2 yields "0" both for a stored "0" and for an empty id. In either case
        // TMLoginActivity opens with Para_Page_Type set to Login_type_nomarl, and false is
        // returned so the caller can stop its action.
        if (getUserId_2().equals("0")) {
            Intent intent = new Intent(context, TMLoginActivity.class);
            intent.putExtra("Para_Page_Type",
                    "Login_type_nomarl");
            context.startActivity(intent);
            // The context must be an Activity because it is cast here for the bottom-slide
            // animation; any other context throws ClassCastException.
            TMPageAnimUtils.skipFromBottom((Activity) context);
            result = false;
        }
        return result;
    }

    /**
     * 清除缓存
     */
    public void canclePictureLibraryCache(final Context context) {
        // RxPermissions requests WRITE_EXTERNAL_STORAGE, and the observer receives one Boolean
        // with the grant result.
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // If granted, the picture library's cache directory is deleted on a new
                        // background thread, which keeps the file I/O off the main thread. If
                        // denied, a short toast shows the picture_jurisdiction string.
                        if (aBoolean) {
                            new Thread() {
                                public void run() {
                                    PictureFileUtils.deleteCacheDirFile(context);
                                }
                            }.start();
                        } else {
                            Toast.makeText(context,
                                    getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * 显示加载框
     *
     * @param view
     */
    public void showLoading(View view) {
        // Any popup still showing is dismissed first, because the field is overwritten next and
        // the old reference could not be dismissed later.
        hideLoad();
        requestDataLoadView = new TMRequestDataLoadView(this);
        requestDataLoadView.setPopupWindowLocationAndShow(view);
    }
    /**
     * 隐藏加载的页面
     */
    public void hideLoad() {
        // The field is null until showLoading runs, and dismiss is only called while the popup is
        // showing.
        if (requestDataLoadView != null && requestDataLoadView.isShowing()) {
            requestDataLoadView.dismiss();
        }
    }
}
