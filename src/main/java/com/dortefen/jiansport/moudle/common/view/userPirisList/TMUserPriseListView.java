/*
 * Shows a like count and a horizontal row of liker avatars for one TMPriseVo. bindView finds the
 * count label and the avatar recycler by id. initView writes the total into the label and passes
 * the like list to the recycler, together with fromTo and fromId. Callers must set fromTo and
 * fromId before initView runs, or the recycler gets nulls for the full-list screen.
 */
package com.dortefen.jiansport.moudle.common.view.userPirisList;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.communityandprise.TMPriseVo;

public class TMUserPriseListView extends TMBaseItemView_FromRes<TMPriseVo> {
    TextView textView;
    TMUserPriseListViewRecycler recycler;
    /**
     * Copied into the recycler on each initView, which puts it into the full praise list intent.
     */
    String fromTo;
    String fromId;

    public TMUserPriseListView setFromTo(String fromTo) {
        this.fromTo = fromTo;
        return this;
    }

    public TMUserPriseListView setFromId(String fromId) {
        this.fromId = fromId;
        return this;
    }

    public TMUserPriseListView(Context context) {
        super(context);
    }

    public TMUserPriseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMUserPriseListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindView(View view) {
        // Both ids must exist in tm_user_prise_list_view, and the second view must be a
        // TMUserPriseListViewRecycler, or the casts fail.
        textView = (TextView) bind(R.id.user_prise_list_view_prise_num_text);
        recycler = (TMUserPriseListViewRecycler) bind(R.id.user_prise_list_view_recycler);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
    }

    @Override
    protected void initView(TMPriseVo vo) {
       // Appends the fixed suffix to the total, so a total of 12 shows as "12人点赞".
       textView.setText(vo.getTmRespContentLikeVOListTotal()+"人点赞");
       // The recycler setters return the recycler, so they chain. setData gets the whole list even
       // though the recycler shows at most seven entries.
       recycler.setFromId(fromId).setFromTo(fromTo).setData(vo.getTmRespContentLikeVOList());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_user_prise_list_view;
    }
}
