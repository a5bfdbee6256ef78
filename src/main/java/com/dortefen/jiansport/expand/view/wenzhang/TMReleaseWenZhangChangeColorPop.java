/*
 * Shows a popup with a grid of 18 fixed colour swatches and reports the chosen colour together
 * with its index. setData records the starting index and colour, then fills the grid with
 * getColorList after a delay posted on the caller's Handler. A tap on a swatch reports its choice
 * and closes the popup right away. Confirm reports the stored colour and position without a tap,
 * and a tap on the top view closes the popup without reporting. color and position are shared by
 * the swatch callback and the confirm button, so whichever ran last decides what confirm sends.
 */
package com.dortefen.jiansport.expand.view.wenzhang;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow2;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vo.TMWenZhangChangeColorVo;

import java.util.ArrayList;
import java.util.List;

public class TMReleaseWenZhangChangeColorPop extends TMBasePopWindow2 {
    TMReleaseWenZhangChangeColorPopRecycler releaseWenZhangChangeColorPopRecycler;
    ReleaseWenZhangChangeColorListener colorListener;
    RelativeLayout affirmRl;
    View topView;
    /**
     * The default matches entry 14 of getColorList, so confirming before setData reports a
     * consistent colour and index.
     */
    private int color = 0xff39414d;
    private int position = 14;

    public TMReleaseWenZhangChangeColorPop(Context context) {
        super(context);
    }

    public TMReleaseWenZhangChangeColorPop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMReleaseWenZhangChangeColorPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_release_wenzhang_change_color_pop_view;
    }

    @Override
    protected int getPopHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void initView() {
        // A fade animation style is set here so it is already in place before the popup is first
        // shown.
        setAnimationStyle(R.style.pop_from_alph_anim);
        affirmRl = (RelativeLayout) bind(R.id.release_wenzhang_change_color_affirm_rl);
        releaseWenZhangChangeColorPopRecycler = (TMReleaseWenZhangChangeColorPopRecycler) bind(R.id.release_wenzhang_change_color_recycler);
        topView = bind(R.id.release_wenzhang_change_color_top_view);
    }

    /**
     * The grid is filled 300 ms later on the given handler, so taps in that window find an empty
     * grid. position must be between 0 and 17, or getColorList throws.
     */
    public TMReleaseWenZhangChangeColorPop setData(Handler myHandler, int position) {
        // Confirm without a tap reports the swatch shown as selected.
        this.position = position;
        // A full list is built only to read one colour. For example, position 14 gives the entry
        // at index 14, which is the same as the field defaults.
        this.color = getColorList(position).get(position).getColor();
        myHandler.postDelayed(() -> {
            // The list is rebuilt so the grid starts with only the swatch at position marked as
            // selected.
            List<TMWenZhangChangeColorVo> data = getColorList(position);
            releaseWenZhangChangeColorPopRecycler.setData(data);

            // The recycler's own listener type is adapted here. A swatch tap updates the stored
            // pair, notifies the caller and closes the popup, so confirm is not needed after a
            // tap.
            releaseWenZhangChangeColorPopRecycler.setReleaseWenZhangChangeColorListener((color, position1) -> {
                this.color = color;
                this.position = position1;
                if (this.colorListener != null) {
                    this.colorListener.result(color, position1);
                }
                hidePop();
            });
        }, 300);
        return this;
    }

    @Override
    protected void setClickListener() {
        // Without any tap, this reports the pair recorded by setData, or the defaults if setData
        // never ran.
        affirmRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                if (colorListener != null) {
                    colorListener.result(color, position);
                }
                hidePop();
            }
        });
        // The top view closes the popup without calling the listener, so the caller sees no result
        // in this case.
        topView.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                hidePop();
            }
        });

    }

    public TMReleaseWenZhangChangeColorPop setReleaseWenZhangChangeColorListener(ReleaseWenZhangChangeColorListener colorListener) {
        this.colorListener = colorListener;
        return this;
    }

    public interface ReleaseWenZhangChangeColorListener {
        void result(int color, int position);
    }

    /**
     * Every call returns a new list of 18 entries with only index marked as selected. Callers can
     * change the flags without affecting each other.
     */
    public static List<TMWenZhangChangeColorVo> getColorList(int index) {
        List<TMWenZhangChangeColorVo> data = new ArrayList<>();
        data.add(new TMWenZhangChangeColorVo(0xfff16a32, false));

        data.add(new TMWenZhangChangeColorVo(0xff017aff, false));
        data.add(new TMWenZhangChangeColorVo(0xff6edffd, false));
        data.add(new TMWenZhangChangeColorVo(0xffffd200, false));

        data.add(new TMWenZhangChangeColorVo(0xff4ed900, false));
        data.add(new TMWenZhangChangeColorVo(0xffff2c3e, false));
        data.add(new TMWenZhangChangeColorVo(0xff9a5102, false));
        data.add(new TMWenZhangChangeColorVo(0xff8658f8, false));

        data.add(new TMWenZhangChangeColorVo(0xff019d4a, false));
        data.add(new TMWenZhangChangeColorVo(0xff019fb8, false));
        data.add(new TMWenZhangChangeColorVo(0xff0163ce, false));
        data.add(new TMWenZhangChangeColorVo(0xffe7b700, false));

        data.add(new TMWenZhangChangeColorVo(0xffff9501, false));
        data.add(new TMWenZhangChangeColorVo(0xffd52113, false));
        data.add(new TMWenZhangChangeColorVo(0xff39414d, false));
        data.add(new TMWenZhangChangeColorVo(0xff666666, false));

        data.add(new TMWenZhangChangeColorVo(0xff999999, false));
        data.add(new TMWenZhangChangeColorVo(0xffc0c0c0, false));

        data.get(index).setSelect(true);

        return data;
    }
}
