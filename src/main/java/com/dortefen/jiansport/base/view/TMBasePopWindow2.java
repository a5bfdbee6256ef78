/*
 * Simpler base popup that inflates a subclass layout and uses it directly as the window content,
 * with a bottom-style animation and no view animation or show listener. The constructor sizes the
 * window from getPopWidth and getPopHeight, passes the layout to AndroidBottomBarAdaptive, sets
 * touch and keyboard behaviour, then calls initView and setClickListener. Every dismissal clears
 * popIsCurrent and then runs the dismiss-after listener.
 */
package com.dortefen.jiansport.base.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.LayoutRes;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.tmFrame.util.AndroidBottomBarAdaptive;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;

public abstract class TMBasePopWindow2 extends PopupWindow {

    public View view;

    //子类实现 拿到对应布局资源
    @LayoutRes
    protected abstract int getLayoutResId();

    protected abstract void initView();

    //设置点击事件
    protected abstract void setClickListener();

    protected int getPopWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    protected abstract int getPopHeight();


    public Context context;


    public TMBasePopWindow2(Context context) {
        this(context, null);
    }

    public TMBasePopWindow2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * init runs in the constructor, so subclass overrides execute before the subclass's own fields
     * are initialized.
     */
    public TMBasePopWindow2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.init();
    }


    private void init() {


        view = LayoutInflater.from(context).inflate(getLayoutResId(), null);

        setWidth(getPopWidth());

        // Applied to the inflated layout before it becomes the content, with no constructor option
        // to skip it.
        AndroidBottomBarAdaptive.assistActivity(context, view);

        // 0 selects wrap content; any other value, MATCH_PARENT included, goes to setHeight
        // unchanged.
        if (getPopHeight() != 0)
            setHeight(getPopHeight());
        else setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        //设置背景
        setBackgroundDrawable(new ColorDrawable());

        //设置可触
        setFocusable(true);
        setTouchable(true);
        /**
         * outsideTouch为true的时候，因为PopUpWindow的默认背景是透明的，
         * 所以点击外部PopUpWindow是可以消失的；这时我们设置outsideTouch为false，即使不消失，
         * 但是就是好烦啊，点外边都不能消失啊。但是这时我们自己设一个背景，那么点击事件冲突解除了，
         * 贼开心啊。这时我们再设外部可触，问题就解决了啊。
         */
        setOutsideTouchable(true);
        //解决输入法的问题
        setInputMethodMode(INPUT_METHOD_NEEDED);

        setAnimationStyle(R.style.pop_from_bottom_anim_style);
        setContentView(view);

        initView();

        setClickListener();

        // Fires on every dismissal, not only through hidePop, so popIsCurrent is false after any
        // close.
        setOnDismissListener(() -> {
            popIsCurrent = false;
            if (popDissmissAfterListener != null) {
                popDissmissAfterListener.dissmissAfter();
            }

        });
    }

    public TMBasePopAffrimClickListener listener;

    public TMBasePopWindow2 setTMBasePopAffrimClickListener(TMBasePopAffrimClickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface TMBasePopAffrimClickListener {
        void affirm(String s, String x, String y, String z, String d, String sid, String isRc, TMBasePopWindow2 popWindow);
    }

    public interface PopDissmissAfterListener {
        void dissmissAfter();
    }

    PopDissmissAfterListener popDissmissAfterListener;

    public TMBasePopWindow2 setPopDissmissAfterListener(PopDissmissAfterListener popDissmissAfterListener) {
        this.popDissmissAfterListener = popDissmissAfterListener;
        return this;
    }


    public void showToast(String s) {
        WYToast.showShortToast(context, s);
    }


    /**
     * Unchecked cast to whatever type the caller assigns; it searches only the inflated layout,
     * which here is also the content view.
     */
    public <viewT extends View> viewT bind(int id) {
        return (viewT) view.findViewById(id);
    }

    /**
     * Leaves afterTextChanged abstract; as a non-static inner class it needs an enclosing popup
     * instance to be created.
     */
    public abstract class popTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }





    /**
     * Starts true and is cleared by hidePop and the dismiss listener; nothing in this class sets
     * it back to true.
     */
    public boolean popIsCurrent = true;


    public void showPop(View rootview) {
        // A null root is ignored silently: no window appears and no error is raised.
        if (rootview == null) {
            return;
        }

        showAtLocation(rootview, Gravity.NO_GRAVITY, 0, 0);
    }

    @Override
    public void showAsDropDown(View anchor) {

        //适配 android 7.0 以上showAsDropDown使用问题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // From API 24 the height is screen height minus the anchor's visible bottom, e.g. 1920
            // - 300 = 1620, and it remains for later shows.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }

        super.showAsDropDown(anchor);
    }

    //获取userId，未登录时为 "0"
    public String getUserId() {
        // Reads the id straight from stored preferences; an empty stored value is reported as "0",
        // the logged-out marker.
        TMShareSqlUtils shareSqlUtils = TMShareSqlUtils.getIntance(context);
        String userId = shareSqlUtils.getString("userId");
        if (userId.equals("")) {
            userId = "0";
        }
        return userId;
    }

    public void hidePop() {
        if (isShowing()) {
            popIsCurrent = false;
            dismiss();
        }
    }


}
