/*
 * EditText that reads plain setTextSize values as pixels, keeps its Context for showing short
 * toasts and carries a flag that onDestory sets.
 */
package com.dortefen.jiansport.expand.view.other;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

import com.dortefen.jiansport.tmFrame.util.WYToast;

public class TMEditText extends EditText {
    public boolean isDestory = false;
    public Context context;

    public TMEditText(Context context) {
        super(context);
        init(context);
    }

    public TMEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TMEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void setTextSize(float size) {
        // EditText reads the one-argument form as scaled pixels; here setTextSize(30f) means 30
        // px.
        setTextSize(TypedValue.COMPLEX_UNIT_PX,size);
    }

    public void showToast(String msg){
        WYToast.showShortToast(context,msg);
    }

    public void onDestory(){
        // Only sets the flag; nothing in this class reads isDestory.
        isDestory = true;
    }
}
