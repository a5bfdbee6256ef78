/*
 * Describes one teaching video with its coach and sport fields, plus an optional tmRespVideoList
 * of further TMStudyVideoVo items, so one object can carry a nested list of videos. Every string
 * getter returns its field, or "" when the field is null. In that case it first passes a message
 * naming the field to TMLogUtils.d and, with TMApplication.context, to TMLogUtils.umError. Only
 * getTmRespVideoList skips that fallback and can return null. Setters assign directly with no
 * validation. Because the class is Serializable, the list contents must be serializable too for
 * the whole object to serialize.
 */
package com.dortefen.jiansport.vo.video;

import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.Serializable;
import java.util.List;

public class TMStudyVideoVo implements Serializable {

    /**
     * Used as the tag for TMLogUtils.d and glued to the front of the umError message. A null
     * coachId, for example, yields one message naming coachId under this tag and one with the tag
     * inline.
     */
    private final String TAG = "教学视频vo";
    /**
     * isFollow is held as a string, not a boolean, so callers compare the returned text
     * themselves; when unset they get "".
     */
    private String isFollow;
    private String coverImg;
    private String videoCoverImg;
    private String param1;
    private String param2;
    private String crowd;
    /**
     * Package-private and self-typed, so a video can hold child videos of its own type. Each child
     * has its own tmRespVideoList, so the structure can nest to any depth.
     */
    List<TMStudyVideoVo> tmRespVideoList;
    private String id;
    private String sportTypeId;
    private String title;
    private String video;
    private String description;
    private String coachId;
    private String sn;
    private String createTime;
    private String videoId;
    private String coachTitle;
    private String coachCoverImg;
    private String sportTypeTitle;

