/*
 * Fixes the layout to tm_base_recycler_view, applies a subclass-supplied layout manager at init,
 * and feeds incoming pages to the adapter according to adapterState. The first non-null collection
 * creates the adapter. Later ones either replace the list (refresh) or append to it (load more),
 * and page is rolled back when a load-more page comes back empty.
 */
package com.dortefen.jiansport.base.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;

import java.util.Collection;

public abstract  class TMBaseNormalRecycler<T> extends TMBaseRecycler<T> {
    public TMBaseNormalRecycler(Context context) {
        super(context);
    }

    public TMBaseNormalRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMBaseNormalRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract RecyclerView.LayoutManager getLayoutManager();
    @Override
    public void initView() {
        super.initView();
        // This runs during the base constructor, before subclass fields are initialized.
        // getLayoutManager is called twice, and the manager that gets set comes from the second
        // call. A null result only shows a toast.
        if(getLayoutManager()!=null){
            recyclerView.setLayoutManager(getLayoutManager());
        }else{
            WYToast.showShortToast(context,"recycler--layoutManager为空");
        }
    }
    @Override
    public int getLayoutResId() {
        return R.layout.tm_base_recycler_view;
    }

    @Override
    public void setData(Collection<T> datas) {
        // A null collection is ignored: no adapter is created, and neither the empty panel nor
        // page changes.
        if (datas != null) {
            if (adapter == null) {
                // On the first call, the empty panel is shown or hidden before the adapter, which
                // copies datas, is attached.
                setFailViewIsGone(datas);
                adapter = new MyAdapter(datas);
                recyclerView.setAdapter(adapter);
            } else if (adapter != null) {
                switch (adapterState) {
                    case TMNormalRecycler.ADAPTER_REFRESH:
                        // An empty refresh keeps the old items, but setFailViewIsGone still runs
                        // and can show the empty panel.
                        if (datas != null&&datas.size()>0) {
                            adapter.refresh(datas);
                        }
                        setFailViewIsGone(datas);
                        break;
                    case TMNormalRecycler.ADAPTER_LOAD_MORE:
                        // Load more appends even an empty page, and only that empty case shows the
                        // toast.
                        adapter.loadmore(datas);
                        if (datas.size() == 0) {
                            WYToast.showShortToast(context, "亲，没有更多数据了");
                        }
                        break;
                    default:
                        break;
                }
                // For example, an empty load-more result at page 3 sets page to 2. Page 1 is never
                // lowered, and refresh mode leaves page alone.
                if (datas.size() == 0&&page>1&&TMNormalRecycler.ADAPTER_LOAD_MORE.equals(adapterState)) {
                    page--;
                }
            }
        }
    }

    @Override
    public void setDataRetart(Collection<T> datas) {
        if (datas != null) {
            if (adapter == null) {
                setFailViewIsGone(datas);
                adapter = new MyAdapter(datas);
                recyclerView.setAdapter(adapter);
            } else if (adapter != null) {
                switch (adapterState) {
                    case TMNormalRecycler.ADAPTER_REFRESH:
                        if (datas != null) {
                            adapter.refresh(datas);
                        }
                        setFailViewIsGone(datas);
                        break;
                    case TMNormalRecycler.ADAPTER_LOAD_MORE:
                        adapter.loadmore(datas);
                        if (datas.size() == 0) {
                            WYToast.showShortToast(context, "亲，没有更多数据了");
                        }
                        break;
                    default:
                        break;
                }
                if (datas.size() == 0&&page>1&&TMNormalRecycler.ADAPTER_LOAD_MORE.equals(adapterState)) {
                    page--;
                }
            }
        }
    }


}
