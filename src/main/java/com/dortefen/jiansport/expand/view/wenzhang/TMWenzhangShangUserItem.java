/*
 * Renders one user row: a square avatar loaded from a size-specific image URL, the nickname, and
 * the user's value followed by the fixed suffix 简动值. onCreate computes the avatar size once, and
 * initView uses that size for every TMUserVo it binds.
 */
package com.dortefen.jiansport.expand.view.wenzhang;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.TMUserVo;

public class TMWenzhangShangUserItem extends TMBaseItemView_FromRes<TMUserVo> {
    ImageView img;
    /**
     * Requested avatar size in pixels; imgH copies imgW so the request is square.
     */
    private int imgW, imgH;
    TextView nameText, varText;

    public TMWenzhangShangUserItem(Context context) {
        super(context);
    }

    public TMWenzhangShangUserItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMWenzhangShangUserItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_wenzhang_shang_user_item;
    }

    @Override
    protected void bindView(View v) {
        img = (ImageView) bind(R.id.wenzhang_shang_list_item_img);
        nameText = (TextView) bind(R.id.wenzhang_shang_list_item_name_text);
        varText = (TextView) bind(R.id.wenzhang_shang_list_item_var_text);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        // getDimension returns pixels as a float and the cast truncates, so 90.75 becomes 90.
        imgW = (int) getResources().getDimension(R.dimen.dimen_90_dip);
        imgH = imgW;
    }

    @Override
    protected void initView(TMUserVo userVo) {
        // The URL is built for imgW by imgH so the fetched image matches the view size; "net" is
        // passed through to ImgUtils unchanged.
        String url = TMImageUrlUtils.getImgUrl(userVo.getHeadImg(), imgW, imgH);
        ImgUtils.imgLoadPic(context, url, img, "net");
        nameText.setText(userVo.getNickName());
        // String concatenation means a value of 12 is shown as "12简动值".
        varText.setText(userVo.getVal() + "简动值");
    }
}
