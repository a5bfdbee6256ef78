/*
 * Shows a list of TMDaRenVo entries for the sport category passed in the intent, using a
 * TMDaRenListRecycler and an empty-state layout. onCreate inflates the layout, binds the views,
 * gets the TMShareSqlUtils instance, sets the empty-state texts and then requests the list through
 * presenter. The request sends the stored longitude and latitude when both are non-empty, and
 * empty strings for both otherwise. The boolean returned by the recycler's initView decides
 * whether the failure layout is visible.
 */
package com.dortefen.jiansport.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity2;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.view.daRen.TMDaRenListRecycler;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.vo.daRen.TMDaRenVo;

import java.util.List;

public class TMDaRenListActivity extends TMBaseActivity2 {

    @BindView(R.id.da_ren_list_back_rl)
    RelativeLayout backRl;

    @BindView(R.id.da_ren_list_recycler)
    TMDaRenListRecycler recyclerView;
    @BindView(R.id.da_ren_list_fail_rl)
    RelativeLayout failRl;//加载失败布局块

    @BindView(R.id.jia_zai_fail_top_text)
    TextView failTopText;

    @BindView(R.id.jia_zai_fail_bottom_text)
    TextView failBottomText;


    //当前页面传递过来的运动类型
    private String sportCategoryId;
    /**
     * Created in the constructor, so it exists before onCreate calls initData.
     */
    TMRequestConnectorUtil presenter;//请求接口管理类

    TMShareSqlUtils tmsp;

    public TMDaRenListActivity(){
        presenter= new TMRequestConnectorUtil();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, and tmsp must be set before
        // initData reads the stored location.
        this.setContentView(R.layout.tm_da_ren_activity);
        ButterKnife.bind(this);//初始化注解
        tmsp=TMShareSqlUtils.getIntance(this);//初始化缓存操作sp
        this.initView();
        this.initData();
    }


    /*初始化样板*/
    public void initView() {
        failTopText.setText("亲，没有更多了哦");
        failBottomText.setText("看看其他吧");
    }

    /*初始化数据*/
    public void initData() {

        // May be null if the extra is missing; it is passed on to postMasterList unchanged.
        sportCategoryId=getIntent().getStringExtra("Para_Sport_Category_Id");

        String logitude=tmsp.getString("myLocationLongitude");
        String latitude=tmsp.getString("myLocationLatitude");
        // Example: longitude "120.1" with latitude "" takes this branch, so both coordinates are
        // sent as empty strings rather than sending half a location.
        if(logitude==null||"".equals(logitude)||latitude==null||"".equals(latitude)){
            presenter.postMasterList(sportCategoryId, "", "", "1", "99999", new TMOneStateListener<List<TMDaRenVo>>() {
                @Override
                public void result(List<TMDaRenVo> vo) {
                    // A true return from the recycler shows the failure layout, and false hides
                    // it.
                    if(recyclerView.initView(vo)){
                        failRl.setVisibility(View.VISIBLE);
                    }
                    else{
                        failRl.setVisibility(View.GONE);
                    }
                }
            });
        }
        else{
            presenter.postMasterList(sportCategoryId,logitude,latitude,"1","99999", new TMOneStateListener<List<TMDaRenVo>>() {
                @Override
                public void result(List<TMDaRenVo> vo) {
                    // A null response leaves the failure layout as it was.
                    if(vo!=null){
                        if(recyclerView.initView(vo)){
                            failRl.setVisibility(View.VISIBLE);
                        }
                        else{
                            failRl.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }


    }

    /*点击事件*/
    @OnClick({R.id.da_ren_list_back_rl})
    public void daRenListOnClick(View v) {
        // Only the back id is handled; other ids fall through and do nothing.
        switch (v.getId()) {
            //返回
            case R.id.da_ren_list_back_rl:
                this.finish();
                TMPageAnimUtils.finishDefailAnim(this);
                break;
        }
    }



    @Override
    public boolean isPuch() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with umPagePause in onPause, which uses the same extra as the page key.
        umPageResume(getIntent().getStringExtra("Para_UmPage_Stat_Str"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        umPagePause(getIntent().getStringExtra("Para_UmPage_Stat_Str"));
    }
}
