/*
 * Shows a popup for picking article tags. setData builds a TagBaseAdapter_BiaoQian_FromId over the
 * given list, attaches it to the cloud layout, and makes each tag tap update the adapter's
 * selection. Confirm passes the adapter's selected tags to the registered
 * WenZhangIndentRemoveListener and closes the popup, while back only closes it. Removal events
 * raised by the adapter go straight to that same listener. Setters return this so they can be
 * chained, and setSelectStr has to come before setData because setData is the only place the
 * preselected list is read.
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
import com.dortefen.jiansport.vender.LiuBuJu.TagBaseAdapter_BiaoQian_FromId;
import com.dortefen.jiansport.vender.LiuBuJu.TagCloudLayoutX;

import java.util.ArrayList;
import java.util.List;

public class TMMoreMarkPop_NoZiDingYi_FromId extends TMBasePopWindow2 {
    RelativeLayout backRl;
    RelativeLayout affirmRl;
    TagCloudLayoutX indentCloudView;
    TagBaseAdapter_BiaoQian_FromId mAdapter;
    WenZhangIndentRemoveListener wenZhangIndentRemoveListener;
    private View bigView = null;
    /**
     * Preselected tags. They are handed to the adapter only inside setData, so calling
     * setSelectStr after setData does not reach the adapter that already exists.
     */
    private List<TAGCloudLayoutBean> selectStr = new ArrayList<TAGCloudLayoutBean>();

    public TMMoreMarkPop_NoZiDingYi_FromId setSelectStr(List<TAGCloudLayoutBean> selectStr) {
        this.selectStr = selectStr;
        return this;
    }

    public TMMoreMarkPop_NoZiDingYi_FromId setBigView(View bigView) {
        this.bigView = bigView;
        return this;
    }

    public TMMoreMarkPop_NoZiDingYi_FromId(Context context) {
        super(context);
    }

    public TMMoreMarkPop_NoZiDingYi_FromId(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMMoreMarkPop_NoZiDingYi_FromId(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // setData uses indentCloudView, so this binding has to happen before setData is called, or
        // setAdapter hits a null view.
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
                    // If nothing is selected, or the list is null, a toast is shown and the popup
                    // stays open; selectList is not called.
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

    public TMMoreMarkPop_NoZiDingYi_FromId setData(List<TAGCloudLayoutBean> list) {
        // Each call creates a fresh adapter, so any selection made on an earlier adapter is lost.
        mAdapter = new TagBaseAdapter_BiaoQian_FromId(context, list);
        indentCloudView.setAdapter(mAdapter);
        mAdapter.addItem(selectStr);
        // A tap passes the tag's position to the adapter, and the adapter keeps the selection
        // state that confirm later reads through getSelectList.
        indentCloudView.setItemClickListener((position) -> {
            mAdapter.setSelect(position);
        });

        // The adapter reports a removed tag here, and this only forwards it. The popup keeps no
        // tag list of its own to update.
        mAdapter.setReleaseWenZhangIndentZiDingYiClickListener(new TagBaseAdapter_BiaoQian_FromId.ReleaseWenZhangIndentZiDingYiClickListener() {
            @Override
            public void removeItem(TAGCloudLayoutBean bean) {
                if (wenZhangIndentRemoveListener != null) {
                    wenZhangIndentRemoveListener.removeBean(bean);
                }
            }
        });

        return this;
    }

    public TMMoreMarkPop_NoZiDingYi_FromId setWenZhangIndentRemoveListener(WenZhangIndentRemoveListener wenZhangIndentRemoveListener) {
        this.wenZhangIndentRemoveListener = wenZhangIndentRemoveListener;
        return this;
    }

    public interface WenZhangIndentRemoveListener {
        void removeBean(TAGCloudLayoutBean bean);

        void selectList(List<TAGCloudLayoutBean> selectList);
    }
}
