/*
 * Lists theme categories vertically, one TMDaRenTeQuanZhuanShuPiFuItemView per category, and
 * shapes the data by list type. In From_TeQuan_YuLan mode it shows at most three categories with
 * at most two covers each, building trimmed copies instead of changing the source data. The other
 * two modes show every category whole. The list type is also stamped onto each item view, so taps
 * inside it behave per mode.
 */
package com.dortefen.jiansport.expand.view.daRen;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;
import com.dortefen.jiansport.vo.shop.TMDaRenThemeTypeVo;
import com.dortefen.jiansport.vo.theme.TMDaRenThemeVo;

import java.util.ArrayList;
import java.util.List;

public class TMDaRenTeQuanZhuanShuPiFuRecycler extends TMRefreshRecycler<TMDaRenThemeTypeVo> {

    public final static String From_TeQuan_YuLan = "From_TeQuan_YuLan";
    public final static String From_Mine_Change_CoverImg = "From_Mine_Change_CoverImg";
    public final static String From_TeQuan_YuLan_MoreZhuTi = "From_TeQuan_YuLan_MoreZhuTi";//"更多主题"

    public TMDaRenTeQuanZhuanShuPiFuRecycler(Context context) {
        super(context);
    }

    public TMDaRenTeQuanZhuanShuPiFuRecycler(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TMDaRenTeQuanZhuanShuPiFuRecycler(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    /**
     * Example: nine categories in preview mode give 3 rows, two categories give 2 rows; in the
     * other modes every category counts.
     */
    @Override
    public int getBaseRecyclerItemCount() {
        if (From_TeQuan_YuLan.equals(getListType())) {
            return Math.min(getData().size(), 3);
        }
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMDaRenThemeTypeVo> getViewHolder(ViewGroup parent, int viewType) {
        // Every holder gets its own item view carrying the list type current at creation;
        // setViewType returns the item view itself, so it can be wrapped directly.
        return new TMBaseViewHolderFromRecycler<TMDaRenThemeTypeVo>(new TMDaRenTeQuanZhuanShuPiFuItemView(context).setViewType(getListType()));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler recycler, int position, List<TMDaRenThemeTypeVo> list, int itemType) {
        if (getListType().equals(From_TeQuan_YuLan)){//如果是从特权预览进来

            // Holders from position 3 on get no data; getBaseRecyclerItemCount counts at most
            // three categories in this mode, so none are shown.
            if (position<3){//只要前三个

                List<TMDaRenThemeVo> list1 = new ArrayList<>();//取每个父类中的前两个
                // When the category has no theme list, list1 stays empty and the else branch
                // passes the category on as it is.
                if (list.get(position).getTmResConfigThemeVOList()!=null)
                    list1 = list.get(position).getTmResConfigThemeVOList();

                // Example: a category with five themes is copied with only its first two, while
                // one with exactly two themes is passed on unchanged.
                if (list1.size()>2) {

                    List<TMDaRenThemeVo> list2 = new ArrayList<>();
                    list2.add(list1.get(0));
                    list2.add(list1.get(1));

                    // A fresh category object carries the two-item list, so getData() still holds
                    // the full theme lists.
                    TMDaRenThemeTypeVo tmDaRenThemeTypeVo = new TMDaRenThemeTypeVo();
                    tmDaRenThemeTypeVo.setCategory(list.get(position).getCategory());
                    tmDaRenThemeTypeVo.setTmResConfigThemeVOList(list2);

                    recycler.baseItemView.setData(tmDaRenThemeTypeVo);
                }else {
                    recycler.baseItemView.setData(list.get(position));
                }
            }

        }else if (getListType().equals(From_TeQuan_YuLan_MoreZhuTi) || getListType().equals(From_Mine_Change_CoverImg)){//如果是从"更多主题"或者修改封面进来
            recycler.baseItemView.setData(list.get(position));
        }
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // A single view type, so every holder comes from getViewHolder in the same way.
        return 0;
    }

}
