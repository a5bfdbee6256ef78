/*
 * Rich-text editor type that adds no behaviour of its own. Each of its three constructors passes
 * its arguments straight to the matching RichEditor constructor, so the view can be created from
 * code or inflated from layout XML.
 */
package com.dortefen.jiansport.expand.view.wenzhang;

import android.content.Context;
import android.util.AttributeSet;

import com.dortefen.jiansport.expand.richeditor.RichEditor;

public class TMFabuWenZhangLoadLabelView extends RichEditor {
    public TMFabuWenZhangLoadLabelView(Context context) {
        super(context);
    }

    public TMFabuWenZhangLoadLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMFabuWenZhangLoadLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
