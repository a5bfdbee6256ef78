/*
 * Holds one flat record of string fields, a few typed lists and one boolean flag, reached only
 * through getter and setter pairs that do no other work. Most string getters turn a null field
 * into an empty string, and first pass the instance TAG and a message naming the field to
 * TMLogUtils.d, so callers reading those fields never get null. getHint, getDistrict, both boolean
 * getters and every list getter return the stored value unchanged, which may be null for the
 * non-boolean ones. Setters store whatever they receive without checks, so passing null later
 * brings back the empty-string fallback. One list holds further instances of this same class, and
 * the class has no synchronisation.
 */
package com.dortefen.jiansport.vo.venue;

import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.vo.TMBaseVo;

import java.util.List;

/**
 * 场馆VO
 */

public class TMVenueVo extends TMBaseVo {

    /**
     * Not static, so every instance carries its own copy of this prefix. It is the first argument
     * of each TMLogUtils.d call in the null-fallback getters, and changing it changes only that
     * argument.
     */
    private final String TAG = "(场馆vo)-";

    /**
     * The four content fields are separate from the venue's own id, title and image fields, so
     * setting one group never fills in the other.
     */
    private String contentId;

    private String contentTitle;

    private String contentImg;

    private String contentCreateTimeFormat;

    private String id;

    private String sportTypeId;

    private String title;

    private String coverImg;

    /**
     * Coordinates are kept as strings and are never parsed here. A caller must convert them and
     * must handle the empty-string fallback before doing so.
     */
    private String longitude;

    private String latitude;

    private String address;

    private String businessHours;

    private String phoneNum;

    private String description;

    private String img;

    private String sn;

    private String userId;

    private String createTime;

    /**
     * Counts such as this one and followNum, likeNum and commentNum are strings, so this class
     * does no arithmetic or range checking on them.
     */
    private String browseNum;

    private String pointId;

    private String venueId;

    private String followNum;

    private String likeNum;

    private String commentNum;

    /**
     * Yes/no state here and in isLike, isLesson, isExistSub and isExistCoupon is stored as a
     * string, not a boolean. An unset flag reads as "", so an equals check against any non-empty
     * literal is false.
     */
    private String isFollow;

    private String isLike;

    private String distance;

    private String isLesson;

    /**
     * Fee values are held as strings, with no numeric type or currency handling in this class. An
     * unset fee reads as "", not as zero.
     */
    private String monthFeeFormat;

    private String dayFeeFormat;

    private String totalFeeFormat;

    private String videoCoverImg;

    private String video;

    /**
     * These list fields have no access modifier, so code in the same package can read or replace
     * them directly and bypass the setters.
     */
    List<TMVenueCouponVO> tmResCouponVOList;

    /**
     * Elements are full instances of this same class, each with its own TAG and its own null
     * fallbacks. Nothing here limits how deeply they nest.
     */
    List<TMVenueVo> tmRespVenueVOList;

    List<TMVenueCouponVO> tmRespVenueCouponVOList;

    private String sportTypeIds;

    /**
     * The only boolean field. It starts false and two separate getter/setter pairs read and write
     * it.
     */
    private boolean isVenueDaQuanListSportType = false;

    private String isExistSub;

    private String isExistCoupon;

    private String sportTypeTitle;


    /**
     * Stored separately from the siteFacility string, so setting this list leaves that string as
     * it was, and the reverse.
     */
    List<TMVenueDetailFacilityVo> siteFacilityList;

    List<TMVenueDetailFacilityVo> equipmentFacilityList;

    /**
     * Package-private like the other lists; its getter returns null until setImgtxtList is called.
     */
    List<TMVenueDetailImgItemVo> imgtxtList;

    private String siteFacility;

    private String equipmentFacility;

    /**
     * Unlike most string fields, district and hint have getters that return null when unset and
     * make no TMLogUtils.d call.
     */
    private String district;

    private String county;

    private String detail;

    private String depositFeeFormat;

    private String browseNumFormat;

    private String couponDayFeeFormat;

    private String lessonMonthFeeFormat;

    private String hint;

    private String lessonTotalFeeFormat;

    private String venueType;

    private String tips;

    private String starLevel;

    private String couponMonthFeeFormat;

    private String couponTotalFeeFormat;

    /**
     * Separate storage from couponDayFeeFormat; writing one leaves the other unchanged.
     */
    private String daycouponDayFeeFeeFormat;

    private String fromTo;

    private String contentFromTo;

    private String score;

    private String url;

    /**
     * Plural fields such as this one and sportTypeIds are independent of sportTypeTitle and
     * sportTypeId, and nothing keeps them in step.
     */
    private String sportTypeTitles;


    private String topicId;

    private String msgState;

    private String venueTopicId;

    private String partakeUserNumber;

    private String topicImg;

    private String topicName;

    private String topicPartakeHeadImg;

    private String venueShareDescription;

