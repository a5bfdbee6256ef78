/*
 * Draws a row of exactly four tabs whose titles come from a String array and keeps one of them
 * marked as selected. viewRecover puts all four tabs into the unselected look; refresh then marks
 * one tab by index or by title. Each tab's click listener calls refresh and then passes that tab's
 * title to the outside listener. The colours are stored as hex strings and parsed again on every
 * reset or refresh, so a setter takes effect at the next refresh. bindView must run before
 * initView, setBk or refresh, because all of them use the bound views.
 */
package com.dortefen.jiansport.moudle.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 详情栏目切换
 */
public class TMDetailTabChangeView extends TMBaseItemView_FromRes<String[]> {

    /**
     * Holds the titles from the last initView call so refresh(String) can turn a title into a tab
     * index. Until initView runs it is empty, and refresh(String) then falls back to index 0.
     */
    List<String> list = new ArrayList<>();
    LinearLayout bigGorupLl;
    TextView text1,text2,text3,text4;
    View view1,view2,view3,view4;
    LinearLayout groupRl1,groupRl2,groupRl3,groupRl4;
    /**
     * Both colours start as the same value, so until the setters change them the selected tab
     * differs only by bold text and its visible underline.
     */
    String selectColor = "#ffffff";
    String unSelectColor = "#ffffff";
    TMDetailTabChangeViewClickListener detailTabChangeViewClickListener;
    /**
     * Gets the title text of the tab that was tapped.
     */
    public interface TMDetailTabChangeViewClickListener {
        void click(String content);
    }

    public TMDetailTabChangeView(Context context) {
        super(context);
    }

