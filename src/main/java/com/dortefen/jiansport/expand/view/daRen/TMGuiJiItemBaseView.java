/*
 * Builds the content views for the different kinds of track entries that subclasses show: dynamic
 * posts, videos, topics, articles and activity cards. Each builder inflates its own layout with no
 * parent, loads remote images through TMImageUrlUtils and ImgUtils, and returns the view for the
 * caller to attach. The image sections choose a layout by how many comma-separated keys the entry
 * has: a single image, four, two, or a three-column grid. Tapping an image opens the photo browser
 * at its index. The size fields it reads belong to subclasses, which must set them before calling
 * any builder.
 */
package com.dortefen.jiansport.expand.view.daRen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.photoBrowser.TMPhotoBrowserHelper;
import com.dortefen.jiansport.expand.vo.TMPhotoVo;
import com.dortefen.jiansport.moudle.community.topic.page.TMTopicDetailActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.view.activity.content.TMDynamicDetailActivity;
import com.dortefen.jiansport.vo.TMActivityVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 轨迹条目的基类：动态、视频、话题、文章、活动等视图
 * 以及各种图片的展示以及 预览
 */
public abstract class TMGuiJiItemBaseView extends TMBaseItemView_FromRes<TMActivityVo> {
    public TMGuiJiItemBaseView(Context context) {
        super(context);
    }

    public TMGuiJiItemBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMGuiJiItemBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Size used for the four-image cells, the grid cells and the preview URLs in the browser
     * lists. Nothing in this class assigns these fields, so they stay 0 until a subclass sets
     * them.
     */
    protected int smailImgW;
    protected int smailImgH;

    /**
     * Size requested for the single cover image in dynamic and topic entries.
     */
    protected int coverImgW;
    protected int coverImgH;

    /**
     * Size requested for the activity card image in getActivityView.
     */
    protected int activityImgW;
    protected int activityImgH;

    protected int headImgW;
    protected int headImgh;

    /**
     * Used as both width and height in the two-image layout, so both cells are requested as
     * squares.
     */
    protected int twoImgW;

