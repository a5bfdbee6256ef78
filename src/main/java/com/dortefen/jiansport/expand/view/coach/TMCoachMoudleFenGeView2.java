/*
 * Shows a single divider line of text inside a coach list. The divider ignores the list item it is
 * given, and its caption is set only through setFenGeText. The text view is looked up once, in
 * bindView.
 */
package com.dortefen.jiansport.expand.view.coach;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBaseItemView1;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;

public class TMCoachMoudleFenGeView2 extends TMBaseItemView1<TMCoachStudentMoudleVo> {

    TextView fenGeText;

    public TMCoachMoudleFenGeView2(Context context) {
        super(context);
    }

    public TMCoachMoudleFenGeView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMCoachMoudleFenGeView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_coach_moudle_fenge_view2;
    }

    @Override
    protected void bindView(View itemView) {
        // fenGeText is assigned only here, so setFenGeText must not be called before bindView has
        // run, or the field is still null.
        fenGeText = bind(R.id.coach_moudle_fenge_text2);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
    }

    /**
     * The bound item is deliberately unused, so rebinding the divider with new data leaves
     * whatever caption setFenGeText last wrote.
     */
    @Override
    protected void initView(TMCoachStudentMoudleVo data) {

    }

    public void setFenGeText(String s){
        fenGeText.setText(s);
    }

}
