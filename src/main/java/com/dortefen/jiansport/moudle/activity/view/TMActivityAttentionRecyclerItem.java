/*
 * Draws one user row: nickname, a formatted time, and a square avatar. Tapping the row opens the
 * user detail screen for that user. The base view inflates the layout named by getLayoutResId.
 * bindView then stores the child views in fields, and initView fills those fields for each user it
 * is given.
 */
package com.dortefen.jiansport.moudle.activity.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.vo.TMUserVo;

/**
 * 关注列表项
 */
public class TMActivityAttentionRecyclerItem extends TMBaseItemView_FromRes<TMUserVo> {
    ImageView img;
    TextView nameText;
    TextView baoMingTimeText;
    RelativeLayout bigRl;

    public TMActivityAttentionRecyclerItem(Context context) {
        super(context);
    }

    public TMActivityAttentionRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMActivityAttentionRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_activity_attention_recycler_item;
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected void bindView(View view) {
        img = bind(R.id.activity_presonal_list_item_img);
        nameText = bind(R.id.activity_presonal_list_item_img_name_text);
        baoMingTimeText = bind(R.id.activity_presonal_list_item_img_bao_ming_time_text);
        bigRl = bind(R.id.baoming_and_attention_item_big_rl);
    }

    @Override
    protected void initView(TMUserVo tmUserVo) {
        nameText.setText(tmUserVo.getNickName());
        // The time is written only when createTime is non-empty. It is parsed as a long, so a
        // non-numeric value throws NumberFormatException, and the result is formatted by
        // Utils.getTime6.
        if("".equals(tmUserVo.getCreateTime())==false){
            baoMingTimeText.setText(Utils.getTime6(Long.parseLong(tmUserVo.getCreateTime())));
        }

        // The same 120dip dimension is used for width and height, so the requested image is
        // square. getDimension returns pixels as a float, and the int cast truncates them.
        String url = TMImageUrlUtils.getImgUrl(tmUserVo.getHeadImg(), (int)context.getResources().getDimension(R.dimen.dimen_120_dip), (int)context.getResources().getDimension(R.dimen.dimen_120_dip));
        ImgUtils.imgLoadPic(context, url, img, "net");

        // The listener is replaced on every bind, so a tap opens the user currently shown in the
        // row. The id travels under the "Para_User_Id" extra. The cast to Activity needs the item
        // to be built with an Activity context, or it throws ClassCastException.
        bigRl.setOnClickListener(view -> {
            Intent intent = new Intent(context, TMUserDetailActivity.class);
            intent.putExtra("Para_User_Id", tmUserVo.getUserId());
            context.startActivity(intent);
            WYPageAnimUtils.skipDefailAnim((Activity) context);
        });
    }
}
