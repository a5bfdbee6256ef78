/*
 * Coach block showing up to three coach cover images: one tall image for the first coach and two
 * short images, each with a caption, for the second and third. onCreate sizes the images once from
 * the screen width. initView fills each slot only when the list is long enough, and then sets a
 * click listener on each image.
 */
package com.dortefen.jiansport.moudle.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.TMUserVo;

import java.util.List;

public class TMTabHomeCoachView extends TMBaseItemView_FromRes<List<TMUserVo>> {

    RelativeLayout topGroupRl;
    TextView titleText;
    ImageView img1;
    ImageView img2;
    ImageView img3;
    TextView coachTitle2;
    TextView coachTitle3;
    int bigImgW, bigImgH,smailImgW, smailImgH;

    public TMTabHomeCoachView(Context context) {

        super(context);
    }

    public TMTabHomeCoachView(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    public TMTabHomeCoachView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindView(View v) {
        topGroupRl = (RelativeLayout) bind(R.id.tm_tab_home_coach_top_rl);
        titleText = (TextView) bind(R.id.tm_tab_home_coach_title_text);
        img1 = (ImageView) bind(R.id.tm_tab_home_coach_img1);
        img2 = (ImageView) bind(R.id.tm_tab_home_coach_img2);
        img3 = (ImageView) bind(R.id.tm_tab_home_coach_img3);
        coachTitle2 = (TextView) bind(R.id.tm_tab_home_coach_title2);
        coachTitle3 = (TextView) bind(R.id.tm_tab_home_coach_title3);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        // Two columns share the screen width minus a margin resource, divided by two. For example,
        // 1080 px minus 180 px gives 900, so each column is 450 px wide.
        bigImgW = (int) ((screenWidth - getResources().getDimension(R.dimen.dimen_60_dip)) / 2);
        bigImgH = (int) (getResources().getDimension(R.dimen.dimen_460_dip));
        // The short images reuse the tall image's width; only their heights differ.
        smailImgW = bigImgW;
        smailImgH = (int) (getResources().getDimension(R.dimen.dimen_220_dip));
    }

    @Override
    protected void initView(final List<TMUserVo> list) {

        // Each index is guarded by a size check, so an empty list loads nothing. Slots past the
        // end of the list are left untouched and keep any earlier content.
        if (list.size() > 0) {
            String imgUrl1 = TMImageUrlUtils.getImgUrl(list.get(0).getCoverImg(), bigImgW, bigImgH);
            ImgUtils.imgLoadPic(context, imgUrl1, img1, "net");
        }
        if (list.size() > 1) {
            String imgUrl2 = TMImageUrlUtils.getImgUrl(list.get(1).getCoverImg(), smailImgW, smailImgH);
            ImgUtils.imgLoadPic(context, imgUrl2, img2, "net");
            // The caption joins the nickname and coach title with a middle dot, e.g. nickname A
            // and title B give A·B.
            coachTitle2.setText(list.get(1).getNickName() + "·" + list.get(1).getCoachTitle());
        }
        if (list.size() > 2) {
            String imgUrl3 = TMImageUrlUtils.getImgUrl(list.get(2).getCoverImg(), smailImgW, smailImgH);
            ImgUtils.imgLoadPic(context, imgUrl3, img3, "net");
            coachTitle3.setText(list.get(2).getNickName() + "·" + list.get(2).getCoachTitle());
        }
        // Each listener captures the list from this initView call and checks its size again before
        // indexing, so a short list never causes an out-of-range read on click.
        img1.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                if (list.size() > 0){
                    list.get(0);
                }
            }
        });

        img2.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                if (list.size() > 1){
                    list.get(1);
                }
            }
        });

        img3.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                if (list.size() > 2){
                    list.get(2);
                }
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_tab_home_coach_view;
    }
}
