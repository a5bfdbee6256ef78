/*
 * Shows recommended articles in a vertically scrolling refreshable list and opens an article's
 * detail web page when a row is tapped. The base TMRefreshRecycler calls these overrides to get
 * the layout manager, row count, view type and holders. Each row is a
 * TMRecommendArticleRecyclerItem filled from the matching TMUserContentVo.
 */
package com.dortefen.jiansport.moudle.community.article.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;
import com.dortefen.jiansport.view.activity.web.TMWenZhangDetailWebActivity;
import com.dortefen.jiansport.vo.TMUserContentVo;

import java.util.List;

public class TMRecommendArticleRecycler extends TMRefreshRecycler<TMUserContentVo> {
    public TMRecommendArticleRecycler(Context context) {
        super(context);
    }

    public TMRecommendArticleRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMRecommendArticleRecycler(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // A plain LinearLayoutManager gives a vertical, single-column list.
        return new LinearLayoutManager(context);
    }

    @Override
    public void onCreate() {
        setLayoutParams(new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));
        // The tap handler reads the tapped article from the data list at the given position, so
        // that position must be within the current data.
        setItemClickListener((view, data, position) -> {
            Intent intent = new Intent(context, TMWenZhangDetailWebActivity.class);
            intent.putExtra("Para_WenZhang_Id", data.get(position).getFromId());
            intent.putExtra("Para_From_To", data.get(position).getFromTo());
            // The detail URL is built from the article's fromId together with the current user id,
            // the same id that is also sent as the article-id extra.
            intent.putExtra("Para_Web_Url", TMAppConfig.getInstance().getContentDetailUrl(data.get(position).getFromId(), TMUserInfor.getInstance().getUserId()));
            context.startActivity(intent);
            // Casting context to Activity requires this view to be created with an Activity
            // context, or the tap throws ClassCastException.
            WYPageAnimUtils.skipDefailAnim((Activity) context);
        });
    }

    @Override
    public int getBaseRecyclerItemCount() {
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMUserContentVo> getViewHolder(ViewGroup parent, int viewType) {
        return new TMBaseViewHolderFromRecycler<TMUserContentVo>(new TMRecommendArticleRecyclerItem(context));
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // There is a single row type, so every position uses the same item view and getViewHolder
        // ignores viewType.
        return 0;
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMUserContentVo> items, int itemViewType) {
        // Binding goes through the item view's setData with the row's own TMUserContentVo.
        holder.baseItemView.setData(items.get(position));
    }
}