    /**
     * The null check runs on each call rather than once, so every read of a field that stays null
     * logs again.
     */
    public String getIsFollow() {
        // Starting from "" guarantees a non-null return. An empty string stored through
        // setIsFollow is returned as is and does not log, so "" from a getter may mean either
        // unset or empty.
        String result = "";
        if (isFollow != null) {
            result = isFollow;
        } else {
            TMLogUtils.d(TAG, "空值 isFollow");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 isFollow");
        }
        return result;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    public String getCoverImg() {
        String result = "";
        if (coverImg != null) {
            result = coverImg;
        } else {
            TMLogUtils.d(TAG, "空值 coverImg");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 coverImg");
        }
        return result;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getVideoCoverImg() {
        String result = "";
        if (videoCoverImg != null) {
            result = videoCoverImg;
        } else {
            TMLogUtils.d(TAG, "空值 videoCoverImg");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 videoCoverImg");
        }
        return result;
    }

    public void setVideoCoverImg(String videoCoverImg) {
        this.videoCoverImg = videoCoverImg;
    }

    public String getParam1() {
        String result = "";
        if (param1 != null) {
            result = param1;
        } else {
            TMLogUtils.d(TAG, "空值 param1");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 param1");
        }
        return result;
    }

    public void setParam1(String param1) {
        this.param1 = param1;
    }

    public String getParam2() {
        String result = "";
        if (param2 != null) {
            result = param2;
        } else {
            TMLogUtils.d(TAG, "空值 param2");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 param2");
        }
        return result;
    }

    public void setParam2(String param2) {
        this.param2 = param2;
    }

    public String getCrowd() {
        String result = "";
        if (crowd != null) {
            result = crowd;
        } else {
            TMLogUtils.d(TAG, "空值 crowd");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 crowd");
        }
        return result;
    }

    public void setCrowd(String crowd) {
        this.crowd = crowd;
    }

    /**
     * Returns the stored reference or null; there is no "" style default for lists and nothing is
     * logged.
     */
    public List<TMStudyVideoVo> getTmRespVideoList() {
        return tmRespVideoList;
    }

    /**
     * Keeps the caller's list itself, so later edits to it are visible through getTmRespVideoList.
     */
    public void setTmRespVideoList(List<TMStudyVideoVo> tmRespVideoList) {
        this.tmRespVideoList = tmRespVideoList;
    }
    /**
     * id and videoId are separate fields with separate getters. Neither is derived from the other,
     * so each must be set on its own.
     */
    public String getId() {
        String result = "";
        if (id != null) {
            result = id;
        } else {
            TMLogUtils.d(TAG, "空值 id");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 id");
        }
        return result;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * sportTypeId and sportTypeTitle repeat fields of TMCoachVideoListVo with the same fallback,
     * so a video carries its sport without a reference to its group.
     */
    public String getSportTypeId() {
        String result = "";
        if (sportTypeId != null) {
            result = sportTypeId;
        } else {
            TMLogUtils.d(TAG, "空值 sportTypeId");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 sportTypeId");
        }
        return result;
    }

    public void setSportTypeId(String sportTypeId) {
        this.sportTypeId = sportTypeId;
    }

    public String getTitle() {
        String result = "";
        if (title != null) {
            result = title;
        } else {
            TMLogUtils.d(TAG, "空值 title");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 title");
        }
        return result;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideo() {
        String result = "";
        if (video != null) {
            result = video;
        } else {
            TMLogUtils.d(TAG, "空值 video");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 video");
        }
        return result;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getDescription() {
        String result = "";
        if (description != null) {
            result = description;
        } else {
            TMLogUtils.d(TAG, "空值 description");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 description");
        }
        return result;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCoachId() {
        String result = "";
        if (coachId != null) {
            result = coachId;
        } else {
            TMLogUtils.d(TAG, "空值 coachId");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 coachId");
        }
        return result;
    }

    public void setCoachId(String coachId) {
        this.coachId = coachId;
    }

    /**
     * sn is returned as stored text with no numeric parsing, so any ordering by it is left to the
     * caller.
     */
    public String getSn() {
        String result = "";
        if (sn != null) {
            result = sn;
        } else {
            TMLogUtils.d(TAG, "空值 sn");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 sn");
        }
        return result;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    /**
     * createTime stays an unparsed string; an unset value yields "" rather than any default date.
     */
    public String getCreateTime() {
        String result = "";
        if (createTime != null) {
            result = createTime;
        } else {
            TMLogUtils.d(TAG, "空值 createTime");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 createTime");
        }
        return result;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getVideoId() {
        String result = "";
        if (videoId != null) {
            result = videoId;
        } else {
            TMLogUtils.d(TAG, "空值 videoId");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 videoId");
        }
        return result;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getCoachTitle() {
        String result = "";
        if (coachTitle != null) {
            result = coachTitle;
        } else {
            TMLogUtils.d(TAG, "空值 coachTitle");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 coachTitle");
        }
        return result;
    }

    public void setCoachTitle(String coachTitle) {
        this.coachTitle = coachTitle;
    }

    /**
     * coachCoverImg, coverImg and videoCoverImg are three independent image fields. None falls
     * back to another when null; each just returns "".
     */
    public String getCoachCoverImg() {
        String result = "";
        if (coachCoverImg != null) {
            result = coachCoverImg;
        } else {
            TMLogUtils.d(TAG, "空值 coachCoverImg");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 coachCoverImg");
        }
        return result;
    }

    public void setCoachCoverImg(String coachCoverImg) {
        this.coachCoverImg = coachCoverImg;
    }
    public String getSportTypeTitle() {
        String result = "";
        if (sportTypeTitle != null) {
            result = sportTypeTitle;
        } else {
            TMLogUtils.d(TAG, "空值 sportTypeTitle");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 sportTypeTitle");
        }
        return result;
    }

    /**
     * Like every setter here, this stores null unchanged and leaves the substitution to the
     * matching getter.
     */
    public void setSportTypeTitle(String sportTypeTitle) {
        this.sportTypeTitle = sportTypeTitle;
    }
}
