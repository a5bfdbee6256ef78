/*
 * Large lead card for the first article row when that row has no video, showing one wide image,
 * the title, the author's nickname and a read count. onCreate computes the requested image size
 * once, and initView passes that size to TMImageUrlUtils so the URL asks for an image of those
 * dimensions before it is loaded.
 */
package com.dortefen.jiansport.moudle.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.TMUserContentVo;

public class TMTabHomeArticleRecyclerFristItem extends TMBaseItemView_FromRes<TMUserContentVo>{

    ImageView img;
    TextView titleText,nickText,numText;
    int imgW,imgH;

    public TMTabHomeArticleRecyclerFristItem(Context context) {
        super(context);
    }

    public TMTabHomeArticleRecyclerFristItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMTabHomeArticleRecyclerFristItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindView(View v) {
        img = (ImageView) bind(R.id.tab_home_article_recycler_frist_item_img);
        titleText = (TextView) bind(R.id.tab_home_article_recycler_frist_item_title_text);
        nickText = (TextView) bind(R.id.tab_home_article_recycler_frist_item_nick_text);
        numText = (TextView) bind(R.id.tab_home_article_recycler_frist_item_num_text);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        // The width is the screen width minus a margin resource. For example, a 1080 px screen
        // with that dimension resolving to 120 px gives 960. The height is a fixed resource and
        // does not scale with the width.
        imgW = screenWidth - (int)getResources().getDimension(R.dimen.dimen_40_dip);
        imgH = (int)getResources().getDimension(R.dimen.dimen_250_dip);
    }

    @Override
    protected void initView(TMUserContentVo vo) {
        // The image URL is built from the row's img field and the size computed in onCreate, so
        // both must be set before binding.
        String imgUrl = TMImageUrlUtils.getImgUrl(vo.getImg(), imgW, imgH);
        ImgUtils.imgLoadPic(context,imgUrl,img,"net");
        titleText.setText(vo.getTitle());
        nickText.setText(vo.getNickName());
        // Appends the fixed suffix 阅读 to the formatted browse count. A formatted count of 1.2k,
        // for example, shows as 1.2k阅读.
        numText.setText(vo.getBrowseNumFormat()+"阅读");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_tab_home_article_recycler_frist_item;
    }
}
