/*
 * One row of the rule tab list, inflated from a layout resource. bindView looks up the container
 * and the two text views. initView then colours them according to the item's select flag and fills
 * in the level and the title.
 */
package com.dortefen.jiansport.expand.view.daRen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.TMDaRenQuanXianListVo;

public class TMDarenRuleTabRecyclerItem extends TMBaseItemView_FromRes<TMDaRenQuanXianListVo> {

  TextView gradeText;
  TextView titleText;
  RelativeLayout bigRl;

  public TMDarenRuleTabRecyclerItem(Context context) {
    super(context);
  }

  public TMDarenRuleTabRecyclerItem(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TMDarenRuleTabRecyclerItem(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.tm_daren_rule_tab_recycler_item;
  }

  @Override
  protected void onCreate(Context context, AttributeSet attrs, int defStyle) {

  }

  @Override
  protected void bindView(View view) {
    // initView dereferences these three fields, so they must be bound before any data is shown.
    bigRl = bind(R.id.daren_rule_tab_recycler_item_big_rl);
    gradeText = bind(R.id.daren_rule_tab_recycler_item_grade_text);
    titleText = bind(R.id.daren_rule_tab_recycler_item_grade_title_text);
  }

  @Override
  protected void initView(TMDaRenQuanXianListVo tmDaRenQuanXianListVo) {
    // Both branches set the background and both text colours, so a reused row never keeps the
    // previous item's look.
    if (tmDaRenQuanXianListVo.isSelect()) {
      bigRl.setBackgroundColor(getResources().getColor(R.color.white));
      gradeText.setTextColor(getResources().getColor(R.color.cff8f0a));
      titleText.setTextColor(getResources().getColor(R.color.cff8f0a));
    } else {
      bigRl.setBackgroundColor(getResources().getColor(R.color.cf5f5f5));
      gradeText.setTextColor(getResources().getColor(R.color.ccccccc));
      titleText.setTextColor(getResources().getColor(R.color.ccccccc));
    }
    // The level is prefixed with Lv; for example, level 3 shows as Lv3.
    gradeText.setText("Lv"+tmDaRenQuanXianListVo.getMasterLevel());
    titleText.setText(tmDaRenQuanXianListVo.getTitle());
  }
}