    /**
     * 获取 venueShareDescription
     * @return
     */
    public String getVenueShareDescription() {
        // Null is the only value replaced. A string set to "" earlier is returned as is, so this
        // result alone cannot tell an unset field from one set to empty.
        if(venueShareDescription != null) {
            return venueShareDescription;
        }
        // This call runs on every read of an unset field, not once per object, so repeated reads
        // make repeated TMLogUtils.d calls.
        TMLogUtils.d(TAG,"空值 venueShareDescription");
        return "";
    }

    /**
     * 设置 venueShareDescription
     * @param venueShareDescription
     */
    public void setVenueShareDescription(String venueShareDescription) {
        // Stores the reference as given; passing null makes the next getVenueShareDescription call
        // take the fallback branch again.
        this.venueShareDescription = venueShareDescription;
    }

    /**
     * 获取 topicPartakeHeadImg
     * @return
     */
    public String getTopicPartakeHeadImg() {
        // Same null-to-empty rule. The field name in the message is what tells this call apart
        // from the other fallbacks that share the TAG prefix.
        if(topicPartakeHeadImg != null) {
            return topicPartakeHeadImg;
        }
        TMLogUtils.d(TAG,"空值 topicPartakeHeadImg");
        return "";
    }

    /**
     * 设置 topicPartakeHeadImg
     * @param topicPartakeHeadImg
     */
    public void setTopicPartakeHeadImg(String topicPartakeHeadImg) {
        this.topicPartakeHeadImg = topicPartakeHeadImg;
    }

    /**
     * 获取 topicName
     * @return
     */
    public String getTopicName() {
        // For an unset field, "#" + getTopicName() gives "#", whereas concatenating the raw null
        // field would give "#null".
        if(topicName != null) {
            return topicName;
        }
        TMLogUtils.d(TAG,"空值 topicName");
        return "";
    }

    /**
     * 设置 topicName
     * @param topicName
     */
    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    /**
     * 获取 partakeUserNumber
     * @return
     */
    public String getPartakeUserNumber() {
        // Integer.parseInt("") throws NumberFormatException, so a caller turning this count into
        // an int must test isEmpty first or catch the exception.
        if(partakeUserNumber != null) {
            return partakeUserNumber;
        }
        TMLogUtils.d(TAG,"空值 partakeUserNumber");
        return "";
    }

    /**
     * 设置 partakeUserNumber
     * @param partakeUserNumber
     */
    public void setPartakeUserNumber(String partakeUserNumber) {
        this.partakeUserNumber = partakeUserNumber;
    }

    /**
     * 获取 topicImg
     * @return
     */
    public String getTopicImg() {
        // An unset image reads as a zero-length string, so a caller must test isEmpty; a null
        // check on the result always passes.
        if(topicImg != null) {
            return topicImg;
        }
        TMLogUtils.d(TAG,"空值 topicImg");
        return "";
    }

    /**
     * 设置 topicImg
     * @param topicImg
     */
    public void setTopicImg(String topicImg) {
        this.topicImg = topicImg;
    }

    /**
     * 获取 venueTopicId
     * @return
     */
    public String getVenueTopicId() {
        // The result is never null, so getVenueTopicId().equals(x) cannot throw
        // NullPointerException on this side. An unset field compares unequal to any non-empty id.
        if(venueTopicId != null) {
            return venueTopicId;
        }
        TMLogUtils.d(TAG,"空值 venueTopicId");
        return "";
    }

    /**
     * 设置 venueTopicId
     * @param venueTopicId
     */
    public void setVenueTopicId(String venueTopicId) {
        this.venueTopicId = venueTopicId;
    }

    /**
     * 获取 detail
     * @return
     */
    public String getDetail() {
        // Setting detail to null resets it to the "" fallback on the next read.
        if(detail != null) {
            return detail;
        }
        TMLogUtils.d(TAG,"空值 detail");
        return "";
    }

    /**
     * 设置 detail
     * @param detail
     */
    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * 获取 msgState
     * @return
     */
    public String getMsgState() {
        // The state is a string; an unset value yields "" and matches no non-empty state literal.
        if(msgState != null) {
            return msgState;
        }
        TMLogUtils.d(TAG,"空值 msgState");
        return "";
    }

    /**
     * 设置 msgState
     * @param msgState
     */
    public void setMsgState(String msgState) {
        this.msgState = msgState;
    }

    /**
     * 获取 topicId
     * @return
     */
    public String getTopicId() {
        // Stored separately from venueTopicId at 272, and the two are not kept in step.
        if(topicId != null) {
            return topicId;
        }
        TMLogUtils.d(TAG,"空值 topicId");
        return "";
    }

    /**
     * 设置 topicId
     * @param topicId
     */
    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    /**
     * 获取 contentFromTo
     * @return
     */
    public String getContentFromTo() {
        // Separate from fromTo, read by getFromTo, so setting one leaves the other unset.
        if(contentFromTo != null) {
            return contentFromTo;
        }
        TMLogUtils.d(TAG,"空值 contentFromTo");
        return "";
    }

