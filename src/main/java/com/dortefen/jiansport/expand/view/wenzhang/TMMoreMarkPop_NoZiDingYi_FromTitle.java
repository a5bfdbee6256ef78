/*
 * Shows a popup for picking article tags, backed by TagBaseAdapter_BiaoQian_FromTitle. setData
 * builds the adapter, attaches it to the cloud layout, and makes each tag tap update the adapter's
 * selection. Confirm passes the adapter's selected tags to the registered
 * WenZhangIndentRemoveListener and closes the popup, while back only closes it. Removal events
 * from the adapter go to the same listener. Setters return this for chaining, and order matters:
 * setSelectStr must come before setData, and setMax_Select_Num after it.
 */
package com.dortefen.jiansport.expand.view.wenzhang;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow2;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.LiuBuJu.TAGCloudLayoutBean;
import com.dortefen.jiansport.vender.LiuBuJu.TagBaseAdapter_BiaoQian_FromTitle;
import com.dortefen.jiansport.vender.LiuBuJu.TagCloudLayoutX;

import java.util.ArrayList;
import java.util.List;

public class TMMoreMarkPop_NoZiDingYi_FromTitle extends TMBasePopWindow2 {
    RelativeLayout backRl;
    RelativeLayout affirmRl;
    TagCloudLayoutX indentCloudView;
    TagBaseAdapter_BiaoQian_FromTitle mAdapter;
    WenZhangIndentRemoveListener wenZhangIndentRemoveListener;
    private View bigView = null;
    /**
     * Preselected tags. They are read only inside setData, so setting them afterwards has no
     * effect on the current adapter.
     */
    private List<TAGCloudLayoutBean> selectStr = new ArrayList<TAGCloudLayoutBean>();

    public TMMoreMarkPop_NoZiDingYi_FromTitle setMax_Select_Num(int max_select_num) {
        // The limit goes straight to the adapter and is not stored here. Called before setData, it
        // does nothing, and a later setData builds an adapter that never receives it.
        if (mAdapter != null) {
            mAdapter.setMax_Select_Num(max_select_num);
        }
        return this;
    }

    public TMMoreMarkPop_NoZiDingYi_FromTitle setSelectStr(List<TAGCloudLayoutBean> selectStr) {
        this.selectStr = selectStr;
        return this;
    }

    public TMMoreMarkPop_NoZiDingYi_FromTitle setBigView(View bigView) {
        this.bigView = bigView;
        return this;
    }

    public TMMoreMarkPop_NoZiDingYi_FromTitle(Context context) {
        super(context);
    }

    public TMMoreMarkPop_NoZiDingYi_FromTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMMoreMarkPop_NoZiDingYi_FromTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_more_mark_pop;
    }

    @Override
    protected int getPopHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void setClickListener() {

    }

    @Override
    protected void initView() {
        backRl = (RelativeLayout) bind(R.id.release_wenzhang_laiyuan_back_rl);
        affirmRl = (RelativeLayout) bind(R.id.release_wenzhang_laiyuan_affrim_rl);
        // setData and setMax_Select_Num both depend on these bindings, so initView has to have run
        // before either is called.
        indentCloudView = (TagCloudLayoutX) bind(R.id.release_wenzhang_laiyuan_cloud_view);

        backRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        affirmRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                // A null adapter means setData never ran and there is nothing to report, so
                // confirm just closes the popup.
                if (mAdapter == null) {
                    if (isShowing()) {
                        dismiss();
                    }
                } else {
                    // With no selected tags, a toast is shown and the popup stays open; selectList
                    // is not called.
                    if (mAdapter.getSelectList() == null || mAdapter.getSelectList().isEmpty()) {
                        showToast("请选择文章标签");
                        return;
                    }
                    // The listener is optional. Without it the selection is dropped, but the popup
                    // still closes.
                    if (wenZhangIndentRemoveListener != null) {
                        wenZhangIndentRemoveListener.selectList(mAdapter.getSelectList());
                    }
                    if (isShowing()) {
                        dismiss();
                    }
                }
            }
        });
    }

    public TMMoreMarkPop_NoZiDingYi_FromTitle setData(List<TAGCloudLayoutBean> list) {
        // Each call replaces the adapter, which discards both the earlier selection and any limit
        // set through setMax_Select_Num.
        mAdapter = new TagBaseAdapter_BiaoQian_FromTitle(context, list);
        indentCloudView.setAdapter(mAdapter);
        mAdapter.addItem(selectStr);
        // A tap passes the tag's position to the adapter. The adapter decides whether the tag is
        // selected and keeps the state that confirm reads.
        indentCloudView.setItemClickListener((position) -> {
            mAdapter.setSelect(position);
        });

        // The adapter reports a removed tag here, and this only forwards it to the outer listener.
        mAdapter.setReleaseWenZhangIndentZiDingYiClickListener(new TagBaseAdapter_BiaoQian_FromTitle.ReleaseWenZhangIndentZiDingYiClickListener() {
            @Override
            public void removeItem(TAGCloudLayoutBean bean) {
                if (wenZhangIndentRemoveListener != null) {
                    wenZhangIndentRemoveListener.removeBean(bean);
                }
            }
        });

        return this;
    }

    public TMMoreMarkPop_NoZiDingYi_FromTitle setWenZhangIndentRemoveListener(WenZhangIndentRemoveListener wenZhangIndentRemoveListener) {
        this.wenZhangIndentRemoveListener = wenZhangIndentRemoveListener;
        return this;
    }

    public interface WenZhangIndentRemoveListener {
        void removeBean(TAGCloudLayoutBean bean);

        void selectList(List<TAGCloudLayoutBean> selectList);
    }
}
