/*
 * Shows a grid of red packets, each with a countdown in seconds that a Handler lowers once a
 * second. The grid is redrawn on the tick after any value changed. The seconds are stored as
 * strings. When an item reaches zero it switches to its stealable background, and a tap reports it
 * to the registered listener. maxProgress is taken from the starting seconds when items arrive, so
 * each progress bar fills as the countdown runs. startProgress starts the tick loop and
 * endProgress stops it, while getView caches one inflated view per position and trims that cache
 * on another thread.
 */
package com.dortefen.jiansport.view.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.other.TMTouRedPacketImg;
import com.dortefen.jiansport.vo.redpacket.TMTouRedPacketVo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TMTouRedPacketGridViewAdapter extends BaseAdapter {

    Context context;
    List<TMTouRedPacketVo> vo = new ArrayList<>();
    GridView gridView;

    /**
     * The adapter keeps the caller's list itself, so removeAll and addAll change that same list.
     * Only items with seconds above zero get maxProgress set to their starting count.
     */
    public TMTouRedPacketGridViewAdapter(Context context, List<TMTouRedPacketVo> vo,GridView gridView) {
        this.gridView = gridView;
        this.context = context;
        this.vo = vo;
        for (int i = 0; i < vo.size(); i++) {
            if (Integer.parseInt(vo.get(i).getStealSecond()) > 0) vo.get(i).setMaxProgress(Integer.parseInt(vo.get(i).getStealSecond()));
        }
    }


    boolean isRefresh = false;

    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // The redraw shows the values left by the previous tick, and the flag is cleared
                // whether it was set or not. Example with 2 seconds left: tick one lowers it to 1;
                // tick two redraws showing 1 and lowers it to 0; tick three redraws in the
                // stealable state and finds nothing left to count.
                if (isRefresh) notifyDataSetChanged(); isRefresh = false;
                for (int i = 0; i < vo.size(); i++) {
                    if (Integer.parseInt(vo.get(i).getStealSecond()) > 0) {
                        isRefresh = true;
                        vo.get(i).setStealSecond(Integer.toString(Integer.parseInt(vo.get(i).getStealSecond()) - 1));

                    }
                }
                // Each tick schedules the next, so the loop runs until endProgress removes the
                // pending message.
                handler.sendEmptyMessageDelayed(0,1000);
            }
        }
    };

    public void startProgress(){
        handler.sendEmptyMessage(0);
    }

    public void endProgress(){
        handler.removeMessages(0);
    }


    public void removeAll(){
        this.vo.clear();
    }

    /**
     * Incoming items get maxProgress the same way the constructor sets it. Nothing here redraws
     * the grid.
     */
    public void addAll(List<TMTouRedPacketVo> vo) {
        for(int i=0;i<vo.size();i++){
            if (Integer.parseInt(vo.get(i).getStealSecond())>0){
                vo.get(i).setMaxProgress(Integer.parseInt(vo.get(i).getStealSecond()));
            }
        }
        this.vo.addAll(vo);
    }


    public List<TMTouRedPacketVo> getAll() {
        return this.vo;
    }

    @Override
    public int getCount() {
        return vo.size();
    }

    @Override
    public Object getItem(int position) {
        return vo.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private final String TAG = "(偷红包适配器)-";

    /**
     * Inflated item views keyed by grid position. The map is concurrent because the trimming
     * thread removes entries while the UI thread reads and writes it.
     */
    Map<Integer, View> viewMap = new ConcurrentHashMap<>();

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        View cached = viewMap.get(position);
        // A fresh view is inflated when the grid offers nothing to recycle or this position has no
        // cached view. Otherwise the cached view for this position is used and convertView itself
        // is ignored.
        if (convertView == null || cached == null) {
            view = LayoutInflater.from(context).inflate(R.layout.tm_tou_redpacket_gridview_item_, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
            viewMap.put(position, view);
        } else {
            view = cached;
            holder = (ViewHolder) view.getTag();
        }

        // isRemove lets only one trim thread run at a time. With the first visible position at 30
        // and the last at 45, it drops positions 1 to 25 and 50 onward, keeping four items on each
        // side. Because the loop starts at 1, position 0 is never dropped here.
        if (viewMap.size() > 20 && isRemove) {
            isRemove = false;
            new Thread(){
                @Override
                public void run() {
                    for (int i = 1; i < gridView.getFirstVisiblePosition() - 4; i++) {
                        viewMap.remove(i);
                    }

                    for (int i = gridView.getLastVisiblePosition() + 5; i < getCount(); i++) {
                        viewMap.remove(i);
                    }
                    isRemove = true;
                }
            }.start();
        }


        final TMTouRedPacketVo vox = vo.get(position);

        holder.portraitImg.initImg(vox.getHeadImg());

        if (Integer.parseInt(vox.getStealSecond()) <= 0) {
            //可偷红包
            holder.bkLl.setBackgroundResource(R.mipmap.tm_redpacket_can_tou_bk);
            holder.affirmText.setVisibility(View.VISIBLE);
            holder.progressLl.setVisibility(View.GONE);
        } else {
            holder.affirmText.setVisibility(View.GONE);
            holder.progressLl.setVisibility(View.VISIBLE);
            holder.progressBar.setMax(vox.getMaxProgress());
            // Progress is the seconds already elapsed: with a start of 300 and 120 left, the bar
            // shows 180 of 300.
            holder.progressBar.setProgress(vox.getMaxProgress() - Integer.parseInt(vox.getStealSecond()));
            holder.timeText.setText(getTime(Integer.parseInt(vox.getStealSecond())));
            holder.bkLl.setBackgroundResource(R.mipmap.tm_redpacket_not_can_tou_bk);
        }


        holder.bkLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap reads the item's current seconds, so it works once the countdown hits
                // zero even if the grid has not redrawn yet. With no listener set, the tap does
                // nothing.
                if (Integer.parseInt(vox.getStealSecond()) <= 0) {
                    if (listener!=null) listener.click(vox.getGameRedPacketId(),vox.getUserId(),vox.getHeadImg(),
                            vox.getNickName(),vox.getFeeFormat());
                }
            }
        });

        return view;
    }

    private class ViewHolder{
        TMTouRedPacketImg portraitImg; LinearLayout bkLl;  TextView affirmText; LinearLayout progressLl; TextView timeText; ProgressBar progressBar;
        public ViewHolder(View view){
            portraitImg = (TMTouRedPacketImg) view.findViewById(R.id.tou_redpacket_grid_item_portrait_img);
            bkLl = (LinearLayout) view.findViewById(R.id.tou_redpacket_grid_item_ll);
            affirmText = (TextView) view.findViewById(R.id.tou_redpacket_grid_item_qiang_text);
            progressLl = (LinearLayout) view.findViewById(R.id.tou_redpacket_grid_item_progress_ll);
            timeText = (TextView) view.findViewById(R.id.tou_redpacket_grid_item_time_text);
            progressBar = (ProgressBar) view.findViewById(R.id.tou_redpacket_grid_item_pro);
        }
    }

    /**
     * Formats seconds as mm:ss with two-digit padding: 45 gives "00:45" and 125 gives "02:05".
     * Minutes are not capped, so 6000 gives "100:00".
     */
    private String getTime(int dnum) {
        if (dnum >= 60) {
            String o = Integer.toString(dnum / 60);
            if (o.length() < 2) o = "0" + o;
            String t = Integer.toString(dnum % 60);
            if (t.length() < 2) t = "0" + t;
            return o + ":" + t;
        } else {
            String t = Integer.toString(dnum);
            if (t.length() < 2) t = "0" + t;
            return "00:" + t;
        }
    }


    public interface TouRedPacketGridViewItemClickListener{
         void click(String gameRedPacketId,String userId,String headImg,String nickName,String fee);
    }


    TouRedPacketGridViewItemClickListener listener;

    public void setTouRedPacketGridViewItemClickListener(TouRedPacketGridViewItemClickListener listener){
        this.listener = listener;
    }

    private boolean isRemove = true;

}
