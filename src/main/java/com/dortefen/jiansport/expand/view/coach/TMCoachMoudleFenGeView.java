/*
 * Shows a divider row with one text label among the coach and student lists. It ignores the data
 * it is bound to; the label comes only from setFenGeText.
 */
package com.dortefen.jiansport.expand.view.coach;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBaseItemView1;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;

public class TMCoachMoudleFenGeView extends TMBaseItemView1<TMCoachStudentMoudleVo>{
    TextView fenGeText;

    public TMCoachMoudleFenGeView(Context context) {
        super(context);
    }

    public TMCoachMoudleFenGeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMCoachMoudleFenGeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_coach_moudle_fenge_view;
    }

    @Override
    protected void bindView(View view) {
        fenGeText = (TextView) bind(R.id.coach_moudle_fenge_text);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyle) {

    }

    /**
     * This is empty, so binding a TMCoachStudentMoudleVo leaves the label as it was.
     */
    @Override
    protected void initView(TMCoachStudentMoudleVo data) {
    }

    /**
     * fenGeText is assigned only in bindView. Calling this before that has run throws
     * NullPointerException.
     */
    public void setFenGeText(String text){
        fenGeText.setText(text);
    }
}
