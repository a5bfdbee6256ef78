/*
 * Builds a full-width comment input popup with a text field and a confirm button. It closes when
 * its root layout or the area outside it is tapped. setPopupWindowLocationAndShow toggles the soft
 * keyboard at once and shows the popup at the top of the anchor's window 300 ms later. Confirm
 * rejects empty text with a toast, otherwise hands the text to the listener and closes. Setters
 * return this, so the hint and listener can be chained before showing.
 */
package com.dortefen.jiansport.expand.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.utils.Utils;

/***
 * 评论输入popWindow
 *
 */
public class TMPingLunInputPopView extends PopupWindow {
    Context context;
    EditText edt;
    TextView affirmText;
    RelativeLayout bigRl;
    private BaoMingPopAffirmListener listener;

    public TMPingLunInputPopView(Context context) {
        this(context, null);
    }

    public TMPingLunInputPopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All views, window settings and click handlers are set up here, so the popup can be shown
     * right after construction.
     */
    public TMPingLunInputPopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.tm_baoming_pop_view, null);
        edt = (EditText) view.findViewById(R.id.baoming_pop_edt);

        affirmText = (TextView) view.findViewById(R.id.baoming_pop_affirm_text);
        bigRl = (RelativeLayout) view.findViewById(R.id.bao_ming_pop_big_rl);

        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // PopupWindow needs a non-null background to react to outside touches, which the
        // outside-touchable setting relies on to dismiss it.
        this.setBackgroundDrawable(new ColorDrawable());
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        // Together with the resize mode below, the keyboard can open alongside the popup and the
        // window resizes rather than covering the field.
        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setContentView(view);

        setOnClick();
    }

    private void setOnClick() {
        //关闭窗口
        bigRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        affirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //处理动画
                Utils.viewClickBigAnim(context,affirmText);

                String content = edt.getText().toString();
                // toString never yields null here; only the empty string is rejected, so text made
                // only of spaces passes.
                if (content == null || "".equals(content)) {
                    WYToast.showShortToast(context, "请输入评论的内容");
                    return;
                }
                // Without a listener the text is accepted but the popup stays open.
                if (listener != null) {
                    listener.content(content);
                    if (isShowing()) dismiss();
                }
            }
        });
    }

    public TMPingLunInputPopView setBaoMingPopAffirmListener(BaoMingPopAffirmListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Both Handlers bind to the calling thread's Looper, so this must run on a thread that has
     * one. The 0 ms keyboard toggle is queued ahead of the show 300 ms later.
     */
    public void setPopupWindowLocationAndShow(final View v) {
        popupInputMethodWindow();
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                showAtLocation(v, Gravity.TOP,0,0);
            }
        }, 300);

    }

    public TMPingLunInputPopView setInPutEditHitStr(String hitEdtStr) {
        edt.setHint(hitEdtStr);
        return this;
    }

    /***
     * 隐藏输入法键盘
     */
    public void hideSoftKeyBoard() {
        // toggleSoftInput flips the keyboard's current state, so this hides it only if it is
        // showing.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /***
     * 显示输入法键盘
     */
    private void popupInputMethodWindow() {
        Handler handler=new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Same toggle as in hideSoftKeyBoard; it shows the keyboard only if it is hidden
                // at that moment.
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        },0);
    }


    /**
     * Receives the non-empty text exactly as typed, without trimming.
     */
    public interface BaoMingPopAffirmListener {
        void content(String content);
    }
}
