/*
 * Lists a coach's sport entries in a non-scrolling vertical RecyclerView, one editable card per
 * TMCoachDemandSportVo. initData installs a fresh adapter over the given list. Each bound card
 * shows the sport type, the teaching age or an arrow when the age is missing, and the slogan when
 * one is present. Taps on the age area, the slogan area and the remove text are forwarded, with
 * the record and its position, to the ModificatieCoachSportListener set by
 * setModificatieCoachSportListener, which is looked up only when a tap occurs.
 */
package com.dortefen.jiansport.expand.view.coach;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.vo.video.TMCoachDemandSportVo;

import java.util.List;

public class TMModificationCoachSportView extends RecyclerView {

    /**
     * Kept so the adapter can inflate rows.
     */
    Context context;

    public TMModificationCoachSportView(Context context) {
        this(context, null);
    }

    public TMModificationCoachSportView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMModificationCoachSportView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        // Vertical scrolling is switched off, so the view does not scroll its own rows in response
        // to drags.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        setLayoutManager(linearLayoutManager);
    }

    /**
     * Each call replaces the adapter and rebuilds every row from the given list, which the adapter
     * keeps by reference.
     */
    public void initData(List<TMCoachDemandSportVo> coachDemandSportVos){
        setAdapter(new MyAdapter(coachDemandSportVos));
    }

    class MyAdapter extends RecyclerView.Adapter<ViewHolder> {

        List<TMCoachDemandSportVo> coachDemandSportVos;
        private MyAdapter(List<TMCoachDemandSportVo> coachDemandSportVos) {
            this.coachDemandSportVos = coachDemandSportVos;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the layout params on the item XML's root are not
            // applied.
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tm_modification_coach_sport_change_item, null));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.sportTypeTitleText.setText(coachDemandSportVos.get(position).getSportTypeTitle());//运动类型
            holder.sportAgeTitleText.setText(coachDemandSportVos.get(position).getTeachingAgeTitle());//从业年限title
            String sportAge = coachDemandSportVos.get(position).getTeachingAge();
            // A null, empty or "0" age counts as not filled in: the arrow shows and the age area
            // becomes tappable. An age of "3" instead hides the arrow and shows "3年".
            if (sportAge == null || "".equals(sportAge) || "0".equals(sportAge)){
                holder.sportAgeRightJianTouText.setVisibility(VISIBLE);
                // Only this branch sets the age-area click handler, so it is wired only for
                // entries whose age is missing.
                holder.ageRl.setOnClickListener((view)->{
                    if (listener != null){
                        listener.modificateSportAge(coachDemandSportVos.get(position), position);
                    }
                });
            }else{
                holder.sportAgeRightJianTouText.setVisibility(GONE);
                holder.sportAgeText.setText(sportAge + "年");//从业年限
            }
            String sportDes = coachDemandSportVos.get(position).getTeachingSlogan();//从业描述
            // A null or empty slogan hides the text view entirely.
            if (sportDes == null || "".equals(sportDes)){
                holder.sportDesText.setVisibility(GONE);
            }else{
                holder.sportDesText.setVisibility(VISIBLE);
                holder.sportDesText.setText(sportDes);
            }
            // The slogan and remove handlers are set on every bind, whatever the age state, and
            // report the position captured at this bind.
            holder.modificateSportDes.setOnClickListener((view)->{
                if (listener != null){
                    listener.modificateSportDes(coachDemandSportVos.get(position), position);
                }
            });
            holder.removeSportText.setOnClickListener((view)->{
                if (listener != null){
                    listener.removeSport(coachDemandSportVos.get(position), position);
                }
            });
        }

        @Override
        public int getItemCount() {
            // initData must be given a non-null list, since its size is read here.
            return coachDemandSportVos.size();
        }
    }

    /**
     * Looks up every child view once per inflated row, so binding avoids repeated findViewById
     * calls.
     */
    private class ViewHolder extends RecyclerView.ViewHolder{

        TextView sportTypeTitleText;//运动类型的title（显示出来是：运动类型）//一直显示

        RelativeLayout ageRl;//从业年限区域的高度点击区域
        TextView sportAgeTitleText;//从业年限的title（显示出来是：从业年限）//一直显示
        TextView sportAgeRightJianTouText;//从业年限区域内的右边的箭头//未填写从业年限时显示
        TextView sportAgeText;//从业年限

        TextView sportDesRightJianTouText;//介绍区域的右边的箭头//一直显示
        TextView sportDesText;//介绍//有介绍时才显示

        RelativeLayout modificateSportDes;//运动描述区域的高度点击区域

        TextView removeSportText;//删除

        public ViewHolder(View itemView) {
            super(itemView);
            sportTypeTitleText = itemView.findViewById(R.id.modification_coach_sport_type_title_text);
            sportAgeTitleText = itemView.findViewById(R.id.modification_coach_sport_age_title_text);
            sportAgeText = itemView.findViewById(R.id.modification_coach_sport_age_text);
            sportAgeRightJianTouText = itemView.findViewById(R.id.modification_coach_sport_age_right_jiantou_text);
            sportDesRightJianTouText = itemView.findViewById(R.id.modification_coach_sport_des_right_jianotu_text);
            sportDesText = itemView.findViewById(R.id.modification_coach_sport_des_text);
            modificateSportDes = itemView.findViewById(R.id.modification_coach_sport_des_rl);
            removeSportText = itemView.findViewById(R.id.modificate_coach_sport_view_remove_sport_text);
            ageRl = itemView.findViewById(R.id.modification_coach_sport_age_rl);
        }
    }

    /**
     * May be null; each tap checks it and does nothing when none is set.
     */
    ModificatieCoachSportListener listener;
    public void setModificatieCoachSportListener(ModificatieCoachSportListener listener){
        this.listener = listener;
    }
    public interface ModificatieCoachSportListener{
        void modificateSportAge(TMCoachDemandSportVo sportVo, int position);
        void modificateSportDes(TMCoachDemandSportVo sportVo, int position);
        void removeSport(TMCoachDemandSportVo sportVo, int position);
    }
}