    /**
     * 设置 contentFromTo
     * @param contentFromTo
     */
    public void setContentFromTo(String contentFromTo) {
        this.contentFromTo = contentFromTo;
    }

    /**
     * 获取 couponTotalFeeFormat
     * @return
     */
    public String getCouponTotalFeeFormat() {
        // Unset yields "". Because couponMonthFeeFormat and couponDayFeeFormat use the same rule,
        // a screen showing all three sees empty text, not null, for each missing fee.
        if(couponTotalFeeFormat != null) {
            return couponTotalFeeFormat;
        }
        TMLogUtils.d(TAG,"空值 couponTotalFeeFormat");
        return "";
    }

    /**
     * 设置 couponTotalFeeFormat
     * @param couponTotalFeeFormat
     */
    public void setCouponTotalFeeFormat(String couponTotalFeeFormat) {
        this.couponTotalFeeFormat = couponTotalFeeFormat;
    }

    /**
     * 获取 couponMonthFeeFormat
     * @return
     */
    public String getCouponMonthFeeFormat() {
        if(couponMonthFeeFormat != null) {
            return couponMonthFeeFormat;
        }
        TMLogUtils.d(TAG,"空值 couponMonthFeeFormat");
        return "";
    }

    /**
     * 设置 couponMonthFeeFormat
     * @param couponMonthFeeFormat
     */
    public void setCouponMonthFeeFormat(String couponMonthFeeFormat) {
        this.couponMonthFeeFormat = couponMonthFeeFormat;
    }

    /**
     * 获取 daycouponDayFeeFeeFormat
     * @return
     */
    public String getDaycouponDayFeeFeeFormat() {
        // The getter name keeps the field's spelling, so callers must use
        // getDaycouponDayFeeFeeFormat exactly as written.
        if(daycouponDayFeeFeeFormat != null) {
            return daycouponDayFeeFeeFormat;
        }
        TMLogUtils.d(TAG,"空值 daycouponDayFeeFeeFormat");
        return "";
    }

    /**
     * 设置 daycouponDayFeeFeeFormat
     * @param daycouponDayFeeFeeFormat
     */
    public void setDaycouponDayFeeFeeFormat(String daycouponDayFeeFeeFormat) {
        this.daycouponDayFeeFeeFormat = daycouponDayFeeFeeFormat;
    }

    /**
     * 获取 lessonTotalFeeFormat
     * @return
     */
    public String getLessonTotalFeeFormat() {
        // The lesson fees are their own fields, apart from monthFeeFormat and totalFeeFormat, with
        // no fallback from one to the other.
        if(lessonTotalFeeFormat != null) {
            return lessonTotalFeeFormat;
        }
        TMLogUtils.d(TAG,"空值 lessonTotalFeeFormat");
        return "";
    }

    /**
     * 设置 lessonTotalFeeFormat
     * @param lessonTotalFeeFormat
     */
    public void setLessonTotalFeeFormat(String lessonTotalFeeFormat) {
        this.lessonTotalFeeFormat = lessonTotalFeeFormat;
    }

    /**
     * 获取 lessonMonthFeeFormat
     * @return
     */
    public String getLessonMonthFeeFormat() {
        if(lessonMonthFeeFormat != null) {
            return lessonMonthFeeFormat;
        }
        TMLogUtils.d(TAG,"空值 lessonMonthFeeFormat");
        return "";
    }

    /**
     * 设置 lessonMonthFeeFormat
     * @param lessonMonthFeeFormat
     */
    public void setLessonMonthFeeFormat(String lessonMonthFeeFormat) {
        this.lessonMonthFeeFormat = lessonMonthFeeFormat;
    }

    /**
     * 获取 couponDayFeeFormat
     * @return
     */
    public String getCouponDayFeeFormat() {
        if(couponDayFeeFormat != null) {
            return couponDayFeeFormat;
        }
        TMLogUtils.d(TAG,"空值 couponDayFeeFormat");
        return "";
    }

    /**
     * 设置 couponDayFeeFormat
     * @param couponDayFeeFormat
     */
    public void setCouponDayFeeFormat(String couponDayFeeFormat) {
        this.couponDayFeeFormat = couponDayFeeFormat;
    }

    /**
     * 获取 contentId
     * @return
     */
    public String getContentId() {
        // An unset contentId reads as "", so string-keyed lookups with it get an empty key rather
        // than a NullPointerException.
        if(contentId != null) {
            return contentId;
        }
        TMLogUtils.d(TAG,"空值 contentId");
        return "";
    }

    /**
     * 设置 contentId
     * @param contentId
     */
    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    /**
     * 获取 contentTitle
     * @return
     */
    public String getContentTitle() {
        if(contentTitle != null) {
            return contentTitle;
        }
        TMLogUtils.d(TAG,"空值 contentTitle");
        return "";
    }

