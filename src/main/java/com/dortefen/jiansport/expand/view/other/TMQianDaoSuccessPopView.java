/*
 * Shows a full-width popup whose number counts up from 1 to a given total, one step every 50 ms,
 * and closes when its content is tapped. showPop waits 300 ms, shows the popup at the window's
 * top-left, stores the total and starts the count. A Handler drives the count by reposting itself
 * until the total is reached.
 */
package com.dortefen.jiansport.expand.view.other;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;

public class TMQianDaoSuccessPopView extends PopupWindow{
    Context context;
    RelativeLayout rl;
    TextView countText;
    /**
     * The next value to display; the handler shows it and then increments it.
     */
    int currentCount = 1;
    int maxCount;
    /**
     * Created as a field, this Handler uses the Looper of the thread that constructs the popup.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {

            if(msg.what==0) {
                countText.setText(Integer.toString(currentCount));
                currentCount++;

                // Counting stops once the next value would pass maxCount. With count 3 it shows 1,
                // 2 and 3 at 50, 100 and 150 ms; currentCount is then 4 and no message is posted.
                // A count below 1 still shows "1" once.
                if(currentCount<=maxCount) {
                    handler.sendEmptyMessageDelayed(0,50);
                }
            }
        }
    };

    public TMQianDaoSuccessPopView(Context context) {
        this(context,null);
    }

    public TMQianDaoSuccessPopView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TMQianDaoSuccessPopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.tm_qiandao_success_pop_view,null);
        rl = view.findViewById(R.id.qian_dao_success_rl);
        countText = view.findViewById(R.id.qian_dao_success_var_text);

        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(new ColorDrawable());
        this.setFocusable(true);// 设置popupwindow可点击
        this.setTouchable(true); // 设置popupwindow可触摸
        this.setOutsideTouchable(true); // 设置非popupwindow区域可触摸

        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        this.setContentView(view);
        setClickListener();
    }

    /**
     * 设置点击事件
     */
    private void setClickListener() {
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TMQianDaoSuccessPopView.this.isShowing()) {
                    TMQianDaoSuccessPopView.this.dismiss();
                }
            }
        });
    }

    public void showPop(final View v, final int count){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                TMQianDaoSuccessPopView.this.showAtLocation(v,Gravity.NO_GRAVITY,0,0);
                // maxCount is set before the first message is sent because handleMessage compares
                // against it.
                maxCount = count;
                handler.sendEmptyMessageDelayed(0,50);
            }
        },300);
    }
}
