/*
 * Shows a list of common questions and opens a web page for the one tapped. init binds the list
 * view and asks the presenter for the questions. When the presenter's callback delivers them, they
 * are wrapped in MyAdapter, which shows each title in a row. The click handler reads the tapped
 * item back through that adapter and passes its description and title to TMNormalWebActivity.
 * onResume and onPause report the same page label to the Umeng helper as a pair.
 */
package com.dortefen.jiansport.moudle.mine.page;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.moudle.mine.callBack.ITMNormalProblemAcitivityView;
import com.dortefen.jiansport.moudle.mine.presenter.TMNormalProblemAcitivityPresenter;
import com.dortefen.jiansport.tmFrame.config.WYPageConfig;
import com.dortefen.jiansport.tmFrame.page.WYBaseActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.view.activity.TMNormalWebActivity;
import com.dortefen.jiansport.vo.TMCommonProblemVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 常见问题
 */

public class TMNormalProblemAcitivity extends WYBaseActivity<TMNormalProblemAcitivityPresenter> implements ITMNormalProblemAcitivityView {


    ListView listView;
    MyAdapter adapter;

    @Override
    public WYPageConfig getWYPageConfig() {
        return WYPageConfig.getInstance();
    }

    @Override
    public TMNormalProblemAcitivityPresenter getPresenter() {
        return new TMNormalProblemAcitivityPresenter(this,this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        listView = bind(R.id.common_problem_listView);
        getTitleView().setData("常见问题");

        // The adapter is created only inside this callback, so the list stays empty until the
        // presenter delivers the questions. A second delivery would replace the adapter and its
        // list.
        presenter.getQuestionList((list)->{
            adapter = new MyAdapter(this,list);
            listView.setAdapter(adapter);
        });



        listView.setOnItemClickListener((parent, view, position, id) -> {
            // position indexes the same list the adapter displays, so the tapped row maps directly
            // to its question. The description is passed as the page's HTML content and the title
            // as its heading.
            Intent orderDeatailItent = new Intent(this, TMNormalWebActivity.class);
            orderDeatailItent.putExtra("Para_Page_Type","1");
            orderDeatailItent.putExtra("Para_Html_Label",adapter.getAll().get(position).getDescription());
            orderDeatailItent.putExtra("Para_Page_Title",adapter.getAll().get(position).getTitle());
            startActivity(orderDeatailItent);
            WYPageAnimUtils.skipDefailAnim(this);
        });

    }

    @Override
    public void request() {

    }

    @Override
    public void onResume() {
        super.onResume();
        TMUmengHelper.onlyActivityResume(this,"page_normal_problem");
    }

    @Override
    public void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this,"page_normal_problem");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_common_problem_acitivity;
    }

    @Override
    public String getPageLabel() {
        return "page_normal_problem";
    }


    /**
     * getItemId returns the position itself. getAll exposes the backing list, which the click
     * handler uses to turn a position back into an item.
     */
    private class  MyAdapter extends BaseAdapter{
        Context context;
        /**
         * The constructor always replaces this empty list with the list it is given.
         */
        List<TMCommonProblemVo> list = new ArrayList<>();
        public MyAdapter(Context context,List<TMCommonProblemVo> list){
            this.context = context;
            this.list = list;
        }

        public List<TMCommonProblemVo> getAll(){
            return list;
        }


        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder ;
            // Rows are recycled. A newly inflated view gets a ViewHolder stored as its tag, and a
            // recycled view reuses that tag, so findViewById runs once per row view rather than
            // once per bind.
            if (convertView ==null){
                convertView = LayoutInflater.from(context).inflate(R.layout.tm_common_problem_list_item,null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }else {
                holder = (ViewHolder) convertView.getTag();

            }
            holder.textView.setText(list.get(position).getTitle());

            return convertView;
        }
    }

    /**
     * Caches the title TextView of one list row.
     */
    private class ViewHolder{
        TextView textView ;
        public ViewHolder(View view){
             textView = view.findViewById(R.id.common_problem_list_item_view);
        }
    }
}
