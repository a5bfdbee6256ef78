/*
 * Update prompt popup that shows a version name and offers close and confirm actions. The close
 * action only dismisses it. Confirm calls the base class listener with no data except the popup
 * itself, hides the popup and shows a toast. setData writes into a view bound in initView, so it
 * must run after the views are bound.
 */
package com.dortefen.jiansport.expand;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow;
import com.dortefen.jiansport.utils.click.CustomClickListener;

public class TMAppUpdatePop extends TMBasePopWindow {

    /**
     * Bound in initView; bigRl is bound but not otherwise used in this class.
     */
    TextView affirmText,closeText,versionText;
    RelativeLayout bigRl;
    LinearLayout animLl;

    public TMAppUpdatePop(Context context) {
        super(context);
    }

    public TMAppUpdatePop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMAppUpdatePop(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initView() {
        animLl = bind(R.id.app_update_anim_ll);
        versionText=bind(R.id.app_update_pop_version_text);
        bigRl = bind(R.id.app_update_big_rl);
        affirmText = bind(R.id.app_update_affirm_text);
        closeText=bind(R.id.app_update_pop_close_text);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.app_update_pop;
    }

    @Override
    protected void setClickListener() {
        closeText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                hidePop();
            }
        });
        affirmText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                if (listener != null) {
                    // All seven data arguments are null and only the popup instance is passed. The
                    // listener runs before hidePop, so it sees the popup while it is still shown.
                    listener.affirm(null, null, null, null, null, null, null,TMAppUpdatePop.this);
                }
                hidePop();
                // The toast appears after every confirm, whether or not a listener is set.
                showToast("正在后台更新，您请稍后...");
            }
        });
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public TMAppUpdatePop setData(String versionName){
        versionText.setText(versionName);
        return this;
    }

    @Override
    protected View getAnimBigView() {
        // animLl is the view the base class uses for its animated content.
        return animLl;
    }

    @Override
    protected int getPopHeight() {
        // The popup fills the full window height.
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

}
