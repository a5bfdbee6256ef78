/*
 * Full-height popup for picking article tags. When initView runs it requests the sport type list
 * and turns each entry into an unselected tag, then appends a "自定义" (custom) tag with id "0" and
 * pre-adds selectStr. Confirming passes the adapter's selection string to the base listener, and
 * the back button just closes the popup. Custom tags are entered through a TMEditPop anchored on
 * bigView. Removals reported by the adapter go to the optional WenZhangIndentRemoveListener.
 */
package com.dortefen.jiansport.expand.view.wenzhang;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow2;
import com.dortefen.jiansport.expand.view.other.TMEditPop;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.LiuBuJu.TAGCloudLayoutBean;
import com.dortefen.jiansport.vender.LiuBuJu.TagBaseAdapter_ReleaseWenzhang;
import com.dortefen.jiansport.vender.LiuBuJu.TagCloudLayoutX;
import com.dortefen.jiansport.view.activity.fabu.TMReleaseWenZhangActivity;

import java.util.ArrayList;
import java.util.List;

public class TMMoreMarkPop_HaveZiDingYi extends TMBasePopWindow2 {

    RelativeLayout backRl, affirmRl;

    View bigView = null;
    TagCloudLayoutX indentCloudView;
    /**
     * Stays null until the sport type list arrives, and the confirm handler checks for that case.
     */
    TagBaseAdapter_ReleaseWenzhang mAdapter;   // 运动类型标签适配器
    /**
     * Read inside the list callback, so it has to be set before the list response arrives to be
     * pre-added.
     */
    private String selectStr = "";   // 选择的运动类型
    /**
     * Told which tag text the adapter reported as removed.
     */
    public interface WenZhangIndentRemoveListener {
        public void removeStr(String indentStr);
    }
    WenZhangIndentRemoveListener wenZhangIndentRemoveListener;

    public TMMoreMarkPop_HaveZiDingYi(Context context) {
        super(context);
    }

    public TMMoreMarkPop_HaveZiDingYi(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMMoreMarkPop_HaveZiDingYi(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TMMoreMarkPop_HaveZiDingYi setSelectStr(String selectStr) {
        this.selectStr = selectStr;
        return this;
    }

    public TMMoreMarkPop_HaveZiDingYi setBigView(View bigView) {
        this.bigView = bigView;
        return this;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_more_mark_pop;
    }

    @Override
    protected int getPopHeight() {
        return RelativeLayout.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void initView() {
        backRl = (RelativeLayout) bind(R.id.release_wenzhang_laiyuan_back_rl);
        affirmRl = (RelativeLayout) bind(R.id.release_wenzhang_laiyuan_affrim_rl);
        indentCloudView = (TagCloudLayoutX) bind(R.id.release_wenzhang_laiyuan_cloud_view);

        affirmRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                // If the tag list has not loaded yet, confirming closes the popup without
                // reporting any selection.
                if(null == mAdapter) {
                    if (isShowing()) dismiss();
                } else {
                    // An empty selection string keeps the popup open and asks the user to pick a
                    // tag.
                    if("".equals(mAdapter.getSelectStr())) {
                        showToast("请选择文章标签");
                        return;
                    }
                    if(listener != null) listener.affirm(mAdapter.getSelectStr(), null, null, null, null, null, null, TMMoreMarkPop_HaveZiDingYi.this);
                    if (isShowing()) dismiss();
                }
            }
        });
        backRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                if (isShowing()) dismiss();
            }
        });

        // 获取运动类型标签
        new TMRequestConnectorUtil().getSportTypeList(getUserId(), null, null, null, list -> {
            if (list != null) {
                List<TAGCloudLayoutBean> mList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    TAGCloudLayoutBean tagVo = new TAGCloudLayoutBean(list.get(i).getTitle(), list.get(i).getId());
                    tagVo.setSelect(false);
                    mList.add(tagVo);
                }
                // 另外，还有一个自定义功能
                TAGCloudLayoutBean tagVo = new TAGCloudLayoutBean("自定义", "0");
                tagVo.setSelect(false);
                mList.add(tagVo);
                mAdapter = new TagBaseAdapter_ReleaseWenzhang(context, mList);
                indentCloudView.setAdapter(mAdapter);
                // Adds the previously chosen tag string to the adapter once the list exists.
                mAdapter.addItem(selectStr);
                indentCloudView.setItemClickListener(position -> mAdapter.setSelect(position));
                mAdapter.setReleaseWenZhangIndentZiDingYiClickListener(new TagBaseAdapter_ReleaseWenzhang.ReleaseWenZhangIndentZiDingYiClickListener() {
                    @Override
                    public void ziDingYi() {
                        // 设置记录最多选择几个。
                        if(mAdapter.selectList.size() >= 4) {
                            WYToast.showShortToast(context, "标签不得超过4个");
                            return;
                        }

                        new TMEditPop(context).setTitle("文章标签")
                                .setContentExplain("标签")
                                .setContentEdtHit("请输入标签")
                                .setDanWei("")
                                .setContentEdtStr("")
                                .setEditPopAffirmListener((editPop1, content, dan, typeId) -> {
                                    // Null or empty input leaves the edit popup open with a
                                    // prompt.
                                    if (null == content || "".equals(content)) {
                                        showToast("请输入正确标签");
                                    } else {
                                        // Lengths up to 8 characters are accepted. For example a
                                        // 9-character entry is rejected and the edit popup stays
                                        // open.
                                        if(content.length() > 8) {
                                            showToast("请输入少于8字符的标签");
                                            return;
                                        }
                                        editPop1.dismissPop();
                                        // 1、隐藏软件盘
                                        TMReleaseWenZhangActivity releaseWenZhangActivity = (TMReleaseWenZhangActivity) context;
                                        // The keyboard is hidden 300 ms later on a Handler tied to
                                        // the current thread's looper, after the edit popup has
                                        // been dismissed.
                                        new Handler().postDelayed(() -> releaseWenZhangActivity.hideSoftKeyBoard(),300);
                                        // 2、添加文本内容
                                        mAdapter.addItem(content);
                                    }
                                })
                                .showPop(bigView);
                    }

                    @Override
                    public void removeItem(String content) {
                        // Without a registered listener, removals are not reported outward.
                        if(null == wenZhangIndentRemoveListener)return;
                        wenZhangIndentRemoveListener.removeStr(content);
                    }
                });
            }
        });
    }

    public TMMoreMarkPop_HaveZiDingYi setWenZhangIndentRemoveListener(WenZhangIndentRemoveListener wenZhangIndentRemoveListener) {
        this.wenZhangIndentRemoveListener = wenZhangIndentRemoveListener;
        return this;
    }

    @Override
    protected void setClickListener() {

    }
}
