/*
 * Shows a scrolling list of community posts, each row with an author avatar, nickname, time,
 * optional text, like count, follow button, and either one cover image or a strip of several
 * images. Callers fill it with initData, append pages with load, and may set the followed-users
 * map and the click listener at any time. The adapter reads the shared list, the map and the
 * listener each time a row is built, so changes appear on the next notify or redraw. Follow, like
 * and row taps go to the listener with that row's post, while avatar taps open the user detail
 * screen directly.
 */
package com.dortefen.jiansport.expand.view;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.photoBrowser.TMPhotoBrowserHelper;
import com.dortefen.jiansport.expand.refreshListView.TMRefreshListView;
import com.dortefen.jiansport.expand.vo.TMPhotoVo;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.vo.TMUserVo;
import com.dortefen.jiansport.vo.communityandprise.TMCommunityVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 有图的评论listview
 *
 */
public class TMPingLunHaveImgListView extends TMRefreshListView {
    /**
     * Created by the first initData or load call; whether it exists decides if later calls build
     * the adapter or only notify it.
     */
    MyAdapter adapter;
    /**
     * Shared with MyAdapter. It can end up being the very list a caller passed in, so a later
     * load's addAll also grows that caller's list.
     */
    List<TMCommunityVo> list = new ArrayList<>();
    Context context;
    TMPingLunHaveImgRecyclerClickListener listener;
    //单张图片的规范宽度、高度
    int signleImgWidth;
    int signleImgHeight;
    //自己已经关注的用户id
    private Map<String, String> myAttentionUserMap = new HashMap<>();

    public TMPingLunHaveImgListView(Context context) {
        this(context, null);
    }

