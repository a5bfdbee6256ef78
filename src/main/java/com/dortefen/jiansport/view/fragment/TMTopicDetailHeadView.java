/*
 * A topic detail header that inflates its own layout and then fills it from a TMJianCircleVo
 * fetched through TMRequestConnectorUtil. requestData may be called more than once. Each response
 * is passed to the caller's listener, stored in vo and used to update the discussion count. The
 * cover, name, read count and description are filled only from the first response, guarded by
 * desIsFuZhi. Clicking the cover opens the stored image in a photo browser once a response has
 * arrived, and the detail text toggles the description between expanded and collapsed.
 */
package com.dortefen.jiansport.view.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.photoBrowser.TMPhotoBrowserHelper;
import com.dortefen.jiansport.expand.view.CollapsibleTextView;
import com.dortefen.jiansport.expand.vo.TMPhotoVo;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vo.TMJianCircleVo;

public class TMTopicDetailHeadView extends RelativeLayout implements View.OnClickListener{

    /**
     * Null until the first requestData callback runs, and while it is null a cover click does
     * nothing.
     */
    private TMJianCircleVo vo;//请求的到数据

    ImageView coverImg;//封面图
    TextView nameText;//话题名字
    TextView readNumText;//话题的阅读数量
    TextView taoLunNumText;//话题的讨论数量
    CollapsibleTextView desText;//话题的描述
    TextView showDesDetailText;//展示描述的详细信息
    View horView;

    Context myContext;

    TMRequestConnectorUtil presenter = new TMRequestConnectorUtil();

    /**
     * Flipped on each click of the detail text; while it is false, the next click expands the
     * description.
     */
    private boolean desDetailIsShow = false;//描述的详细信息是否显示
    private boolean desIsFuZhi = false;//头部信息是否已赋值

    public TMTopicDetailHeadView(Context context) {
        this(context,null);
    }

    public TMTopicDetailHeadView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TMTopicDetailHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        myContext = context;
        initView();
    }


    private void initView(){
        LayoutInflater inflater = LayoutInflater.from(myContext);
        // Inflated with no parent, so the XML root's layout attributes are not applied; the view
        // is then added as a child of this layout.
        View view = inflater.inflate(R.layout.tm_topic_detail_head_fragment,null);
        coverImg = (ImageView)view.findViewById(R.id.topic_or_splendid_detail_cover_img);
        nameText = (TextView)view.findViewById(R.id.topic_or_splendid_detail_name_text);
        readNumText = (TextView)view.findViewById(R.id.topic_or_splendid_detail_read_num_text);
        taoLunNumText = (TextView)view.findViewById(R.id.topic_or_splendid_detail_taolun_num_text);
        desText = (CollapsibleTextView) view.findViewById(R.id.topic_or_splendid_detail_des_text);
        showDesDetailText = (TextView)view.findViewById(R.id.topic_or_splendid_detail_show_des_text);
        horView = view.findViewById(R.id.topic_or_splendid_detail_list_head_hor_view);
        addView(view);

        // Forces the separator to the full screen width and the dimen_20_dip height.
        LinearLayout.LayoutParams horViewParams = new LinearLayout.LayoutParams(Utils.screenWidth(myContext),(int)getResources().getDimension(R.dimen.dimen_20_dip));
        horView.setLayoutParams(horViewParams);

        showDesDetailText.setOnClickListener(this);

        coverImg.setOnClickListener(this);
    }

    /**
     * 刷新数据
     * @param contentId  内容的id
     * @param userId 用户的id
     */
    public void requestData(String contentId, String userId, final TopicDetailHeadViewTMJianCircleVoListener listener){
        presenter.postContentDetal(contentId, userId, new TMOneStateListener(){
            @Override
            public void result(Object object) {
                // The callback result is cast directly, so any other object type throws a
                // ClassCastException here.
                TMJianCircleVo jianCircleVo = (TMJianCircleVo) object;
                // The listener is optional and runs before this view updates, so vo still holds
                // the previous response during that call.
                if(listener != null){
                    listener.result(jianCircleVo);
                }
                TMTopicDetailHeadView.this.vo = jianCircleVo;
                // Each view is null-checked because findViewById returns null when the layout
                // lacks the id.
                if(taoLunNumText != null){
                    // Refreshed on every response, unlike the fields in the block below.
                    taoLunNumText.setText(jianCircleVo.getCommentNum());
                }
                //头部信息只赋值一次
                if(!desIsFuZhi){
                    // Asks for the cover scaled to the full screen width and the dimen_360_dip
                    // height.
                    String url = TMImageUrlUtils.getImgUrl2(jianCircleVo.getImg(),
                            Utils.screenWidth(myContext),(int)getResources().getDimension(R.dimen.dimen_360_dip));
                    if(coverImg != null){
                        Utils.imgLoadPic(myContext,url,coverImg,"net");
                    }
                    if(nameText != null){
                        nameText.setText(jianCircleVo.getTopic());
                    }
                    if(readNumText != null){
                        readNumText.setText(jianCircleVo.getBrowseNum());
                    }
                    if(desText != null){
                        desText.setFullString(jianCircleVo.getDescription());
                    }
                    // Set only after all header fields are filled, so later responses skip this
                    // block.
                    desIsFuZhi = true;
                }
            }
        });
    }

    public interface TopicDetailHeadViewTMJianCircleVoListener{
        public void result(TMJianCircleVo jianCircleVo);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.topic_or_splendid_detail_cover_img://封面图
                // Does nothing until a response has set vo; the image name is passed with type
                // "net".
                if(vo != null){
                    TMPhotoVo mPhotoVo = new TMPhotoVo();
                    mPhotoVo.setType("net");
                    mPhotoVo.setPicName(vo.getImg());
                    TMPhotoBrowserHelper.openPhoneBrowser(myContext, mPhotoVo);
                }
                break;
            case R.id.topic_or_splendid_detail_show_des_text://展示描述的详细信息
                // The click animation runs first, whichever way the description is toggled.
                Utils.viewClickBigAnim(myContext, showDesDetailText);
                // If the description is currently shown, it collapses and the label offers details
                // again; otherwise it expands and the label offers to collapse.
                if(desDetailIsShow){
                    // Errors from the collapsible view are printed and swallowed, so the label and
                    // the flag still change even if the expand state did not.
                    try{
                        desText.setExpanded(false);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    showDesDetailText.setText("查看详情");
                }else{
                    try{
                        desText.setExpanded(true);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    showDesDetailText.setText("收起");
                }
                // Flipped after the label is set, so the flag describes the state that was just
                // applied.
                desDetailIsShow = !desDetailIsShow;
                break;
        }
    }
}
