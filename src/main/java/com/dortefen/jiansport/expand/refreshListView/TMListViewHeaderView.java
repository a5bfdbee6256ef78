/*
 * Pull-to-refresh header: an inflated layout sits in a container whose height the owner sets
 * through setVisiableHeight, starting at zero so the header is hidden. setState moves between
 * normal, ready and refreshing. It swaps the arrow for an animated GIF progress view, turns the
 * arrow with short ObjectAnimators and changes the hint text. mState holds the previous state so
 * each call can pick its animation from the old and new states together.
 */
package com.dortefen.jiansport.expand.refreshListView;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * 下拉刷新组件的头部
 */
public class TMListViewHeaderView extends LinearLayout {

    /**
     * These are the state codes for setState. Any other value only shows the arrow and updates
     * mState, because the switch has no matching case.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_REFRESHING = 2;

    private ImageView mArrowImageView;          // 原来的ImageView箭头图片
    private TextView mHintTextView;             // 头部显示文字"刷新"
    private int mState = STATE_NORMAL;
    private GifImageView mProgressBar;          // progressBar在刷新时的动画

    private final int ROTATE_ANIM_DURATION = 180; // 旋转动画时间

    ObjectAnimator mRotateUpAnim;               // 向上动画
    ObjectAnimator mRotateDownAnim;             // 向下动画

    private LinearLayout mContainer;

    // 构造函数
    public TMListViewHeaderView(Context context) {
        super(context);
        initView(context);
    }

    public TMListViewHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {

        // 刷新组件的头部
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        // It is inflated with a null parent, so the layout's own root params are not applied. lp
        // supplies full width and zero height, which keeps the header collapsed until
        // setVisiableHeight grows it.
        mContainer = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.xlistview_header, null);
        addView(mContainer, lp);
        setGravity(Gravity.BOTTOM);

        // These lookups search the children of the container added above, so they must run after
        // addView.
        mArrowImageView = (ImageView)findViewById(R.id.xlistview_header_arrow);
        mHintTextView = (TextView)findViewById(R.id.xlistview_header_hint_textview);
        mProgressBar = (GifImageView)findViewById(R.id.xlistview_header_progressbar);

    }


    /**
     * 设置 动画效果 向上 旋转
     * @param view
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    private void setMRotateUpAnim(View view){
        // Turns the view from 0 to -180 degrees. A new animator is created on every call and
        // stored so a later state change can cancel it.
        mRotateUpAnim = ObjectAnimator.ofFloat(view, "rotation", 0f, -180f);
        mRotateUpAnim.setDuration(ROTATE_ANIM_DURATION);
        mRotateUpAnim.start();
    }

    /**
     * 设置动画效果 向下 旋转
     * @param view
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    private void setMRotateDownAnim(View view){
        mRotateDownAnim = ObjectAnimator.ofFloat(view, "rotation", -180f, 0f);
        mRotateDownAnim.setDuration(ROTATE_ANIM_DURATION);
        mRotateDownAnim.start();
    }

    /**
     * 设置状态  进行对应的变化
     * @param state
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void setState(int state) {
        // Repeating the current state returns at once, so neither animations nor text are
        // restarted.
        if (state == mState) return ;

        if (state == STATE_REFRESHING) {    // 正在刷新状态，进行动画旋转
            mArrowImageView.clearAnimation();
            // The arrow is rotated to -180 even though it is hidden next. Leaving refreshing for
            // normal later resets that rotation.
            setMRotateUpAnim(mArrowImageView);
            mArrowImageView.setVisibility(View.INVISIBLE);
            mProgressBar.setVisibility(View.VISIBLE);
        } else {    // 显示箭头图片
            mArrowImageView.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.INVISIBLE);
        }

        switch(state){
            case STATE_NORMAL:
                // normal状态，添加向下旋转动画
                if (mState == STATE_READY) {
                    setMRotateDownAnim(mArrowImageView);
                }
                // After refreshing, the arrow sits at -180 from the rotation started on entry. Any
                // running animator is cancelled and the rotation is set straight to 0 without
                // animating.
                if (mState == STATE_REFRESHING) {
                    mArrowImageView.clearAnimation();
                    if (mRotateUpAnim != null) mRotateUpAnim.cancel();
                    mArrowImageView.setRotation(0f);
                }
                mHintTextView.setText(R.string.xlistview_header_hint_normal);
                break;

            case STATE_READY:
                if (mState != STATE_READY) { // 添加向上旋转动画
                    mArrowImageView.clearAnimation();
                    setMRotateUpAnim(mArrowImageView);
                    mHintTextView.setText(R.string.xlistview_header_hint_ready);
                }
                break;

            case STATE_REFRESHING:
                mHintTextView.setText(R.string.xlistview_header_hint_loading);
                break;

            default:
        }

        mState = state;
    }

    /**
     * 设置 高度 在控件展开时
     * @param height
     */
    public void setVisiableHeight(int height) {
        // Clamping matters because -1 and -2 are the MATCH_PARENT and WRAP_CONTENT codes in
        // LayoutParams. A negative height would otherwise switch sizing mode instead of collapsing
        // the header.
        if (height < 0)
            height = 0;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mContainer.getLayoutParams();
        lp.height = height;
        mContainer.setLayoutParams(lp);
    }

    /**
     * 获取控件显示的 高度
     * @return
     */
    public int getVisiableHeight() {
        // Returns the last height written to the params, not a measured size, so it reflects
        // setVisiableHeight before layout runs.
        return mContainer.getLayoutParams().height;
    }
}
