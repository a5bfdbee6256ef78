/*
 * A themed modal dialog with a title, a message, a confirm button, a cancel button that can be
 * hidden, and a long-press hook on its background. Callers set text and listeners through setters
 * that return the dialog, so calls can be chained before show. onCreate inflates the layout and
 * then runs initView, initData and initEvent in that order: the view fields must be found before
 * text is applied or listeners are attached. Fields are read only at that point, so setter changes
 * made after creation do not reach views that are already shown.
 */
package com.dortefen.jiansport.expand.other;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;

public class TMSystemDialog2 extends Dialog {
    /**
     * 标题
     */
    private String titleStr;
    /**
     * 信息
     */
    String messageStr;
    /**
     * 确定
     */
    private String yesStr;
    /**
     * 取消
     */
    private String noStr;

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
    private onNoOnclickListener noOnclickListener;

    /**
     * 取消的按钮是否显示
     */
    private boolean cancleBtnIsVisible = true;

    /**
     * 背景的ll
     */
    private RelativeLayout bigRl;

    /**
     *
     * @param context
     *            上下文对象
     * @param titleStr
     *            标题
     * @param array
     *            弹框信息
     * @param yesStr
     *            确定的字符
     */
    public TMSystemDialog2(Context context, String titleStr, String array, String yesStr) {
        // The fourth argument is the confirm label. noStr is left null, so initData keeps the
        // cancel text from the layout.
        super(context, R.style.MyDialog);
        this.titleStr = titleStr;
        this.messageStr = array;
        this.yesStr = yesStr;
    }

    /**
     * 设置确定按钮的单机事件
     */
    public TMSystemDialog2 setAffirmClickListener(onYesOnclickListener onclickListener) {
        // The listener may stay null. The button then only dismisses the dialog.
        yesOnclickListener = onclickListener;
        return this;
    }

    /**
     * 设置取消按钮的点击事件
     */
    public TMSystemDialog2 setCancleClickListener(onNoOnclickListener onclickListener) {
        noOnclickListener = onclickListener;
        return this;
    }

    /**
     * 取消按钮隐藏
     */
    public TMSystemDialog2  setCancleBtnInVisible() {
        // This must be called before the dialog is created, because initView reads the flag only
        // once.
        this.cancleBtnIsVisible = false;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tm_system_dialog2);
        // Taps outside the dialog do not close it. The back key can still cancel it without
        // calling either listener.
        setCanceledOnTouchOutside(false);

        initView();
        initData();
        initEvent();
    }

    /**
     * 绑定事件
     */
    private void initEvent() {
        // 确定的点击事件
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
                // dismiss runs after the callback, and it runs whether or not a listener is set.
                dismiss();
            }
        });
        // 取消的点击事件
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
                dismiss();
            }
        });

        // The dialog itself is passed to the listener, so the handler can dismiss it or change it.
        // Both branches return false, which reports the long press as not consumed.
        bigRl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (bigRlOnLongClickListener != null) {
                    bigRlOnLongClickListener.longClick(TMSystemDialog2.this);
                    return false;
                }

                return false;
            }
        });
    }

    /**
     * 给组件赋值
     */
    private void initData() {
        // A null or empty title hides the title view completely. A null message leaves the
        // layout's text, but an empty message still overwrites it.
        if (titleStr != null && !"".equals(titleStr)) {
            titleTv.setText(titleStr);
        } else {
            titleTv.setVisibility(View.GONE);
        }
        if (messageStr != null) {
            messageTv.setText(messageStr);
        }

        // A null or empty confirm label keeps the label from the layout.
        if (yesStr != null && !"".equals(yesStr)) {
            yes.setText(yesStr);
        }

        if (noStr != null && !"".equals(noStr)) {
            no.setText(noStr);
        }

    }

    /**
     * 获得组件对象
     */
    private void initView() {
        yes = (TextView) findViewById(R.id.yes);
        no = (TextView) findViewById(R.id.no);
        titleTv = (TextView) findViewById(R.id.title);
        messageTv = (TextView) findViewById(R.id.message);
        bigRl = (RelativeLayout) findViewById(R.id.tm_system_dialog_big_ll);
        // The cancel button's visibility is settled here during onCreate, which is why
        // setCancleBtnInVisible only works if it is called first.
        if (cancleBtnIsVisible) {
            no.setVisibility(View.VISIBLE);
        } else {
            no.setVisibility(View.GONE);
        }
    }

    /**
     * This overloads Dialog.setTitle for String arguments and only stores the value. It has an
     * effect only before onCreate runs initData.
     */
    public void setTitle(String title) {
        this.titleStr = title;
    }

    public void setMessage(String title) {
        this.messageStr = title;
    }

    /**
     * 确定的点击事件
     */
    public interface onYesOnclickListener {
        /**
         * 确定按钮被点击了的时候回调
         */
        public void onYesClick();
    }

    /**
     * 取消的点击事件
     */
    public interface onNoOnclickListener {
        /**
         * 取消按钮被点击了的时候回调
         */
        public void onNoClick();
    }

    /**
     * This is set through setTMSystemDialogOnLongClickListener and may stay null, in which case a
     * long press does nothing.
     */
    private TMSystemDialogOnLongClickListener bigRlOnLongClickListener;

    public interface TMSystemDialogOnLongClickListener {
        void longClick(TMSystemDialog2 w);
    }

    public TMSystemDialog2 setTMSystemDialogOnLongClickListener(TMSystemDialogOnLongClickListener bigRlOnLongClickListener) {
        this.bigRlOnLongClickListener = bigRlOnLongClickListener;
        return this;
    }

}
