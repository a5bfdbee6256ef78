/*
 * One grid cell showing a privilege's image and title. onCreate derives the cell width from the
 * screen width and sets a square image size. bindView binds the views and applies that width.
 * initView then loads the image at that size and sets the title from the entry.
 */
package com.dortefen.jiansport.expand.view.daRen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.TMDaRenQuanXianVo;

public class TMGradeRulePrivilegeRecyclerItem extends TMBaseItemView_FromRes<TMDaRenQuanXianVo> {
    public TMGradeRulePrivilegeRecyclerItem(Context context) {
        super(context);
    }

    public TMGradeRulePrivilegeRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMGradeRulePrivilegeRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_mine_grade_privilege_item;
    }

    ImageView img;
    TextView titleText;
    LinearLayout bigLl;

    @Override
    protected void bindView(View view) {
        img = (ImageView) bind(R.id.tm_mine_grade_privilege_item_img);

        titleText = (TextView) bind(R.id.tm_mine_grade_privilege_item_title_text);

        bigLl = (LinearLayout) bind(R.id.tm_mine_grade_privilege_item_big_ll);

        //大布局
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bigLl.getLayoutParams();
        // The cast requires bigLl's parent in the item layout to be a RelativeLayout. The width
        // comes from itemW, so onCreate must already have set it, or the cell gets width 0.
        layoutParams.width = itemW;
        bigLl.setLayoutParams(layoutParams);
    }


    int itemW, imgW, imgH;

    /**
     * Example: with screenWidth 1080 px and dimen_193_dip resolving to 579 px, 1080 - 579 = 501 is
     * cast to int and divided by 3, giving itemW 167. Integer division drops any remainder.
     */
    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

        //屏幕宽度减去dimen_193_dip后三列平分
        itemW = (int) (screenWidth - getResources().getDimension(R.dimen.dimen_193_dip))/3;

        // The image slot is square, sized from dimen_80_dip converted to pixels and truncated to
        // int.
        imgW = (int) getResources().getDimension(R.dimen.dimen_80_dip);
        imgH = imgW;
    }

    @Override
    protected void initView(TMDaRenQuanXianVo vo) {
        // The URL is built with imgW and imgH, so the image is requested at the slot size.
        ImgUtils.imgLoadPic(context, TMImageUrlUtils.getImgUrl(vo.getBrightImg(), imgW, imgH), img, "net");

        titleText.setText(vo.getPermitTitle());
    }

}
