/*
 * Shows the stored search history as a list, with buttons to clear all entries or remove one. The
 * history is kept in TMShareSqlUtils under the key "searchHistory" as a Gson JSON string of
 * TMSearchHistoryVo. jsonToVo turns that string into a vo. initListView binds a vo to an adapter,
 * sizes the list to fit every row and passes row taps to the caller's listener. Both the clear
 * button and each row's remove button write back to the same key, and they hide the whole view
 * once nothing is left.
 */
package com.dortefen.jiansport.expand;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.vo.TMSearchHistoryVo;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMShareSqlUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vender.TMUmStrIdDic;
import com.dortefen.jiansport.view.activity.TMSearchActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 搜索历史记录
 */
public class TMSearchHistoryView extends RelativeLayout {

    private final String TAG="(历史记录组件)";


    ListView lv;

    TextView clearText;

    Context context;

    TMSearchActivity activity;

    TMShareSqlUtils tmsp;

    public TMSearchHistoryView(Context context) {
        this(context,null);
    }

    public TMSearchHistoryView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TMSearchHistoryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context=context;
        // The cast throws ClassCastException unless the view is created with a TMSearchActivity
        // context.
        activity = (TMSearchActivity) context;
        initView();
    }

    public void initView(){

        tmsp= TMShareSqlUtils.getIntance(context);

        View view = LayoutInflater.from(context).inflate(R.layout.tm_search_hestory_view,null);

        lv= (ListView) view.findViewById(R.id.search_history_lv);
        clearText= (TextView) view.findViewById(R.id.search_history_clear_text);

        clearText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(context, TMUmStrIdDic.Search_History_Clear);
                // Clearing stores an empty string rather than JSON; jsonToVo reads null or "" as
                // an empty history.
                tmsp.setString("searchHistory","");
                setVisibility(GONE);
            }
        });

        addView(view);


    }

    /**
     * Each call replaces the adapter and item listener; the listener is called without a null
     * check and receives the tapped row's text.
     */
    public void initListView(final TMSearchHistoryVo vo, final TMSearchHistoryViewItemClickListener listener){

        final MyAdapter adapter = new MyAdapter(context,vo,this);

        lv.setAdapter(adapter);

        setListViewHeightBasedOnChildren(lv,adapter);

        //点击搜索记录item
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                //点击执行回调
                listener.click((String) adapter.getItem(i));

            }
        });


    }
    /**
     * 设置listview高度
     *
     * @param listView     listview
     * @param adapter      适配器
     */
    public void setListViewHeightBasedOnChildren(ListView listView,MyAdapter adapter) {
        //获取适配器
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter== null) {
            return;
        }

        // The total is the sum of row heights plus one divider between each pair: three 40px rows
        // with 1px dividers give 120 + 1*2 = 122px.
        int totalHeight = 0;
        for (int i = 0,len = listAdapter.getCount(); i < len; i++) {
            //获取listview的每一个item
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural,
            // unconstrained height.
            listItem.measure(0, 0);
            //获取item的高度和
            totalHeight += listItem.getMeasuredHeight();
        }

        //获取listview的布局参数
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        //设置高度
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        params.width=Utils.screenWidth(context);
        //设置布局参数
        listView.setLayoutParams(params);

        //通知数据改变
        adapter.notifyDataSetChanged();
    }

    /**
     * listview item 点击监听器
     */
    public interface TMSearchHistoryViewItemClickListener{
         void click(String text);
    }

    /**
     * Null or empty input yields a vo with an empty list; otherwise Gson parses the JSON and
     * throws JsonSyntaxException if it is malformed.
     */
    public TMSearchHistoryVo jsonToVo(String x){

        TMLogUtils.d(TAG,"字符串："+x);
        TMSearchHistoryVo vo;
        if(x==null || x.equals("")){
            TMLogUtils.d(TAG,"存储的为空");
            vo = new TMSearchHistoryVo(new ArrayList<String>());
        }else{
            vo = new Gson().fromJson(x,TMSearchHistoryVo.class);
            TMLogUtils.d(TAG,"存储xx ："+vo);
        }
        return vo;
    }


    /**
     * Keeps a reference to the whole history view so that removing the last row can hide the
     * entire component; item ids are just positions.
     */
    class MyAdapter extends BaseAdapter{

        private List<String> strList;

        Context context;

        TMSearchHistoryVo vo;

        View historyView;

        public MyAdapter(Context context, TMSearchHistoryVo vo,View historyView){
            this.context=context;
            this.strList=vo.getStrList();
            this.vo=vo;
            this.historyView=historyView;
        }

        @Override
        public int getCount() {
            return strList.size();
        }

        @Override
        public Object getItem(int i) {
            return strList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {

            ViewHolder holder;

            // Each row is inflated once and its ViewHolder cached in the tag; recycled rows only
            // have their text and click listener rebound.
            if(view==null){

                view = LayoutInflater.from(context).inflate(R.layout.tm_search_hestory_item,null);
                holder = new ViewHolder(view);
                view.setTag(holder);

            }else{
                holder = (ViewHolder) view.getTag();
            }
            holder.textView.setText(strList.get(i));

            //点击x号
            holder.removeText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Removes the entry, saves the shortened list as JSON, then reads it back
                    // through jsonToVo, so the shown list is the stored one; removing index 1 from
                    // [a, b, c] stores and shows [a, c].
                    strList.remove(i);
                    tmsp.setString("searchHistory",new Gson().toJson(new TMSearchHistoryVo(strList)));

                    TMSearchHistoryVo vo=jsonToVo(tmsp.getString("searchHistory"));

                    // An empty result hides the whole history view instead of leaving an empty
                    // list on screen.
                    if(vo==null || vo.getStrList()==null || vo.getStrList().size()==0){
                        TMLogUtils.d(TAG,"存储的历史记录为空");
                        historyView.setVisibility(GONE);
                    }else{

                        historyView.setVisibility(VISIBLE);

                        // Later removals and getItem act on this reloaded list.
                        strList=vo.getStrList();
                        //刷新
                        notifyDataSetChanged();

                    }
                }
            });

            return view;
        }
    }

    /**
     * Caches both row views, so findViewById runs once per inflated row.
     */
    private class ViewHolder{

         TextView textView;

        TextView removeText;

        public ViewHolder(View itemView){
            textView= (TextView) itemView.findViewById(R.id.search_history_text);

            removeText= (TextView) itemView.findViewById(R.id.search_history_remove_text);
        }

    }

}
