/*
 * Vertical ticker built on ViewFlipper. setViews replaces all children with the given views and
 * gives each one a click handler that reports its list position. Automatic flipping starts only
 * when there is more than one view. On each flip the new child slides up from below while the old
 * one slides out the top.
 */
package com.dortefen.jiansport.expand.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * 向上滚动的跑马灯(中奖、红包消息): 每隔 3 秒把下一条从底部推上来, 只有一条时不滚动
 */
public class UPMarqueeView extends ViewFlipper {

    /**
     * 每条停留时长
     */
    private static final int INTERVAL = 3000;
    /**
     * 切换动画时长
     */
    private static final int ANIM_DURATION = 500;

    private OnItemClickListener onItemClickListener;

    public UPMarqueeView(Context context) {
        this(context, null);
    }

    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each child stays on screen for INTERVAL ms before the next flip.
        setFlipInterval(INTERVAL);

        // The in animation moves y from one full own height below (1) to its place (0). The out
        // animation moves from 0 to -1, one height up. Over ANIM_DURATION both views therefore
        // travel upward together.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(ANIM_DURATION);
        setInAnimation(in);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(ANIM_DURATION);
        setOutAnimation(out);
    }

    /**
     * 设置要滚动的条目, 替换之前的条目
     *
     * @return 列表为空时返回 false (什么也不显示)
     */
    public boolean setViews(List<View> views) {
        // Any running flip is stopped before the children are replaced, so an empty or null list
        // leaves the view idle and blank.
        stopFlipping();
        removeAllViews();
        if (views == null || views.size() == 0) {
            return false;
        }
        for (int i = 0; i < views.size(); i++) {
            // Copied into final locals so that each click lambda keeps its own index.
            final int position = i;
            final View view = views.get(i);
            // A View can have only one parent, and addView throws for a view that is still
            // attached elsewhere, for example one passed in an earlier setViews call.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view.setOnClickListener(v -> {
                // The listener is read at click time, so setOnItemClickListener works whether it
                // is called before or after setViews.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, view);
                }
            });
            addView(view);
        }
        if (views.size() > 1) {
            startFlipping();
        }
        return true;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 条目点击
     */
    public interface OnItemClickListener {
        /**
         * @param position 条目在 setViews 列表中的位置
         */
        void onItemClick(int position, View view);
    }
}
