/*
 * Builds a full-width popup that counts a number up from 1 to a target value after it appears.
 * showPop waits 300 ms, shows the popup at the top-left of the given view's window, stores the
 * target and starts the count. The handler sets the text, increments currentValue and posts itself
 * again every 50 ms while the count has not passed maxValue. With value 3, the text shows 1, 2 and
 * 3 at 50 ms steps and then stops. Tapping the content area or touching outside the popup closes
 * it.
 */
package com.dortefen.jiansport.expand.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;

public class TMQianDaoSuccessPopView extends PopupWindow{

    Context context;

    RelativeLayout rl;

    TextView varText;

    int maxValue;
    int currentValue = 1;

    /**
     * This handler is built on the thread that creates the popup and runs the count ticks on that
     * thread's looper. Each tick shows currentValue first and then increments it.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    varText.setText(Integer.toString(currentValue));
                    currentValue++;
                    if(currentValue<=maxValue) {
                        handler.sendEmptyMessageDelayed(0, 50);
                    }
                    break;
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

    private void initView(){
        View v = LayoutInflater.from(context).inflate(R.layout.tm_qiandao_success_pop_view,null);

        rl = (RelativeLayout) v.findViewById(R.id.qian_dao_success_rl);
        varText = (TextView) v.findViewById(R.id.qian_dao_success_var_text);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Setting a background drawable lets the outside-touch setting close the popup.
        this.setBackgroundDrawable(new ColorDrawable());
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setContentView(v);

        setClickListener();
    }

    private void setClickListener(){
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing happens only while the popup is showing, so a second tap does nothing.
                if(isShowing()){
                    dismiss();
                }
            }
        });
    }

    public void showPop(final View v, final int value){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Gravity.NO_GRAVITY with offsets 0,0 puts the popup at the top-left of the window
                // that v belongs to. v must be attached by the time the delayed run happens.
                showAtLocation(v,Gravity.NO_GRAVITY,0,0);
                // maxValue is set before the first tick is posted, so the first tick compares
                // against the new target.
                maxValue = value;
                handler.sendEmptyMessageDelayed(0,50);
            }
        },300);

    }
}
