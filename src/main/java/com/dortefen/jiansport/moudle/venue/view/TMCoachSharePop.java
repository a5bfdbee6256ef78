/*
 * A popup that shows a shareable coach card. initView binds the card's views and styles the shadow
 * wrapper around the card group. setData fills the card from a user record and draws a QR code of
 * a share link built from the venue id, the coach id and the current user's id. getAnimBigView
 * gives the base popup the container to animate, getPopHeight makes the popup fill its parent's
 * height, and a tap on the outer layout hides it. setData writes into the views bound in initView,
 * so those views must be bound before data is set.
 */
package com.dortefen.jiansport.moudle.venue.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.view.TMBasePopWindow;
import com.dortefen.jiansport.expand.sport.TMShadowTextView;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vo.TMUserVo;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class TMCoachSharePop extends TMBasePopWindow {

    /**
     * Returned from getAnimBigView, so this is the container the base popup animates, not the
     * whole popup root.
     */
    public RelativeLayout animRl;//动画
    LinearLayout groupLl;
    ImageView coverImg;
    ImageView headImg;
    TextView nickText;
    TextView studentNumText;
    TextView adeptText;
    TextView venueText;
    ImageView qrImg;
    TMShadowTextView shadowTextView;
    RelativeLayout bigRl;

    public TMCoachSharePop(Context context, boolean isFocusable) {
        super(context, isFocusable);
    }

    public TMCoachSharePop(Context context) {
        super(context);
    }

    public TMCoachSharePop(Context c, AttributeSet set) {
        super(c, set);
    }

    @Override
    protected void initView() {
        animRl = bind(R.id.coach_share_pop_anim_ll);
        groupLl = bind(R.id.coach_share_pop_group_ll);
        coverImg = bind(R.id.coach_share_pop_cover_img);
        headImg = bind(R.id.coach_share_pop_head_img);
        nickText = bind(R.id.coach_share_pop_nick_text);
        studentNumText = bind(R.id.coach_share_pop_student_num_text);
        adeptText = bind(R.id.coach_share_pop_adept_text);
        venueText = bind(R.id.coach_share_pop_venue_text);
        qrImg = bind(R.id.coach_share_pop_qr_img);
        shadowTextView = bind(R.id.coach_share_pop_shadow_view);
        bigRl = bind(R.id.coach_share_pop_big_rl);

        // The text color has zero alpha, so the shadow view shows only its background and shadow.
        // The slightly darker shadow color and zero corner radius give a square-edged drop shadow,
        // which setViewTranslationZ ties to the card group.
        shadowTextView
                .setBackGroundColor("#f4f4f4")
                .setTextColor("#00ffffff")
                .setShadowColor("#e1e1e1")
                .setShapeType("1")
                .setShadowWidth((int)context.getResources().getDimension(R.dimen.dimen_11_dip))
                .setRoundRectRoundRadius(0)
                .setViewTranslationZ(groupLl);
    }

    @Override
    protected View getAnimBigView() {
        return this.animRl;
    }

    @Override
    protected int getPopHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_coach_share_pop;
    }

    public void setData(TMUserVo vo) {
        // The QR bitmap is square: both sides are the 360dip dimension converted to pixels. The
        // link embeds the logged-in user's id, so the same coach yields a different code for each
        // sharer.
        Bitmap qrBmp = CodeUtils.createImage(TMAppConfig.getInstance().getCoachShareUrl(vo.getVenueId(), vo.getCoachId(), TMUserInfor.getInstance().getUserId()),
                (int) context.getResources().getDimension(R.dimen.dimen_360_dip), (int) context.getResources().getDimension(R.dimen.dimen_360_dip), null);
        qrImg.setImageBitmap(qrBmp);

        String imgUrl = Utils.getImgUrl(vo.getCoachCoverImg());
        // The cover is requested as a blurred variant of the coach cover URL, so it serves as a
        // soft backdrop rather than a sharp photo.
        imgUrl = TMImageUrlUtils.getImgBlurUrl(imgUrl, 8, 8);
        ImgUtils.imgLoadPic(context, imgUrl, coverImg, "net-noDefault-noError");

        // The avatar URL asks the image service for a 90dip-square version in pixels, matching the
        // head image size.
        String headImgStr = TMImageUrlUtils.getImgUrl(vo.getHeadImg(), (int) context.getResources().getDimension(R.dimen.dimen_90_dip), (int) context.getResources().getDimension(R.dimen.dimen_90_dip));
        ImgUtils.imgLoadPic(context, headImgStr, headImg, "net");

        nickText.setText(vo.getNickName() + " · " + vo.getCoachType());
        // A student count of "" or "0" hides the line entirely. Any other value, for example "12",
        // shows as "学员：12人".
        if ("".equals(vo.getStudentNum()) || "0".equals(vo.getStudentNum())) {
            studentNumText.setVisibility(View.GONE);
        } else {
            studentNumText.setVisibility(View.VISIBLE);
            studentNumText.setText("学员：" + vo.getStudentNum() + "人");
        }

        adeptText.setText(vo.getCoachAdept());
        venueText.setText(vo.getVenueTitle());
    }

    @Override
    protected void setClickListener() {
        // Only the outer layout closes the popup; taps inside the card fall to the inner views.
        bigRl.setOnClickListener(v -> hidePop());
    }
}