    /**
     * Builds a dynamic entry. The image section is picked from the comma-separated key list in
     * getImg. The description line below it opens the dynamic's detail page when tapped.
     */
    protected View getDynamicView(TMActivityVo vo) {
        View img_view = null;
        // An empty key, or one with no comma, takes the single-image layout. Any comma sends the
        // entry to the multi-image branch.
        if ("".equals(vo.getImg()) || !vo.getImg().contains(",")) {
            img_view = LayoutInflater.from(context).inflate(R.layout.tm_guiji_topic_one_img_item, null);
            ImageView img = img_view.findViewById(R.id.daren_detail_sport_guiji_recycler_item_img);
            if ("".equals(vo.getImg())) {
                // The image is hidden when there is no key, but the click listener below is still
                // attached to it.
                img.setVisibility(View.GONE);
            } else {
                img.setVisibility(View.VISIBLE);
                String imgUrl = TMImageUrlUtils.getImgUrl(vo.getImg(), coverImgW, coverImgH);
                ImgUtils.imgLoadPic(context, imgUrl, img, "net");
            }
            // The browser gets the raw key plus the cover-sized URL as the image shown before the
            // full one loads.
            img.setOnClickListener(v -> {
                TMPhotoVo tmPhotoVo = new TMPhotoVo();
                tmPhotoVo.setType("net");
                tmPhotoVo.setPicQiNiuKey(vo.getImg());
                tmPhotoVo.setBrowserBeforeImgUrl(TMImageUrlUtils.getImgUrl(vo.getImg(), coverImgW, coverImgH));
                TMPhotoBrowserHelper.openPhoneBrowser(context, tmPhotoVo, img);
            });
        } else {

            // The key is split on commas, so "a,b,c,d" gives four keys and the four-image layout.
            // String.split drops trailing empty parts, so "a," gives one key and falls through to
            // the grid.
            List<String> imgList = Arrays.asList(vo.getImg().split(","));
            // One list is built for all keys and shared by every click listener below. Each
            // listener passes its own index as a string, so the browser opens on the tapped image
            // and can page through the rest.
            List<TMPhotoVo> photoVoList = new ArrayList<>();
            for (int i = 0; i < imgList.size(); i++) {
                TMPhotoVo tmPhotoVo = new TMPhotoVo();
                tmPhotoVo.setType("net");
                tmPhotoVo.setPicQiNiuKey(imgList.get(i));
                tmPhotoVo.setBrowserBeforeImgUrl(TMImageUrlUtils.getImgUrl(imgList.get(i), smailImgW, smailImgH));
                photoVoList.add(tmPhotoVo);
            }

            if (imgList.size() == 4) {
                img_view = LayoutInflater.from(context).inflate(R.layout.tm_guiji_topic_four_img_item, null);
                ImageView img1 = img_view.findViewById(R.id.user_guiji_four_img_1);
                ImageView img2 = img_view.findViewById(R.id.user_guiji_four_img_2);
                ImageView img3 = img_view.findViewById(R.id.user_guiji_four_img_3);
                ImageView img4 = img_view.findViewById(R.id.user_guiji_four_img_4);

                // Only the height is forced to the small-image height; the width comes from the
                // four-image layout XML.
                setImgLayoutParams(img1, smailImgH);
                setImgLayoutParams(img2, smailImgH);
                setImgLayoutParams(img3, smailImgH);
                setImgLayoutParams(img4, smailImgH);

                ImgUtils.imgLoadPic(context, TMImageUrlUtils.getImgUrl(imgList.get(0), smailImgW, smailImgH), img1, "net");
                ImgUtils.imgLoadPic(context, TMImageUrlUtils.getImgUrl(imgList.get(1), smailImgW, smailImgH), img2, "net");
                ImgUtils.imgLoadPic(context, TMImageUrlUtils.getImgUrl(imgList.get(2), smailImgW, smailImgH), img3, "net");
                ImgUtils.imgLoadPic(context, TMImageUrlUtils.getImgUrl(imgList.get(3), smailImgW, smailImgH), img4, "net");

                img1.setOnClickListener(v -> {
                    TMPhotoBrowserHelper.openPhoneBrowser(context, photoVoList, "0", img1);

                });

                img2.setOnClickListener(v -> {
                    TMPhotoBrowserHelper.openPhoneBrowser(context, photoVoList, "1", img2);

                });

                img3.setOnClickListener(v -> {
                    TMPhotoBrowserHelper.openPhoneBrowser(context, photoVoList, "2", img3);

                });

                img4.setOnClickListener(v -> {
                    TMPhotoBrowserHelper.openPhoneBrowser(context, photoVoList, "3", img4);

                });

            } else if (imgList.size() == 2) {
                img_view = LayoutInflater.from(context).inflate(R.layout.tm_guiji_topic_two_img_item, null);
                ImageView img1 = img_view.findViewById(R.id.user_guiji_two_img_1);
                ImageView img2 = img_view.findViewById(R.id.user_guiji_two_img_2);

                // In the two-image layout, each cell's height is set to twoImgW and its URL asks
                // for a twoImgW square.
                setImgLayoutParams(img1, twoImgW);
                setImgLayoutParams(img2, twoImgW);

                ImgUtils.imgLoadPic(context, TMImageUrlUtils.getImgUrl(imgList.get(0), twoImgW, twoImgW), img1, "net");
                ImgUtils.imgLoadPic(context, TMImageUrlUtils.getImgUrl(imgList.get(1), twoImgW, twoImgW), img2, "net");

                img1.setOnClickListener(v -> {
                    TMPhotoBrowserHelper.openPhoneBrowser(context, photoVoList, "0", img1);

                });

                img2.setOnClickListener(v -> {
                    TMPhotoBrowserHelper.openPhoneBrowser(context, photoVoList, "1", img2);

                });


            } else {


                // Every other count (three, five or more, or a single key left after a trailing
                // comma) goes to a three-column grid. MyAdapter builds its own browser list when a
                // cell is tapped, so photoVoList goes unused on this path.
                img_view = LayoutInflater.from(context).inflate(R.layout.tm_guiji_topic_nine_img_item, null);
                RecyclerView recyclerView = img_view.findViewById(R.id.user_guiji_item_pic_recycler);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
                recyclerView.setLayoutManager(gridLayoutManager);
                recyclerView.setAdapter(new MyAdapter(imgList));
            }

        }
        // Every layout inflated above must contain this text view id; findViewById returns null
        // otherwise.
        TextView desText = img_view.findViewById(R.id.guiji_item_topic_des_text);
        // The title is shown when it is not the empty string; otherwise the description is shown.
        if (!"".equals(vo.getTitle())) {
            desText.setText(vo.getTitle());
        } else {
            desText.setText(vo.getDescription());
        }
        // The cast means this view's context must be an Activity, or a ClassCastException is
        // thrown after the detail page has started.
        desText.setOnClickListener(v -> {
            Intent it = new Intent(context, TMDynamicDetailActivity.class);
            it.putExtra("Para_From_Id", vo.getFromId());
            context.startActivity(it);
            WYPageAnimUtils.skipDefailAnim((Activity) context);

        });
        return img_view;


    }

