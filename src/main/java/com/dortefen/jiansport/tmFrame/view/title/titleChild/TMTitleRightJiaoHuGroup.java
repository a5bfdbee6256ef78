/*
 * Builds a horizontal row of fixed-size icon views for the right side of a title bar, one icon per
 * interaction type string. addItem checks a type, creates a view with that type's drawable,
 * records it in viewMap and appends it; a type that is already present is skipped. setPrise,
 * setAttention and setCollect look icons up in viewMap and swap their drawables by state, so they
 * change nothing until the matching addItem call has run. removeAllViews also empties the map, so
 * types can be added again. Each public mutator returns this for chaining.
 */
package com.dortefen.jiansport.tmFrame.view.title.titleChild;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.tmFrame.util.WYToast;

import java.util.HashMap;
import java.util.Map;

public class TMTitleRightJiaoHuGroup extends LinearLayout {

    /**
     * Starts true so the first setAttention call, which applies the initial state, shows no toast;
     * once it is false, every later call shows a success toast.
     */
    boolean isChanteAttentionStateFrist = true;
    
    /**
     * Holds the icon view created for each type; its keys decide whether addItem builds a new view
     * and whether the state setters do anything.
     */
    Map<String, View> viewMap = new HashMap<>();

    /**
     * Type keys accepted by addItem; keys that share a prefix, such as 1-1 and 1-2 or 6 and 6-1,
     * are the same action drawn with different icons.
     */
    public static final String JiaoHuType_Prise = "0";

    public static final String JiaoHuType_Attention_hui = "1-1";

    public static final String JiaoHuType_Attention_write = "1-2";

    public static final String JiaoHuType_Collect = "2";


    public static final String JiaoHuType_Share_Hui = "3-1";

    public static final String JiaoHuType_Share_Write = "3-2";

    public static final String JiaoHuType_Report = "4";

    public static final String JiaoHuType_Modification = "5";

    public static final String JiaoHuType_More = "6";

    public static final String JiaoHuType_More_Write = "6-1";
    
    public static final String JiaoHuType_Sao_Yi_Sao_Write = "7";

    public static final String JiaoHuType_Search_Write = "8";

    public static final String JiaoHuType_Search_Hui = "8-1";

    public static final String JiaoHuType_Topic_Rank = "9";
    
    /**
     * Used to create icon views and to show toasts.
     */
    Context context;
    
    public TMTitleRightJiaoHuGroup(Context context) {
        this(context, null);
    }

    public TMTitleRightJiaoHuGroup( Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMTitleRightJiaoHuGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Makes the group wrap its content and sit vertically centred when it is placed in a
        // LinearLayout parent.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        setLayoutParams(layoutParams);
        setOrientation(LinearLayout.HORIZONTAL);
        this.context = context;

        // Each icon is a 40dip square with a 15dip margin on each side.
        itemW = (int) getResources().getDimension(R.dimen.dimen_40_dip);
        itemH = (int) getResources().getDimension(R.dimen.dimen_40_dip);
        viewLeftMargins = (int) getResources().getDimension(R.dimen.dimen_15_dip);
        viewRightMargins = (int) getResources().getDimension(R.dimen.dimen_15_dip);
        // Right padding is 20dip minus the 15dip right margin, so the last icon ends 20dip from
        // the right edge; at 3x density that is 60px minus 45px, giving 15px of padding plus the
        // 45px margin.
        setPadding(0, 0, (int) (getResources().getDimension(R.dimen.dimen_20_dip) - viewRightMargins), 0);
    }

