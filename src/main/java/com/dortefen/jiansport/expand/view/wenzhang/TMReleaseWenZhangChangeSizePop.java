/*
 * Presents four text-size options in a pop window and reports the chosen one through a listener.
 * initView binds the option rows, their labels and their check-mark views. setClickListener wires
 * each row to setData and then selectResult, so a tap first stores the type and redraws the
 * selection, then maps that type to a size value, notifies the listener and hides the pop. setData
 * is also the public way to preset the selection before showing, and it needs initView to have
 * bound the views first because it writes to them directly. Tapping topView only hides the pop.
 */
package com.dortefen.jiansport.expand.view.wenzhang;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow2;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.view.activity.fabu.TMReleaseWenZhangCon;

public class TMReleaseWenZhangChangeSizePop extends TMBasePopWindow2 {

    /**
     * Tappable rows; the chaoda, da, moren and xiao rows each select one size when clicked.
     */
    RelativeLayout affirmRl, chaodaRl, daRl, morenRl, xiaoRl;

    /**
     * Each option has a label, grey (c999999) when unselected and c39414d when selected, and a
     * duihao view that setData makes visible only for the selected option.
     */
    TextView chaodaText, chaodaDuihaoText, daText, daDuihaoText, morenText, morenDuihaoText, xiaoText, xiaoDuihaoText;
    View topView;

    /**
     * Callback that receives the chosen type constant together with the numeric size selectResult
     * pairs with it.
     */
    public interface ReleaseWenZhangChangeSizeListener {
        void result(String type, double textSize);
    }

    /**
     * Changed only through setData; this starting value does not move the check marks by itself,
     * since they are redrawn only when setData runs.
     */
    private String type = TMReleaseWenZhangCon.ChangeSize_MoRen;// 文字大小 0:超大,1:大,2:默认,3:小

    ReleaseWenZhangChangeSizeListener releaseWenZhangChangeSizeListener;

    public TMReleaseWenZhangChangeSizePop(Context context) {
        super(context);
    }

    public TMReleaseWenZhangChangeSizePop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMReleaseWenZhangChangeSizePop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Asks the base pop for a window as tall as its parent (MATCH_PARENT).
     */
    @Override
    protected int getPopHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * Applies the animation style and looks up every view the other methods use; setClickListener
     * and setData dereference these fields, so this lookup must happen before either of them runs.
     */
    @Override
    protected void initView() {
        setAnimationStyle(R.style.pop_from_alph_anim);
        affirmRl = (RelativeLayout) bind(R.id.release_wenzhang_change_size_affirm_rl);
        chaodaRl = (RelativeLayout) bind(R.id.release_wenzhang_change_size_chaoda_rl);
        daRl = (RelativeLayout) bind(R.id.release_wenzhang_change_size_da_rl);
        morenRl = (RelativeLayout) bind(R.id.release_wenzhang_change_size_moren_rl);
        xiaoRl = (RelativeLayout) bind(R.id.release_wenzhang_change_size_xiaohao_rl);

        chaodaText = (TextView) bind(R.id.release_wenzhang_change_size_chaoda_text);
        chaodaDuihaoText = (TextView) bind(R.id.release_wenzhang_change_size_chaoda_duihao_text);
        daText = (TextView) bind(R.id.release_wenzhang_change_size_da_text);
        daDuihaoText = (TextView) bind(R.id.release_wenzhang_change_size_da_duihao_text);
        morenText = (TextView) bind(R.id.release_wenzhang_change_size_moren_text);
        morenDuihaoText = (TextView) bind(R.id.release_wenzhang_change_size_moren_duihao_text);
        xiaoText = (TextView) bind(R.id.release_wenzhang_change_size_xiaohao_text);
        xiaoDuihaoText = (TextView) bind(R.id.release_wenzhang_change_size_xiaohao_duihao_text);

        topView = bind(R.id.release_wenzhang_change_size_top_view);
    }

