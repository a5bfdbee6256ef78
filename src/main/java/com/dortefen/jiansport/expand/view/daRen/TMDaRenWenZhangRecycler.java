/*
 * Vertical list whose setData attaches an adapter that builds each row as a
 * TMDaRenDetailWenZhangListItemView from the stored context.
 */
package com.dortefen.jiansport.expand.view.daRen;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class TMDaRenWenZhangRecycler extends RecyclerView {

  Context context;

  public TMDaRenWenZhangRecycler(Context context) {
    this(context, null);
  }

  public TMDaRenWenZhangRecycler(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TMDaRenWenZhangRecycler(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Kept so that the inner adapter can construct row views.
    this.context = context;
    // Set once here, so setData only needs to attach an adapter.
    this.setLayoutManager(new LinearLayoutManager(context));
  }

  public void setData() {

    // Each call attaches a fresh adapter, replacing any earlier one.
    this.setAdapter(new MyAdapter());
  }

  // Adapter -> holder
  private class ViewHolder extends RecyclerView.ViewHolder {
    /**
     * Typed reference to the row view, so callers need no cast from the base holder's view.
     */
    TMDaRenDetailWenZhangListItemView itemView;

    public ViewHolder(TMDaRenDetailWenZhangListItemView itemView) {
      super(itemView);
      this.itemView = itemView;
    }
  }

  private class MyAdapter extends RecyclerView.Adapter<ViewHolder> {
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      TMDaRenDetailWenZhangListItemView view = new TMDaRenDetailWenZhangListItemView(context);

      return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
      return 0;
    }
  }
}