    int itemW;
    int itemH;
    int viewLeftMargins;
    int viewRightMargins;
    /**
     * Adds the icon for jiaoHuType with an optional click listener. A null or empty type, or a
     * type outside the accepted set, throws RuntimeException. A type already in viewMap is skipped
     * entirely, so a second call neither adds another icon nor replaces the first icon's listener.
     */
    public TMTitleRightJiaoHuGroup addItem(String jiaoHuType, OnClickListener onClickListener) {
        if (jiaoHuType == null || "".equals(jiaoHuType)) {
            throw new RuntimeException("TMTitleView 交互组件-" + this.getClass().getSimpleName() + "-类型设置为空");
        }
        if (!(JiaoHuType_Prise.equals(jiaoHuType) || 
                JiaoHuType_Attention_hui.equals(jiaoHuType) ||
                JiaoHuType_Attention_write.equals(jiaoHuType) ||
                JiaoHuType_Collect.equals(jiaoHuType) ||
                JiaoHuType_Share_Hui.equals(jiaoHuType) ||
                JiaoHuType_Share_Write.equals(jiaoHuType) ||
                JiaoHuType_Report.equals(jiaoHuType) ||
                JiaoHuType_Modification.equals(jiaoHuType) ||
                JiaoHuType_Sao_Yi_Sao_Write.equals(jiaoHuType) ||
                JiaoHuType_More.equals(jiaoHuType) ||
                JiaoHuType_More_Write.equals(jiaoHuType)||
                JiaoHuType_Search_Write.equals(jiaoHuType)||
                JiaoHuType_Search_Hui.equals(jiaoHuType)||
                JiaoHuType_Topic_Rank.equals(jiaoHuType))) {
            throw new RuntimeException("TMTitleView 交互组件-" + this.getClass().getSimpleName() + "-类型设置不匹配");
        }
        if (!viewMap.containsKey(jiaoHuType)) {
                View iconView = new View(context);
                // The WRAP_CONTENT sizes are overwritten with the fixed item size two lines below,
                // so they never take effect.
                LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(viewLeftMargins, 0, viewRightMargins, 0);
                layoutParams.width = itemW;
                layoutParams.height = itemH;
                iconView.setLayoutParams(layoutParams);
                // Every accepted type has a case here, so each new view gets a drawable; a type
                // added to the check above without a matching case would produce a blank icon.
                switch (jiaoHuType) {
                    case JiaoHuType_Prise:
                        iconView.setBackgroundResource(R.mipmap.tm_bottom_prise_hui_icon);
                        break;
                    case JiaoHuType_Attention_hui:
                        iconView.setBackgroundResource(R.mipmap.tm_attention_hui_icon);
                        break;
                    case JiaoHuType_Attention_write:
                        iconView.setBackgroundResource(R.mipmap.tm_attention_write_icon);
                        break;
                    case JiaoHuType_Share_Hui:
                        iconView.setBackgroundResource(R.mipmap.tm_share_black_icon);
                        break;
                    case JiaoHuType_Share_Write:
                        iconView.setBackgroundResource(R.mipmap.tm_share_write_icon);
                        break;
                    case JiaoHuType_Report:
                         iconView.setBackgroundResource(R.mipmap.mine_award_icon2);
                        break;
                    case JiaoHuType_Collect:
                        iconView.setBackgroundResource(R.mipmap.tm_bottom_collect_hui_icon);
                        break;
                    case JiaoHuType_Modification:
                        iconView.setBackgroundResource(R.mipmap.mine_xiugai);
                        break;
                    case JiaoHuType_Sao_Yi_Sao_Write:
                        iconView.setBackgroundResource(R.mipmap.tm_sao_yi_sao_icon);
                        break;
                    case JiaoHuType_More:
                        iconView.setBackgroundResource(R.mipmap.more_hor_black_sandian_zhangfang);
                        break;
                    case JiaoHuType_More_Write:
                        iconView.setBackgroundResource(R.mipmap.more_hor_sandian_write);
                        break;
                    case JiaoHuType_Search_Write:
                        iconView.setBackgroundResource(R.mipmap.tm_search_write_icon);
                        break;
                    case JiaoHuType_Search_Hui:
                        iconView.setBackgroundResource(R.mipmap.tm_search_hui_icon);
                        break;
                    case JiaoHuType_Topic_Rank:
                        iconView.setBackgroundResource(R.mipmap.tm_topic_list_into_topic_rank_icon);
                        break;
                }
                viewMap.put(jiaoHuType, iconView);
                this.addView(iconView);
                // With a null listener the icon has no click handler.
                if (onClickListener != null) {
                    iconView.setOnClickListener(onClickListener);
                }
        }
        return this;
    }

    /**
     * Clears viewMap along with the children; otherwise later addItem calls would skip types whose
     * views are already gone.
     */
    @Override
    public void removeAllViews() {
        super.removeAllViews();
        viewMap.clear();
    }

    /**
     * 切换点赞状态
     */
    public TMTitleRightJiaoHuGroup setPrise(String state){
        // State "1" shows the selected drawable; any other value, null included, restores the
        // drawable addItem set; with no Prise icon added the call does nothing.
        if (viewMap.containsKey(JiaoHuType_Prise)) {
            if ("1".equals(state)) {
                viewMap.get(JiaoHuType_Prise).setBackgroundResource(R.mipmap.tm_bottom_prise_select_icon);
            } else {
                viewMap.get(JiaoHuType_Prise).setBackgroundResource(R.mipmap.tm_bottom_prise_hui_icon);
            }
        }
        return this;
    }

    /**
     * 切换关注与取消关注状态
     * @param type  JiaoHuType_Attention_hui,JiaoHuType_Attention_write
     */
    public TMTitleRightJiaoHuGroup setAttention(String state, String type){
        // Runs if either attention variant was added; the view is then chosen by type alone, with
        // JiaoHuType_Attention_hui updating that icon and any other value, null included, updating
        // the JiaoHuType_Attention_write icon.
        if (viewMap.containsKey(JiaoHuType_Attention_hui) || viewMap.containsKey(JiaoHuType_Attention_write)) {
            if ("1".equals(state)) {
                // The toast appears only after the first call, so applying the state at load is
                // silent and later toggles confirm success.
                if (!isChanteAttentionStateFrist) {
                    WYToast.showShortToast(context, "关注成功");
                }
                if (JiaoHuType_Attention_hui.equals(type)) {
                    viewMap.get(JiaoHuType_Attention_hui).setBackgroundResource(R.mipmap.tm_attention_select_icon);
                }else {
                    viewMap.get(JiaoHuType_Attention_write).setBackgroundResource(R.mipmap.tm_attention_select_icon);
                }
            } else {
                if (!isChanteAttentionStateFrist) {
                    WYToast.showShortToast(context, "取消成功");
                }
                if (JiaoHuType_Attention_hui.equals(type)) {
                    viewMap.get(JiaoHuType_Attention_hui).setBackgroundResource(R.mipmap.tm_attention_hui_icon);
                }else {
                    viewMap.get(JiaoHuType_Attention_write).setBackgroundResource(R.mipmap.tm_attention_write_icon);
                }
            }
            // The flag is cleared only when an attention icon exists, so calls made before addItem
            // keep the next call silent.
            isChanteAttentionStateFrist = false;
        }
        return this;
    }

    /**
     * 切换收藏状态
     */
    public TMTitleRightJiaoHuGroup setCollect(String state){
        // Follows the same rule as setPrise: "1" selects, any other value restores the drawable
        // from addItem, and the call does nothing without a Collect icon.
        if (viewMap.containsKey(JiaoHuType_Collect)) {
            if ("1".equals(state)) {
                viewMap.get(JiaoHuType_Collect).setBackgroundResource(R.mipmap.tm_bottom_collect_select_icon);
            } else {
                viewMap.get(JiaoHuType_Collect).setBackgroundResource(R.mipmap.tm_bottom_collect_hui_icon);
            }
        }
        return this;
    }

}
