/*
 * Confirmation dialog that stores its text and listeners on the object first and applies them to
 * the inflated layout only in onCreate, which runs when the dialog is first shown. onCreate
 * inflates the layout. initView then looks up the views, initData fills them from the stored
 * strings, and initEvent wires the two buttons. Setters return this, so calls can be chained
 * before show().
 */
package com.dortefen.jiansport.expand.other;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dortefen.jiansport.R;

/**
 * 系统样式的确认弹窗: 标题(可为 null 或 "", 此时隐藏)、内容、确定按钮文字, 以及可隐藏的取消按钮
 * 点击确定或取消时先回调监听, 再关闭弹窗
 */
public class TMSystemDialog extends Dialog {
    /**
     * 标题
     */
    private String titleStr;
    /**
     * 信息
     */
    private String messageStr;
    /**
     * 确定
     */
    private String yesStr;

    /**
     * 确定
     */
    private TextView yes;
    /**
     * 取消
     */
    private TextView no;
    /**
     * 标题
     */
    private TextView titleTv;
    /**
     * 内容
     */
    private TextView messageTv;

    /**
     * 确定按钮的点击事件
     */
    private onYesOnclickListener yesOnclickListener;
    /**
     * 取消按钮的点击事件
     */
    private ICancleClickListener cancleClickListener;

    /**
     * 取消的按钮是否显示
     */
    private boolean cancleBtnIsVisible = true;

    /**
     * @param context  上下文对象
     * @param titleStr 标题, null 或 "" 时不显示
     * @param msg      弹框信息
     * @param yesStr   确定的字符
     */
    public TMSystemDialog(Context context, String titleStr, String msg, String yesStr) {
        // The dialog theme comes from R.style.MyDialog. The strings are only kept here, because
        // the views do not exist until onCreate.
        super(context, R.style.MyDialog);
        this.titleStr = titleStr;
        this.messageStr = msg;
        this.yesStr = yesStr;
    }

    /**
     * 设置确定按钮的点击事件 (lambda 或下面几种确定监听)
     */
    public TMSystemDialog setAffirmClickListener(onYesOnclickListener onclickListener) {
        // Any of the legacy listener interfaces below can be passed here, since each one extends
        // onYesOnclickListener.
        yesOnclickListener = onclickListener;
        return this;
    }

    /**
     * 设置取消按钮的点击事件
     */
    public TMSystemDialog setCancleClickListener(ICancleClickListener onclickListener) {
        cancleClickListener = onclickListener;
        return this;
    }

    /**
     * 取消按钮隐藏
     */
    public TMSystemDialog setCancleBtnInVisible() {
        // The flag covers calls made before onCreate, when no is still null. After onCreate the
        // view is also hidden directly.
        this.cancleBtnIsVisible = false;
        if (no != null) {
            no.setVisibility(View.GONE);
        }
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tm_system_dialog);
        // 点击外部不关闭, 只能通过按钮或返回键关闭
        setCanceledOnTouchOutside(false);

        // The order matters: initData and initEvent use the views that initView looks up.
        initView();
        initData();
        initEvent();
    }

    /**
     * 获得组件对象
     */
    private void initView() {
        yes = (TextView) findViewById(R.id.yes);
        no = (TextView) findViewById(R.id.no);
        titleTv = (TextView) findViewById(R.id.title);
        messageTv = (TextView) findViewById(R.id.message);
        // Applies a setCancleBtnInVisible call that was made before the dialog was shown.
        no.setVisibility(cancleBtnIsVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * 给组件赋值
     */
    private void initData() {
        // Both null and the empty string hide the title row instead of showing a blank line.
        if (titleStr != null && !"".equals(titleStr)) {
            titleTv.setText(titleStr);
            titleTv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.GONE);
        }
        // A null message leaves whatever text the layout defines.
        if (messageStr != null) {
            messageTv.setText(messageStr);
        }
        // 没有传确定文字时保留布局默认文字
        if (yesStr != null && !"".equals(yesStr)) {
            yes.setText(yesStr);
        }
    }

    /**
     * 绑定事件
     */
    private void initEvent() {
        // The listener runs before dismiss. The dialog still closes when no listener is set.
        yes.setOnClickListener(v -> {
            if (yesOnclickListener != null) {
                yesOnclickListener.onYesClick();
            }
            dismiss();
        });
        // Cancel follows the same order: callback first, then dismiss.
        no.setOnClickListener(v -> {
            if (cancleClickListener != null) {
                cancleClickListener.onCancleClickListener();
            }
            dismiss();
        });
    }

    /**
     * 确定的点击事件
     */
    public interface onYesOnclickListener {
        /**
         * 确定按钮被点击了的时候回调
         */
        void onYesClick();
    }

    /**
     * 确定的点击事件 (旧名称)
     */
    public interface AffirmClickListener extends onYesOnclickListener {
        /**
         * Legacy callback. The default onYesClick forwards to it, so an implementer only writes
         * clickAffirm.
         */
        void clickAffirm();

        @Override
        default void onYesClick() {
            clickAffirm();
        }
    }

    /**
     * 确定的点击事件 (旧名称)
     */
    public interface AffrimClickListener extends onYesOnclickListener {
        /**
         * Another legacy name, bridged to onYesClick in the same way.
         */
        void affrimClick();

        @Override
        default void onYesClick() {
            affrimClick();
        }
    }

    /**
     * 确定的点击事件 (旧名称)
     */
    public interface IAffirmClickListener extends onYesOnclickListener {
        /**
         * A third legacy name, also forwarded from onYesClick by the default method.
         */
        void onAffirmClickListener();

        @Override
        default void onYesClick() {
            onAffirmClickListener();
        }
    }

    /**
     * 取消的点击事件
     */
    public interface ICancleClickListener {
        void onCancleClickListener();
    }
}
