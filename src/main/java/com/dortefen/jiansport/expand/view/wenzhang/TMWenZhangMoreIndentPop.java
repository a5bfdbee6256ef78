/*
 * A popup window that offers sport categories as selectable article tags, lets the user add short
 * custom tags, and reports the chosen tags when confirmed. initView requests the category list,
 * and its callback builds the tag adapter: one unselected tag per category, then a trailing "自定义"
 * entry, then the preset selectStr. The adapter's custom-tag callback opens a TMEditPop, anchored
 * on bigView, whose accepted text is added back into the same adapter. The adapter's remove
 * callback is forwarded to WenZhangIndentRemoveListener. On confirm, the adapter's selection
 * string goes to the inherited listener.
 */
package com.dortefen.jiansport.expand.view.wenzhang;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow;
import com.dortefen.jiansport.expand.view.TMEditPop;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.vender.LiuBuJu.TAGCloudLayoutBean;
import com.dortefen.jiansport.vender.LiuBuJu.TagBaseAdapter_ReleaseWenzhang;
import com.dortefen.jiansport.vender.LiuBuJu.TagCloudLayout;
import com.dortefen.jiansport.view.activity.fabu.TMReleaseWenZhangActivity;
import com.dortefen.jiansport.vo.sportType.TMSportCategoryVo;

import java.util.ArrayList;
import java.util.List;

public class TMWenZhangMoreIndentPop extends TMBasePopWindow {

    /**
     * 回退
     */
    @BindView(R.id.release_wenzhang_laiyuan_back_rl)
    RelativeLayout backRl;
    /**
     * 确定
     */
    @BindView(R.id.release_wenzhang_laiyuan_affrim_rl)
    RelativeLayout affirmRl;
    /**
     * 标签更多列表
     */
    @BindView(R.id.release_wenzhang_laiyuan_cloud_view)
    TagCloudLayout indentCloudView;

    /**
     * Stays null until the category request answers with a non-null list, so every use of it
     * outside that callback has to allow for null, as the confirm branch does.
     */
    TagBaseAdapter_ReleaseWenzhang mAdapter;

    View bigView = null;

    /**
     * Preset tag text, read only inside the request callback of initView and passed to
     * mAdapter.addItem there; a value set after that callback has run is never added.
     */
    private String selectStr = "";

    public TMWenZhangMoreIndentPop(Context context) {
        super(context);
    }

    public TMWenZhangMoreIndentPop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMWenZhangMoreIndentPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @OnClick({R.id.release_wenzhang_laiyuan_affrim_rl, R.id.release_wenzhang_laiyuan_back_rl})
    public void _TMWenZhangMoreIndentPopClick(View view) {
        // Both bound views reach this single handler, and their id picks the branch.
        switch (view.getId()) {
            case R.id.release_wenzhang_laiyuan_back_rl:
                if (isShowing()) {
                    dismiss();
                }
                break;
            case R.id.release_wenzhang_laiyuan_affrim_rl:
                // With no category list loaded, confirm just closes the popup and never calls the
                // listener.
                if (mAdapter == null) {
                    if (isShowing()) {
                        dismiss();
                    }
                } else {
                    // An empty selection blocks confirming: a toast is shown, and the popup stays
                    // open because of the early return.
                    if("".equals(mAdapter.getSelectStr())){
                        showToast("请选择文章标签");
                        return;
                    }
                    if (listener != null) {
                        // Only the selected-tag string is filled in; the six middle arguments are
                        // null and the popup itself is passed last.
                        listener.affirm(mAdapter.getSelectStr(),null,null,null,null,null,null,this);
                    }
                    if (isShowing()) {
                        dismiss();
                    }
                }
                break;
        }
    }

    @Override
    protected int getPopHeight() {
        return -1;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_wenzhang_more_indent_pop;
    }

    public TMWenZhangMoreIndentPop setSelectStr(String str) {
        this.selectStr = str;
        return this;
    }

    /**
     * Anchor view passed to TMEditPop.showPop when the custom-tag popup opens.
     */
    public TMWenZhangMoreIndentPop setBigView(View bigView) {
        this.bigView = bigView;
        return this;
    }

