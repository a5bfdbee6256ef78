/* Stand-in for com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener (SmartRefreshLayout 1.0.x, not served): both listeners in one. */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadmoreListener extends OnRefreshListener, OnLoadmoreListener {
}
