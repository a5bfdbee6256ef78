/*
 * Base for sport screens that can be opened over the lock screen. In the mode selected by extra
 * "Para_Page_Type" = "1", baseOnCreate sets window flags that show the page above the keyguard,
 * and initView lays a swipe overlay over the page. The overlay is taken away in three ways: a
 * right swipe, onResume while unlocked, or an "Action_Screen_Deblocking" broadcast. The view field
 * holds that overlay for all of them. Subclasses supply share and pageFinish. releaseDynamic hands
 * a media path to TMReleaseDynamicActivity once and closes this page.
 */
package com.dortefen.jiansport.view.activity.sport;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseFragmentActivity;
import com.dortefen.jiansport.expand.sport.TMSportDataUtils;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMTimeRestraint;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.view.activity.fabu.TMReleaseDynamicActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class TMSportBaseActivity extends TMBaseFragmentActivity {

    public float distance = 0;
    public int second = 0;

    /**
     * Created and registered in initView, unregistered in onDestroy when non-null.
     */
    BroadcastReceiver receiver;
    //分享
    RelativeLayout shareRl;

    //页面类型
    public String pageType = Page_Type_Normal;
    /**
     * Values compared with the "Para_Page_Type" intent extra; equals on the constant keeps a
     * missing extra from throwing.
     */
    public static final String Page_Type_Normal = "0";
    public static final String Page_Type_FromService = "1";


    RelativeLayout bottomScrollRl;
    /**
     * The lock-screen overlay; it stays null outside service mode, so every removal below checks
     * it or is only reached in that mode.
     */
    View view = null;

    @Override
    public void baseOnCreate(Bundle savedInstanceState) {
        super.baseOnCreate(savedInstanceState);
        if (Page_Type_FromService.equals(
                getIntent().getStringExtra("Para_Page_Type"))) {
            Window window = getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            int flags = WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            // Plain assignment replaces the window's whole flag set with these four instead of
            // adding to it.
            winParams.flags = flags;
            window.setAttributes(winParams);
        }
    }

    @Override
    public void initView() {
        if (Page_Type_FromService.equals(
                getIntent().getStringExtra("Para_Page_Type"))) {
            // Inflated with attachToRoot false and then added by hand, so view keeps a reference
            // to the overlay itself.
            view = LayoutInflater.from(this).inflate(R.layout.tm_sport_base_activity, getBigView(), false);
            getBigView().addView(view);
            bottomScrollRl = (RelativeLayout) view.findViewById(R.id.sport_base_scroll_bottom_rl);
            bottomScrollRl.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN)
                        startX = (int) event.getX();
                    else if (event.getAction() == MotionEvent.ACTION_UP) {
                        float endX = event.getX();
                        float a = endX - startX;
                        // Only a rightward swipe wider than a fifth of the screen counts; with a
                        // width of 1080, a swipe from x=100 to x=400 gives 300 > 216 and passes,
                        // while a leftward swipe gives a negative value and never does.
                        if (a > (Utils.screenWidth(TMSportBaseActivity.this)) / 5) {
                            KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
                            // While locked, the swipe is recorded in TMSportDataUtils and the page
                            // closes; once unlocked, only the overlay is removed and the page
                            // stays.
                            if (km.inKeyguardRestrictedInputMode()) {
                                TMSportDataUtils.getInstence().setScreenLockScroll(true);
                                finish();
                            } else {
                                getBigView().removeView(view);
                            }
                        }
                    }
                    // Returning true consumes every touch, so nothing beneath the overlay gets
                    // input while it is shown.
                    return true;
                }
            });
        }

        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("Action_Screen_Deblocking".equals(intent.getAction())) {
                    if (view != null) {
                        getBigView().removeView(view);
                    }
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("Action_Screen_Deblocking");
        // Paired with unregisterReceiver in onDestroy; the filter admits only this one action.
        registerReceiver(receiver, intentFilter);


        shareRl = (RelativeLayout) bind(R.id.sport_share_rl);
        // The share button exists in both modes, so the layout must have sport_share_rl.
        shareRl.setOnClickListener(v -> share());
    }


    @Override
    protected void onResume() {
        super.onResume();
        KeyguardManager km = (KeyguardManager) TMSportBaseActivity.this.getSystemService(Context.KEYGUARD_SERVICE);
        // Unlocking and returning to the page drops the overlay; removeView on a view no longer
        // attached does nothing, so repeated removal is harmless.
        if (!km.inKeyguardRestrictedInputMode()) {
            if (view != null) {
                getBigView().removeView(view);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null)
            unregisterReceiver(receiver);
    }

    //分享
    public abstract void share();

    /**
     * Set on the first releaseDynamic call and never reset, so each instance launches the publish
     * page at most once.
     */
    boolean isSkipReleaseDynamic = false;

    //去发动态
    public void releaseDynamic(String path) {
        if (isSkipReleaseDynamic) return;
        isSkipReleaseDynamic = true;
        // The launch is posted to handler; if isCanClick returns false nothing opens, and because
        // the flag is already set, later calls return early too.
        handler.post(() -> {
            hideLoad();
            if (TMTimeRestraint.getInstance().isCanClick()) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(path);
                // The media type comes from the path through PictureMimeType.createVideoType, and
                // the one-item list is passed as a Serializable extra.
                localMedia.setPictureType(PictureMimeType.createVideoType(path));
                List<LocalMedia> list = new ArrayList<>();
                list.add(localMedia);
                Intent intent = new Intent(this, TMReleaseDynamicActivity.class);
                intent.putExtra("Para_SelectPicOrVideoRelultMoudle", (Serializable) list);
                intent.putExtra("Para_Page_Type", TMReleaseDynamicActivity.PageType_HaveImgPath);
                startActivity(intent);
                WYPageAnimUtils.skipDefailAnim(this);
                // Finishing after startActivity removes this page from the back stack.
                finish();
            }
        });
    }

    public abstract void pageFinish();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning false here skips super.onKeyDown, so back does nothing in service mode or
            // while the sport state equals Sport_State_Resume; otherwise pageFinish runs before
            // the normal handling.
            if (Page_Type_FromService.equals(getIntent().getStringExtra("Para_Page_Type"))) {
                return false;
            } else if (TMSportDataUtils.Sport_State_Resume.equals(TMSportDataUtils.getInstence().getSportState())) {
                return false;
            } else {
                pageFinish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean isOpenGestureClosePage() {
        // Returns false to switch off the base class's gesture for closing the page.
        return false;
    }

    /**
     * Holds the x of the latest ACTION_DOWN on the overlay, truncated to int, for the swipe check
     * on ACTION_UP.
     */
    int startX = 0;
}
