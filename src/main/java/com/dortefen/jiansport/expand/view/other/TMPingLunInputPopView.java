/*
 * Shows a full-width text-entry popup that passes non-empty input to a registered
 * BaoMingPopAffirmListener on confirm and then closes itself. The constructor inflates the layout
 * and wires two click handlers. Callers then chain setBaoMingPopAffirmListener and
 * setInPutEditHitStr before calling setPopupWindowLocationAndShow. Showing posts a soft-keyboard
 * toggle first and, 300 ms later, attaches the popup to the top of the given view's window. Both
 * close paths hide the keyboard through Utils.keyBoradHide before dismissing.
 */
package com.dortefen.jiansport.expand.view.other;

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

public class TMPingLunInputPopView extends PopupWindow {
    Context context;
    EditText edt;
    TextView affirmText;
    RelativeLayout bigRl;

    /**
     * Receives the confirmed text. While it is null, confirming with text does nothing and the
     * popup stays open.
     */
    private BaoMingPopAffirmListener listener;

    public TMPingLunInputPopView(Context context) {
        this(context, null);
    }

    public TMPingLunInputPopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMPingLunInputPopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.tm_baoming_pop_view,null);
        edt = (EditText) view.findViewById(R.id.baoming_pop_edt);
        affirmText = (TextView) view.findViewById(R.id.baoming_pop_affirm_text);
        bigRl = (RelativeLayout) view.findViewById(R.id.bao_ming_pop_big_rl);

        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // An empty ColorDrawable gives the popup window a transparent background.
        this.setBackgroundDrawable(new ColorDrawable());
        this.setFocusable(true);// 设置popupwindow可点击
        this.setTouchable(true); // 设置popupwindow可触摸
        this.setOutsideTouchable(true); // 设置非popupwindow区域可触摸

        // The popup is focusable and requests the input method so the EditText can take keyboard
        // input. ADJUST_RESIZE lets the window resize when the keyboard appears instead of being
        // covered by it.
        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        this.setContentView(view);
        setOnClick();
    }

    /**
     * 设置点击事件
     */
    private void setOnClick() {
        bigRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the outer layout closes the popup. The isShowing check skips the close
                // when the popup is already gone.
                if(TMPingLunInputPopView.this.isShowing()){
                    Utils.keyBoradHide(edt,context);
                    TMPingLunInputPopView.this.dismiss();
                }
            }
        });

        affirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.viewClickBigAnim(context,affirmText);
                String content = edt.getText().toString();
                // Empty input shows a toast and keeps the popup open so the user can go on typing.
                if(content ==null || "".equals(content)){
                    WYToast.showShortToast(context,"请输入评论的内容");
                    return;
                }
                if(listener!=null){
                    listener.content(content);
                    // The popup closes only after the listener has been handed the text, so the
                    // listener runs while the popup is still showing.
                    if(TMPingLunInputPopView.this.isShowing()){
                        Utils.keyBoradHide(edt,context);
                        TMPingLunInputPopView.this.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Returns this so the setup calls can be chained.
     */
    public TMPingLunInputPopView setBaoMingPopAffirmListener(BaoMingPopAffirmListener listener){
        this.listener = listener;
        return this;
    }

    /**
     * 设置位置，弹出来
     */
    public void setPopupWindowLocationAndShow(final View v) {
        // The keyboard toggle is posted with no delay, while the popup itself appears 300 ms
        // later. Both Handlers use the calling thread's Looper, so this must be called from a
        // thread that has one, such as the main thread.
        popupInputMethodWindow();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A null anchor only skips showing the popup; the keyboard toggle has already been
                // posted.
                if(v==null){
                    return;
                }
                TMPingLunInputPopView.this.showAtLocation(v, Gravity.TOP,0,0);
            }
        },300);
    }

    /**
     * 设置输入框提示语
     */
    public TMPingLunInputPopView setInPutEditHitStr(String str){
        edt.setHint(str);
        return this;
    }
    /**
     * toggleSoftInput flips the keyboard's current state, so this hides the keyboard only while it
     * is showing.
     */
    public void hideSoftKeyBoard(){
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm.isActive()){
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    private void popupInputMethodWindow() {
        // Posting with zero delay runs the toggle on a later pass of the message loop rather than
        // inside the caller's frame.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if(imm.isActive()){
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }, 0);
    }

    public interface BaoMingPopAffirmListener{
        void content(String content);
    }
}
