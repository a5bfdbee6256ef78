/*
 * A pop-up window listing venues; picking one reports it to the owner and closes the window. The
 * recycler's own select callback is bridged to this class's listener. That listener has the same
 * shape but is a separate interface type, so callers only deal with the pop. Two close targets,
 * the close row and a separate close view, both just hide the pop. Data goes in through setData,
 * which forwards it to the recycler.
 */
package com.dortefen.jiansport.moudle.jianSportClassRoom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vo.venue.TMVenueVo;

import java.util.List;

public class TMApparatusMineLocateVenuePop extends TMBasePopWindow {

    TMApparatusMineLocateVenueRecycler recycler;
    LinearLayout groupLl;
    RelativeLayout closeRl;
    View closeView;

    public interface ApparatusMineLocateVenueSelectListener {
        void select(TMVenueVo vo);
    }
    /**
     * May stay null; a selection then just closes the pop.
     */
    ApparatusMineLocateVenueSelectListener apparatusMineLocateVenueSelectListener;

    public TMApparatusMineLocateVenuePop(Context context, boolean isCanBack) {
        super(context, isCanBack);
    }

    public TMApparatusMineLocateVenuePop(Context context) {
        super(context);
    }

    public TMApparatusMineLocateVenuePop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_apparatus_mine_locate_venue_pop;
    }

    @Override
    protected int getPopHeight() {
        // wrap content
        return -2;
    }

    /**
     * Clicks are wired in initView instead, so this hook is left empty.
     */
    @Override
    protected void setClickListener() {

    }

    @Override
    protected void initView() {
        recycler = bind(R.id.apparatus_mine_locate_venue_recycler);
        groupLl = bind(R.id.apparatus_mine_locate_venue_group_ll);
        closeRl = bind(R.id.apparatus_mine_locate_venue_pop_close_rl);
        closeView = bind(R.id.apparatus_mine_locate_venue_pop_close_view);

        // The pop hides after every selection, whether or not a listener is registered.
        recycler.setApparatusMineLocateVenueSelectListener(data->{
            if(apparatusMineLocateVenueSelectListener != null){
                apparatusMineLocateVenueSelectListener.select(data);
            }
            hidePop();
        });
        closeRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                hidePop();
            }
        });
        closeView.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                hidePop();
            }
        });
    }

    /**
     * recycler is assigned only in initView, so this works only after initView has run.
     */
    public void setData(List<TMVenueVo> data){
        recycler.setData(data);
    }

    /**
     * Returns the inner content group rather than the whole window for the base class's use of
     * this hook.
     */
    @Override
    protected View getAnimBigView() {
        return groupLl;
    }

    public void setApparatusMineLocateVenueSelectListener(ApparatusMineLocateVenueSelectListener apparatusMineLocateVenueSelectListener) {
        this.apparatusMineLocateVenueSelectListener = apparatusMineLocateVenueSelectListener;
    }
}