    /**
     * 设置 contentTitle
     * @param contentTitle
     */
    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    /**
     * 获取 contentImg
     * @return
     */
    public String getContentImg() {
        if(contentImg != null) {
            return contentImg;
        }
        TMLogUtils.d(TAG,"空值 contentImg");
        return "";
    }

    /**
     * 设置 contentImg
     * @param contentImg
     */
    public void setContentImg(String contentImg) {
        this.contentImg = contentImg;
    }

    /**
     * 获取 contentCreateTimeFormat
     * @return
     */
    public String getContentCreateTimeFormat() {
        if(contentCreateTimeFormat != null) {
            return contentCreateTimeFormat;
        }
        TMLogUtils.d(TAG,"空值 contentCreateTimeFormat");
        return "";
    }

    /**
     * 设置 contentCreateTimeFormat
     * @param contentCreateTimeFormat
     */
    public void setContentCreateTimeFormat(String contentCreateTimeFormat) {
        this.contentCreateTimeFormat = contentCreateTimeFormat;
    }

    /**
     * 获取 venueType
     * @return
     */
    public String getVenueType() {
        // The venue type is a string; code that switches on it gets "" for an unset value, and a
        // switch on a string with no matching case falls to default.
        if(venueType != null) {
            return venueType;
        }
        TMLogUtils.d(TAG,"空值 venueType");
        return "";
    }

    /**
     * 设置 venueType
     * @param venueType
     */
    public void setVenueType(String venueType) {
        this.venueType = venueType;
    }

    /**
     * 获取 tips
     * @return
     */
    public String getTips() {
        // Unlike hint at 968, tips falls back to "", so display code treating the two alike must
        // null-check only hint.
        if(tips != null) {
            return tips;
        }
        TMLogUtils.d(TAG,"空值 tips");
        return "";
    }

    /**
     * 设置 tips
     * @param tips
     */
    public void setTips(String tips) {
        this.tips = tips;
    }

    /**
     * 获取 isLesson
     * @return
     */
    public String getIsLesson() {
        // A string flag, so an unset isLesson is "" and is never equal to any non-empty value a
        // caller tests for.
        if(isLesson != null) {
            return isLesson;
        }
        TMLogUtils.d(TAG,"空值 isLesson");
        return "";
    }

    /**
     * 设置 isLesson
     * @param isLesson
     */
    public void setIsLesson(String isLesson) {
        this.isLesson = isLesson;
    }

    /**
     * No fallback: returns null until set, and returns the stored list itself, so adding to or
     * removing from the result changes this object's data.
     */
    public List<TMVenueDetailFacilityVo> getEquipmentFacilityList() {
        return equipmentFacilityList;
    }

    /**
     * Keeps the caller's list object, not a copy made here; later changes the caller makes to that
     * list show through getEquipmentFacilityList.
     */
    public void setEquipmentFacilityList(List<TMVenueDetailFacilityVo> equipmentFacilityList) {
        this.equipmentFacilityList = equipmentFacilityList;
    }

    /**
     * Returns null until setSiteFacilityList runs; there is no empty-list default.
     */
    public List<TMVenueDetailFacilityVo> getSiteFacilityList() {
        return siteFacilityList;
    }

    public void setSiteFacilityList(List<TMVenueDetailFacilityVo> siteFacilityList) {
        this.siteFacilityList = siteFacilityList;
    }

    /**
     * Same direct return, so a null check is required before iterating.
     */
    public List<TMVenueDetailImgItemVo> getImgtxtList() {
        return imgtxtList;
    }

    public void setImgtxtList(List<TMVenueDetailImgItemVo> imgtxtList) {
        this.imgtxtList = imgtxtList;
    }

    /**
     * 获取 monthFeeFormat
     * @return
     */
    public String getMonthFeeFormat() {
        // Returns "" when unset; dayFeeFormat and totalFeeFormat below follow the same rule, each
        // on its own field.
        if(monthFeeFormat != null) {
            return monthFeeFormat;
        }
        TMLogUtils.d(TAG,"空值 monthFeeFormat");
        return "";
    }

    /**
     * 设置 monthFeeFormat
     * @param monthFeeFormat
     */
    public void setMonthFeeFormat(String monthFeeFormat) {
        this.monthFeeFormat = monthFeeFormat;
    }

    /**
     * 获取 dayFeeFormat
     * @return
     */
    public String getDayFeeFormat() {
        if(dayFeeFormat != null) {
            return dayFeeFormat;
        }
        TMLogUtils.d(TAG,"空值 dayFeeFormat");
        return "";
    }

    /**
     * 设置 dayFeeFormat
     * @param dayFeeFormat
     */
    public void setDayFeeFormat(String dayFeeFormat) {
        this.dayFeeFormat = dayFeeFormat;
    }

