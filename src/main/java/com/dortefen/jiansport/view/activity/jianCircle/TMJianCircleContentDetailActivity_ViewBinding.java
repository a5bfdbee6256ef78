/*
 * Binds the views of TMJianCircleContentDetailActivity. Eight of them are clickable: the back,
 * more, portrait, two image, send, prise and share views. The text, comment, input, nine-image
 * recycler and video player views are only stored. Every click, whichever view it comes from, goes
 * to circleOneImgContentDetailClick, which gets the tapped view and must tell them apart by id.
 * Lookups run once in the constructor against a root view. unbind clears the activity's fields and
 * detaches the eight listeners, after which this object cannot be used again.
 */
package com.dortefen.jiansport.view.activity.jianCircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.circle.TMJianCircleNineImgRecycler;
import com.dortefen.jiansport.expand.view.TMPingLunView;

public class TMJianCircleContentDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the views. It is null after unbind, and that null is what blocks a second
     * unbind.
     */
    private TMJianCircleContentDetailActivity target;

    /**
     * The eight clickable views, kept so unbind can still reach them after the activity's fields
     * are nulled.
     */
    private View view2131756242;
    private View view2131756250;
    private View view2131756251;
    private View view2131756261;
    private View view2131756246;
    private View view2131756244;
    private View view2131756257;
    private View view2131756259;

    @UiThread
    public TMJianCircleContentDetailActivity_ViewBinding(TMJianCircleContentDetailActivity target) {
        // With the decor view as root, lookups cover the whole window, so the activity's content
        // view has to be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TMJianCircleContentDetailActivity_ViewBinding(final TMJianCircleContentDetailActivity target, View source) {
        // target is declared final because each anonymous listener below captures it to call the
        // click handler.
        this.target = target;

        View view;
        // Pattern for each clickable view: find it as a View, with a description naming both the
        // field and the method; cast it to the field type; remember it; then attach a listener. A
        // missing id or a wrong type throws with that description.
        view = Utils.findRequiredView(source, R.id.circle_one_big_img_content_detail_back_rl, "field 'backRl' and method 'circleOneImgContentDetailClick'");
        target.backRl = Utils.castView(view, R.id.circle_one_big_img_content_detail_back_rl, "field 'backRl'", RelativeLayout.class);
        view2131756242 = view;
        // Debouncing stops a second quick tap from reaching the handler while the first is still
        // being processed. For example, tapping send twice in rapid succession gives one handler
        // call, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.circleOneImgContentDetailClick(p0);
            }
        });
        // Views that are not clickable use a single lookup-and-cast call and get no listener.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.circle_one_big_img_content_detail_title_text, "field 'titleText'", TextView.class);
        target.contentText = Utils.findRequiredViewAsType(source, R.id.circle_one_big_img_content_detail_content_text, "field 'contentText'", TextView.class);
        // Both image views route to the same handler as the back row, so the handler sees which
        // one was tapped only through the view passed in.
        view = Utils.findRequiredView(source, R.id.circle_guanfang_one_big_img_content_detail_img, "field 'guanFangImg' and method 'circleOneImgContentDetailClick'");
        target.guanFangImg = Utils.castView(view, R.id.circle_guanfang_one_big_img_content_detail_img, "field 'guanFangImg'", ImageView.class);
        view2131756250 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.circleOneImgContentDetailClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.circle_user_one_big_img_content_detail_img, "field 'userOneBigImg' and method 'circleOneImgContentDetailClick'");
        target.userOneBigImg = Utils.castView(view, R.id.circle_user_one_big_img_content_detail_img, "field 'userOneBigImg'", ImageView.class);
        view2131756251 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.circleOneImgContentDetailClick(p0);
            }
        });
        // App-specific view classes are bound in the same way. The cast checks only that the found
        // view is an instance of the declared class.
        target.pinglunView = Utils.findRequiredViewAsType(source, R.id.circle_one_big_img_content_detail_pinglun_view, "field 'pinglunView'", TMPingLunView.class);
        target.edt = Utils.findRequiredViewAsType(source, R.id.circle_one_big_img_content_detail_edt, "field 'edt'", EditText.class);
        target.shareAndPriseLl = Utils.findRequiredViewAsType(source, R.id.circle_one_big_img_content_detail_share_and_prise_ll, "field 'shareAndPriseLl'", LinearLayout.class);
        target.priseText = Utils.findRequiredViewAsType(source, R.id.circle_one_big_img_content_detail_prise_text, "field 'priseText'", TextView.class);
        target.shareText = Utils.findRequiredViewAsType(source, R.id.circle_one_big_img_content_detail_share_text, "field 'shareText'", TextView.class);
        // The send text is clickable, while the input field bound just above it is only stored.
        view = Utils.findRequiredView(source, R.id.circle_one_big_img_content_detail_send_text, "field 'sendText' and method 'circleOneImgContentDetailClick'");
        target.sendText = Utils.castView(view, R.id.circle_one_big_img_content_detail_send_text, "field 'sendText'", TextView.class);
        view2131756261 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.circleOneImgContentDetailClick(p0);
            }
        });
        target.pageTitleText = Utils.findRequiredViewAsType(source, R.id.circle_one_big_img_content_detail_page_title_text, "field 'pageTitleText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.circle_one_big_img_content_detail_portrait_img, "field 'portraitImg' and method 'circleOneImgContentDetailClick'");
        target.portraitImg = Utils.castView(view, R.id.circle_one_big_img_content_detail_portrait_img, "field 'portraitImg'", ImageView.class);
        view2131756246 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.circleOneImgContentDetailClick(p0);
            }
        });
        target.nickText = Utils.findRequiredViewAsType(source, R.id.circle_one_big_img_content_detail_nick_text, "field 'nickText'", TextView.class);
        // The nine-image recycler and the video player are stored without listeners. Any
        // interaction with them is set up elsewhere, not by this binding.
        target.nineImgRecycler = Utils.findRequiredViewAsType(source, R.id.jian_sport_content_detail_sudoku_img_recycler, "field 'nineImgRecycler'", TMJianCircleNineImgRecycler.class);
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.jian_sport_content_detail_viedoview, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
        view = Utils.findRequiredView(source, R.id.content_detail_more_rl, "field 'moreRl' and method 'circleOneImgContentDetailClick'");
        target.moreRl = Utils.castView(view, R.id.content_detail_more_rl, "field 'moreRl'", RelativeLayout.class);
        view2131756244 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.circleOneImgContentDetailClick(p0);
            }
        });
        // Stored only; no listener is attached.
        target.bigRl = Utils.findRequiredViewAsType(source, R.id.tm_jian_sport_one_img_content_detail_activity, "field 'bigRl'", RelativeLayout.class);
        // The prise and share rows are clickable, while the text views inside them, bound earlier,
        // are only stored. Taps on the text therefore reach the handler through the row.
        view = Utils.findRequiredView(source, R.id.circle_one_big_img_content_detail_prise_rl, "field 'priseRl' and method 'circleOneImgContentDetailClick'");
        target.priseRl = Utils.castView(view, R.id.circle_one_big_img_content_detail_prise_rl, "field 'priseRl'", RelativeLayout.class);
        view2131756257 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.circleOneImgContentDetailClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.circle_one_big_img_content_detail_share_rl, "field 'shareRl' and method 'circleOneImgContentDetailClick'");
        target.shareRl = Utils.castView(view, R.id.circle_one_big_img_content_detail_share_rl, "field 'shareRl'", RelativeLayout.class);
        view2131756259 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.circleOneImgContentDetailClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TMJianCircleContentDetailActivity target = this.target;
        // Throws on a repeated call, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all twenty bound fields, so the activity keeps no reference to these views after
        // unbind.
        target.backRl = null;
        target.titleText = null;
        target.contentText = null;
        target.guanFangImg = null;
        target.userOneBigImg = null;
        target.pinglunView = null;
        target.edt = null;
        target.shareAndPriseLl = null;
        target.priseText = null;
        target.shareText = null;
        target.sendText = null;
        target.pageTitleText = null;
        target.portraitImg = null;
        target.nickText = null;
        target.nineImgRecycler = null;
        target.videoPlayer = null;
        target.moreRl = null;
        target.bigRl = null;
        target.priseRl = null;
        target.shareRl = null;

        // Removing each listener drops the captured activity reference held by the view; the
        // stored view itself is then released.
        view2131756242.setOnClickListener(null);
        view2131756242 = null;
        view2131756250.setOnClickListener(null);
        view2131756250 = null;
        view2131756251.setOnClickListener(null);
        view2131756251 = null;
        view2131756261.setOnClickListener(null);
        view2131756261 = null;
        view2131756246.setOnClickListener(null);
        view2131756246 = null;
        view2131756244.setOnClickListener(null);
        view2131756244 = null;
        view2131756257.setOnClickListener(null);
        view2131756257 = null;
        view2131756259.setOnClickListener(null);
        view2131756259 = null;
    }
}
