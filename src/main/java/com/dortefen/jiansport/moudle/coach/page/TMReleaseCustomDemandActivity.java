/*
 * Collects the fields of a custom lesson demand through pop-ups and pickers, then submits them
 * through the presenter. Each row's click handler opens an editor or picker and writes the choice
 * back into a TextView. For sport, venue and price, the handler also writes into the fields
 * sportId, venueVo and fee. Tapping the confirm text runs isOk, which checks the fields in a fixed
 * order and stops at the first missing one with a toast. If all checks pass and TMTimeRestraint
 * allows the click, postNeed is called with the trimmed texts, and its success callback shows a
 * toast and closes the page.
 */
package com.dortefen.jiansport.moudle.coach.page;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.TMSingleWheelPickerPop;
import com.dortefen.jiansport.expand.view.mine.TMSelectSportPop;
import com.dortefen.jiansport.expand.view.other.TMEditPop;
import com.dortefen.jiansport.moudle.coach.callBack.ITMReleaseCustomDemandActivityView;
import com.dortefen.jiansport.moudle.coach.presenter.TMReleaseCustomDemandActivityPresenter;
import com.dortefen.jiansport.tmFrame.config.WYPageConfig;
import com.dortefen.jiansport.tmFrame.page.WYBaseActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.utils.TMTimeRestraint;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vender.timeSelector.TimeSelector;
import com.dortefen.jiansport.vo.coach.TMDemandVo;
import com.dortefen.jiansport.vo.venue.TMVenueVo;

import java.util.ArrayList;
import java.util.List;

public class TMReleaseCustomDemandActivity extends WYBaseActivity<TMReleaseCustomDemandActivityPresenter> implements ITMReleaseCustomDemandActivityView {
    RelativeLayout titleRl;
    RelativeLayout sportRl;
    RelativeLayout venueRl;
    RelativeLayout startTimeRl;
    RelativeLayout endTimeRl;
    RelativeLayout feeRl;
    TextView titleText;
    TextView sportText;
    TextView venueText;
    TextView startTimeText;
    TextView endTimeText;
    TextView feeText;
    TextView desText;
    TextView affirmText;

    /**
     * sportId and venueVo are set only by their pickers; fee holds the price in cents as an
     * integer string and stays empty until a price is confirmed.
     */
    String sportId;
    String fee = "";
    TMVenueVo venueVo;

    @Override
    public WYPageConfig getWYPageConfig() {
        return WYPageConfig.getInstance();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        getTitleView().setData("课程定制");
        titleRl = bind(R.id.release_demand_title_rl);
        sportRl = bind(R.id.release_demand_sport_rl);
        venueRl = bind(R.id.release_demand_venue_rl);
        startTimeRl = bind(R.id.release_demand_start_time_rl);
        endTimeRl = bind(R.id.release_demand_end_time_rl);
        feeRl = bind(R.id.release_demand_fee_rl);
        titleText = bind(R.id.release_demand_title_text);
        sportText = bind(R.id.release_demand_sport_text);
        venueText = bind(R.id.release_demand_venue_text);
        startTimeText = bind(R.id.release_demand_start_time_text);
        endTimeText = bind(R.id.release_demand_end_time_text);
        feeText = bind(R.id.release_demand_fee_text);
        desText = bind(R.id.release_demand_des_text);
        affirmText = bind(R.id.release_demand_affirm_text);
        setListener();
    }

