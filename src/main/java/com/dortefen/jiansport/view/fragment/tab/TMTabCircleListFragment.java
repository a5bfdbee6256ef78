/*
 * Shows a paged list of community content in a TMWenZhangRecycler, in one of two modes chosen by
 * the "Para_Page_Type" argument. Home mode ("0") shows the search bar and requests content
 * "fromArticle". Search mode ("1") hides the search bar and requests content matching the
 * "Para_Key_Word" argument. Page 1 is requested as soon as the view is built, later pages are
 * requested when the recycler asks for them, and every response reaches the recycler through
 * result.
 */
package com.dortefen.jiansport.view.fragment.tab;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBaseV4Fragment2;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.view.TMSearchPopView;
import com.dortefen.jiansport.expand.wenzhang.TMWenZhangRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.listener.ITMRequestListDataListener;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.vo.TMUserContentVo;

import java.util.List;

/**
 * （社区分类列表页面）
 */
public class TMTabCircleListFragment extends TMBaseV4Fragment2 implements TMOneStateListener<List<TMUserContentVo>>{

    @BindView(R.id.circle_list_f_big_ll) LinearLayout bigLl;
    @BindView(R.id.circle_list_search_rl) RelativeLayout searchRl;
    @BindView(R.id.tab_circle_list_search_text) TextView searchText;
    @BindView(R.id.tab_circle_wenzhang_recycler) TMWenZhangRecycler recycler;
    @BindView(R.id.circle_list_top_hor_view) View topHorView;

    public static final String  CircleType_Home = "0"; //显示搜索框
    public static final String  CircleType_Search = "1"; //隐藏搜索框

    /**
     * Stores the mode always and the keyword only when it is non-null and non-empty, so a search
     * instance built without a keyword sends a null keyword in its requests.
     */
    public static TMTabCircleListFragment getInstance(String requestType, String keyWord){
        TMTabCircleListFragment circleFragment = new TMTabCircleListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Para_Page_Type",requestType);
        if(keyWord != null && !"".equals(keyWord)){
            bundle.putString("Para_Key_Word",keyWord);
        }
        circleFragment.setArguments(bundle);
        return circleFragment;
    }

    Context mContext;
    TMRequestConnectorUtil presenter = new TMRequestConnectorUtil();
    /**
     * Page name passed to umPageResume and umPagePause; it stays null unless a caller sets it
     * before the fragment resumes.
     */
    public String UmStatStr = null;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.tm_tab_circle_fragment,null);
        ButterKnife.bind(this,mView);
        initView();
        return mView;
    }

    public void initView(){
        // Shows the first entry of the community search hints from TMAppConfig.
        searchText.setText(TMAppConfig.getInstance().getSearchCommunityHint()[0]);
        // The first page is requested before the recycler is configured and before its paging
        // listener is set; the reply still comes back through result.
        requestData("1");
        // A switch on a String throws NullPointerException if the argument is missing. Any value
        // other than "0" or "1" leaves the recycler and the bars as the layout defines them.
        switch (getArguments().getString("Para_Page_Type")){
            case CircleType_Home:
                recycler.setListType("1").setFailViewIsShow(false);
                topHorView.setVisibility(View.VISIBLE);
                searchRl.setVisibility(View.VISIBLE);
                break;
            case CircleType_Search:
                recycler.setListType("0").setFailStr("亲,没有找到符合条件的内容"," 可换换其他筛选条件哦！");
                topHorView.setVisibility(View.GONE);
                searchRl.setVisibility(View.GONE);
                break;
        }
        recycler.setRequestListDataListener(new ITMRequestListDataListener() {
            @Override
            public void requestData(int page, String adapterType) {
                // The recycler's page number is sent as a decimal string, and adapterType is not
                // used.
                TMTabCircleListFragment.this.requestData(Integer.toString(page));
            }
        });
    }

    public void requestData(String page){
        if(presenter != null){
            // Each branch asks for 20 items on the given page and reports back to this fragment's
            // result. Only the search branch adds the keyword filter.
            switch (getArguments().getString("Para_Page_Type")){
                case CircleType_Home:
                    presenter.postContentList("","fromArticle","1",page,"20",this);
                    break;
                case CircleType_Search:
                    presenter.postContentList("",
                            "keyword",getArguments().getString("Para_Key_Word"),page,"20",this,"fromArticle");
                    break;
            }
        }
    }

    @Override
    public void result(List<TMUserContentVo> vo) {
        // Every page that arrives, from either mode, is passed straight to the recycler.
        recycler.setData(vo);
    }

    @OnClick({R.id.circle_list_search_rl})
    public void tabCircleFragmentClick(View v){
        switch (v.getId()){
            case R.id.circle_list_search_rl:
                // A new search popup of type "2" is built on each click and shown against the
                // outer layout.
                TMSearchPopView searchPopView = new TMSearchPopView(mContext,"2");
                searchPopView.showPop(bigLl);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        umPageResume(UmStatStr);
    }

    @Override
    public void onPause() {
        super.onPause();
        umPagePause(UmStatStr);
    }
}
