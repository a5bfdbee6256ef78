/*
 * Shows a vertical, refreshable list of course or demand records in one of three modes, chosen by
 * the string that getListType() returns. The mode alone picks the view type for every row.
 * getViewHolder builds the matching item view, and initItemView binds each record to it. For
 * signed-up courses, initItemView also passes row confirmations out to a registered listener. A
 * tap opens the course detail screen in both course modes and the demand detail screen otherwise,
 * so the context must be an Activity.
 */
package com.dortefen.jiansport.expand.view.coach;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.base.view.TMBaseRefreshRecycler;
import com.dortefen.jiansport.base.view.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.listener.ITMRecyclerOrListItemClickListner;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.view.activity.coach.TMClassDetailActivity;
import com.dortefen.jiansport.moudle.coach.page.TMDemandDetailActivity;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;

import java.util.List;

public class TMMineClassDemandListRecycler extends TMBaseRefreshRecycler<TMCoachStudentMoudleVo> {

    /**
     * List modes are strings compared against getListType(), while the matching item view types
     * below are ints.
     */
    public static final String List_Type_Mine_Release_Class = "0";//我发布的课程
    public static final String List_Type_Mine_Release_Demand = "1";//我发布的需求
    public static final String List_Type_Mine_Signup_Class = "2";//我报名的课程

    /**
     * View type ints must stay distinct, because getViewHolder and initItemView switch on them to
     * pick and cast the item view.
     */
    private final int Item_Type_Mine_Release_Class = 0;

    private final int Item_Type_Mine_Release_Demand = 1;

    private final int Item_Type_Mine_Signup_Class = 2;

    public TMMineClassDemandListRecycler(Context context) {
        super(context);
    }

    public TMMineClassDemandListRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMMineClassDemandListRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreate() {

        // The base class supplies the tapped list and position. Any mode other than the two course
        // modes, including an unrecognised one, falls to the demand detail screen.
        setItemClickListener(new ITMRecyclerOrListItemClickListner() {
            @Override
            public void click(Object view, List data, int position) {

                switch (getListType()) {
                    case List_Type_Mine_Release_Class:
                    case List_Type_Mine_Signup_Class:
                        Intent toClassDetailIntent = new Intent(context, TMClassDetailActivity.class);
                        // The course detail screen receives the lesson id and the auth code under
                        // these two extra keys.
                        toClassDetailIntent.putExtra("Para_ClassId", ((TMCoachStudentMoudleVo) data.get(position)).getLessonId());
                        toClassDetailIntent.putExtra("Para_Class_Code", ((TMCoachStudentMoudleVo) data.get(position)).getAuthCode());
                        context.startActivity(toClassDetailIntent);
                        // The cast throws ClassCastException if the view was built with a context
                        // that is not an Activity.
                        TMPageAnimUtils.skipDefailAnim((Activity) context);
                        break;
                    default:

                        Intent toDemandDetailIntent = new Intent(context, TMDemandDetailActivity.class);
                        // Only the need id is passed to the demand screen, so no auth code goes
                        // with it.
                        toDemandDetailIntent.putExtra("Para_DemandId", ((TMCoachStudentMoudleVo) data.get(position)).getNeedId());
                        context.startActivity(toDemandDetailIntent);
                        TMPageAnimUtils.skipDefailAnim((Activity) context);
                        break;

                }

            }
        });

    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // The type depends only on the mode, not the position, so all rows in one list share a
        // layout. For example, mode "1" gives type 1 and a TMMineClass_FromUserDemandItem row, and
        // an unknown mode gives type 2.
        int viewType = 0;

        switch (getListType()) {
            case List_Type_Mine_Release_Class:
                viewType = Item_Type_Mine_Release_Class;
                break;
            case List_Type_Mine_Release_Demand:
                viewType = Item_Type_Mine_Release_Demand;
                break;
            default:
                viewType = Item_Type_Mine_Signup_Class;
                break;
        }

        return viewType;
    }

    @Override
    public int getBaseRecyclerItemCount() {
        // The row count is the size of the base class data list, which initItemView indexes by
        // position.
        return getData().size();
    }


    @Override
    public TMBaseViewHolderFromRecycler<TMCoachStudentMoudleVo> getViewHolder(ViewGroup parent, int viewType) {

        TMBaseViewHolderFromRecycler<TMCoachStudentMoudleVo> recycler = null;

        switch (viewType) {
            case Item_Type_Mine_Release_Class:
                recycler = new TMBaseViewHolderFromRecycler<>(new TMMineClass_FromCoachItem(context));
                break;
            case Item_Type_Mine_Release_Demand:
                recycler = new TMBaseViewHolderFromRecycler<>(new TMMineClass_FromUserDemandItem(context));


                break;
            default:
                recycler = new TMBaseViewHolderFromRecycler<>(new TMMineClass_FromUserClassItem(context));
                break;
        }
        return recycler;
    }


    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, final int position, List<TMCoachStudentMoudleVo> data, int viewType) {


        // Data is bound before the type switch, so every row shows its record whatever its type.
        holder.baseItemView.setData(data.get(position));

        switch (viewType) {
            case Item_Type_Mine_Release_Class:

                final TMMineClass_FromCoachItem releaseClassItem = (TMMineClass_FromCoachItem) holder.baseItemView;

                break;

            case Item_Type_Mine_Signup_Class:
                final TMMineClass_FromUserClassItem signupItem = (TMMineClass_FromUserClassItem) holder.baseItemView;
                // Each bind installs a new listener on the recycled view, replacing the one left
                // by its earlier row. codePop is left empty, and affirmOk is forwarded outward.
                signupItem.setMineSignupClassAffirmOkListener(new TMMineClass_FromUserClassItem.MineSignupClassAffirmOkListener() {
                    @Override
                    public void codePop(TMCoachStudentMoudleVo data) {



                    }

                    @Override
                    public void affirmOk(TMCoachStudentMoudleVo coachStudentMoudleVo) {
                        // With no outer listener set, a confirmation is dropped silently.
                        if (listener != null) {
                            listener.affirmOk(coachStudentMoudleVo);
                        }
                    }
                });
                break;

            default:
                break;
        }

    }

    MineReleaseClassCodeInputListener codeInputListener;


    /**
     * Callback contract that pairs an entered code string with the row position it belongs to.
     */
    public interface MineReleaseClassCodeInputListener {
        void result(String code, int position);

    }

    public void setMineReleaseClassCodeInputListener(MineReleaseClassCodeInputListener classCodeInputListener) {
        this.codeInputListener = classCodeInputListener;
    }

    /**
     * Receives signed-up course confirmations forwarded from rows; it stays null until
     * setMineSignupClassAffirmOkListener is called.
     */
    MineSignupClassAffirmOkListener listener;

    public interface MineSignupClassAffirmOkListener {
        void affirmOk(TMCoachStudentMoudleVo student);
    }

    public void setMineSignupClassAffirmOkListener(MineSignupClassAffirmOkListener listener) {
        this.listener = listener;
    }
}