    /**
     * Builds a video entry from the thumbnail that TMImageUrlUtils derives for the video's first
     * frame, with the title or the description beneath it. No click listener is attached here.
     */
    protected View getVideoView(TMActivityVo vo) {
        View videoView = LayoutInflater.from(context).inflate(R.layout.tm_guiji_topic_video_item, null);
        ImageView img_video = videoView.findViewById(R.id.daren_detail_sport_guiji_recycler_item_video_img);

        String videUrl = TMImageUrlUtils.getVideoOneFrameUrl(vo.getVideo());
        ImgUtils.imgLoadPic(context, videUrl, img_video, "net");

        TextView desText = videoView.findViewById(R.id.guiji_item_topic_des_text);
        if (!("").equals(vo.getTitle())) {
            desText.setText(vo.getTitle());


        } else {
            desText.setText(vo.getDescription());


        }


        return videoView;

    }

    /**
     * Builds a topic entry. A non-empty video key takes precedence and shows the first-frame
     * thumbnail, ignoring any images. Otherwise the image section follows the same rules as
     * getDynamicView.
     */
    protected View getTopicView(TMActivityVo vo) {
        View img_view = null;
        if (!"".equals(vo.getVideo())) {
            // The video layout must also contain guiji_item_topic_des_text, since the description
            // code after the branch reads it from whichever layout was chosen.
            View videoView = LayoutInflater.from(context).inflate(R.layout.tm_guiji_topic_video_item, null);
            ImageView img_video = videoView.findViewById(R.id.daren_detail_sport_guiji_recycler_item_video_img);
            String videUrl = TMImageUrlUtils.getVideoOneFrameUrl(vo.getVideo());
            ImgUtils.imgLoadPic(context, videUrl, img_video, "net");
            img_view = videoView;

        } else {

            if ("".equals(vo.getImg()) || !vo.getImg().contains(",")) {
                img_view = LayoutInflater.from(context).inflate(R.layout.tm_guiji_topic_one_img_item, null);
                ImageView img = img_view.findViewById(R.id.daren_detail_sport_guiji_recycler_item_img);
                if ("".equals(vo.getImg())) {
                    img.setVisibility(View.GONE);
                } else {
                    img.setVisibility(View.VISIBLE);
                    String imgUrl = TMImageUrlUtils.getImgUrl(vo.getImg(), coverImgW, coverImgH);
                    ImgUtils.imgLoadPic(context, imgUrl, img, "net");
                }
                img.setOnClickListener(v -> {
                    TMPhotoVo tmPhotoVo = new TMPhotoVo();
                    tmPhotoVo.setType("net");
                    tmPhotoVo.setPicQiNiuKey(vo.getImg());
                    tmPhotoVo.setBrowserBeforeImgUrl(TMImageUrlUtils.getImgUrl(vo.getImg(), coverImgW, coverImgH));
                    TMPhotoBrowserHelper.openPhoneBrowser(context, tmPhotoVo, img);
                });
            } else {

                List<String> imgList = Arrays.asList(vo.getImg().split(","));
                List<TMPhotoVo> photoVoList = new ArrayList<>();
                for (int i = 0; i < imgList.size(); i++) {
                    TMPhotoVo tmPhotoVo = new TMPhotoVo();
                    tmPhotoVo.setType("net");
                    tmPhotoVo.setPicQiNiuKey(imgList.get(i));
                    tmPhotoVo.setBrowserBeforeImgUrl(TMImageUrlUtils.getImgUrl(imgList.get(i), smailImgW, smailImgH));
                    photoVoList.add(tmPhotoVo);
                }

                if (imgList.size() == 4) {
                    img_view = LayoutInflater.from(context).inflate(R.layout.tm_guiji_topic_four_img_item, null);
                    ImageView img1 = img_view.findViewById(R.id.user_guiji_four_img_1);
                    ImageView img2 = img_view.findViewById(R.id.user_guiji_four_img_2);
                    ImageView img3 = img_view.findViewById(R.id.user_guiji_four_img_3);
                    ImageView img4 = img_view.findViewById(R.id.user_guiji_four_img_4);

                    setImgLayoutParams(img1, smailImgH);
                    setImgLayoutParams(img2, smailImgH);
                    setImgLayoutParams(img3, smailImgH);
                    setImgLayoutParams(img4, smailImgH);

                    ImgUtils.imgLoadPic(context, TMImageUrlUtils.getImgUrl(imgList.get(0), smailImgW, smailImgH), img1, "net");
                    ImgUtils.imgLoadPic(context, TMImageUrlUtils.getImgUrl(imgList.get(1), smailImgW, smailImgH), img2, "net");
                    ImgUtils.imgLoadPic(context, TMImageUrlUtils.getImgUrl(imgList.get(2), smailImgW, smailImgH), img3, "net");
                    ImgUtils.imgLoadPic(context, TMImageUrlUtils.getImgUrl(imgList.get(3), smailImgW, smailImgH), img4, "net");

                    img1.setOnClickListener(v -> {
                        TMPhotoBrowserHelper.openPhoneBrowser(context, photoVoList, "0", img1);

                    });

                    img2.setOnClickListener(v -> {
                        TMPhotoBrowserHelper.openPhoneBrowser(context, photoVoList, "1", img2);

                    });

                    img3.setOnClickListener(v -> {
                        TMPhotoBrowserHelper.openPhoneBrowser(context, photoVoList, "2", img3);

                    });

                    img4.setOnClickListener(v -> {
                        TMPhotoBrowserHelper.openPhoneBrowser(context, photoVoList, "3", img4);

                    });

                } else if (imgList.size() == 2) {
                    img_view = LayoutInflater.from(context).inflate(R.layout.tm_guiji_topic_two_img_item, null);
                    ImageView img1 = img_view.findViewById(R.id.user_guiji_two_img_1);
                    ImageView img2 = img_view.findViewById(R.id.user_guiji_two_img_2);

                    setImgLayoutParams(img1, twoImgW);
                    setImgLayoutParams(img2, twoImgW);

                    ImgUtils.imgLoadPic(context, TMImageUrlUtils.getImgUrl(imgList.get(0), twoImgW, twoImgW), img1, "net");
                    ImgUtils.imgLoadPic(context, TMImageUrlUtils.getImgUrl(imgList.get(1), twoImgW, twoImgW), img2, "net");

                    img1.setOnClickListener(v -> {
                        TMPhotoBrowserHelper.openPhoneBrowser(context, photoVoList, "0", img1);

                    });

                    img2.setOnClickListener(v -> {
                        TMPhotoBrowserHelper.openPhoneBrowser(context, photoVoList, "1", img2);

                    });


                } else {


                    img_view = LayoutInflater.from(context).inflate(R.layout.tm_guiji_topic_nine_img_item, null);
                    RecyclerView recyclerView = img_view.findViewById(R.id.user_guiji_item_pic_recycler);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
                    recyclerView.setLayoutManager(gridLayoutManager);
                    recyclerView.setAdapter(new MyAdapter(imgList));
                }

            }
        }

        TextView desText = img_view.findViewById(R.id.guiji_item_topic_des_text);
        // The text line is hidden only when both the description and the topic are empty strings.
        if ("".equals(vo.getDescription()) && "".equals(vo.getTopic())) {
            desText.setVisibility(View.GONE);
        } else {
            desText.setVisibility(View.VISIBLE);
            if (!"".equals(vo.getTopic())) {
                // The topic is appended directly after the description in orange. For example,
                // description "Run " and topic "#5k#" show "Run " followed by an orange "#5k#".
                // The combined string is parsed as HTML.
                desText.setText(Html.fromHtml(vo.getDescription() + "<font color='#ff8f0a'>" + vo.getTopic() + "</font>"));

            } else {
                desText.setText(vo.getDescription());

            }

        }
        // Unlike the dynamic entry, the topic page receives both fromTo and fromId. The same
        // Activity cast requirement applies.
        desText.setOnClickListener(v -> {
            Intent it = new Intent(context, TMTopicDetailActivity.class);
            it.putExtra("Para_From_To", vo.getFromTo());
            it.putExtra("Para_From_Id", vo.getFromId());
            context.startActivity(it);
            WYPageAnimUtils.skipDefailAnim((Activity) context);

        });
        return img_view;

    }

