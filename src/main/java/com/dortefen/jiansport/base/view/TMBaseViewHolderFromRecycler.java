/*
 * View holder that keeps its item view in the field matching the constructor used, such as
 * baseItemView for a TMBaseView or text for a TextView; the other fields stay null. Java picks the
 * constructor by the argument's declared type, so a TextView passed as a View lands in itemView,
 * not text.
 */
package com.dortefen.jiansport.base.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * @desc viewHolder 相关定义
 */

public class TMBaseViewHolderFromRecycler<T> extends RecyclerView.ViewHolder {
   /**
    * Hides the inherited ViewHolder.itemView and is set only by the View constructor, so read it
    * only on holders built that way.
    */
   public View itemView;//仅有一个控件的ViewHolder使用
    public  ImageView img;
    public TextView text;
    public RelativeLayout rl;
    public LinearLayout ll;
    public TMBaseView<T> baseItemView;

    public TMBaseViewHolderFromRecycler(TMBaseView itemView){
        super(itemView);
        this.baseItemView = itemView;
    }

    public TMBaseViewHolderFromRecycler(View itemView){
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

    public TMBaseViewHolderFromRecycler(RelativeLayout itemView){
        super(itemView);
        this.rl = itemView;
    }

    public TMBaseViewHolderFromRecycler(LinearLayout itemView){
        super(itemView);
        this.ll = itemView;
    }

}
