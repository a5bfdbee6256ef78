/*
 * A TextView that switches between a collapsed and an expanded look. The collapsed look limits the
 * view to two lines and cuts off the end. Each constructor, setFullString and setExpanded all end
 * by calling applyState, so the line limit always matches the current expanded flag. The text
 * itself is set only through setFullString.
 */
package com.dortefen.jiansport.expand.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 可收起的文字：收起时只显示前 COLLAPSED_LINES 行（末尾省略号），展开时显示全文。
 * 用 setFullString 设置全文，setExpanded 切换。
 */
public class CollapsibleTextView extends TextView {

    public static final int COLLAPSED_LINES = 2;

    private String fullString = "";
    private boolean expanded = false;

    public CollapsibleTextView(Context context) {
        super(context);
        // Applying the state in the constructor means a new view starts collapsed. This replaces
        // any maxLines or ellipsize values set in XML.
        applyState();
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyState();
    }

    public CollapsibleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyState();
    }

    /**
     * 全文，null 当作空字符串
     */
    public void setFullString(String fullString) {
        this.fullString = fullString == null ? "" : fullString;
        // The text is set before the state is applied, so the new text is shown with the current
        // line limit.
        setText(this.fullString);
        applyState();
    }

    public String getFullString() {
        return fullString;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        applyState();
    }

    public boolean isExpanded() {
        return expanded;
    }

    private void applyState() {
        if (expanded) {
            setMaxLines(Integer.MAX_VALUE);
            // Ellipsizing is turned off when expanded, so none of the full text is cut off.
            setEllipsize(null);
        } else {
            setMaxLines(COLLAPSED_LINES);
            setEllipsize(TextUtils.TruncateAt.END);
        }
    }
}
