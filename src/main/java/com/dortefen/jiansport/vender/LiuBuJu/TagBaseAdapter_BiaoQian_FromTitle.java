/*
 * Backs a selectable tag list in which taps toggle a bean's isSelect flag and keep selectList in
 * step, matching beans by title throughout. setSelect enforces Max_Select_Num and reports removals
 * to ziDingYiListener. addItem takes beans and addItem_FromTitle takes a comma-separated title
 * string; each selects titles already shown and inserts the rest before the last shown item.
 * removeItem clears the flag by title, and every change goes through the overridden
 * notifyDataSetChanged, which also fires refreshListener.
 */
package com.dortefen.jiansport.vender.LiuBuJu;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TagBaseAdapter_BiaoQian_FromTitle extends BaseAdapter {

    private Context mContext;
    private List<TAGCloudLayoutBean> mList;

    /**
     * Cap on the size of selectList, checked only in setSelect. It is 1000 until setMax_Select_Num
     * is called.
     */
    private int Max_Select_Num = 1000;

    public TagBaseAdapter_BiaoQian_FromTitle(Context context, List<TAGCloudLayoutBean> list) {
        mContext = context;
        mList = list;
    }


    public void setMax_Select_Num(int max_select_num) {
        Max_Select_Num = max_select_num;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public TAGCloudLayoutBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.tm_indent_item_view, null);
            holder = new ViewHolder();
            holder.tagBtn = (TextView) convertView.findViewById(R.id.tm_indent_item_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String text = getItem(position).getTitle();

        holder.tagBtn.setText(text);

        // Both styles are set on every bind, because a recycled view may still carry the other
        // state.
        if (mList.get(position).isSelect()) {
            holder.tagBtn.setBackgroundResource(R.drawable.tm_ff8f0a_yuan_bk);
            holder.tagBtn.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.tagBtn.setBackgroundResource(R.drawable.tm_indent_item_view_bk);
            holder.tagBtn.setTextColor(Color.parseColor("#8a9099"));
        }


        return convertView;
    }

    /**
     * 添加项目,如果在已有的列表没发现，那么就添加在最后一项之前
     * 如果发现了便设置状态
     */
    public void addItem(List<TAGCloudLayoutBean> list_addItems) {
        // Every bean needs a non-null title. Example: with shown [A, B, more] and incoming [B, C],
        // B is selected in place, C joins selectList, and mList becomes [A, B, C, more]. Incoming
        // beans keep their own isSelect flag, and no Max_Select_Num check is made.
        if (list_addItems == null || list_addItems.size() == 0) {

            return;
        }


        List<TAGCloudLayoutBean> addList = new ArrayList<>();
        for (int i = 0; i < list_addItems.size(); i++) {
            boolean need_Add = true;
            for (int j = 0; j < mList.size(); j++) {
                if (mList.get(j).getTitle().equals(list_addItems.get(i).getTitle())) {// 如果有相同的，那么直接添加选中的类表里面即可
                    mList.get(j).setSelect(true);
                    addSelectOk(mList.get(j));
                    need_Add = false;
                }
            }
            if (need_Add) {
                addList.add(list_addItems.get(i));
            }

        }
        for (int i = 0; i < addList.size(); i++) {
            addSelectOk(addList.get(i));
            // Inserting at size() - 1 keeps the last shown item last. mList must not be empty;
            // otherwise the index is -1 and add throws.
            mList.add(mList.size() - 1, addList.get(i));
        }

        notifyDataSetChanged();
    }

    /**
     * 按逗号分隔的标题添加项目,如果在已有的列表没发现，那么就添加在最后一项之前
     * 如果发现了便设置状态
     */
    public void addItem_FromTitle(String title_) {
        // Null or empty input changes nothing and sends no refresh.
        if (title_ == null || "".equals(title_)) {

            return;
        }
        List<String> titleLlist = new ArrayList<>();

        // String.split drops trailing empty pieces but keeps leading and inner ones, so ",a"
        // yields an empty title, and spaces around commas stay in the titles. Arrays.asList
        // returns a fixed-size list, which is only read below.
        if (title_.contains(",")) {
            titleLlist = Arrays.asList(title_.split(","));
        } else {
            titleLlist.add(title_);
        }


        List<TAGCloudLayoutBean> addList = new ArrayList<>();
        // Example: for "A,X" with shown [A, more], A is flagged and added to selectList, while X
        // becomes a new bean built from the title and an empty string, giving [A, X, more].
        for (int i = 0; i < titleLlist.size(); i++) {
            boolean need_Add = true;
            for (int j = 0; j < mList.size(); j++) {
                if (mList.get(j).getTitle().equals(titleLlist.get(i))) {// 如果有相同的，那么直接添加选中的类表里面即可
                    mList.get(j).setSelect(true);
                    addSelectOk(mList.get(j));
                    need_Add = false;
                }
            }
            if (need_Add) {

                addList.add(new TAGCloudLayoutBean(titleLlist.get(i), ""));
            }

        }
        for (int i = 0; i < addList.size(); i++) {
            addList.get(i).setSelect(true);
            addSelectOk(addList.get(i));
            // Marked selected and added to selectList before insertion, so new tags are shown
            // selected and included by getSelectTitleStr.
            mList.add(mList.size() - 1, addList.get(i));
        }

        notifyDataSetChanged();
    }


    /**
     * Clears isSelect on each shown bean with the same title and drops that title from selectList,
     * notifying once per match. ziDingYiListener is not called here.
     */
    public void removeItem(TAGCloudLayoutBean bean) {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getTitle().equals(bean.getTitle())) {
                mList.get(i).setSelect(false);
                removeSelectOk(bean);
                notifyDataSetChanged();
            }
        }
    }


    TMOneStateListener<String> refreshListener;

    public void setRefreshListener(TMOneStateListener<String> listener) {
        refreshListener = listener;
    }

    /**
     * position must lie within mList. Example: with Max_Select_Num 2 and two titles selected,
     * tapping an unselected tag shows the limit toast and returns unchanged. A deselect reports to
     * ziDingYiListener only when a title was actually removed from selectList.
     */
    public void setSelect(int position) {

        if (mList.get(position).isSelect() == false) {
            if (selectList.size() < Max_Select_Num) {//选中
                addSelectOk(mList.get(position));

            } else {

                WYToast.showShortToast(mContext, "最多不得超过" + Max_Select_Num + "个");
                return;
            }

        } else {
            boolean isOk = removeSelectOk(mList.get(position));
            if (isOk) {
                if (ziDingYiListener != null)
                    ziDingYiListener.removeItem(mList.get(position));
            }


        }

        // The flag flips only after selectList has been updated, and the full-list branch returns
        // before reaching here.
        mList.get(position).setSelect(!mList.get(position).isSelect());
        notifyDataSetChanged();
    }


    /**
     * Public, and getSelectList returns this same list, so callers can change it directly.
     */
    public List<TAGCloudLayoutBean> selectList = new ArrayList<>();

    public List<TAGCloudLayoutBean> getSelectList() {
        return selectList;
    }

    /**
     * Appends only when no selected bean shares the title, so selectList holds at most one bean
     * per title and its size counts distinct titles.
     */
    private void addSelectOk(TAGCloudLayoutBean bean) {

        boolean noSelect = true;
        for (int j = 0; j < selectList.size(); j++) {
            if (bean.getTitle().equals(selectList.get(j).getTitle())) {
                noSelect = false;
            }
        }
        if (noSelect) {
            selectList.add(bean);
        }

    }

    //从选中列表中移除标题相同的条目，移除成功返回true
    private boolean removeSelectOk(TAGCloudLayoutBean bean) {
        // The index is overwritten on each match, so the last matching entry is the one removed;
        // for example, titles [a, b, a] remove index 2.
        boolean need_remove = false;
        int rm_selectItem_index = 0;
        for (int j = 0; j < selectList.size(); j++) {
            if (bean.getTitle().equals(selectList.get(j).getTitle())) {
                need_remove = true;
                rm_selectItem_index = j;


            }
        }
        if (need_remove) {
            selectList.remove(rm_selectItem_index);
            return true;
        }
        return false;
    }


    public String getSelectTitleStr() {


        List<String> stringList=new ArrayList<>();


        for (int i = 0; i < selectList.size(); i++) {
            // Beans added through addItem with their flag unset are left out here; the final
            // string comes from Utils.getSelectStr.
            if(selectList.get(i).isSelect()){
                stringList.add(selectList.get(i).getTitle());
            }
        }


        return Utils.getSelectStr(stringList);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();

        if (refreshListener != null)
            refreshListener.result("");
    }

    /**
     * Optional; while it is null, deselects are not reported.
     */
    ReleaseWenZhangIndentZiDingYiClickListener ziDingYiListener;

    public void setReleaseWenZhangIndentZiDingYiClickListener(ReleaseWenZhangIndentZiDingYiClickListener listener) {
        ziDingYiListener = listener;
    }

    public interface ReleaseWenZhangIndentZiDingYiClickListener {
        void removeItem(TAGCloudLayoutBean bean);
    }

    static class ViewHolder {
        TextView tagBtn;
    }
}
