/*
 * Backs a tag grid where tapping an entry toggles its selection. It keeps selectList, the titles
 * chosen in order, in step with each TAGCloudLayoutBean's select flag. setSelect handles taps,
 * caps picks at Max_Select_Num and sends taps on the final entry to the listener's ziDingYi.
 * addItem and removeItem select or deselect by title, and addItem inserts unknown titles ahead of
 * that final entry. Every change calls notifyDataSetChanged so that getView restyles entries from
 * their flags, and getSelectStr joins selectList with commas.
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
import com.dortefen.jiansport.tmFrame.util.WYToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TagBaseAdapter_ReleaseWenzhang extends BaseAdapter {
    private Context mContext;
    private List<TAGCloudLayoutBean> mList;

    //最多选择多少
    public static final int Max_Select_Num = 4;

    public TagBaseAdapter_ReleaseWenzhang(Context context, List<TAGCloudLayoutBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public TAGCloudLayoutBean getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // A recycled view already carries its ViewHolder as its tag, so inflating and findViewById
        // run only for new views.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.tm_indent_item_view, null);
            // 实例化出一个ViewHolder
            viewHolder = new ViewHolder();
            viewHolder.tagBtn = (TextView) view.findViewById(R.id.tm_indent_item_text);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        String name = getItem(i).getTitle();
        viewHolder.tagBtn.setText(name);

        // Both branches set the background and the text colour, because a recycled view may still
        // show the other state's styling.
        if( mList.get(i).isSelect()){
            viewHolder.tagBtn.setBackgroundResource(R.drawable.tm_39414d_soild_yuan_bk);
            viewHolder.tagBtn.setTextColor( mContext.getResources().getColor(R.color.white) );
        }else{
            viewHolder.tagBtn.setBackgroundResource(R.drawable.tm_indent_item_view_bk);
            viewHolder.tagBtn.setTextColor( Color.parseColor("#859099") );
        }
        return view;
    }

    /**
     * 添加标签（可用逗号分隔多个），并设为已选择
     */
    public void addItem(String title){

        if( title == null || title.equals("") ){
            return;
        }

       List<String> addList = new ArrayList<>();
        // "a,b" becomes ["a","b"]; that list is only read below and never added to.
        if( title.contains(",") ){
            //拆分title
            addList = Arrays.asList( title.split(",") );
        }else{
            //添加
            addList.add(title);
        }

        //不在现有标签中的
       List<String> noInIndentList = new ArrayList<>();
        //已有的的，改成已选择
        for(  int i = 0 ; i < addList.size() ;i ++ ){
            //这个自定义是否存在?
              boolean isExist = false;
            // The scan does not stop at the first match, so every entry with this title is marked
            // selected, while addSelectOk still records the title only once.
            for( int j = 0 ; j < mList.size() ;j ++ ){
                 if( mList.get(j).getTitle().equals( addList.get(i)  ) ){
                     isExist = true;
                     mList.get(j).setSelect(true);
                     //保存
                     addSelectOk( mList.get(j).getTitle() );
                 }
            }
            if( !isExist ){
                //不存在集合里
                noInIndentList.add( addList.get(i)  );
            }
        }
        //添加新的标签（插在最后一项之前）
        for(  int i = 0 ; i < noInIndentList.size() ;i ++ ) {
            TAGCloudLayoutBean tmp = new TAGCloudLayoutBean( noInIndentList.get(i) ,"");
            tmp.setSelect(true);
            addSelectOk(noInIndentList.get(i)  );
            // Inserting at size()-1 keeps the final entry last, and setSelect treats that entry as
            // the custom trigger; no Max_Select_Num check applies on this path.
            mList.add( mList.size()-1 , tmp );
        }

        notifyDataSetChanged();
    }


    public void removeItem(String title){
        for( int i = 0 ; i < mList.size() ;i ++ ){
            if( mList.get(i).getTitle().equals( title) ){
                mList.get(i).setSelect(false);
                removeSelectOk(title  );
                notifyDataSetChanged();
            }
        }
    }

    /**
     * 选择or非选择状态
     */
    public void setSelect(int index){
        // The last position is not a selectable tag: tapping it only calls ziDingYi and leaves the
        // selection unchanged.
        if (index == mList.size()-1){
            //自定义
            if( ziDingYiListener != null){
                ziDingYiListener.ziDingYi();
            }
            return;
        }
        if( !mList.get(index).isSelect() ){
            //非选择状态
            if( selectList.size() >= Max_Select_Num){
                WYToast.showShortToast(mContext, "来源不得超过"+Max_Select_Num+"个");
                return;
            }
            addSelectOk( mList.get(index).getTitle() );
        }else{
            //选择状态
            if( removeSelectOk( mList.get(index).getTitle() ) ){
                if( ziDingYiListener != null){
                    ziDingYiListener.removeItem(mList.get(index).getTitle()   );
                }
            }
        }
        //更改视图
        mList.get(index).setSelect( !mList.get(index).isSelect() );
        notifyDataSetChanged();
    }
    //已选中的集合
    public List<String> selectList = new ArrayList<>();
    //添加到已选集合（不重复）
    private void addSelectOk( String str ){
        boolean isExist = false;
        for( int i = 0 ; i < selectList.size() ;i ++ ){
            if( str.equals( selectList.get(i)  ) ){
                isExist = true;
            }
        }
        if( !isExist)
            selectList.add(str );
    }
    //从已选集合删除
    private boolean removeSelectOk( String str ){
        boolean isExist = false;
        int existIndex = 0;
        // The last matching index wins; because addSelectOk skips duplicates, at most one match
        // exists.
        for( int i = 0 ; i < selectList.size() ;i ++ ){
            if( str.equals( selectList.get(i)  ) ){
                isExist = true;
                existIndex = i;
            }
        }
        if(isExist){
            selectList.remove(existIndex);
            return true;
        }
        return false;
    }

    public String getSelectStr(){
        String str = "";
        if( selectList.size() == 0 ){
            return "";
        }
        if( selectList.size() == 1){
            return selectList.get(0);
        }
        // A comma follows every title but the last, so [a, b, c] gives "a,b,c".
        for( int i = 0 ; i < selectList.size()-1 ;i ++ ){
            str += selectList.get(i) +",";
        }
        str += selectList.get( selectList.size()-1 );
        return str;
    }

    static class ViewHolder {
        TextView tagBtn;
    }

    ReleaseWenZhangIndentZiDingYiClickListener ziDingYiListener;

    public void setReleaseWenZhangIndentZiDingYiClickListener(ReleaseWenZhangIndentZiDingYiClickListener listener) {
        this.ziDingYiListener = listener;
    }

    /**
     * ziDingYi is called on taps of the final entry, and removeItem is called when a tapped tag is
     * deselected.
     */
    public interface ReleaseWenZhangIndentZiDingYiClickListener {
        void ziDingYi();
        void removeItem(String theTile);
    }



}
