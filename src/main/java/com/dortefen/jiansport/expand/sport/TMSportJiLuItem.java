/*
 * Renders one sport-history row from a TMSportVo: meters become kilometers, seconds become a time
 * string, the calorie value is divided by 1000 into a whole number, the type code picks a label,
 * and a tap opens a detail screen. bindView looks up the child views and styles the pace view. The
 * three-argument initView fills them and installs the click handler, while the one-argument
 * initView does nothing. Pace is left to TMPeiSuText, which receives the raw time and meter
 * strings.
 */
package com.dortefen.jiansport.expand.sport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.view.activity.sport.TMSportShiNeiShowActivity;
import com.dortefen.jiansport.view.activity.sport.TMSportShiWaiShowActivity;
import com.dortefen.jiansport.vo.TMSportVo;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 运动记录Item
 */
public class TMSportJiLuItem extends TMBaseItemView_FromRes<TMSportVo> {

    RelativeLayout bigRl;
    /**运动总配速，能量，时间，运动类别，运动记录总公里数*/
    TMPeiSuText peiSuView;
    TextView liShiText, daKaText, timeText, sportTypeText, juliText;

    /**
     * "#.##" keeps at most two decimals and drops trailing zeros, so 5230 meters shows "5.23" and
     * 5000 shows "5", unlike the "0.00" fallback below.
     */
    private DecimalFormat df = new DecimalFormat("#.##");

    public TMSportJiLuItem(Context context) {
        super(context);
    }

    public TMSportJiLuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMSportJiLuItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
    }

    @Override
    protected void bindView(View view) {
        peiSuView = bind(R.id.sport_jilu_peisu_view);
        liShiText = bind(R.id.sport_jilu_lishi_text);
        daKaText = bind(R.id.sport_jilu_daka_text);
        timeText = bind(R.id.sport_jilu_time_text);
        sportTypeText = bind(R.id.sport_jilu_sport_type_text);
        juliText = bind(R.id.sport_jilu_gongli_text);
        bigRl = bind(R.id.sport_jilu_item_big_rl);

        // Pace text size and color are applied when the views are bound, not on each data bind.
        peiSuView.setTextSize(getResources().getDimension(R.dimen.dimen_36_dip));
        peiSuView.setTextColor(getResources().getColor(R.color.white));

    }

    @Override
    protected void initView(TMSportVo data) { }

    @Override
    protected void initView(TMSportVo data, List<TMSportVo> allData, int position) {
        /**公里数,保留两位小数*/
        String jiLu = data.getMeter();
        // Both an empty string and "0" take the literal branch. Any other value goes through
        // parseDouble, which throws on non-numeric text. Example: "5230" / 1000 = 5.23.
        if (!"".equals(jiLu) && !"0".equals(jiLu)) {
            /**公里*/
            double jiLudouble = Double.parseDouble(jiLu) / 1000d;
            juliText.setText(df.format(jiLudouble));
        } else {
            juliText.setText("0.00");
        }

        String time = data.getSecond();
        if (!"".equals(time) && !"0".equals(time)) {
            // The seconds value must be an integer string; a decimal such as "12.5" would make
            // parseInt throw.
            liShiText.setText(Utils.getTimeHourStr(Integer.parseInt(time)));
        } else {
            liShiText.setText("00:00:00");
        }

        // Pace gets the unconverted strings, so TMPeiSuText parses them and handles empty or zero
        // values on its own.
        peiSuView.setPeiSu(time, jiLu);

        String daka = data.getCalorie();
        if(!"".equals(daka) && !"0".equals(daka)){
        double dakaDouble = Double.parseDouble(daka);
             // The cast applies before the division, so the value is truncated first and then
             // integer-divided: "2599.9" gives 2599, then 2599 / 1000 = 2.
             daKaText.setText((int)dakaDouble / 1000 + "");
        } else {
            daKaText.setText("0");
        }

        // Type codes here run from "1" to "4". An unknown code leaves whatever label the view
        // already held, which in a reused row is the previous record's label.
        switch (data.getType()){
            case "1":
                    sportTypeText.setText("室内");
                break;
            case "2":
                    sportTypeText.setText("跑步");
                break;
            case "3":
                    sportTypeText.setText("骑行");
                break;
            case "4":
                    sportTypeText.setText("健步走");
                break;
            default:
                break;
        }

        timeText.setText(data.getCreateTimeFormat());

        // A new listener is set on every bind and captures this bind's data and position, so a
        // reused row opens the record it currently shows.
        bigRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {

                // The statistics event is logged before the type switch, so it fires for every
                // tap, including unknown types.
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_peisu_sport_record.get("event_sportRecord_item_click"), "page_peisu_sport_record");
                switch (data.getType()){
                    case "1":

                        //........................................................室内
                        Intent shiNeiIntent = new Intent(context, TMSportShiNeiShowActivity.class);
                        // The record goes as an intent extra, so TMSportVo must be Serializable or
                        // Parcelable. The position is sent as a string, not an int.
                        shiNeiIntent.putExtra("Para_SportVo", data);
                        shiNeiIntent.putExtra("Para_Item_Position", position+"");
                        context.startActivity(shiNeiIntent);
                        // The cast needs this item's context to be an Activity. The transition is
                        // applied right after startActivity.
                        WYPageAnimUtils.skipDefailAnim((Activity) context);

                        break;
                    case "2":

                        //........................................................室外跑步
                        Intent shiWaiIntent = new Intent(context, TMSportShiWaiShowActivity.class);//运动详情
                        // Outdoor running, cycling and walking share TMSportShiWaiShowActivity and
                        // differ only by the Para_Page_Type text.
                        shiWaiIntent.putExtra("Para_SportVo", data);
                        shiWaiIntent.putExtra("Para_Item_Position", position+"");
                        shiWaiIntent.putExtra("Para_Page_Type", "跑步");
                        context.startActivity(shiWaiIntent);
                        WYPageAnimUtils.skipDefailAnim((Activity) context);
                        
                        break;
                    case "3":

                        //........................................................室外骑行
                        Intent shiWaiQiXingIntent = new Intent(context, TMSportShiWaiShowActivity.class);
                        shiWaiQiXingIntent.putExtra("Para_SportVo", data);
                        shiWaiQiXingIntent.putExtra("Para_Item_Position", position+"");
                        shiWaiQiXingIntent.putExtra("Para_Page_Type", "骑行");
                        context.startActivity(shiWaiQiXingIntent);
                        WYPageAnimUtils.skipDefailAnim((Activity) context);

                        break;
                    case "4":

                        //........................................................室外健步走
                        Intent shiWaiJianBuZouIntent = new Intent(context, TMSportShiWaiShowActivity.class);
                        shiWaiJianBuZouIntent.putExtra("Para_SportVo", data);
                        shiWaiJianBuZouIntent.putExtra("Para_Item_Position", position+"");
                        shiWaiJianBuZouIntent.putExtra("Para_Page_Type", "健步走");
                        context.startActivity(shiWaiJianBuZouIntent);
                        WYPageAnimUtils.skipDefailAnim((Activity) context);

                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_sport_jilu_item;
    }

}
