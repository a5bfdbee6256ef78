/*
 * Row view for a venue's coach list, showing the coach's cover pictures, a title line and the
 * coach's specialty text. onCreate computes target pixel sizes once from the screen width and
 * dimension resources, and bindView looks up the child views. initView, called for each TMUserVo,
 * chooses between a three-picture group and a single picture, builds sized URLs with
 * TMImageUrlUtils and loads them with ImgUtils. It writes to the views bindView looked up, so it
 * depends on bindView having run.
 */
package com.dortefen.jiansport.moudle.venue.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.TMUserVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TMCoachRecyclerItem extends TMBaseItemView_FromRes<TMUserVo> {

    TextView nameText;
    TextView desText;

    ImageView oneImg;
    ImageView moreImg1;
    ImageView moreImg2;
    ImageView moreImg3;
    LinearLayout moreImgGourpLl;

    /**
     * Pixel sizes requested for the large and the two small pictures of the three-picture group;
     * the heights come straight from dimension resources.
     */
    int moreBigImgW;
    int moreBigImgH;

    int moreSmailImgW;
    int moreSmailImgH;

    int oneImgW;
    int oneImgH;


    public TMCoachRecyclerItem(Context context) {
        super(context);
    }

    public TMCoachRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMCoachRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * getDimension returns a float, so the widths are computed in floating point: with a 1080 px
     * screen and a 45 px margin, (1080 - 45) / 710 * 450 is about 655.99, stored as 655, and the
     * small width is about 379.01, stored as 379.
     */
    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

        // the per-710 unit is scaled before truncating to an int
        moreBigImgW = (int) ((screenWidth -(getResources().getDimension(R.dimen.dimen_45_dip)))/710*450);
        moreBigImgH = (int) (getResources().getDimension(R.dimen.dimen_440_dip));

        // Computed the same way as the large width, truncated only after scaling by 260.
        moreSmailImgW = (int) ((screenWidth -(getResources().getDimension(R.dimen.dimen_45_dip)))/710*260);
        moreSmailImgH = (int) (getResources().getDimension(R.dimen.dimen_218_dip));

        // The single picture spans the screen width minus a 40 dip margin.
        oneImgW = (int)(screenWidth -getResources().getDimension(R.dimen.dimen_40_dip));
        oneImgH = (int) (getResources().getDimension(R.dimen.dimen_440_dip));

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_coach_recycler_item;
    }

    @Override
    protected void bindView(View view) {

        oneImg = (ImageView) bind(R.id.work_room_coach_recycler_item_one_img);
        moreImg1 = (ImageView) bind(R.id.work_room_coach_recycler_item_more_img1);
        moreImg2 = (ImageView) bind(R.id.work_room_coach_recycler_item_more_img2);
        moreImg3 = (ImageView) bind(R.id.work_room_coach_recycler_item_more_img3);
        moreImgGourpLl = (LinearLayout) bind(R.id.work_room_coach_recycler_item_more_img_group_ll);
        nameText = (TextView) bind(R.id.work_room_coach_recycler_item_name_text);
        desText = (TextView) bind(R.id.work_room_coach_recycler_item_des_text);
    }

    @Override
    protected void initView(TMUserVo tmUserVo) {
        // coachCoverImg holds comma-separated image paths and must not be null, since contains is
        // called on it directly.
        String coachCoverImg = tmUserVo.getCoachCoverImg();

        List<String> imgList = new ArrayList<>();
        if (coachCoverImg.contains(",")){
            // split drops trailing empty strings, so "a,b," yields two entries, but an empty
            // middle field as in "a,,b" stays as an empty entry.
            imgList = Arrays.asList(coachCoverImg.split(","));

        }else {
            imgList.add(coachCoverImg);

        }
        // Three or more paths use the group, and only the first three are shown; two paths fall to
        // the single-picture branch, which shows just the first, so "a.jpg,b.jpg" shows only
        // a.jpg.
        if (imgList.size()>2){
            moreImgGourpLl.setVisibility(VISIBLE);
            oneImg.setVisibility(GONE);

            String url1 = TMImageUrlUtils.getImgUrl(imgList.get(0), moreBigImgW, moreBigImgH);
            String url2 = TMImageUrlUtils.getImgUrl(imgList.get(1), moreSmailImgW, moreSmailImgH);
            String url3 = TMImageUrlUtils.getImgUrl(imgList.get(2), moreSmailImgW, moreSmailImgH);

            ImgUtils.imgLoadPic(context, url1, moreImg1, "net");
            ImgUtils.imgLoadPic(context, url2, moreImg2, "net");
            ImgUtils.imgLoadPic(context, url3, moreImg3, "net");

        }else {
            moreImgGourpLl.setVisibility(GONE);
            oneImg.setVisibility(VISIBLE);
            String imgUrlStr = imgList.get(0);
            // An empty first path, for instance from an empty coachCoverImg, falls back to the
            // coach's general cover image through Utils.getImgUrl.
            if ("".equals(imgUrlStr)){
                imgUrlStr = Utils.getImgUrl(tmUserVo.getCoverImg());
            }

            String urlTemp = TMImageUrlUtils.getImgUrl(imgUrlStr,oneImgW,oneImgH);

            ImgUtils.imgLoadPic(context,urlTemp,oneImg,"net");

        }


        // The nickname is used only when both title and type are empty; if just one is empty the
        // line still shows the separator, as in "Coach · ".
        if ("".equals(tmUserVo.getCoachTitle()) && "".equals(tmUserVo.getCoachType())){
            nameText.setText(tmUserVo.getNickName());
        }else {
            nameText.setText(tmUserVo.getCoachTitle() + " · " + tmUserVo.getCoachType());

        }
        desText.setText(tmUserVo.getCoachAdept());


    }



}
