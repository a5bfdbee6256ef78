/*
 * A card laid over a map for one venue: it inflates its own layout, fills the image, title, sport
 * types and address from a TMVenueVo, and opens the venue detail screen when tapped. popupAnim and
 * closeAnim slide this card and a second view passed in by the caller together along translationY,
 * fading the card in or out. The isPopup flag makes the two calls alternate, so a repeated call of
 * the same kind does nothing. Each call cancels the running animators first and starts from the
 * views' current translations, so an interrupted slide continues from where it stopped.
 */
package com.dortefen.jiansport.expand.view.venue;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.moudle.venue.page.TMVenueDetailActivity;
import com.dortefen.jiansport.vo.venue.TMVenueVo;

public class TMVenueMapPopView extends RelativeLayout {
    public TMVenueMapPopView(Context context) {
        this(context, null);
    }

    public TMVenueMapPopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMVenueMapPopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private Context context;
    ImageView img;
    TextView titleText;
    TextView contentText;
    TextView locateText;
    RelativeLayout bigRl;

    private void initView(){
        // Inflated without a parent and added as this layout's child, so the card content sits one
        // level below this view.
        View view = LayoutInflater.from(context).inflate(R.layout.tm_venue_map_pop_view, null);
        img = (ImageView) view.findViewById(R.id.venue_map_pop_view_img);
        bigRl = (RelativeLayout) view.findViewById(R.id.venue_map_pop_view_big_rl);
        titleText = (TextView) view.findViewById(R.id.venue_map_pop_view_title_text);
        contentText = (TextView) view.findViewById(R.id.venue_map_pop_view_context);
        locateText = (TextView) view.findViewById(R.id.venue_map_pop_view_locatet_text);
        addView(view);
    }


    TMVenueMapPopView.HomeActivityListBaoMingClickListener homeActivityListBaoMingClickListener;
    TMVenueMapPopView.HomeActivityListInitFinsishListener homeActivityListInitFinsishListener;

    /**
     * initFinish is invoked right after the text fields are filled and before the click handler is
     * attached; a null finish listener makes this call throw.
     */
    public void initListView(final TMVenueVo venueVo, TMVenueMapPopView.HomeActivityListBaoMingClickListener homeActivityListBaoMingClickListener,
                             TMVenueMapPopView.HomeActivityListInitFinsishListener homeActivityListInitFinsishListener){
        this.homeActivityListBaoMingClickListener = homeActivityListBaoMingClickListener;
        // The cover URL asks for an image sized to the 262dip by 174dip slot.
        String url = TMImageUrlUtils.getImgUrl2(venueVo.getCoverImg(),
                (int)getResources().getDimension(R.dimen.dimen_262_dip),
                (int)getResources().getDimension(R.dimen.dimen_174_dip));
        Utils.imgLoadPic(context, url, img, "net");
        titleText.setText(venueVo.getTitle());
        contentText.setText(venueVo.getSportTypeTitles());
        locateText.setText(venueVo.getAddress());
        homeActivityListInitFinsishListener.initFinish();
        // A tap anywhere on the card opens venue details with the "Para_Venue_Id" extra; the
        // context must be an Activity for the transition cast.
        bigRl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, TMVenueDetailActivity.class);
                intent.putExtra("Para_Venue_Id", venueVo.getVenueId());
                context.startActivity(intent);
                TMPageAnimUtils.skipDefailAnim((Activity) context);
            }
        });
    }

    public interface HomeActivityListBaoMingClickListener{
        void click();
    }

    public interface HomeActivityListInitFinsishListener{
        void initFinish();
    }


    /**
     * Kept as fields so the next open or close call can cancel whichever animations are still
     * running.
     */
    AnimatorSet set;
    ObjectAnimator animator;
    ObjectAnimator animator2;
    ObjectAnimator alphaAni;


    //关闭
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void closeAnim(View allLl) {
        if (isPopup){
            if(animator != null) {
                animator.cancel();
                this.clearAnimation();
            }
            if(animator2 != null) {
                animator2.cancel();
                allLl.clearAnimation();
            }
            if(alphaAni != null) {
                alphaAni.cancel();
            }

            if(set != null)
            {
                set.cancel();
            }
            // Read after cancelling, so these are the mid-flight positions and the slide back
            // starts there without a jump.
            float start_ll = this.getTranslationY();
            float start_all = allLl.getTranslationY();

            animator = ObjectAnimator.ofFloat(this, "translationY", start_ll, 0);
            set = new AnimatorSet();
            alphaAni = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);
            set.play(animator).with(alphaAni);
            set.setDuration(300);
            set.start();
            animator2 = ObjectAnimator.ofFloat(allLl, "translationY", start_all, 0);
            animator2.setDuration(animDurationTime);
            animator2.start();
            isPopup = false;
        }
    }

    //展开
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void popupAnim(View allLl, float mapHeight) {
        if (!isPopup){

            if(animator != null) {
                animator.cancel();
                this.clearAnimation();
            }
            if(animator2 != null) {
                animator2.cancel();
                allLl.clearAnimation();
            }
            if(alphaAni != null) {
                alphaAni.cancel();
            }

            if(set != null)
            {
                set.cancel();
            }

            float start_ll = this.getTranslationY();
            float start_all = allLl.getTranslationY();

            animator = ObjectAnimator.ofFloat(this, "translationY", start_ll, -(mapHeight));

            set = new AnimatorSet();

            // The fade always starts at alpha 0, even if a close was cut short while the card was
            // still partly visible.
            alphaAni = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f);

            set.play(animator).with(alphaAni);
            set.setDuration(300);
            set.setInterpolator(new DecelerateInterpolator());
            set.start();

            animator2 = ObjectAnimator.ofFloat(allLl, "translationY", start_all, -(mapHeight));
            animator2.setDuration(300);
            animator2.setInterpolator(new DecelerateInterpolator());
            animator2.start();

            isPopup = true;
        }

    }

    HomeActivityListViewCloseListener closeListener;

    public void setCloseListener(HomeActivityListViewCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public interface HomeActivityListViewCloseListener{
        void close();
    }

    /**
     * True from popupAnim until closeAnim; it is public, so an outside write changes which of the
     * two calls takes effect.
     */
    public boolean isPopup = false;

    /**
     * Duration in milliseconds used only for the second view's return in closeAnim.
     */
    private long animDurationTime = 100;

}
