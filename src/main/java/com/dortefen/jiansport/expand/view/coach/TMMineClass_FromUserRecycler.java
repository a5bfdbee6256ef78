/*
 * Shows a refreshable vertical list of the user's booked items, choosing a demand row or a class
 * row per item and passing taps and class-row actions outward. getBaseRecyclerItemViewType picks
 * the row type from getListType(), and getViewHolder builds the matching item view. initItemView
 * binds the record and, for class rows, wires their callbacks to the listener set through
 * setMineSignupClassAffirmOkListener. Taps open a detail activity chosen by pageType, which
 * setPageType sets; both setters return this so they can be chained.
 */
package com.dortefen.jiansport.expand.view.coach;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.base.view.TMBaseRefreshRecycler;
import com.dortefen.jiansport.base.view.TMBaseView;
import com.dortefen.jiansport.base.view.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.view.activity.coach.TMClassDetailActivity;
import com.dortefen.jiansport.moudle.coach.page.TMDemandDetailActivity;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;

import java.util.List;

public class TMMineClass_FromUserRecycler extends TMBaseRefreshRecycler<TMCoachStudentMoudleVo> {

    /**
     * Compared by equals with pageType and with getListType(); any other value, including the
     * default empty pageType, is handled as the class case.
     */
    public final String ListType_Demand = "待确认";//需求
    public final String ListType_Class = "其他";//课程

    private final int ItemType_Demand = 0;
    private final int ItemType_Class = 1;

    private String pageType = "";//使用场景

    public TMMineClass_FromUserRecycler(Context context) {
        super(context);
    }

    public TMMineClass_FromUserRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMMineClass_FromUserRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TMMineClass_FromUserRecycler setPageType(String pageType) {
        this.pageType = pageType;
        return this;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public void onCreate() {
        // Both branches cast context to Activity for the page transition, so this view must be
        // created with an Activity context, or a tap throws ClassCastException.
        setItemClickListener(((view, data, position) -> {
            // Demand pages open the demand detail keyed by getNeedId(); every other pageType opens
            // the class detail keyed by getLessonId().
            if (ListType_Demand.equals(pageType)){
                Intent toDemandDetailIntent = new Intent(context, TMDemandDetailActivity.class);
                toDemandDetailIntent.putExtra("Para_DemandId", data.get(position).getNeedId());
                context.startActivity(toDemandDetailIntent);
                TMPageAnimUtils.skipDefailAnim((Activity) context);
            }else{
                Intent intent = new Intent(context, TMClassDetailActivity.class);
                intent.putExtra("Para_ClassId", data.get(position).getLessonId());
                context.startActivity(intent);
                TMPageAnimUtils.skipDefailAnim((Activity) context);
            }
        }));
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // The row type follows getListType(), while the tap handler follows pageType; "待确认"
        // selects demand rows and anything else selects class rows.
        switch (getListType()){
            case ListType_Demand:
                return ItemType_Demand;
            default:
                return ItemType_Class;
        }
    }

    @Override
    public int getBaseRecyclerItemCount() {
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMCoachStudentMoudleVo> getViewHolder(ViewGroup parent, int viewType) {
        switch (viewType){
            case ItemType_Demand:
                // Uses the raw TMBaseViewHolderFromRecycler type, so the holder is not checked
                // against the record type at compile time.
                return new TMBaseViewHolderFromRecycler(new TMMineClass_FromUserDemandItem(context));
            default:
                return new TMBaseViewHolderFromRecycler(new TMMineClass_FromUserClassItem(context));
        }
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMCoachStudentMoudleVo> data, int viewType) {
        switch (viewType){
            case ItemType_Class:
                // The callback listener is set again on every bind because the item view is
                // reused; the position captured below is the one from this bind.
                TMMineClass_FromUserClassItem item = (TMMineClass_FromUserClassItem) holder.baseItemView;
                item.setMineSignupClassAffirmOkListener(new TMMineClass_FromUserClassItem.MineSignupClassAffirmOkListener() {
                    @Override
                    public void affirmOk(TMCoachStudentMoudleVo coachStudentMoudleVo) {//点击了确定上课
                        if (listener != null){
                            listener.affirmOk(coachStudentMoudleVo);
                        }
                    }

                    @Override
                    public void codePop(TMCoachStudentMoudleVo classVo) {
                        if (listener != null){
                            listener.classCodePop(classVo, position);
                        }
                    }
                }).setViewType(pageType);
                break;
        }
        // Runs for both row types; demand rows get no callbacks.
        holder.baseItemView.setData(data.get(position));
    }

    /**
     * Read when a callback fires rather than when it is wired, so it may be set after binding;
     * while it is null the events are dropped.
     */
    MineSignupClassAffirmOkListener listener;
    public TMMineClass_FromUserRecycler setMineSignupClassAffirmOkListener(MineSignupClassAffirmOkListener listener){
        this.listener = listener;
        return this;
    }
    public interface MineSignupClassAffirmOkListener{
        void affirmOk(TMCoachStudentMoudleVo studentVo);
        void classCodePop(TMCoachStudentMoudleVo classVo, int position);
    }
}