    @Override
    protected void initView() {
        TMRequestConnectorUtil bll = new TMRequestConnectorUtil();
        // The result comes back through this lambda; a null list leaves mAdapter null and nothing
        // is attached to the cloud view.
        bll.getSportTypeList(getUserId(),null,null,null, o -> {
            List<TMSportCategoryVo> vo= o;
            if (vo != null) {
                List<TAGCloudLayoutBean> manyList = new ArrayList<>();
                // Each category becomes an unselected tag holding its title and id, in list order.
                for (int i = 0; i < vo.size(); i++) {
                    TAGCloudLayoutBean bean = new TAGCloudLayoutBean(vo.get(i).getTitle(), vo.get(i).getId());
                    bean.setSelect(false);
                    manyList.add(bean);
                }
                // Appended after all categories with id "0", so it is always the last entry built
                // here.
                TAGCloudLayoutBean bean = new TAGCloudLayoutBean("自定义", "0");
                bean.setSelect(false);
                manyList.add(bean);
                mAdapter = new TagBaseAdapter_ReleaseWenzhang(context, manyList);
                indentCloudView.setAdapter(mAdapter);
                // The preset tag is added only after setAdapter, so it goes into the adapter that
                // the cloud view already shows.
                mAdapter.addItem(selectStr);
                indentCloudView.setItemClickListener(position -> {
                    mAdapter.setSelect(position);
                });
                mAdapter.setReleaseWenZhangIndentZiDingYiClickListener(new TagBaseAdapter_ReleaseWenzhang.ReleaseWenZhangIndentZiDingYiClickListener() {
                    @Override
                    public void ziDingYi() {
                        // The count comes from the adapter's selectList; for example, 3 selected
                        // tags still allow one more custom tag, but 4 refuse it with a toast.
                        if (mAdapter.selectList.size() >= 4) {
                            WYToast.showShortToast(context, "标签不得超过4个");
                        } else {
                            new TMEditPop(context).setTitle("文章标签")
                                    .setContentExplain("标签")
                                    .setContentEdtHit("请输入标签")
                                    .setDanWei("")
                                    .setContentEdtStr("")
                                    .setEditPopAffirmListener((tmEditPop, resultStr, resultStr2, bigEdtStr) -> {
                                        // A null or empty entry gets "请输入正确标签", and more than 8
                                        // characters gets the length toast; in both cases the edit
                                        // popup stays open. For example, a 9-character tag is
                                        // rejected and an 8-character one is accepted.
                                        if (resultStr != null && !"".equals(resultStr)) {
                                            if (resultStr.length() > 8) {
                                                showToast("请输入少于8字符的标签");
                                            } else {
                                                // The edit popup closes first, the keyboard is
                                                // hidden 300 ms later through the host activity, and
                                                // the tag is added right away, without waiting for
                                                // that delay.
                                                tmEditPop.dismissPop();
                                                TMReleaseWenZhangActivity activity = (TMReleaseWenZhangActivity) context;
                                                
                                                new Handler().postDelayed(() -> {
                                                    activity.hideSoftKeyBoard();
                                                }, 300);
                                                mAdapter.addItem(resultStr);
                                            }
                                        } else {
                                            showToast("请输入正确标签");
                                        }
                                    })
                                    .showPop(bigView);
                        }
                    }

                    @Override
                    public void removeItem(String romeveStr) {
                        // A removal is only reported outward when a remove listener has been set.
                        if(wenZhangIndentRemoveListener!=null){
                            wenZhangIndentRemoveListener.removeStr(romeveStr);
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void setClickListener() {
    }

    /**
     * Set through the chained setter below and called with the text of each tag that the adapter
     * removes.
     */
    WenZhangIndentRemoveListener wenZhangIndentRemoveListener;
    public TMWenZhangMoreIndentPop setWenZhangIndentRemoveListener(WenZhangIndentRemoveListener listener){
        this.wenZhangIndentRemoveListener = listener;
        return this;
    }

    public interface WenZhangIndentRemoveListener{
        void removeStr(String str);
    }
}
