/*
 * Row view for one award. bindView looks up the widgets in tm_award_list_item, and initView fills
 * them from a TMAwardVo on each bind. A non-empty award time marks the award as claimed: the claim
 * time is shown, the button turns grey, and taps do nothing. An empty award time gives an orange
 * claim button that opens a TMSystemDialog. Confirming the dialog passes the item's data to the
 * listener installed by the parent recycler. Items typed as MineAwardList hide the button.
 */
package com.dortefen.jiansport.moudle.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.TMAwardVo;

public class TMAwardRecyclerItem extends TMBaseItemView_FromRes<TMAwardVo> {

    /**
     * Same values as in TMAwardRecycler. Only MineAwardList is compared against here.
     */
    public static final String ActivityAwardList = "1";
    public static final String MineAwardList = "2";

    public interface AwardListItemGetListener {
        void awardGet(TMAwardVo vo);
    }

    TextView nameText;
    TextView chouJiangTimeText;
    TextView lingJiangTimeText;
    ImageView protraitImg;
    TextView lingquText;
    /**
     * Starts as "" so the equals call in initView has a non-null receiver unless setType(null) is
     * used.
     */
    private String type = "";

    AwardListItemGetListener awardListItemGetListener;

    public TMAwardRecyclerItem(Context context) {
        super(context);
    }

    public TMAwardRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMAwardRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    public TMAwardRecyclerItem setType(String val) {
        this.type = val;
        return this;
    }

    @Override
    protected void bindView(View baseView) {
        nameText = bind(R.id.award_list_item_name_text);
        chouJiangTimeText = bind(R.id.award_list_item_choujiang_time_text);
        lingJiangTimeText = bind(R.id.award_list_item_lingjiang_time_text);
        protraitImg = bind(R.id.award_list_item_portrait_img);
        lingquText = bind(R.id.award_list_lingqu_state_text);
    }

    @Override
    protected void initView(TMAwardVo vo) {
        // 设置name
        nameText.setText("获得\"" + vo.getReleaseName() + "\"的奖品");

        // 设置抽奖时间
        if (!"".equals(vo.getCreateTime())) {
            // Only "" takes the fallback branch. Null or non-numeric text makes Long.parseLong
            // throw NumberFormatException. The parsed number is formatted by Utils.getTime5.
            long time = Long.parseLong(vo.getCreateTime());
            chouJiangTimeText.setText("抽奖时间：" + Utils.getTime5(time));
        } else {
            chouJiangTimeText.setText("抽奖时间：");
        }

        // 设置领奖时间
        if (!"".equals(vo.getAwardTime())) {
            long time = Long.parseLong(vo.getAwardTime());
            // Visibility is set in both branches because rows are reused. A row that hid this text
            // for an unclaimed award must show it again for a claimed one.
            lingJiangTimeText.setVisibility(VISIBLE);
            lingJiangTimeText.setText("领奖时间：" + Utils.getTime5(time));
        } else {
            lingJiangTimeText.setVisibility(GONE);
        }

        // 设置图片
        ImgUtils.imgLoadPic(context, TMImageUrlUtils.
                        getImgUrl(vo.getReleaseLogo(), (int) (context.getResources().getDimension(R.dimen.dimen_120_dip)), (int) (context.getResources().getDimension(R.dimen.dimen_120_dip))),
                protraitImg, "net-p");


        // 领取奖品按钮
        if (!"".equals(vo.getAwardTime())) {
            // Uses the same empty-award-time test as the claim-time text and the click guard, so
            // they agree. For example, awardTime "" gives an orange "领取", and any other value
            // gives a grey "已领取".
            lingquText.setBackgroundResource(R.drawable.tm_a9a9a9_stoke_yuan_bk);
            lingquText.setTextColor(context.getResources().getColor(R.color.ca9a9a9));
            lingquText.setText("已领取");
        } else {
            lingquText.setBackgroundResource(R.drawable.tm_ff8f0a_stoke_yuan_bk);
            lingquText.setTextColor(context.getResources().getColor(R.color.cff8f0a));
            lingquText.setText("领取");
        }

        // 我的领奖里面 是不显示按钮的
        if (type.equals(MineAwardList)) {
            // type is fixed when the recycler creates the item. An item in the mine list hides the
            // button on every bind, and one in the activity list never hides it here.
            lingquText.setVisibility(GONE);
        }


        // 领取奖品按钮点击事件
        lingquText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {

                // Claimed awards ignore taps. The test reads the vo captured at this bind.
                if (!"".equals(vo.getAwardTime())) {
                    return;
                }

                new TMSystemDialog(context, context.getResources().getString(R.string.system_dialog_title),
                        "您确认" + vo.getReleaseName() + "领取了奖品吗？", "确认")
                        .setAffirmClickListener(() -> {
                            if (awardListItemGetListener != null) {
                                // Passes the base class field data, not the vo captured by the
                                // click handler.
                                awardListItemGetListener.awardGet(data);
                            }
                        }).show();

            }
        });


    }

    public void setAwardListItemGetListener(AwardListItemGetListener awardListItemGetListener) {
        this.awardListItemGetListener = awardListItemGetListener;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_award_list_item;
    }

}