    /**
     * Builds an article entry. The image URL asks for a square sized from the 140dip dimension,
     * and the description is used as the title. No click handling is added.
     */
    protected View getWenZhangView(TMActivityVo vo) {
        View view = LayoutInflater.from(context).inflate(R.layout.tm_guiji_wenzhang_item, null);
        String imgUrl = TMImageUrlUtils.getImgUrl(vo.getImg(), (int) getResources().getDimension(R.dimen.dimen_140_dip), (int) getResources().getDimension(R.dimen.dimen_140_dip));
        ImageView img = view.findViewById(R.id.user_guiji_item_wenzhang_img);
        TextView title = view.findViewById(R.id.user_guiji_item_title_wenzhang_text);
        ImgUtils.imgLoadPic(context, imgUrl, img, "net");
        title.setText(vo.getDescription());
        return view;
    }

    /**
     * Builds an activity card with its image, its title taken from the description, and a status
     * label.
     */
    protected View getActivityView(TMActivityVo vo) {
        View view = LayoutInflater.from(context).inflate(R.layout.tm_guiji_activity_item, null);
        ImageView img = view.findViewById(R.id.tab_home_activity_vip_item_img);
        TextView title = view.findViewById(R.id.tab_home_activity_vip_item_title_text);
        TextView state = view.findViewById(R.id.tab_home_activity_vip_item_activity_state_text);
        String imgUrl = TMImageUrlUtils.getImgUrl(vo.getImg(), activityImgW, activityImgH);
        ImgUtils.imgLoadPic(context, imgUrl, img, "net");
        title.setText(vo.getDescription());
        // The label text comes from getStatusStr, while the colour below is chosen from the raw
        // status code.
        state.setText(vo.getStatusStr(vo.getStatus()));
        String status = vo.getStatus();
        // Status "21" is blue, "12" or "32" is green, and any other value, including null, is
        // grey.
        if ("21".equals(status)) {
            state.setTextColor(Color.parseColor("#5b99ee"));

        } else if ("12".equals(status) || "32".equals(status)) {
            state.setTextColor(Color.parseColor("#35b87f"));

        } else {
            state.setTextColor(Color.parseColor("#999999"));

        }
        return view;
    }