    private void setListener() {
        affirmText.setOnClickListener(view -> {
            if (isOk()) {
                // postNeed runs only when TMTimeRestraint.isCanClick allows it; otherwise the tap
                // is dropped without any message.
                if (TMTimeRestraint.getInstance().isCanClick()) {
                    // The time labels are shown without seconds, so ":00" is appended to each; fee
                    // is sent in cents, for example "1250" for a price of 12.5.
                    presenter.postNeed(
                            titleText.getText().toString().trim(),
                            sportId,
                            startTimeText.getText().toString().trim() + ":00",
                            endTimeText.getText().toString().trim() + ":00",
                            fee,
                            desText.getText().toString().trim(),
                            venueVo, (TMDemandVo demandVo) -> {
                                showToast("发布成功");
                                finish();
                                WYPageAnimUtils.finishDefailAnim(this);
                            }
                    );
                }
            }
        });
        titleRl.setOnClickListener(view -> {
            // The name is limited to 10 characters, and an empty entry keeps the pop open with a
            // toast so the user can retry.
            TMEditPop tmEditPop = new TMEditPop(this);
            tmEditPop.setTitle("定制名称")
                    .setContentExplain("定制名称")
                    .setOneEdtMaxLenght(10)
                    .setContentEdtHit("请输入名称")
                    .setContentEdtStr(titleText.getText().toString())
                    .setEditPopAffirmListener((tmEditPop1, one, two, three) -> {
                        if (!Utils.strIsEmpty(one)) {
                            tmEditPop1.dismissPop();
                            titleText.setText(one);
                        } else {
                            WYToast.showShortToast(this, "请输入名称");
                        }
                    })
                    .showPop(getBigGroupView());
            // Raises the keyboard on the pop's edit field 180 ms later, after showPop has run.
            postDelayed(180, () -> {
                Utils.keyBoradPop(tmEditPop.contentEdt, this);
            });
        });
        sportRl.setOnClickListener(view -> {
            new TMSelectSportPop(this)
                    .setSelectSportsStr(sportText.getText().toString())
                    .setTMSingleSelectListener(vo -> {
                        sportText.setText(vo.getTitle());
                        // isOk checks the sport label rather than sportId, so both are set
                        // together here.
                        sportId = vo.getId();
                    })
                    .setTitle("选择运动类目")
                    .setSelectType(TMSelectSportPop.SelectType_Single_From_All)
                    .setData()
                    .showPop(getBigGroupView());
        });
        venueRl.setOnClickListener(view -> {
            // The venue list comes from the presenter, and the picker is built only inside its
            // callback. Titles are added in list order, so the picker's index maps straight back
            // to the matching venue object.
            presenter.getVenueCombobox(list -> {
                List<String> strings = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    strings.add(list.get(i).getTitle());
                }
                new TMSingleWheelPickerPop(this)
                        .setData(strings)
                        .setTitle("请选择场地")
                        .setTMSingleWheelPickerPopAffirmListener((content, index) -> {
                            venueVo = list.get(index);
                            venueText.setText(content);
                        })
                        .showPop(getBigGroupView());
            });
        });
        startTimeRl.setOnClickListener(view -> {
            // The earliest start is normally five hours from now. If getTimeHourPoor reports less
            // than 5 between now and 21:00 today, it becomes 07:00 tomorrow instead. Example: at
            // 10:00 the minimum is 15:00 today; at 18:00 the gap to 21:00 is under 5, so the
            // minimum is tomorrow 07:00.
            String minStartStr = Utils.getTime6(System.currentTimeMillis());
            if (Utils.getTimeHourPoor(minStartStr, Utils.getTime11(System.currentTimeMillis()) + " 21:00") < 5) {
                minStartStr = Utils.timeAddDay(Utils.getTime11(System.currentTimeMillis()) + " 07:00", 1);
            } else {
                minStartStr = Utils.timeAddHour(minStartStr, 5);
            }
            // The latest allowed start is 23:59 six days after today; "07:00" and "21:00" are
            // passed as the last two arguments alongside that range.
            TimeSelector timeSelector = new TimeSelector(this,
                    (timeName) -> {
                        startTimeText.setText(timeName);
                        // Clearing the end time forces it to be picked again, because the end
                        // picker's range is derived from the start.
                        endTimeText.setText("");
                    },
                    minStartStr,
                    Utils.timeAddDay(Utils.getTime11(System.currentTimeMillis()) + " 23:59", 6), "07:00", "21:00");
            timeSelector.setTitle("选择开始时间");
            timeSelector.setNextBtTip("确认");
            timeSelector.setIsLoop(false);
            timeSelector.show();
        });
        endTimeRl.setOnClickListener(view -> {
            // The end picker needs a start time to bound its range, so it will not open without
            // one.
            if ("".equals(startTimeText.getText().toString())) {
                showToast("请先选择开始时间");
                return;
            }
            TimeSelector timeSelector = new TimeSelector(this,
                    (timeName) -> {
                        endTimeText.setText(timeName);
                    },
                    startTimeText.getText().toString(), Utils.getTime11(Utils.timeStrToSecond(startTimeText.getText().toString() + ":00")) + " 21:59");
            timeSelector.setTitle("选择结束时间");
            timeSelector.setNextBtTip("确认");
            timeSelector.setIsLoop(false);
            timeSelector.show();
        });
        feeRl.setOnClickListener(view -> {
            TMEditPop tmEditPop = new TMEditPop(this);
            tmEditPop.setTitle("价格")
                    .setContentExplain("价格")
                    .setContentEdtHit("请输入价格")
                    .setOneEdtInputStr("0123456789.")
                    .setDanWei("元/课时")
                    .setContentEdtStr(Utils.getDouble(fee) / 100d + "")
                    .setEditPopAffirmListener((tmEditPop1, one, two, three) -> {
                        // Utils.isMoney gates the entry; on failure the pop stays open and a toast
                        // asks for a valid price.
                        if (Utils.isMoney(one)) {
                            tmEditPop1.dismissPop();
                            // The value is rounded to the nearest cent before the cast to int.
                            fee = (int) Math.round(Utils.getDouble(one) * 100d) + "";
                            // The label is rebuilt from the stored cents rather than the raw
                            // input, so it shows the rounded amount; for example, input 12.5 is
                            // stored as "1250" and displayed through feeFromate(12.5).
                            String feeStr = Utils.feeFromate(Utils.getDouble(fee) / 100d);
                            feeText.setText("￥" + feeStr + "/课时");
                        } else {
                            WYToast.showShortToast(this, "请输入正确的价格");
                        }
                    })
                    .showPop(getBigGroupView());
            postDelayed(180, () -> {
                Utils.keyBoradPop(tmEditPop.contentEdt, this);
            });
        });
        desText.setOnClickListener(view -> {
            // The description uses the large edit box, capped at 200 characters. Input that is
            // empty or shorter than 10 characters is rejected and the pop stays open.
            new TMEditPop(this)
                    .setTitle("定制说明")
                    .setContentEdtHitBig("请输入定制说明")
                    .setContentEdtStrBig(desText.getText().toString())
                    .setBigEdtIsShow(true)
                    .setBigEdtMaxLength(200)
                    .setEditPopAffirmListener((tmEditPop, one, two, three) -> {
                        if (three == null || "".equals(three)) {
                            WYToast.showShortToast(this, "请输入内容");
                        } else if (three.length() < 10) {
                            showToast("请输入不少于20个字符的定制说明");
                        } else {
                            tmEditPop.dismissPop();
                            desText.setText(three);
                        }
                    })
                    .showPop(getBigGroupView());
        });
    }

    /**
     * The checks run top to bottom and stop at the first failure, so each tap shows at most one
     * toast. The venue needs both its label and venueVo, and the price is checked with isMoney on
     * the stored cents string, not on the label.
     */
    private boolean isOk() {
        if (Utils.strIsEmpty(titleText.getText().toString().trim())) {
            showToast("请输入定制名称");
            return false;
        }
        if (Utils.strIsEmpty(sportText.getText().toString().trim())) {
            showToast("请选择运动类目");
            return false;
        }
        if (Utils.strIsEmpty(venueText.getText().toString().trim()) || venueVo == null) {
            showToast("请选择上课场馆");
            return false;
        }
        if (Utils.strIsEmpty(startTimeText.getText().toString().trim())) {
            showToast("请选择开始时间");
            return false;
        }
        if (Utils.strIsEmpty(endTimeText.getText().toString().trim())) {
            showToast("请选择结束时间");
            return false;
        }
        if (!Utils.isMoney(fee)) {
            showToast("请填写正确的价格");
            return false;
        }
        if (Utils.strIsEmpty(desText.getText().toString().trim())) {
            showToast("请输入定制说明");
            return false;
        }
        return true;
    }


    @Override
    public TMReleaseCustomDemandActivityPresenter getPresenter() {
        // Creates a new presenter on each call, with this activity as both constructor arguments.
        return new TMReleaseCustomDemandActivityPresenter(this, this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_release_custom_demand_activity;
    }

    @Override
    public void request() {

    }
}