    public TMPingLunHaveImgListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Computes the single-image target size once, from the screen width at construction. For
     * example, with a 1080 px screen and the 60-dip dimension resolving to 180 px, single images
     * are requested 900 px wide at the 360-dip height.
     */
    public TMPingLunHaveImgListView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        //获取单张图片该有的规范宽度、高度
        int screenWidth = Utils.screenWidth(context);
        signleImgWidth = (int) (screenWidth - getResources().getDimension(R.dimen.dimen_60_dip));
        signleImgHeight = (int) getResources().getDimension(R.dimen.dimen_360_dip);
    }

    public void initData(List<TMCommunityVo> list) {
        if (list != null) {
            // An empty list keeps the current rows instead of clearing them, but still refreshes;
            // a null list does nothing, not even a refresh.
            if (list.size() != 0) this.list = list;
            if (adapter == null) {
                adapter = new MyAdapter();
                setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /***
     * 加载更多
     * @param list */
    public void load(List<TMCommunityVo> list) {
        if (list != null && list.size() != 0) {
            if (adapter != null) {
                // Appends the page to the current rows; empty or null pages are ignored by the
                // check above.
                this.list.addAll(list);
                adapter.notifyDataSetChanged();
            } else {
                // Before any adapter exists, the page becomes the backing list itself rather than
                // a copy.
                this.list = list;
                adapter = new MyAdapter();
                setAdapter(adapter);
            }
        }
    }

    /**
     * 记录已关注的用户id
     *
     * @param userList
     */
    public void setMyAttentionUserMap(List<TMUserVo> userList) {
        // Replaces the old set instead of merging; duplicate ids collapse into one key. The list
        // must not be null.
        myAttentionUserMap.clear();
        for (int i = 0; i < userList.size(); i++) {
            myAttentionUserMap.put(userList.get(i).getUserId(), "");
        }
    }

    public void setTMPingLunHaveImgRecyclerClickListener(TMPingLunHaveImgRecyclerClickListener listener) {
        this.listener = listener;
    }

    class MyAdapter extends BaseAdapter {

        private MyAdapter() {
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids are not stable when rows are replaced.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Recycled rows keep the previous post's state, so every visibility, text and listener
            // below is reset on each call in every branch.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.tm_ping_lun_have_img_recycler_item_view, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final ViewHolder finalHolder = holder;

            final TMCommunityVo vo = list.get(position);
            //处理文章的封图、单图、多张图
            if (!"".equals(vo.getImg())) {
                // A value without commas is one image, for example "a.jpg" goes to the cover view,
                // while "a.jpg,b.jpg" goes to the image strip as two URLs.
                if (!vo.getImg().contains(",")) {
                    //说明只有一张图片，所以不需要recycler图片列表只需要显示一张图片就行
                    holder.coverImg.setVisibility(View.VISIBLE);
                    holder.imgRecycler.setVisibility(View.GONE);
                    //按单张图片的规范宽度、高度获取图片地址
                    String imgStr = TMImageUrlUtils.getImgUrl2(vo.getImg(), signleImgWidth, signleImgHeight);
                    //异步加载图片
                    Utils.imgLoadPic(context, imgStr, holder.coverImg, "net");
                    holder.coverImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TMPhotoVo vo1=new TMPhotoVo();
                            vo1.setType("net");
                            // The viewer gets the stored image name, not the resized URL used for
                            // the thumbnail.
                            vo1.setPicName(vo.getImg());
                            TMPhotoBrowserHelper.openPhoneBrowser(context,vo1);
                        }
                    });
                } else {
                    //说明有多张图片需要处理，用recycler列表展示
                    holder.imgRecycler.setVisibility(View.VISIBLE);
                    holder.coverImg.setVisibility(View.GONE);
                    List<String> imgUrlList = new ArrayList<>();
                    // Arrays.asList returns a fixed-size list backed by the split array.
                    imgUrlList = Arrays.asList(vo.getImg().split(","));

                    //多张图片的情况
                    holder.imgRecycler.initData(imgUrlList);
                }
            } else {
                //没有图片则隐藏之
                holder.coverImg.setVisibility(View.GONE);
                holder.imgRecycler.setVisibility(View.GONE);
            }

            //异步加载用户头像
            String protraitImgStr = TMImageUrlUtils.getImgUrl2(vo.getHeadImg(), (int) getResources().getDimension(R.dimen.dimen_76_dip), (int) getResources().getDimension(R.dimen.dimen_76_dip));
            Utils.imgLoadPic(context, protraitImgStr, holder.protraitImg, "net");
            //描述（没有描述则隐藏之）
            holder.desText.setText(vo.getDescription());
            String desStr = vo.getDescription();
            // An empty description hides the text view so it takes no space.
            if (!"".equals(desStr)) {
                holder.desText.setVisibility(View.VISIBLE);
                holder.desText.setText(desStr);
            } else {
                holder.desText.setVisibility(View.GONE);
            }
            //点赞数
            holder.priseNumText.setText(vo.getLikeNum());
            //处理关注按钮
            if (myAttentionUserMap.containsKey(vo.getUserId())) {
                //说明已经关注
                holder.attentionText.setText("已关注");
            } else {
                holder.attentionText.setText("+  关注");
            }
            holder.attentionText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //处理动画
                    Utils.viewClickBigAnim(context, finalHolder.attentionText);
                    if (listener != null) {
                        listener.attentionClick(vo);
                    }
                }
            });
            //昵称
            holder.titleText.setText(vo.getNickName());
            holder.timeTitle.setText(vo.getCreateTimeFormat());

            //点击头像进入个人详情
            holder.protraitImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(context, TMUserDetailActivity.class);
                    // The detail screen receives the post author's id under this extra key.
                    intent.putExtra("Para_User_Id", vo.getUserId());
                    context.startActivity(intent);
                }
            });

            //根据是否已赞设置图标
            TMLogUtils.d("话题评论列表", "isLike:" + vo.getIsLike());
            // Only the exact string "0" shows the unliked icon; any other value, including null,
            // shows the liked one.
            if ("0".equals(vo.getIsLike())) {
                holder.priseIconText.setBackgroundResource(R.mipmap.pinglun_item_unprise);
            } else {
                holder.priseIconText.setBackgroundResource(R.mipmap.pinglun_item_prise);
            }
            holder.priseLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //处理动画
                    Utils.viewClickBigAnim(context, finalHolder.priseIconText);
                    if (listener != null) {
                        listener.priseClick(vo);
                    }
                }
            });
            holder.bigRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Unlike the other handlers, which use the captured post, this reads the
                        // list at click time using the captured position.
                        listener.itemClick(list.get(position));
                    }
                }
            });
            return convertView;
        }
    }

    /**
     * Caches one row's child views so that recycled rows skip findViewById; it is stored as the
     * row's tag.
     */
    class ViewHolder {
        //整个条目
        RelativeLayout bigRl;
        //用户头像
        ImageView protraitImg;
        //封面图片
        ImageView coverImg;

        //图片列表
        TMPingLunViewItemImgRecycler imgRecycler;
        //昵称
        TextView titleText;
        //描述
        TextView desText;
        //时间
        TextView timeTitle;
        //赞数量
        TextView priseNumText;
        //关注按钮
        TextView attentionText;
        //点赞的按钮
        TextView priseIconText;
        LinearLayout priseLl;

        public ViewHolder(View view) {
            //获取用户头像
            protraitImg = (ImageView) view.findViewById(R.id.ping_lun_have_img_recycler_item_portrait_img);
            coverImg = (ImageView) view.findViewById(R.id.ping_lun_have_img_recycler_item_img);
            titleText = (TextView) view.findViewById(R.id.ping_lun_have_img_recycler_item_nick_text);
            timeTitle = (TextView) view.findViewById(R.id.ping_lun_have_img_recycler_item_time_text);
            desText = (TextView) view.findViewById(R.id.ping_lun_have_img_recycler_item_des_text);
            attentionText = (TextView) view.findViewById(R.id.ping_lun_have_img_recycler_item_attention_text);
            priseIconText = (TextView) view.findViewById(R.id.ping_lun_have_img_recycler_item_prise_text);
            priseNumText = (TextView) view.findViewById(R.id.ping_lun_have_img_recycler_item_prise_num_text);

            imgRecycler = (TMPingLunViewItemImgRecycler) view.findViewById(R.id.ping_lun_have_img_recycler_item_img_recycler);
            priseLl = (LinearLayout) view.findViewById(R.id.ping_lun_have_img_recycler_item_prise_ll);
            bigRl = (RelativeLayout) view.findViewById(R.id.ping_lun_have_img_recycler_item_big_rl);
        }

    }

    /**
     * Callbacks get the tapped row's post. The list itself never updates follow labels or like
     * icons in response.
     */
    public interface TMPingLunHaveImgRecyclerClickListener {
        //关注的点击
        void attentionClick(TMCommunityVo vo);

        //赞的点击
        void priseClick(TMCommunityVo vo);

        void itemClick(TMCommunityVo vo);
    }

    public String getUserId() {
        TMShareSqlUtils tmsp = TMShareSqlUtils.getIntance(context);
        String userid = tmsp.getString("userId");
        // An empty stored id is reported as "0".
        if (userid.equals("")) {
            userid = "0";
        }
        return userid;
    }

}
