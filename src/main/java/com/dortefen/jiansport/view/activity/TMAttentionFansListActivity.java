/*
 * Shows one of five lists of people in a ListView, chosen by the "Para_Page_Type" intent extra:
 * likers of a content item, the people a user follows, a user's fans, the organisers followed by
 * the id from getUserId_2, or a like list looked up by source. On every resume, initView reads the
 * extras, sets the empty-state texts and the title, and starts the matching request through
 * connectorUtil. Each callback turns the response rows into Bean objects holding an avatar URL, a
 * nickname, an optional description and a user id. It then passes them to setAdapterData, which
 * creates or refills the single adapter. Tapping a row opens TMUserDetailActivity for that row's
 * user id.
 */
package com.dortefen.jiansport.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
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
import com.dortefen.jiansport.vo.TMUserVo;
import com.dortefen.jiansport.vo.communityandprise.TMPriseVo;

import java.util.ArrayList;
import java.util.List;

public class TMAttentionFansListActivity extends TMBaseActivity {

    @BindView(R.id.attention_fans_list_back_rl)
    RelativeLayout backRl;//返回按钮
    @BindView(R.id.attention_fans_list_title_text)
    TextView titleText;//标题
    @BindView(R.id.attention_fans_list_lv)
    ListView lv;//列表
    @BindView(R.id.attention_fans_fail_rl)
    RelativeLayout failRl;
    @BindView(R.id.jia_zai_fail_top_text)
    TextView failTopText;
    @BindView(R.id.jia_zai_fail_bottom_text)
    TextView failBottomText;

    /**
     * Read again on every initView. Only "0" to "4" start a load; any other value leaves the list
     * and the empty-state texts unchanged.
     */
    String type="";//0:赞的人   1:Ta的关注   2:Ta的粉丝  3:我关注的主办方   4:点赞列表
    /**
     * Stays null until the first response arrives, which is why the row click handler checks it
     * before use.
     */
    MyAdapter adapter;//列表适配器
    String contentId;//内容id
    /**
     * Read from the intent for types 0, 1, 2 and 4, but shown in the title bar only for type 4.
     */
    String title="";//当前标题
    /**
     * Set only for types 1 and 2, from "Para_User_Id".
     */
    String otherUserId="";


    @Override
    public int getLayoutResId() {
        return R.layout.tm_attention_list_activity;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with umPagePause in onPause, which uses the same extra as the page key.
        umPageResume(getIntent().getStringExtra("Para_UmPage_Stat_Str"));
        // The adapter is kept between resumes, so results from a repeated load replace the rows
        // already shown.
        this.initView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        umPagePause(getIntent().getStringExtra("Para_UmPage_Stat_Str"));
    }



    //返回
    @OnClick(R.id.attention_fans_list_back_rl)
    public void attentionFansBack(){
        this.finish();
        // Called after finish so the exit animation applies to this closing page.
        TMPageAnimUtils.finishDefailAnim(this);
    }

