/*
 * Shows an award number near an anchor view for a short time, then hides itself 600 ms after being
 * shown. setData needs numText, which initView binds, so initView must have run first; showPop
 * positions the popup above the anchor and schedules hidePop.
 */
package com.dortefen.jiansport.expand.view.other;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow2;

public class TMAwardValPop extends TMBasePopWindow2 {
    public TMAwardValPop(Context context) {
        super(context);
    }

    public TMAwardValPop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMAwardValPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_award_val_pop;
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
        // 这个pop的取消只能被定时取消
    }

    @Override
    protected void initView() {
        this.setAnimationStyle(R.style.pop_from_award_val_anim);

        numText = bind(R.id.award_val_pop_num_text);
        numLl = bind(R.id.award_val_pop_num_ll);
    }

    public TMAwardValPop setData(String num) {
        numText.setText(num);
        return this;
    }

    @Override
    public void showPop(View anchorView) {
        // The horizontal offset is half of what is left after subtracting 80dip from the anchor
        // width; for example, a 400 px width and a 160 px dimension give 120.
        int w = (int) (anchorView.getWidth() - context.getResources().getDimension(R.dimen.dimen_80_dip)) / 2;
        // As a negative y offset, this lifts the popup from the anchor's bottom edge by 1.5 anchor
        // heights plus 40dip, so it sits above the anchor; for example, a 100 px height and an 80
        // px dimension give 230.
        int h = (int) (anchorView.getHeight() * 1.5 + context.getResources().getDimension(R.dimen.dimen_40_dip));
        this.showAsDropDown(anchorView, w, -h);

        // A Handler created this way binds to the calling thread's Looper, so showPop must be
        // called from a thread that has one, such as the main thread.
        Handler handler = new Handler();

        //我这个pop只要出现了，就隐藏
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hidePop();
            }
        }, 600);


    }

    TextView numText;
    LinearLayout numLl;

}