    /**
     * 获取 totalFeeFormat
     * @return
     */
    public String getTotalFeeFormat() {
        if(totalFeeFormat != null) {
            return totalFeeFormat;
        }
        TMLogUtils.d(TAG,"空值 totalFeeFormat");
        return "";
    }

    /**
     * 设置 totalFeeFormat
     * @param totalFeeFormat
     */
    public void setTotalFeeFormat(String totalFeeFormat) {
        this.totalFeeFormat = totalFeeFormat;
    }

    /**
     * 获取 videoCoverImg
     * @return
     */
    public String getVideoCoverImg() {
        // The cover image and the video are separate fields, so one may be set while the other
        // reads as "".
        if(videoCoverImg != null) {
            return videoCoverImg;
        }
        TMLogUtils.d(TAG,"空值 videoCoverImg");
        return "";
    }

    /**
     * 设置 videoCoverImg
     * @param videoCoverImg
     */
    public void setVideoCoverImg(String videoCoverImg) {
        this.videoCoverImg = videoCoverImg;
    }

    /**
     * 获取 video
     * @return
     */
    public String getVideo() {
        if(video != null) {
            return video;
        }
        TMLogUtils.d(TAG,"空值 video");
        return "";
    }

    /**
     * 设置 video
     * @param video
     */
    public void setVideo(String video) {
        this.video = video;
    }

    /**
     * 获取 sportTypeIds
     * @return
     */
    public String getSportTypeIds() {
        // Kept apart from sportTypeId; nothing here splits or joins the two.
        if(sportTypeIds != null) {
            return sportTypeIds;
        }
        TMLogUtils.d(TAG,"空值 sportTypeIds");
        return "";
    }

    /**
     * 设置 sportTypeIds
     * @param sportTypeIds
     */
    public void setSportTypeIds(String sportTypeIds) {
        this.sportTypeIds = sportTypeIds;
    }

    /**
     * 获取 isVenueDaQuanListSportType
     * @return
     */
    public boolean isVenueDaQuanListSportType() {
        // Returns false until a setter runs, because the field is initialised to false.
        return isVenueDaQuanListSportType;
    }

    /**
     * 设置 isVenueDaQuanListSportType
     * @param venueDaQuanListSportType
     */
    public void setVenueDaQuanListSportType(boolean venueDaQuanListSportType) {
        // Writes the same field as setIsVenueDaQuanListSportType at 860. After
        // setVenueDaQuanListSportType(true), getIsVenueDaQuanListSportType() returns true.
        isVenueDaQuanListSportType = venueDaQuanListSportType;
    }

    /**
     * 获取 isExistSub
     * @return
     */
    public String getIsExistSub() {
        // A string flag with the "" fallback; isExistCoupon below works the same way on its own
        // field.
        if(isExistSub != null) {
            return isExistSub;
        }
        TMLogUtils.d(TAG,"空值 isExistSub");
        return "";
    }

    /**
     * 设置 isExistSub
     * @param isExistSub
     */
    public void setIsExistSub(String isExistSub) {
        this.isExistSub = isExistSub;
    }

    /**
     * 获取 isExistCoupon
     * @return
     */
    public String getIsExistCoupon() {
        if(isExistCoupon != null) {
            return isExistCoupon;
        }
        TMLogUtils.d(TAG,"空值 isExistCoupon");
        return "";
    }

    /**
     * 设置 isExistCoupon
     * @param isExistCoupon
     */
    public void setIsExistCoupon(String isExistCoupon) {
        this.isExistCoupon = isExistCoupon;
    }

    /**
     * 获取 sportTypeTitle
     * @return
     */
    public String getSportTypeTitle() {
        if(sportTypeTitle != null) {
            return sportTypeTitle;
        }
        TMLogUtils.d(TAG,"空值 sportTypeTitle");
        return "";
    }

    /**
     * 设置 sportTypeTitle
     * @param sportTypeTitle
     */
    public void setSportTypeTitle(String sportTypeTitle) {
        this.sportTypeTitle = sportTypeTitle;
    }

    /**
     * 获取 isVenueDaQuanListSportType
     * @return
     */
    public boolean getIsVenueDaQuanListSportType() {
        // Same field as isVenueDaQuanListSportType at 776, so the two getters always agree.
        return isVenueDaQuanListSportType;
    }

    /**
     * 设置 isVenueDaQuanListSportType
     * @param venueDaQuanListSportType
     */
    public void setIsVenueDaQuanListSportType(boolean venueDaQuanListSportType) {
        isVenueDaQuanListSportType = venueDaQuanListSportType;
    }

    /**
     * 获取 siteFacility
     * @return
     */
    public String getSiteFacility() {
        // Independent of siteFacilityList; an empty string here says nothing about whether that
        // list is null.
        if(siteFacility != null) {
            return siteFacility;
        }
        TMLogUtils.d(TAG,"空值 siteFacility");
        return "";
    }

