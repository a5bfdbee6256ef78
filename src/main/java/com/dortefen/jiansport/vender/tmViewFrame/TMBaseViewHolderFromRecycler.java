/*
 * A RecyclerView holder that keeps its item view in a typed field chosen by the constructor
 * overload, so adapters can use it without casting.
 */
package com.dortefen.jiansport.vender.tmViewFrame;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TMBaseViewHolderFromRecycler<T> extends RecyclerView.ViewHolder {

    public TextView text;
    public ImageView img;
    public RelativeLayout rl;
    public LinearLayout ll;
    /**
     * This field hides ViewHolder's own itemView. Only the View constructor sets it; every other
     * constructor leaves it null.
     */
    public View itemView;
    public TMBaseView<T> baseItemView;

    public TMBaseViewHolderFromRecycler(View itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    public TMBaseViewHolderFromRecycler(TextView itemView){
        super(itemView);
        this.text = itemView;
    }

    public TMBaseViewHolderFromRecycler(ImageView itemView){
        super(itemView);
        this.img = itemView;
    }

    /**
     * A TMBaseView is also a RelativeLayout, but a reference typed as TMBaseView selects this more
     * specific overload, so baseItemView is set and rl stays null.
     */
    public TMBaseViewHolderFromRecycler(TMBaseView itemView){
        super(itemView);
        this.baseItemView = itemView;
    }

    public TMBaseViewHolderFromRecycler(RelativeLayout itemView){
        super(itemView);
        this.rl  = itemView;
    }

    public TMBaseViewHolderFromRecycler(LinearLayout itemView){
        super(itemView);
        this.ll  = itemView;
    }
}