    @Override
    public boolean isPuch() {
        return true;
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public void initView() {
        // The extra must be present, because a Java switch on a null String throws
        // NullPointerException.
        type=getIntent().getStringExtra("Para_Page_Type");
        // initView runs on each resume, so this listener is replaced each time rather than
        // stacked.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(adapter!=null){
                    Intent intent=new Intent(TMAttentionFansListActivity.this,TMUserDetailActivity.class);
                    // The row position indexes the adapter's list directly, so the rows shown must
                    // stay in list order.
                    intent.putExtra("Para_User_Id", adapter.getAll().get(position).getOtherUserId());
                    startActivity(intent);
                    TMPageAnimUtils.skipDefailAnim(TMAttentionFansListActivity.this);
                }
            }
        });
        switch (type){
            case "0":
                failTopText.setText("亲，没有更多赞的人哦");
                failBottomText.setText("看看其他吧");
                title=getIntent().getStringExtra("Para_Page_Title");
                contentId=getIntent().getStringExtra("Para_ContentId");
                titleText.setText("赞的人");
                // Type 0 identifies the content only by contentId, and its rows carry no
                // description.
                connectorUtil.getContentLikeList(contentId, new TMOneStateListener<TMPriseVo>() {
                    @Override
                    public void result(TMPriseVo vo) {
                        List<Bean> beanList=new ArrayList<>();
                        for(int i=0;i<vo.getTmRespContentLikeVOList().size();i++){
                            Bean bean=new Bean();
                            bean.setUrl(vo.getTmRespContentLikeVOList().get(i).getHeadImg());
                            bean.setNick(vo.getTmRespContentLikeVOList().get(i).getNickName());
                            bean.setOtherUserId(vo.getTmRespContentLikeVOList().get(i).getUserId());
                            beanList.add(bean);
                        }
                        setAdapterData(beanList);
                    }
                });
                break;
            case "1":
                failTopText.setText("亲，还没有Ta关注的人哦");
                failBottomText.setText("看看其他吧");
                title=getIntent().getStringExtra("Para_Page_Title");
                otherUserId=getIntent().getStringExtra("Para_User_Id");
                titleText.setText("Ta的关注");
                // For type 1, the row's user id comes from getFromId, while types 2 and 3 use
                // getUserId.
                connectorUtil.getUserAttentionList("3", otherUserId, "1", "99999", new TMOneStateListener<List<TMUserVo>>() {
                    @Override
                    public void result(List<TMUserVo> vo) {
                        List<Bean> beanList=new ArrayList<>();
                        for(int i=0;i<vo.size();i++){
                            Bean bean=new Bean();
                            bean.setUrl(vo.get(i).getCoverImg());
                            bean.setContent(vo.get(i).getReleaseDescribe());
                            bean.setNick(vo.get(i).getTitle());
                            bean.setOtherUserId(vo.get(i).getFromId());
                            beanList.add(bean);
                        }
                        setAdapterData(beanList);
                    }
                });
                break;
            case "2":
                failTopText.setText("亲，还没Ta的粉丝哦");
                failBottomText.setText("看看其他吧");
                title=getIntent().getStringExtra("Para_Page_Title");
                otherUserId=getIntent().getStringExtra("Para_User_Id");
                titleText.setText("Ta的粉丝");
                connectorUtil.getUserFansOrOtherAttentionList("3",otherUserId,"1","99999",new TMOneStateListener<List<TMUserVo>>() {
                    @Override
                    public void result(List<TMUserVo> vo) {
                        List<Bean> beanList=new ArrayList<>();
                        for(int i=0;i<vo.size();i++){
                            Bean bean=new Bean();
                            bean.setUrl(vo.get(i).getCoverImg());
                            bean.setContent(vo.get(i).getReleaseDescribe());
                            bean.setNick(vo.get(i).getTitle());
                            bean.setOtherUserId(vo.get(i).getUserId());
                            beanList.add(bean);
                        }
                        setAdapterData(beanList);
                    }
                });
                break;
            case "3":
                failTopText.setText("亲，您还没有关注的人哦");
                failBottomText.setText("看看其他吧");
                titleText.setText("我关注的主办方");
                // Type 3 takes the user from getUserId_2 instead of the intent and leaves the
                // title field unchanged.
                connectorUtil.getUserAttentionList("3", getUserId_2(), "1", "99999", new TMOneStateListener<List<TMUserVo>>() {
                    @Override
                    public void result(List<TMUserVo> vo) {
                        List<Bean> beanList=new ArrayList<>();
                        for(int i=0;i<vo.size();i++){
                            Bean bean=new Bean();
                            bean.setUrl(vo.get(i).getCoverImg());
                            bean.setContent(vo.get(i).getReleaseDescribe());
                            bean.setNick(vo.get(i).getTitle());
                            bean.setOtherUserId(vo.get(i).getUserId());
                            beanList.add(bean);
                        }
                        setAdapterData(beanList);
                    }
                });
                break;
            case "4":
                failTopText.setText("亲，没有更多赞的人哦");
                failBottomText.setText("看看其他吧");
                title=getIntent().getStringExtra("Para_Page_Title");
                contentId=getIntent().getStringExtra("Para_ContentId");
                String fromId=getIntent().getStringExtra("Para_From_Id");
                String fromTo=getIntent().getStringExtra("Para_From_To");
                titleText.setText(title);
                // Type 4 uses the three-argument overload, with the source type and id from extras
                // plus getUserId_2, and shows the title passed in the intent.
                connectorUtil.getContentLikeList(fromTo, fromId, getUserId_2(), new TMOneStateListener<TMPriseVo>() {
                    @Override
                    public void result(TMPriseVo vo) {
                        List<Bean> beanList=new ArrayList<>();
                        for(int i=0;i<vo.getTmRespContentLikeVOList().size();i++){
                            Bean bean=new Bean();
                            bean.setUrl(vo.getTmRespContentLikeVOList().get(i).getHeadImg());
                            bean.setNick(vo.getTmRespContentLikeVOList().get(i).getNickName());
                            bean.setOtherUserId(vo.getTmRespContentLikeVOList().get(i).getUserId());
                            beanList.add(bean);
                        }
                        setAdapterData(beanList);
                    }
                });
                break;
        }
    }

    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        // Returns a new instance on each call.
        return new TMRequestConnectorUtil();
    }

    //设置列表适配器
    public void setAdapterData(List<Bean> beanList){
        // Example: if the first response is empty, the adapter is created with zero rows, isFail
        // becomes true and the failure layout appears. If a later response has 3 rows, the
        // existing list is cleared and refilled and the layout is hidden. Only the first load can
        // set isFail.
        boolean isFail=false;
        if(adapter==null){
            this.adapter=new MyAdapter(this,beanList);
            lv.setAdapter(adapter);
            if(beanList.size()==0){
                isFail=true;
            }
        }
        else{
            isFail=false;
            // Clearing and refilling the adapter's own list keeps one adapter bound to lv, so
            // notifyDataSetChanged is enough to redraw it.
            adapter.getAll().clear();
            adapter.addAll(beanList);
            adapter.notifyDataSetChanged();
        }
        if(isFail){
            failRl.setVisibility(View.VISIBLE);
        }
        else{
            failRl.setVisibility(View.GONE);
        }
    }
}