    /**
     * 设置 siteFacility
     * @param siteFacility
     */
    public void setSiteFacility(String siteFacility) {
        this.siteFacility = siteFacility;
    }

    /**
     * 获取 equipmentFacility
     * @return
     */
    public String getEquipmentFacility() {
        if(equipmentFacility != null) {
            return equipmentFacility;
        }
        TMLogUtils.d(TAG,"空值 equipmentFacility");
        return "";
    }

    /**
     * 设置 equipmentFacility
     * @param equipmentFacility
     */
    public void setEquipmentFacility(String equipmentFacility) {
        this.equipmentFacility = equipmentFacility;
    }

    /**
     * 获取 county
     * @return
     */
    public String getCounty() {
        // Falls back to "", while getDistrict at 984 can return null, so the two need different
        // checks.
        if(county != null) {
            return county;
        }
        TMLogUtils.d(TAG,"空值 county");
        return "";
    }

    /**
     * 设置 county
     * @param county
     */
    public void setCounty(String county) {
        this.county = county;
    }

    /**
     * 获取 depositFeeFormat
     * @return
     */
    public String getDepositFeeFormat() {
        // Unset yields "", not a zero amount.
        if(depositFeeFormat != null) {
            return depositFeeFormat;
        }
        TMLogUtils.d(TAG,"空值 depositFeeFormat");
        return "";
    }

    /**
     * 设置 depositFeeFormat
     * @param depositFeeFormat
     */
    public void setDepositFeeFormat(String depositFeeFormat) {
        this.depositFeeFormat = depositFeeFormat;
    }

    /**
     * 获取 browseNumFormat
     * @return
     */
    public String getBrowseNumFormat() {
        // A separate field from browseNum at 1428; each has its own value and its own fallback.
        if(browseNumFormat != null) {
            return browseNumFormat;
        }
        TMLogUtils.d(TAG,"空值 browseNumFormat");
        return "";
    }

    /**
     * 设置 browseNumFormat
     * @param browseNumFormat
     */
    public void setBrowseNumFormat(String browseNumFormat) {
        this.browseNumFormat = browseNumFormat;
    }

    /**
     * 获取 hint
     * @return
     */
    public String getHint() {
        // Returns the field directly, with no fallback and no TMLogUtils.d call, so callers must
        // handle null.
        return hint;
    }

    /**
     * 设置 hint
     * @param hint
     */
    public void setHint(String hint) {
        this.hint = hint;
    }

    /**
     * 获取 district
     * @return
     */
    public String getDistrict() {
        // Returns null when unset, so code such as getDistrict().length() throws
        // NullPointerException until setDistrict is called.
        return district;
    }

    /**
     * 设置 district
     * @param district
     */
    public void setDistrict(String district) {
        this.district = district;
    }

    /**
     * 获取 starLevel
     * @return
     */
    public String getStarLevel() {
        // Float.parseFloat("") throws NumberFormatException, so an unset star level must be
        // checked before any numeric use.
        if(starLevel != null) {
            return starLevel;
        }
        TMLogUtils.d(TAG,"空值 starLevel");
        return "";
    }

    /**
     * 设置 starLevel
     * @param starLevel
     */
    public void setStarLevel(String starLevel) {
        this.starLevel = starLevel;
    }

    /**
     * 获取 tmResCouponVOList
     * @return
     */
    public List<TMVenueCouponVO> getTmResCouponVOList() {
        // Holds the same element type as tmRespVenueCouponVOList, but the two are separate fields
        // and are not merged.
        return tmResCouponVOList;
    }

    /**
     * 设置 tmResCouponVOList
     * @param tmResCouponVOList
     */
    public void setTmResCouponVOList(List<TMVenueCouponVO> tmResCouponVOList) {
        this.tmResCouponVOList = tmResCouponVOList;
    }

    /**
     * 获取 fromTo
     * @return
     */
    public String getFromTo() {
        // Unset yields "" and logs under the name fromTo, distinct from the contentFromTo message.
        if(fromTo != null) {
            return fromTo;
        }
        TMLogUtils.d(TAG,"空值 fromTo");
        return "";
    }

    /**
     * 设置 fromTo
     * @param fromTo
     */
    public void setFromTo(String fromTo) {
        this.fromTo = fromTo;
    }

    /**
     * 获取 tmRespVenueCouponVOList
     * @return
     */
    public List<TMVenueCouponVO> getTmRespVenueCouponVOList() {
        // Direct return; null until setTmRespVenueCouponVOList is called.
        return tmRespVenueCouponVOList;
    }

    /**
     * 设置 tmRespVenueCouponVOList
     * @param tmRespVenueCouponVOList
     */
    public void setTmRespVenueCouponVOList(List<TMVenueCouponVO> tmRespVenueCouponVOList) {
        this.tmRespVenueCouponVOList = tmRespVenueCouponVOList;
    }