    public TMDetailTabChangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMDetailTabChangeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_detail_tab_change_view;
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyle) {

    }

    /**设置选中颜色*/
    public TMDetailTabChangeView setSelectColor(String selectColor1){
        // The value is only stored here. It must be a format Color.parseColor accepts, or the next
        // viewRecover or refresh throws IllegalArgumentException.
        selectColor = selectColor1;
        return this;
    }

    /**设置未选中颜色*/
    public TMDetailTabChangeView setUnSelectColor(String unSelectColor1){
        unSelectColor = unSelectColor1;
        return this;
    }

    @Override
    protected void bindView(View rootView) {
        groupRl1 = bind(R.id.detail_tab_change_group_ll1);
        groupRl2 = bind(R.id.detail_tab_change_group_ll2);
        groupRl3 = bind(R.id.detail_tab_change_group_ll3);
        groupRl4 = bind(R.id.detail_tab_change_group_ll4);
        text1 = bind(R.id.detail_tab_change_text1);
        text2 = bind(R.id.detail_tab_change_text2);
        text3 = bind(R.id.detail_tab_change_text3);
        text4 = bind(R.id.detail_tab_change_text4);
        view1 = bind(R.id.detail_tab_change_view1);
        view2 = bind(R.id.detail_tab_change_view2);
        view3 = bind(R.id.detail_tab_change_view3);
        view4 = bind(R.id.detail_tab_change_view4);
        bigGorupLl = bind(R.id.detail_tab_change_group_ll);
    }

    /**设置背景色*/
    public TMDetailTabChangeView setBk(String color){
        // The string is parsed at once, so a bad colour string throws here.
        bigGorupLl.setBackgroundColor(Color.parseColor(color));
        return this;
    }

    public void setDetailTabChangeViewClickListener(TMDetailTabChangeViewClickListener detailTabChangeViewClickListener) {
        this.detailTabChangeViewClickListener = detailTabChangeViewClickListener;
    }

    @Override
    protected void initView(String[] data) {
        // Arrays.asList wraps the array in a fixed-size list rather than copying it element by
        // element.
        list = Arrays.asList(data);

        // data needs at least four entries, or data[3] throws ArrayIndexOutOfBoundsException.
        // Entries after the fourth are ignored.
        text1.setText(data[0]);
        text2.setText(data[1]);
        text3.setText(data[2]);
        text4.setText(data[3]);

        // Sets the first tab as selected with bold text and its underline only. Its text and
        // underline keep unSelectColor until refresh is called or a tab is tapped.
        viewRecover();
        Utils.textOverStriking(text1);
        view1.setVisibility(VISIBLE);


        // Each click changes the look first and then notifies the listener. The null check lets
        // the listener be set after initView or never. The title sent is taken from the data array
        // captured here.
        groupRl1.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v1) {
                refresh(0);
                if (detailTabChangeViewClickListener!=null) detailTabChangeViewClickListener.click(data[0]);
            }
        });

        groupRl2.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v1) {
                refresh(1);
                if (detailTabChangeViewClickListener!=null) detailTabChangeViewClickListener.click(data[1]);
            }
        });

        groupRl3.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v1) {
                refresh(2);
                if (detailTabChangeViewClickListener!=null) detailTabChangeViewClickListener.click(data[2]);
            }
        });

        groupRl4.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v1) {
                refresh(3);
                if (detailTabChangeViewClickListener!=null) detailTabChangeViewClickListener.click(data[3]);
            }
        });

    }

    /**
     * Puts all four tabs into the unselected state: normal weight, underline hidden, and text and
     * underline in unSelectColor. refresh relies on this so that only one tab stays marked.
     */
    private void viewRecover(){
        Utils.textOverStrikingRecover(text1);
        Utils.textOverStrikingRecover(text2);
        Utils.textOverStrikingRecover(text3);
        Utils.textOverStrikingRecover(text4);
        view1.setVisibility(GONE);
        view2.setVisibility(GONE);
        view3.setVisibility(GONE);
        view4.setVisibility(GONE);

        text1.setTextColor(Color.parseColor(unSelectColor));
        text2.setTextColor(Color.parseColor(unSelectColor));
        text3.setTextColor(Color.parseColor(unSelectColor));
        text4.setTextColor(Color.parseColor(unSelectColor));

        view1.setBackgroundColor(Color.parseColor(unSelectColor));
        view2.setBackgroundColor(Color.parseColor(unSelectColor));
        view3.setBackgroundColor(Color.parseColor(unSelectColor));
        view4.setBackgroundColor(Color.parseColor(unSelectColor));
    }

    /**
     * Valid positions are 0 to 3. Any other value falls to default and leaves every tab unselected
     * after the reset.
     */
    public void refresh(int position){
        viewRecover();
        switch (position){
            case 0:
                text1.setTextColor(Color.parseColor(selectColor));
                view1.setBackgroundColor(Color.parseColor(selectColor));
                Utils.textOverStriking(text1);
                view1.setVisibility(VISIBLE);
                break;
            case 1:
                text2.setTextColor(Color.parseColor(selectColor));
                view2.setBackgroundColor(Color.parseColor(selectColor));
                Utils.textOverStriking(text2);
                view2.setVisibility(VISIBLE);
                break;
            case 2:
                text3.setTextColor(Color.parseColor(selectColor));
                view3.setBackgroundColor(Color.parseColor(selectColor));
                Utils.textOverStriking(text3);
                view3.setVisibility(VISIBLE);
                break;
            case 3:
                text4.setTextColor(Color.parseColor(selectColor));
                view4.setBackgroundColor(Color.parseColor(selectColor));
                Utils.textOverStriking(text4);
                view4.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * title must not be null, because title.equals would throw.
     */
    public void refresh(String title){
        viewRecover();
        int i = 0;
        for (int j = 0; j < list.size(); j++) {
            // The loop does not break, so the last match wins. With list {"A","B","A","C"} and
            // title "A", i ends at 2. A title that matches nothing leaves i at 0, which selects
            // the first tab.
            if (title.equals(list.get(j))) i = j;
        }
        refresh(i);
    }
}
