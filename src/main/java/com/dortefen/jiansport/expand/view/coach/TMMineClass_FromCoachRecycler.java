/*
 * Shows a coach's own list of classes or teaching demands in a vertical refreshable list, turning
 * each record into either a full item card or a section divider. getBaseRecyclerItemViewType picks
 * an item type from the base class's list type and, for demand lists, from each record's demand
 * type string. getViewHolder builds the matching view, and initItemView fills it. The page type
 * set through setPageType is passed to every card and also decides whether tapping a row opens the
 * class detail page. Button clicks inside a card are passed on, with the row position, to the
 * listener set through setMineClass_FromCoachViewClickListener.
 */
package com.dortefen.jiansport.expand.view.coach;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBaseRefreshRecycler;
import com.dortefen.jiansport.base.view.TMBaseView;
import com.dortefen.jiansport.base.view.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.view.activity.coach.TMClassDetailActivity;
import com.dortefen.jiansport.view.activity.mine.TMMineClass_FromCoachActivity;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;

import java.util.List;

public class TMMineClass_FromCoachRecycler extends TMBaseRefreshRecycler<TMCoachStudentMoudleVo> {

    /**
     * List type values compared against getListType(); "0" selects class rows, and every other
     * value is treated as a demand list because the demand case falls through to default.
     */
    public final String ListType_Class="0",ListType_Demand="1";

    private String pageType;
    /**
     * Item view types: Class, Invite and ShenQing are drawn as full cards, and the two Indent
     * types as divider rows.
     */
    private final int ItmeType_Class=0,ItemType_Demand_Indent1=1,ItemType_Demand_Invite=2,ItemType_Demand_Indent2=3,ItemType_Demand_ShenQing=4;

    public TMMineClass_FromCoachRecycler(Context context) {
        super(context);
    }

    public TMMineClass_FromCoachRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMMineClass_FromCoachRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns this for chaining; it should be called before items are bound, since initItemView
     * and the row click handler read the value then. A null value behaves like any page other than
     * the invited-class page.
     */
    public TMMineClass_FromCoachRecycler setPageType(String pageType){
        this.pageType=pageType;
        return this;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    int indentW,indentH;
    @Override
    public void onCreate() {
        indentW=Utils.screenWidth(context);
        indentH=(int)getResources().getDimension(R.dimen.dimen_100_dip);

        // Every row opens TMClassDetailActivity with its lesson id, except on the invited-class
        // page, where taps do nothing; the context must be an Activity for the transition
        // animation cast.
        setItemClickListener((view, data, position) -> {
            if(!TMMineClass_FromCoachActivity.pageType_受邀课程.equals(pageType)){
                Intent intent=new Intent(context, TMClassDetailActivity.class);
                intent.putExtra("Para_ClassId",data.get(position).getLessonId());
                context.startActivity(intent);
                TMPageAnimUtils.skipDefailAnim((Activity) context);
            }
        });
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        int type;
        switch (getListType()){
            case ListType_Class : type=ItmeType_Class;break;
            case ListType_Demand :
            default:
                // Demand type strings map first to an index and then to a view type, and any
                // string outside the four known ones ends up as ShenQing. For example "invite"
                // gives index 1 and view type 2, while "other" gives -1 and view type 4.
                String typeStr=getData().get(position).getMineCoachDemandType();
                int actuallyType=-1;
                switch (typeStr){
                    case "indent1":actuallyType=0;break;
                    case "invite":actuallyType=1;break;
                    case "indent2":actuallyType=2;break;
                    case "shenQing":actuallyType=3;break;
                }
                switch (actuallyType){
                    case 0:type=ItemType_Demand_Indent1;break;
                    case 1:type=ItemType_Demand_Invite;break;
                    case 2:type=ItemType_Demand_Indent2;break;
                    default:type=ItemType_Demand_ShenQing;break;
                }
                break;
        }
        return type;
    }

    @Override
    public int getBaseRecyclerItemCount() {
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMCoachStudentMoudleVo> getViewHolder(ViewGroup parent, int viewType) {
        // Pairs each view type with its view class; the casts in initItemView depend on this
        // pairing, so the two switches must change together. Unknown types fall back to the
        // divider view.
        TMBaseViewHolderFromRecycler<TMCoachStudentMoudleVo> holder=null;
        switch (viewType){
            case (ItmeType_Class):
            case (ItemType_Demand_Invite):
            case (ItemType_Demand_ShenQing):
                TMBaseView itemview = new TMMineClass_FromCoachItem(context);
                holder=new TMBaseViewHolderFromRecycler<>(itemview);
                break;
            case (ItemType_Demand_Indent1):
            case (ItemType_Demand_Indent2):
            default:
                TMBaseView divider = new TMCoachMoudleFenGeView(context);
                holder=new TMBaseViewHolderFromRecycler<>(divider);
                break;
        }
        return holder;
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMCoachStudentMoudleVo> data, int viewType) {
        switch (viewType){
            case (ItmeType_Class):
            case (ItemType_Demand_Invite):
            case (ItemType_Demand_ShenQing):
                holder.baseItemView.setViewType(pageType).setData(data.get(position));
                TMMineClass_FromCoachItem itemView = (TMMineClass_FromCoachItem) holder.baseItemView;
                // The listener is replaced on each bind so a reused card reports the current row's
                // position; viewClickListener is read at click time, so it may be set after
                // binding.
                itemView.setMineClass_FromCoachViewClickListener(new TMMineClass_FromCoachItem.MineClass_FromCoachViewClickListener() {
                    @Override
                    public void inputCode(String classId) {
                        if(viewClickListener!=null) viewClickListener.inputCode(classId,position);
                    }

                    @Override
                    public void demandRelease(String demandId) {
                        if(viewClickListener!=null) viewClickListener.demandRelease(demandId,position);
                    }
                });
                break;
            // Divider rows take nothing from the record; only their caption differs between the
            // two indent types.
            case (ItemType_Demand_Indent1):
                ((TMCoachMoudleFenGeView)holder.baseItemView).setFenGeText("待确认");
                break;
            case (ItemType_Demand_Indent2):
                ((TMCoachMoudleFenGeView)holder.baseItemView).setFenGeText("待学员确认");
                break;
        }
    }

    /**
     * Null until set; both forwarded callbacks are skipped while it is null.
     */
    MineClass_FromCoachViewClickListener viewClickListener;
    public TMMineClass_FromCoachRecycler setMineClass_FromCoachViewClickListener(MineClass_FromCoachViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
        return this;
    }

    /**
     * Callbacks carry the row position along with the id passed up from the card.
     */
    public interface MineClass_FromCoachViewClickListener{
        void inputCode(String authCode,int position);
        void demandRelease(String TeachingDemandid,int position);
    }
}