    /**
     * 获取 score
     * @return
     */
    public String getScore() {
        // The score is a string; Double.parseDouble on the "" fallback throws
        // NumberFormatException.
        if(score != null) {
            return score;
        }
        TMLogUtils.d(TAG,"空值 score");
        return "";
    }

    /**
     * 设置 score
     * @param score
     */
    public void setScore(String score) {
        this.score = score;
    }

    /**
     * 获取 url
     * @return
     */
    public String getUrl() {
        // An unset url reads as "", which has length zero, so callers should check isEmpty before
        // using it.
        if(url != null) {
            return url;
        }
        TMLogUtils.d(TAG,"空值 url");
        return "";
    }

    /**
     * 设置 url
     * @param url
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 获取 sportTypeTitles
     * @return
     */
    public String getSportTypeTitles() {
        if(sportTypeTitles != null) {
            return sportTypeTitles;
        }
        TMLogUtils.d(TAG,"空值 sportTypeTitles");
        return "";
    }

    /**
     * 设置 sportTypeTitles
     * @param sportTypeTitles
     */
    public void setSportTypeTitles(String sportTypeTitles) {
        this.sportTypeTitles = sportTypeTitles;
    }

    /**
     * 获取 tmRespVenueVOList
     * @return
     */
    public List<TMVenueVo> getTmRespVenueVOList() {
        // Returns the nested list as stored, or null. Each element's getters apply their own
        // fallbacks, independent of this object.
        return tmRespVenueVOList;
    }

    /**
     * 设置 tmRespVenueVOList
     * @param tmRespVenueVOList
     */
    public void setTmRespVenueVOList(List<TMVenueVo> tmRespVenueVOList) {
        this.tmRespVenueVOList = tmRespVenueVOList;
    }

    /**
     * 获取 id
     * @return
     */
    public String getId() {
        // Separate from venueId at 1468; setting one leaves the other at its fallback.
        if(id != null) {
            return id;
        }
        TMLogUtils.d(TAG,"空值 id");
        return "";
    }

    /**
     * 设置 id
     * @param id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 获取 sportTypeId
     * @return
     */
    public String getSportTypeId() {
        if(sportTypeId != null) {
            return sportTypeId;
        }
        TMLogUtils.d(TAG,"空值 sportTypeId");
        return "";
    }

    /**
     * 设置 sportTypeId
     * @param sportTypeId
     */
    public void setSportTypeId(String sportTypeId) {
        this.sportTypeId = sportTypeId;
    }

    /**
     * 获取 title
     * @return
     */
    public String getTitle() {
        // Unset title reads as "", so text built from it shows nothing rather than "null".
        if(title != null) {
            return title;
        }
        TMLogUtils.d(TAG,"空值 title");
        return "";
    }

    /**
     * 设置 title
     * @param title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 获取 coverImg
     * @return
     */
    public String getCoverImg() {
        if(coverImg != null) {
            return coverImg;
        }
        TMLogUtils.d(TAG,"空值 coverImg");
        return "";
    }

    /**
     * 设置 coverImg
     * @param coverImg
     */
    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    /**
     * 获取 longitude
     * @return
     */
    public String getLongitude() {
        // Double.parseDouble("") throws NumberFormatException, so both coordinate getters must be
        // checked for "" before building a position.
        if(longitude != null) {
            return longitude;
        }
        TMLogUtils.d(TAG,"空值 longitude");
        return "";
    }

    /**
     * 设置 longitude
     * @param longitude
     */
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * 获取 latitude
     * @return
     */
    public String getLatitude() {
        // Same empty fallback as longitude; a caller may find one coordinate set and the other
        // empty, since nothing here ties them together.
        if(latitude != null) {
            return latitude;
        }
        TMLogUtils.d(TAG,"空值 latitude");
        return "";
    }

    /**
     * 设置 latitude
     * @param latitude
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * 获取 address
     * @return
     */
    public String getAddress() {
        if(address != null) {
            return address;
        }
        TMLogUtils.d(TAG,"空值 address");
        return "";
    }

    /**
     * 设置 address
     * @param address
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * 获取 businessHours
     * @return
     */
    public String getBusinessHours() {
        if(businessHours != null) {
            return businessHours;
        }
        TMLogUtils.d(TAG,"空值 businessHours");
        return "";
    }

    /**
     * 设置 businessHours
     * @param businessHours
     */
    public void setBusinessHours(String businessHours) {
        this.businessHours = businessHours;
    }

    /**
     * 获取 phoneNum
     * @return
     */
    public String getPhoneNum() {
        // The phone number is kept as plain text with no format check; unset reads as "".
        if(phoneNum != null) {
            return phoneNum;
        }
        TMLogUtils.d(TAG,"空值 phoneNum");
        return "";
    }

