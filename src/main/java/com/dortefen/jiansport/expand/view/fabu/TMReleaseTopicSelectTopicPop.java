/*
 * Shows a topic picker that lists topics from the server in a RecyclerView and narrows them as the
 * user types. initView requests the first list with no search text, sets the adapter, and attaches
 * TMReleaseTopicSelectTopicTextWatcher. The watcher writes the cleaned input into edtStr and
 * replaces the adapter with each new result. Tapping a row reports through
 * ReleaseTopicSelectTopicListener either the typed text as a new topic or the row's existing topic
 * and id, then dismisses the pop.
 */
package com.dortefen.jiansport.expand.view.fabu;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow2;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.vo.topic.TMTopicVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择话题
 */
public class TMReleaseTopicSelectTopicPop
        extends TMBasePopWindow2
        implements View.OnClickListener {

    /**
     * Cleaned search text written by the text watcher; a non-empty value marks row 0 as the user's
     * own new topic rather than a server topic.
     */
    String edtStr = "";


    RecyclerView recycler;
    EditText edt;
    TextView cancleText;

    /**
     * Shared with the text watcher, which issues its own search requests through it.
     */
    TMRequestConnectorUtil presenter;


    public TMReleaseTopicSelectTopicPop(Context context) {
        super(context);
    }

    public TMReleaseTopicSelectTopicPop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMReleaseTopicSelectTopicPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TMReleaseTopicSelectTopicPop setReleaseTopicSelectTopicListener(ReleaseTopicSelectTopicListener l) {
        this.listener = l;
        return this;
    }

    @Override
    protected void initView() {
        edt = (EditText) bind(R.id.release_topic_select_topic_edt);
        cancleText = (TextView) bind(R.id.release_topic_select_topic_cancle_text);
        recycler = (RecyclerView) bind(R.id.release_topic_select_topic_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(context));

        // 请求数据
        presenter = new TMRequestConnectorUtil();
        // The initial load passes no search text, and the watcher later sends the typed text in
        // the second slot. Each result replaces the adapter instead of updating the old one.
        presenter.postContentTopicList("1", null, "1", "20", new TMOneStateListener<List<TMTopicVo>>() {
            @Override
            public void result(List<TMTopicVo> list) {
                recycler.setAdapter(new MyAdapter(list));
            }
        });

        edt.addTextChangedListener(new TMReleaseTopicSelectTopicTextWatcher(TMReleaseTopicSelectTopicPop.this));

    }

    @Override
    protected void setClickListener() {
        cancleText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.release_topic_select_topic_cancle_text: // 取消
                if (isShowing()) {
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    public interface ReleaseTopicSelectTopicListener {

        /**
         * type is Topic_Type_Release_New with a null topicId for a typed topic, or
         * Topic_Type_Join_Old with the row's id for an existing one.
         */
        void result(String topic, String topicId, String type);
    }

    // 点击项加入旧话题选为旧
    public static final String Topic_Type_Join_Old            = "Topic_Type_Join_Old";

    // 点击项生成新话题选为新
    public static final String Topic_Type_Release_New         = "Topic_Type_Release_New";


    class MyAdapter
            extends RecyclerView.Adapter<ViewHolder> {

        List<TMTopicVo> list = new ArrayList<>();

        public MyAdapter(List<TMTopicVo> list) {
            this.list = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so layout parameters on the item layout's root are not
            // applied.
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tm_release_topic_select_topic_pop_recycler_item, null));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.text.setText(list.get(position).getTopic());
            holder.text.setOnClickListener((View v) -> {
                if (listener != null) {
                    // Row 0 is the typed topic only while edtStr is non-empty; the watcher clears
                    // edtStr when the server already has that exact topic, so row 0 then joins as
                    // an old topic. Example: typing "#run#" with no match leaves edtStr as "run",
                    // and tapping row 0 reports "run" as new.
                    if (position == 0 && edtStr != null && !"".equals(edtStr)) { // 当前为默认第一条时,
                         // 规避输入空内容
                        if ("".endsWith(edtStr.replace("#", "").trim())) {
                        // Reached when the text is only "#" signs and spaces, since "".endsWith(x)
                        // holds only for an empty x; the early return keeps the pop open.
                        WYToast.showShortToast(context, "非法字符串");
                        return;
                    }
                        listener.result(edtStr, null, Topic_Type_Release_New);
                    } else {
                        listener.result(list.get(position).getTopic(), list.get(position).getTopicId(), Topic_Type_Join_Old);
                    }
                }
                // The pop closes after every tap that gets this far, including when no listener is
                // set.
                if (isShowing()) {
                    dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    private class ViewHolder
            extends RecyclerView.ViewHolder {

        TextView text;

        public ViewHolder(View itemView) {
            super(itemView);

            text = (TextView) itemView.findViewById(R.id.release_topic_select_topic_pop_recycler_item_text);
        }
    }

    ReleaseTopicSelectTopicListener listener;

    @Override
    public void showPop(View view) {
        // Anchors the pop just below the given view.
        showAsDropDown(view);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_release_topic_select_topic_pop;
    }

    @Override
    protected int getPopHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