    /**
     * Casts to LinearLayout.LayoutParams, so the image's parent must be a LinearLayout or this
     * throws ClassCastException. Only the height is changed.
     */
    private void setImgLayoutParams(ImageView img, int h) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) img.getLayoutParams();
        layoutParams.height = h;
        img.setLayoutParams(layoutParams);
    }

    /**
     * Feeds the three-column grid with one cell per image key, in split order.
     */
    private class MyAdapter extends RecyclerView.Adapter<ViewHolder> {
        /**
         * The initial empty list is always replaced by the constructor argument. That argument is
         * the fixed-size Arrays.asList view from the split.
         */
        List<String> picList = new ArrayList<>();

        public MyAdapter(List<String> picList) {
            this.picList = picList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Because the item is inflated with a null parent, the root view's XML layout params
            // are not applied. RecyclerView supplies default params instead.
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tm_daren_guiji_list_item_pic_recycler_item, null));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            String imgUrl = TMImageUrlUtils.getImgUrl(picList.get(position), smailImgW, smailImgH);
            ImgUtils.imgLoadPic(context, imgUrl, holder.imageView, "net");
            // The browser list is rebuilt on every tap. Every entry gets the tapped cell's URL as
            // its before-image, not its own.
            holder.imageView.setOnClickListener(v -> {
                List<TMPhotoVo> tmPhotoVoList = new ArrayList<>();
                for (int i = 0; i < picList.size(); i++) {
                    TMPhotoVo tmPhotoVo = new TMPhotoVo();
                    tmPhotoVo.setType("net");
                    tmPhotoVo.setPicQiNiuKey(picList.get(i));
                    tmPhotoVo.setBrowserBeforeImgUrl(imgUrl);
                    tmPhotoVoList.add(tmPhotoVo);
                }
                // The adapter position is passed as a string index so the browser opens on the
                // tapped picture.
                TMPhotoBrowserHelper.openPhoneBrowser(context, tmPhotoVoList, Integer.toString(position), holder.imageView);
            });
        }

        @Override
        public int getItemCount() {
            return picList.size();
        }
    }

    /**
     * Each cell's image is forced to the small-image size. Its parent in the item layout must be a
     * LinearLayout for the cast to succeed.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.tm_daren_guiji_list_item_pic_recycler_item_img);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.width = smailImgW;
            layoutParams.height = smailImgH;
            imageView.setLayoutParams(layoutParams);
        }
    }


}