    /**
     * 设置 phoneNum
     * @param phoneNum
     */
    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    /**
     * 获取 description
     * @return
     */
    public String getDescription() {
        if(description != null) {
            return description;
        }
        TMLogUtils.d(TAG,"空值 description");
        return "";
    }

    /**
     * 设置 description
     * @param description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 获取 img
     * @return
     */
    public String getImg() {
        if(img != null) {
            return img;
        }
        TMLogUtils.d(TAG,"空值 img");
        return "";
    }

    /**
     * 设置 img
     * @param img
     */
    public void setImg(String img) {
        this.img = img;
    }

    /**
     * 获取 sn
     * @return
     */
    public String getSn() {
        // Stored and returned as given, with the usual "" fallback when unset.
        if(sn != null) {
            return sn;
        }
        TMLogUtils.d(TAG,"空值 sn");
        return "";
    }

    /**
     * 设置 sn
     * @param sn
     */
    public void setSn(String sn) {
        this.sn = sn;
    }

    /**
     * 获取 userId
     * @return
     */
    public String getUserId() {
        if(userId != null) {
            return userId;
        }
        TMLogUtils.d(TAG,"空值 userId");
        return "";
    }

    /**
     * 设置 userId
     * @param userId
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * 获取 createTime
     * @return
     */
    public String getCreateTime() {
        // The create time is a raw string, with no date parsing here; unset reads as "".
        if(createTime != null) {
            return createTime;
        }
        TMLogUtils.d(TAG,"空值 createTime");
        return "";
    }

    /**
     * 设置 createTime
     * @param createTime
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * 获取 browseNum
     * @return
     */
    public String getBrowseNum() {
        // Raw count string, apart from browseNumFormat; an unset value reads as "", not "0".
        if(browseNum != null) {
            return browseNum;
        }
        TMLogUtils.d(TAG,"空值 browseNum");
        return "";
    }

    /**
     * 设置 browseNum
     * @param browseNum
     */
    public void setBrowseNum(String browseNum) {
        this.browseNum = browseNum;
    }

    /**
     * 获取 pointId
     * @return
     */
    public String getPointId() {
        if(pointId != null) {
            return pointId;
        }
        TMLogUtils.d(TAG,"空值 pointId");
        return "";
    }

    /**
     * 设置 pointId
     * @param pointId
     */
    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    /**
     * 获取 venueId
     * @return
     */
    public String getVenueId() {
        if(venueId != null) {
            return venueId;
        }
        TMLogUtils.d(TAG,"空值 venueId");
        return "";
    }

    /**
     * 设置 venueId
     * @param venueId
     */
    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    /**
     * 获取 followNum
     * @return
     */
    public String getFollowNum() {
        // Unset follow count yields "", so Integer.parseInt needs an isEmpty guard.
        if(followNum != null) {
            return followNum;
        }
        TMLogUtils.d(TAG,"空值 followNum");
        return "";
    }

    /**
     * 设置 followNum
     * @param followNum
     */
    public void setFollowNum(String followNum) {
        this.followNum = followNum;
    }

    /**
     * 获取 likeNum
     * @return
     */
    public String getLikeNum() {
        if(likeNum != null) {
            return likeNum;
        }
        TMLogUtils.d(TAG,"空值 likeNum");
        return "";
    }

    /**
     * 设置 likeNum
     * @param likeNum
     */
    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    /**
     * 获取 commentNum
     * @return
     */
    public String getCommentNum() {
        // Same rule as likeNum and followNum: an unset count reads as "", not "0".
        if(commentNum != null) {
            return commentNum;
        }
        TMLogUtils.d(TAG,"空值 commentNum");
        return "";
    }

    /**
     * 设置 commentNum
     * @param commentNum
     */
    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    /**
     * 获取 isFollow
     * @return
     */
    public String getIsFollow() {
        // An unset follow state is "", so a test such as "x".equals(getIsFollow()) is false for
        // any non-empty x.
        if(isFollow != null) {
            return isFollow;
        }
        TMLogUtils.d(TAG,"空值 isFollow");
        return "";
    }

    /**
     * 设置 isFollow
     * @param isFollow
     */
    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    /**
     * 获取 isLike
     * @return
     */
    public String getIsLike() {
        if(isLike != null) {
            return isLike;
        }
        TMLogUtils.d(TAG,"空值 isLike");
        return "";
    }

    /**
     * 设置 isLike
     * @param isLike
     */
    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    /**
     * 获取 distance
     * @return
     */
    public String getDistance() {
        // Distance is held as a string and never computed from the coordinates in this class;
        // unset reads as "".
        if(distance != null) {
            return distance;
        }
        TMLogUtils.d(TAG,"空值 distance");
        return "";
    }

    /**
     * 设置 distance
     * @param distance
     */
    public void setDistance(String distance) {
        // Last setter; like the others it stores the value unchecked, and passing null brings back
        // the "" fallback on the next read.
        this.distance = distance;
    }

}
