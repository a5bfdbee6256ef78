/*
 * Draws one category tab: its title text plus a bottom marker, coloured and shown according to the
 * entry's select flag. bindView finds the two views in the tab layout. The three-argument initView
 * fills them from the entry and sizes the tab from the number of entries in the list. A click on
 * the text is passed to the listener set by the owning recycler, which updates the selection.
 */
package com.dortefen.jiansport.expand.view.content;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.appConfig.TMAppConfigItemVo;

import java.util.List;

public class TMSportReferenceClassifyTabRecyclerItem extends TMBaseItemView_FromRes<TMAppConfigItemVo> {

    TextView textView;
    View bottomView;
    /**
     * The owning recycler sets this on each bind. When it is null, taps on the text do nothing.
     */
    TMSportReferenceClassifyTitleTextRecyclerItemClickListener itemClickListener;
    int imgW;


    public TMSportReferenceClassifyTabRecyclerItem(Context context) {
        super(context);
    }

    public TMSportReferenceClassifyTabRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMSportReferenceClassifyTabRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindView(View view) {
        textView = (TextView) bind(R.id.tm_sport_reference_classify_title_text_recycler_item_text);
        bottomView = bind(R.id.tm_sport_reference_classify_title_text_recycler_item_bottom_view);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_sport_reference_classify_tab_recycler_item;
    }

    /**
     * This single-argument variant is left empty. Binding happens in the three-argument variant,
     * which needs the list to size the tab.
     */
    @Override
    protected void initView(TMAppConfigItemVo data) {

    }

    @Override
    protected void initView(TMAppConfigItemVo data, List<TMAppConfigItemVo> list, int position) {

        textView.setText(data.getTitle());
        // A selected tab uses colour cff8f0a and shows the bottom marker. Other tabs use c999999
        // and hide the marker with GONE, so a recycled view never keeps the marker of an earlier
        // tab.
        if(data.isSelect()){
            textView.setTextColor(getResources().getColor(R.color.cff8f0a));
            bottomView.setVisibility(VISIBLE);
        }else{
            textView.setTextColor(getResources().getColor(R.color.c999999));
            bottomView.setVisibility(GONE);
        }
        // A new listener is set on every bind, and it forwards the tap to whatever
        // itemClickListener holds at click time.
        textView.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                if(itemClickListener != null){
                    itemClickListener.click();
                }
            }
        });

        RelativeLayout.LayoutParams api = (RelativeLayout.LayoutParams)textView.getLayoutParams();
        // At most four tabs fit across the screen. With 3 tabs each is screenWidth / 3; with 6
        // tabs each is screenWidth / 4 and the rest are reached by scrolling. list.size() is at
        // least 1 here because this row is one of its entries.
        if(list.size() > 4){
            api.width = screenWidth / 4;
        }else{
            api.width = screenWidth / list.size();
        }
        textView.setLayoutParams(api);
    }

    public void setTMSportReferenceClassifyTitleTextRecyclerItemClickListener(TMSportReferenceClassifyTitleTextRecyclerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface TMSportReferenceClassifyTitleTextRecyclerItemClickListener{
        void click();
    }
}