    /**
     * Each option row runs the same two steps in this order: setData records the tapped type and
     * redraws the marks, then selectResult reports that type and closes, so the listener always
     * receives the type just tapped.
     */
    @Override
    protected void setClickListener() {
        chaodaRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                TMReleaseWenZhangChangeSizePop.this.setData(TMReleaseWenZhangCon.ChangeSize_ChaoDa);
                TMReleaseWenZhangChangeSizePop.this.selectResult();
            }
        });
        daRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                TMReleaseWenZhangChangeSizePop.this.setData(TMReleaseWenZhangCon.ChangeSize_Da);
                TMReleaseWenZhangChangeSizePop.this.selectResult();
            }
        });
        morenRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                TMReleaseWenZhangChangeSizePop.this.setData(TMReleaseWenZhangCon.ChangeSize_MoRen);
                TMReleaseWenZhangChangeSizePop.this.selectResult();
            }
        });
        xiaoRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                TMReleaseWenZhangChangeSizePop.this.setData(TMReleaseWenZhangCon.ChangeSize_XiaoHao);
                TMReleaseWenZhangChangeSizePop.this.selectResult();
            }
        });

        // Closes the pop without changing type or calling the listener.
        topView.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                TMReleaseWenZhangChangeSizePop.this.hidePop();
            }
        });
    }

    /**
     * Maps the stored type to a size: ChangeSize_ChaoDa gives 6, ChangeSize_Da 5, ChangeSize_MoRen
     * 4 and ChangeSize_XiaoHao 3, passed as doubles. For example, tapping daRl stores
     * ChangeSize_Da and calls result(ChangeSize_Da, 5.0). The listener is optional; with none set,
     * or with a type that matches no case, nothing is reported, but hidePop still runs.
     */
    private void selectResult() {

        switch (type)
        {
            case TMReleaseWenZhangCon.ChangeSize_ChaoDa:
                if (releaseWenZhangChangeSizeListener != null) {
                    releaseWenZhangChangeSizeListener.result(type, 6); // 超大字体
                }
                break;
            case TMReleaseWenZhangCon.ChangeSize_Da:
                if (releaseWenZhangChangeSizeListener != null) {
                    releaseWenZhangChangeSizeListener.result(type, 5); // 大号字体
                }
                break;
            case TMReleaseWenZhangCon.ChangeSize_MoRen:
                if (releaseWenZhangChangeSizeListener != null) {
                    releaseWenZhangChangeSizeListener.result(type, 4); // 默认字体
                }
                break;
            case TMReleaseWenZhangCon.ChangeSize_XiaoHao:
                if (releaseWenZhangChangeSizeListener != null) {
                    releaseWenZhangChangeSizeListener.result(type, 3); // 小号字体
                }
                break;
        }

        hidePop();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_release_wenzhang_change_size_pop;
    }

    /**
     * Returns the last stored type, which can be passed back to setData to restore the same
     * selection.
     */
    public String getTextSizeType() {
        return type;
    }

    /**
     * Resets all four options to unselected (marks GONE, labels c999999) and then highlights only
     * the matching one, so at most one mark is visible at a time; an unrecognised type leaves all
     * four unselected. Returns this for chaining, e.g.
     * setData(...).setReleaseWenZhangChangeSizeListener(...).
     */
    public TMReleaseWenZhangChangeSizePop setData(String type) {
        this.type = type;
        chaodaDuihaoText.setVisibility(View.GONE);
        daDuihaoText.setVisibility(View.GONE);
        morenDuihaoText.setVisibility(View.GONE);
        xiaoDuihaoText.setVisibility(View.GONE);

        chaodaText.setTextColor(context.getResources().getColor(R.color.c999999));
        daText.setTextColor(context.getResources().getColor(R.color.c999999));
        morenText.setTextColor(context.getResources().getColor(R.color.c999999));
        xiaoText.setTextColor(context.getResources().getColor(R.color.c999999));
        // A null type is stored first and then makes this String switch throw
        // NullPointerException.
        switch (type) {
            case TMReleaseWenZhangCon.ChangeSize_ChaoDa:
                chaodaDuihaoText.setVisibility(View.VISIBLE);
                chaodaText.setTextColor(context.getResources().getColor(R.color.c39414d));
                break;
            case TMReleaseWenZhangCon.ChangeSize_Da:
                daDuihaoText.setVisibility(View.VISIBLE);
                daText.setTextColor(context.getResources().getColor(R.color.c39414d));
                break;
            case TMReleaseWenZhangCon.ChangeSize_MoRen:
                morenDuihaoText.setVisibility(View.VISIBLE);
                morenText.setTextColor(context.getResources().getColor(R.color.c39414d));
                break;
            case TMReleaseWenZhangCon.ChangeSize_XiaoHao:
                xiaoDuihaoText.setVisibility(View.VISIBLE);
                xiaoText.setTextColor(context.getResources().getColor(R.color.c39414d));
                break;
        }
        return this;
    }

    /**
     * Keeps a single listener, replacing any earlier one; passing null stops selectResult from
     * reporting.
     */
    public TMReleaseWenZhangChangeSizePop setReleaseWenZhangChangeSizeListener(ReleaseWenZhangChangeSizeListener releaseWenZhangChangeSizeListener) {
        this.releaseWenZhangChangeSizeListener = releaseWenZhangChangeSizeListener;
        return this;
    }
}
