/*
 * A title bar with a back button. Its text comes from a styleable attribute at inflation and can
 * be replaced later through initView(data). onCreate stores the attribute in titleStr, which
 * bindView then shows, so onCreate has to run first. A back tap calls the registered listener if
 * there is one. Otherwise it finishes the hosting Activity and plays its exit animation.
 */
package com.dortefen.jiansport.expand.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBaseItemView1;
import com.dortefen.jiansport.utils.TMPageAnimUtils;

public class TMTitleView extends TMBaseItemView1<String> {
    RelativeLayout backRl;
    TextView titleText;
    String titleStr;

    TMTitleBackListener backListener;

    public interface TMTitleBackListener{
        void back();
    }

    public TMTitleView(Context context) {
        super(context);
    }

    public TMTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TMTitleViewAttr);
        // Index 0 is the first attribute of the styleable. getString returns null when the
        // attribute is not set in XML, which leaves the title empty.
        titleStr = ta.getString(0);
        // The TypedArray must be recycled once its values have been read.
        ta.recycle();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_title_view;
    }

    @Override
    protected void bindView(View itemView) {
        backRl = (RelativeLayout) bind(R.id.tm_title_back_rl);
        titleText = (TextView) bind(R.id.tm_title_text);
        titleText.setText(titleStr);
        backRl.setOnClickListener(v -> {
            if(backListener != null){
                backListener.back();
            }else{
                // The default back action needs the view's context to be an Activity; any other
                // context fails this cast.
                Activity activity = (Activity) context;
                activity.finish();
                TMPageAnimUtils.finishDefailAnim(activity);
            }
        });
    }

    @Override
    protected void initView(String data) {
        titleText.setText(data);
    }

    /**
     * Setting a listener replaces the default finish-and-animate action; passing null restores it.
     */
    public void setTMTitleBackListener(TMTitleBackListener listener){
        backListener = listener;
    }
}
