/*
 * A single category tab cell. Its width is an equal share of the screen across all tabs, and its
 * title color depends on whether its entry is selected. Content is filled only by the
 * three-argument initView, which also receives the whole tab list. A tap only forwards a
 * no-argument callback, and the recycler that set the callback updates the selection and redraws.
 */
package com.dortefen.jiansport.expand.view.venue;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.appConfig.TMAppConfigItemVo;

import java.util.List;

public class TMKaQuanListClassifyTabRecyclerItem extends TMBaseItemView_FromRes<TMAppConfigItemVo> {

    TextView textView;

    /**
     * Set by the recycler on every bind.
     */
    TMKaQuanListClassifyTabRecyclerItemClickListener listClassifyTabRecyclerItemClickListener;



    public TMKaQuanListClassifyTabRecyclerItem(Context context) {
        super(context);
    }

    public TMKaQuanListClassifyTabRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMKaQuanListClassifyTabRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindView(View view) {
        textView = (TextView)bind(R.id.tm_kaquan_list_classify_tab_recycler_item_text);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    /**
     * Left empty, so this overload displays nothing.
     */
    @Override
    protected void initView(TMAppConfigItemVo data) {

    }

    @Override
    protected void initView(TMAppConfigItemVo data, List<TMAppConfigItemVo> childDataList, int position) {

        // The text's parent must be a LinearLayout for this cast. Integer division splits the
        // screen evenly: 1080 px over 4 tabs gives 270 each, and over 7 tabs gives 154, leaving 2
        // px unused. The list holds this tab, so its size is at least 1.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)textView.getLayoutParams();
        layoutParams.width = screenWidth / childDataList.size();
        textView.setLayoutParams(layoutParams);

        textView.setText(data.getTitle());
        // The selected and unselected colors come from two color resources.
        if (data.isSelect()){
            textView.setTextColor(getResources().getColor(R.color.cff8f0a));
        } else {
            textView.setTextColor(getResources().getColor(R.color.c39414d));
        }

        // The tap changes no state here. The recycler's callback marks the selection and redraws
        // the tabs.
        textView.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                if (listClassifyTabRecyclerItemClickListener != null){
                    listClassifyTabRecyclerItemClickListener.click();
                }
            }
        });

    }

    public void setTMKaQuanListClassifyTabRecyclerItemClickListener(TMKaQuanListClassifyTabRecyclerItemClickListener listClassifyTabRecyclerItemClickListener) {
        this.listClassifyTabRecyclerItemClickListener = listClassifyTabRecyclerItemClickListener;
    }

    /**
     * Callback the recycler sets to receive a tap on this tab.
     */
    public interface TMKaQuanListClassifyTabRecyclerItemClickListener{

        void click();
    }

    /**
     * The layout must contain the text id looked up in bindView.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.tm_kaquan_list_classify_tab_recycler_item;
    }
}
