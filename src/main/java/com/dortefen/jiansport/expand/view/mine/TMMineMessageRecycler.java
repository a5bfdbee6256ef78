/*
 * Shows the user's messages as a vertical refreshable list and sends each tap to the page for the
 * message's target. The list's type, read via getListType, is stamped on every row view as it is
 * created, and TMMineMessageItem uses it to pick the wording. All rows share one view type, so the
 * item count is just the data size and each holder only needs new data on bind. A tap reads the
 * tapped message's fromTo code and fromId and opens the matching activity, venue, user, article or
 * topic page.
 */
package com.dortefen.jiansport.expand.view.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.base.view.TMBaseRefreshRecycler;
import com.dortefen.jiansport.base.view.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.wenzhang.TMWenZhangDetailActivity;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.view.activity.activity.TMActivityDetailActivity;
import com.dortefen.jiansport.view.activity.topic.TMJoinTopicDetailActivity;
import com.dortefen.jiansport.moudle.venue.page.TMVenueDetailActivity;
import com.dortefen.jiansport.vo.TMUserContentVo;
import com.dortefen.jiansport.vo.message.TMMineMessageVo;

import java.util.List;

public class TMMineMessageRecycler extends TMBaseRefreshRecycler<TMMineMessageVo> {
    public TMMineMessageRecycler(Context context) {
        super(context);
    }

    public TMMineMessageRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMMineMessageRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        // A new manager is made on every call, so each caller gets its own instance.
        return new LinearLayoutManager(context);
    }

    @Override
    public void onCreate() {
        // The listener gets the whole data list and the tapped index, so each branch reads
        // data.get(position) rather than a single item.
        setItemClickListener((view, data, position) -> {
            // Codes not handled below, or a null code, do nothing on tap; a null code would make
            // the string switch throw a NullPointerException.
            switch (data.get(position).getFromTo()) {
                case "1":
                    Intent activityDetailIntent = new Intent(context, TMActivityDetailActivity.class);
                    activityDetailIntent.putExtra("Para_ActivityId", data.get(position).getFromId());
                    // "1" is the page-type value this list sends to the activity detail page.
                    activityDetailIntent.putExtra("Para_Page_Type", "1");
                    context.startActivity(activityDetailIntent);

                    // Every branch runs the page transition after startActivity on an
                    // Activity-cast context, so the list must sit inside an Activity.
                    TMPageAnimUtils.skipDefailAnim((Activity) context);
                    break;
                case "2":
                    Intent venueDetailIntent = new Intent(context, TMVenueDetailActivity.class);
                    venueDetailIntent.putExtra("Para_Venue_Id", data.get(position).getFromId());
                    context.startActivity(venueDetailIntent);
                    TMPageAnimUtils.skipDefailAnim((Activity) context);
                    break;
                case "3":
                    Intent userDetailIntent = new Intent(context, TMUserDetailActivity.class);
                    userDetailIntent.putExtra("Para_User_Id", data.get(position).getFromId());
                    context.startActivity(userDetailIntent);
                    TMPageAnimUtils.skipDefailAnim((Activity) context);
                    break;
                case "4":
                    // Articles are not opened directly: fromId and the current user id are posted
                    // first, and the page opens only when the listener delivers the result, using
                    // the id from that response rather than from the message.
                    new TMRequestConnectorUtil().postContentDetal(data.get(position).getFromId(), getUserId(), new TMOneStateListener<TMUserContentVo>() {
                        @Override
                        public void result(TMUserContentVo vo) {
                            Intent intent = new Intent(context, TMWenZhangDetailActivity.class);
                            intent.putExtra("Para_WenZhang_Id", vo.getFromId());
                            context.startActivity(intent);
                            TMPageAnimUtils.skipDefailAnim((Activity) context);
                        }
                    });
                    break;

                // Codes 8 and 20 open the same topic page and pass the code along with the id, so
                // that page can tell the two kinds apart.
                case "8":
                    Intent topicIntent1 = new Intent(context, TMJoinTopicDetailActivity.class);
                    topicIntent1.putExtra("Para_From_To", data.get(position).getFromTo());
                    topicIntent1.putExtra("Para_From_Id", data.get(position).getFromId());
                    context.startActivity(topicIntent1);

                    TMPageAnimUtils.skipDefailAnim((Activity) context);
                    break;
                case "20":
                    Intent topicIntent = new Intent(context, TMJoinTopicDetailActivity.class);
                    topicIntent.putExtra("Para_From_To", data.get(position).getFromTo());
                    topicIntent.putExtra("Para_From_Id", data.get(position).getFromId());
                    context.startActivity(topicIntent);

                    TMPageAnimUtils.skipDefailAnim((Activity) context);
                    break;

            }


        });
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // Returning a constant 0 keeps one row layout for every position; the message kind comes
        // from the list type instead.
        return 0;
    }

    @Override
    public int getBaseRecyclerItemCount() {
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMMineMessageVo> getViewHolder(ViewGroup parent, int viewType) {
        // getListType is read when each holder is made, so changing the list type later does not
        // change rows already created.
        return new TMBaseViewHolderFromRecycler<>(new TMMineMessageItem(context).setViewType(getListType()));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMMineMessageVo> data, int viewType) {
        // Only the data changes per bind; the row's wording follows the type set when the holder
        // was made.
        holder.baseItemView.setData(data.get(position));
    }
}
