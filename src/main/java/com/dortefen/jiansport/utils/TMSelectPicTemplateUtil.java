/*
 * Opens the picture-template page from an activity screen or a lesson screen, and holds the
 * listener that should receive the chosen template. One shared instance keeps the Context from the
 * call that created it. Callers chain getInstance, setPicResultListener and a select method.
 * destory drops the shared reference, so the next getInstance binds a fresh Context. Page launches
 * are throttled through the shared TMTimeRestraint gate.
 */
package com.dortefen.jiansport.utils;

import android.content.Context;
import android.content.Intent;

import com.dortefen.jiansport.view.activity.fabu.TMPicTemplateActivity;

/**
 * 图片模板选择
 */
public class TMSelectPicTemplateUtil {
    /**
     * Captured when the instance is created; context arguments to later getInstance calls are
     * ignored until destory clears the instance.
     */
    Context context;
    private static TMSelectPicTemplateUtil tmSelectPicTemplateUtil;
    private ReleaseActivitySelectPicResultListener picResultListener;

    private TMSelectPicTemplateUtil(Context context) {
        this.context = context;
    }

    public static TMSelectPicTemplateUtil getInstance(Context context) {
        if (tmSelectPicTemplateUtil == null) {
            tmSelectPicTemplateUtil = new TMSelectPicTemplateUtil(context);
        }
        return tmSelectPicTemplateUtil;
    }

    /**
     * 从活动页面进入
     */
    public TMSelectPicTemplateUtil selectFromActivity(String sportId) {
        // Throttled by the app-wide click gate: a launch within 1100 ms of any accepted gated
        // click is skipped without notice, but this is still returned for chaining.
        if (TMTimeRestraint.getInstance().isCanClick()) {
            Intent intent = new Intent(context, TMPicTemplateActivity.class);
            intent.putExtra("Para_Sport_Category_Id", sportId);
            intent.putExtra("Para_Page_Type", TMPicTemplateActivity.PageType_Activity);
            context.startActivity(intent);
        }
        return this;
    }

    /**
     * 从课程页面进入
     */
    public TMSelectPicTemplateUtil selectFromLesson(String sportId) {
        if (TMTimeRestraint.getInstance().isCanClick()) {
            Intent intent = new Intent(context, TMPicTemplateActivity.class);
            intent.putExtra("Para_Sport_Category_Id", sportId);
            // The only difference from selectFromActivity is this page-type value, which tells the
            // template page which screen opened it.
            intent.putExtra("Para_Page_Type", TMPicTemplateActivity.PageType_Lesson);
            context.startActivity(intent);
        }
        return this;
    }

    public ReleaseActivitySelectPicResultListener getPicResultListener() {
        return picResultListener;
    }

    public TMSelectPicTemplateUtil setPicResultListener(ReleaseActivitySelectPicResultListener picResultListener) {
        this.picResultListener = picResultListener;
        return this;
    }


    public void destory() {
        // Clears only the static reference. The listener stays on this object, so a caller still
        // holding the object keeps the old listener.
        tmSelectPicTemplateUtil = null;
    }

    public interface ReleaseActivitySelectPicResultListener {
        void result(String url, String isPublishLocal, String id);
    }

    /**
     * 课程页的模板图片回调：图片、运动名称、运动id
     */
    public interface ISelectPicType2Listener extends ReleaseActivitySelectPicResultListener {
        void onPicType2ResultListener(String imgId, String sportTitle, String templateId);

        /**
         * Maps the general callback onto the lesson form by position: url becomes imgId,
         * isPublishLocal becomes sportTitle, and id becomes templateId.
         */
        @Override
        default void result(String url, String isPublishLocal, String id) {
            onPicType2ResultListener(url, isPublishLocal, id);
        }
    }
}
