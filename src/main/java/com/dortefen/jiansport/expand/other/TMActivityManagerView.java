/*
 * Compound tile that reads a normal background, a pressed background and a title from XML
 * attributes, inflates an icon-and-title layout into itself, and swaps the icon background while
 * touched. The three-argument constructor reads the attributes before calling initView, since
 * initView applies titleStr and nomarlRes.
 */
package com.dortefen.jiansport.expand.other;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;

public class TMActivityManagerView extends RelativeLayout{
    TextView iconText,titleText;
    Context context;
    private int nomarlRes,pressedRes;
    String titleStr;
    public TMActivityManagerView(Context context) {
        this(context,null);
    }

    public TMActivityManagerView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public TMActivityManagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        TypedArray typedArray=context.obtainStyledAttributes(attrs,R.styleable.activity_manager_attr);
        // Index 0 is the normal background, index 1 the pressed one; 0 is returned when the
        // attribute is absent.
        nomarlRes=typedArray.getResourceId(0,0);
        pressedRes=typedArray.getResourceId(1,0);
        // Index 2 is the title; it is null when the attribute is absent, and titleText then shows
        // nothing.
        titleStr=typedArray.getString(2);
        // Recycled only after all three values are copied into fields, so initView works from the
        // fields alone.
        typedArray.recycle();
        initView();
    }
    public void initView(){
        View view=LayoutInflater.from(context).inflate(R.layout.tm_activity_manager_item_view,null);
        iconText= (TextView) view.findViewById(R.id.activity_manager_item_icon_text);
        titleText= (TextView) view.findViewById(R.id.activity_manager_item_title_text);
        titleText.setText(titleStr);
        iconText.setBackgroundResource(nomarlRes);
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        params.gravity=Gravity.CENTER;
        addView(view,params);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The background is swapped before super dispatches, so the pressed look appears on down
        // even when a child consumes the event; any other action leaves the background as it is.
        if (ev.getAction()==MotionEvent.ACTION_DOWN){
            iconText.setBackgroundResource(pressedRes);
        }else if (ev.getAction()==MotionEvent.ACTION_UP){
            iconText.setBackgroundResource(nomarlRes);
        }
        return super.dispatchTouchEvent(ev);
    }
}
