/*
 * Loads the current user's medal list and shows it in a grid, with one image per medal. The
 * request callback builds a new adapter from the returned list; each cell picks the highlighted or
 * plain image by ownership, and tapping it opens TMXunZhanDetailActivity with that medal in the
 * intent. onResume and onPause report page enter and leave through umPageResume and umPagePause,
 * using a name passed in the intent.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity2;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vo.TMXunZhangVo;

import java.util.List;

public class TMXunZhangListActivity extends TMBaseActivity2 {

    /**
     * Request helper used only by initView to fetch the medal list.
     */
    TMRequestConnectorUtil presenter = new TMRequestConnectorUtil();
    @BindView(R.id.mine_xunzhang_back_rl)
    RelativeLayout backRl;
    @BindView(R.id.mine_xunzhang_gridview)
    GridView gridView;

    @Override
    public boolean isPuch() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tm_xun_zhang_list_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The grid stays empty until the callback runs, and it then replaces any earlier adapter
        // wholesale.
        presenter.getMedalList(getUserId_2(), new TMOneStateListener<List<TMXunZhangVo>>() {
            @Override
            public void result(List<TMXunZhangVo> vo) {
                MyAdapter adapter = new MyAdapter(TMXunZhangListActivity.this, vo);
                gridView.setAdapter(adapter);
            }
        });
    }

    @OnClick({R.id.mine_xunzhang_back_rl})
    public void xunZhangListClick(View v) {
        switch (v.getId()) {
            case R.id.mine_xunzhang_back_rl:
                finish();
                TMPageAnimUtils.finishDefailAnim(TMXunZhangListActivity.this);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name comes from the extra Para_UmPage_Stat_Str, and the same key is read in
        // onPause so both calls report the same page.
        umPageResume(getIntent().getStringExtra("Para_UmPage_Stat_Str"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        umPagePause(getIntent().getStringExtra("Para_UmPage_Stat_Str"));
    }

    /**
     * Inner class, so getView can use the activity's getResources and startActivity directly.
     */
    private class MyAdapter extends BaseAdapter {
        Context context;
        List<TMXunZhangVo> list;

        public MyAdapter(Context context, List<TMXunZhangVo> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the id, because the medal objects carry no id that is used
            // here.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // A recycled cell reuses the ViewHolder stored in its tag, so findViewById runs only
            // once per inflated cell.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.tm_mine_xunzhang_list_item, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            String url;
            // Same rule as the detail page: only "1" selects the highlighted image, here requested
            // at the 164dip square size.
            if (list.get(i).getIsGet().equals("1")) {
                url = TMImageUrlUtils.getImgUrl2(list.get(i).getHighlighImg(), (int) getResources().getDimension(R.dimen.dimen_164_dip), (int) getResources().getDimension(R.dimen.dimen_164_dip));
            } else {
                url = TMImageUrlUtils.getImgUrl2(list.get(i).getUnHighlightImg(), (int) getResources().getDimension(R.dimen.dimen_164_dip), (int) getResources().getDimension(R.dimen.dimen_164_dip));
            }
            Utils.imgLoadPic(context, url, holder.img, "net-x");

            // The listener is reset on every bind, so a recycled cell opens the medal at its
            // current position rather than the one it first showed.
            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, TMXunZhanDetailActivity.class);
                    // The medal is passed as Serializable, which matches the getSerializableExtra
                    // call on the detail side.
                    intent.putExtra(TMXunZhanDetailActivity.Para_XunZhangVo, list.get(i));
                    startActivity(intent);
                    // The cast holds because the adapter is always built with
                    // TMXunZhangListActivity.this as its context.
                    TMPageAnimUtils.skipFromTop((Activity) context);
                }
            });
            return view;
        }

        private class ViewHolder {
            ImageView img;

            public ViewHolder(View view) {
                img = (ImageView) view.findViewById(R.id.mine_xunzhang_list_item_img);
            }
        }
    }
}
