/*
 * Shows a list of common-problem entries and opens the chosen entry as a web page. `initView` asks
 * `TMRequestConnectorUtil.getQuestionList` for the entries, and the callback wraps the returned
 * list in `MyAdapter` and sets it on the ListView. A row tap reads that same list back through
 * `adapter.getAll()` and starts `TMNormalWebActivity` with the entry's description and title. Rows
 * exist only after the adapter is set, so the click listener can use the adapter field without a
 * null check. `onResume` and `onPause` pass the launching intent's stat string to the base class's
 * page-tracking calls.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.view.activity.TMNormalWebActivity;
import com.dortefen.jiansport.vo.TMCommonProblemVo;

import java.util.ArrayList;
import java.util.List;

public class TMCommonProblemAcitivity extends TMBaseActivity {
    /**
     * Carries the question-list request made in `initView`; this activity does not go through
     * `getRequestConnectorUtil` for it.
     */
    TMRequestConnectorUtil presenter = new TMRequestConnectorUtil();
    @BindView(R.id.commom_problem_back_rl)
    RelativeLayout backRl;

    @OnClick(R.id.commom_problem_back_rl)
    public void commonProblemBackClick() {
        // The activity is finished first, then the base utility's exit animation is applied for
        // the closing page.
        finish();
        TMPageAnimUtils.finishDefailAnim(this);
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_common_problem_acitivity;
    }

    @Override
    public boolean isPuch() {
        return true;
    }

    @BindView(R.id.common_problem_listView)
    ListView listView;
    MyAdapter adapter;
    @Override
    public void initView() {
        presenter.getQuestionList(new TMOneStateListener<List<TMCommonProblemVo>>() {
            @Override
            public void result(List<TMCommonProblemVo> vo) {
                // A new adapter is built from the exact list the callback delivers, so the
                // adapter's contents, and what `getAll()` returns, are that list.
                adapter=new MyAdapter(TMCommonProblemAcitivity.this,vo);
                listView.setAdapter(adapter);

            }
        });
        // The clicked position indexes straight into the adapter's list, since each row is drawn
        // from `list.get(position)` in the same order.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent pingFenIntent=new Intent(TMCommonProblemAcitivity.this,TMNormalWebActivity.class);
                // The page type is passed as the string "1", not as an int, together with the
                // entry's description under the HTML label key.
                pingFenIntent.putExtra("Para_Page_Type","1");
                pingFenIntent.putExtra("Para_Html_Label",adapter.getAll().get(position).getDescription());
                pingFenIntent.putExtra("Para_Page_Title",adapter.getAll().get(position).getTitle());
                startActivity(pingFenIntent);
                TMPageAnimUtils.skipDefailAnim(TMCommonProblemAcitivity.this);
            }
        });

    }

    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        // Returns null; the question list above is requested through the `presenter` field
        // instead.
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stat string comes from the launching intent, so it is null when the caller did not
        // put `Para_UmPage_Stat_Str`.
        umPageResume(getIntent().getStringExtra("Para_UmPage_Stat_Str"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Uses the same intent extra as `onResume`, so each pause report matches the resume report
        // for this page.
        umPagePause(getIntent().getStringExtra("Para_UmPage_Stat_Str"));
    }

    private class MyAdapter extends BaseAdapter {
        Context context;
        /**
         * The empty initial list is replaced by the constructor argument, so a null list passed in
         * would make `getCount` throw.
         */
        List<TMCommonProblemVo>list=new ArrayList<>();

        public MyAdapter(Context context, List<TMCommonProblemVo> list) {
            this.context = context;
            this.list = list;
        }
        public List<TMCommonProblemVo>getAll(){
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
            // The row position doubles as its id, so ids are not stable if the list changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Recycled rows reuse the holder stored in their tag, so `findViewById` runs only once
            // per inflated row.
            if(convertView==null){
                // Inflating with a null parent means the item layout's root layout params are not
                // applied against the ListView.
                convertView= LayoutInflater.from(context).inflate(R.layout.tm_common_problem_list_item,null);
                holder=new ViewHolder(convertView);
                convertView.setTag(holder);
            }else{
                holder  = (ViewHolder) convertView.getTag();
            }
            // Only the title is shown in the list; the description is used only when the row is
            // tapped.
            holder.textView.setText(list.get(position).getTitle());
            return convertView;
        }

    }

    /**
     * Caches the row's title TextView so recycled rows skip the lookup.
     */
    private class ViewHolder {
        TextView textView;
        public ViewHolder(View convertView) {
            textView=(TextView)convertView.findViewById(R.id.common_problem_list_item_view);

        }
    }
}
