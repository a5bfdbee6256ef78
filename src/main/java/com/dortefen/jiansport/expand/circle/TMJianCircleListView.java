/*
 * A refresh list view subclass that only adds a list-type string, set to List_Type_Circle by
 * default, and keeps the context it was built with.
 */
package com.dortefen.jiansport.expand.circle;

import android.content.Context;
import android.util.AttributeSet;

import com.dortefen.jiansport.expand.refreshListView.TMRefreshListView;

public class TMJianCircleListView extends TMRefreshListView {

    public static final String List_Type_Circle = "List_Type_Circle";
    public static final String List_Type_Splendid_Moment = "List_Type_Splendid_Moment";
    public static final String List_Type_Hot_Topic = "List_Type_Hot_Topic";

    /**
     * Holds one of the three List_Type constants above; the field is private and has no setter, so
     * it stays List_Type_Circle.
     */
    private String listType = List_Type_Circle;
    Context context;

    public TMJianCircleListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public TMJianCircleListView(Context context) {
        // Chains with null attributes and then style 0, so every constructor path ends in the
        // three-argument one that stores the context.
        this(context, null);
    }

    public TMJianCircleListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
