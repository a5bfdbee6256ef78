/*
 * A small popup built on TMBasePopWindow2 that shows one line of text near a touch point. initView
 * binds the text view, setData fills it, and showPop places the window relative to the given
 * coordinates. A click anywhere on its content notifies the base class listener and then closes
 * the popup.
 */
package com.dortefen.jiansport.expand.view.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow2;

public class TMTouchPop extends TMBasePopWindow2 {

    TextView text;

    public TMTouchPop(Context context) {
        this(context, null);
    }

    public TMTouchPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMTouchPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        text = (TextView) bind(R.id.touch_pop_text);
    }

    public TMTouchPop setData(String _text) {
        // text is assigned only in initView, so this depends on the base class having run initView
        // before setData is called.
        text.setText(_text);
        return this;
    }

    public TMTouchPop showPop(View targetView, int touchX, int touchY) {
        // The window's top-left corner is moved up and to the left of the touch point. For
        // example, if dimen_60_dip resolves to 180 px and touchX is 500, the x position is 320.
        showAtLocation(targetView, Gravity.NO_GRAVITY, (int) (touchX - context.getResources().getDimension(R.dimen.dimen_60_dip)), (int) (touchY - context.getResources().getDimension(R.dimen.dimen_135_dip)));
        return this;
    }

    @Override
    protected int getPopWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getPopHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }


    @Override
    protected void setClickListener() {
        view.setOnClickListener((v) -> {
            if (listener != null) {
                listener.affirm(null, null, null, null, null, null, null, this);
            }
            if (isShowing()) {
                dismiss();
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_touch_pop;
    }
}
