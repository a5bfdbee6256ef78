/*
 * Models a message as string fields for display, identifiers, sound, light and vibration flags,
 * and app-specific values such as checkType, venueType and couponOrderId. body and extra are
 * further instances of this class, so one payload becomes an outer bean with nested beans, each
 * holding its own full set of fields. Every String getter except getIsTest returns "" for a null
 * field, after passing TAG and the field name to TMLogUtils.d. getIsTest, getBody and getExtra
 * return the stored value, which may be null. For example, getBody().getTitle() throws
 * NullPointerException when body was never set.
 */
package com.dortefen.jiansport.expand.vo;

import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.Serializable;

public class UmMessageBean implements Serializable {
    /**
     * Prefix for every null-field message this class passes to TMLogUtils.d.
     */
    private final String TAG = "(友盟接收的vo)-";
    private String title;
    private String text;
    private String ticker;

    /**
     * These fields keep their underscores in the accessor names too (getDisplay_type, getMsg_id),
     * so renaming a field also renames its getter and setter.
     */
    private String display_type;
    private String msg_id;

    private String fromId;
    private String fromTo;
    private String msgState;
    private String msgFromTo;

    private String lessonSignupId;
    /**
     * The play flags and random_min are kept as received strings. No conversion to boolean or
     * number happens here, so callers parse them.
     */
    private String play_sound;
    private String play_lights;
    private String play_vibrate;
    private String random_min;

    /**
     * From here on the fields are package-private, so same-package code can read them directly and
     * get null where the getters would return "".
     */
    String checkType;

    /**
     * Nested beans of this same type. A field such as title can be set at the outer level and in
     * body independently, and neither getter consults the other.
     */
    UmMessageBean extra;
    UmMessageBean body;
    String isTest;
    String venueType;
    String couponOrderId;

    /**
     * The keyword getter and setter come before the field's declaration, which Java allows for
     * instance fields.
     */
    public String getKeyword() {
        if (keyword != null) {
            return keyword;
        } else {
            TMLogUtils.d(TAG, "空值 keyword");
            return "";
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    String keyword;

    public String getCouponOrderId() {
        if (couponOrderId != null) {
            return couponOrderId;
        } else {
            TMLogUtils.d(TAG, "空值 couponOrderId");
            return "";
        }
    }

    public void setCouponOrderId(String couponOrderId) {
        this.couponOrderId = couponOrderId;
    }

    public String getVenueType() {
        if (venueType != null) {
            return venueType;
        } else {
            TMLogUtils.d(TAG, "空值 venueType");
            return "";
        }
    }

    public void setVenueType(String venueType) {
        this.venueType = venueType;
    }

    /**
     * Unlike the other String getters, this returns null when isTest is unset. A call like
     * getIsTest().isEmpty() then throws NullPointerException.
     */
    public String getIsTest() {
        return isTest;
    }

    public void setIsTest(String isTest) {
        this.isTest = isTest;
    }

    /**
     * Returns null when no body was set. Callers must check before reading nested fields.
     */
    public UmMessageBean getBody() {
        return body;
    }

    public void setBody(UmMessageBean body) {
        this.body = body;
    }

    public UmMessageBean getExtra() {
        return extra;
    }

    public void setExtra(UmMessageBean extra) {
        this.extra = extra;
    }


    public String getCheckType() {
        if (checkType != null) {
            return checkType;
        } else {
            TMLogUtils.d(TAG, "空值 checkType");
            return "";
        }
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public String getLessonSignupId() {
        if (lessonSignupId != null) {
            return lessonSignupId;
        } else {
            TMLogUtils.d(TAG, "空值 lessonSignupId");
            return "";
        }
    }

    public void setLessonSignupId(String lessonSignupId) {
        this.lessonSignupId = lessonSignupId;
    }

    public String getMsgState() {
        if (msgState != null) {
            return msgState;
        } else {
            TMLogUtils.d(TAG, "空值 msgState");
            return "";
        }
    }

    public void setMsgState(String msgState) {
        this.msgState = msgState;
    }

    public String getFromId() {
        if (fromId != null) {
            return fromId;
        } else {
            TMLogUtils.d(TAG, "空值 fromId");
            return "";
        }
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getFromTo() {
        if (fromTo != null) {
            return fromTo;
        } else {
            TMLogUtils.d(TAG, "空值 fromTo");
            return "";
        }
    }

    public void setFromTo(String fromTo) {
        this.fromTo = fromTo;
    }

    public String getMsgFromTo() {
        if (msgFromTo != null) {
            return msgFromTo;
        } else {
            TMLogUtils.d(TAG, "空值 msgFromTo");
            return "";
        }
    }

    public void setMsgFromTo(String msgFromTo) {
        this.msgFromTo = msgFromTo;
    }

    public String getPlay_sound() {
        if (play_sound != null) {
            return play_sound;
        } else {
            TMLogUtils.d(TAG, "空值 play_sound");
            return "";
        }
    }

    public void setPlay_sound(String play_sound) {
        this.play_sound = play_sound;
    }

    public String getPlay_lights() {
        if (play_lights != null) {
            return play_lights;
        } else {
            TMLogUtils.d(TAG, "空值 play_lights");
            return "";
        }
    }

    public void setPlay_lights(String play_lights) {
        this.play_lights = play_lights;
    }

    public String getPlay_vibrate() {
        if (play_vibrate != null) {
            return play_vibrate;
        } else {
            TMLogUtils.d(TAG, "空值 play_vibrate");
            return "";
        }
    }

    public void setPlay_vibrate(String play_vibrate) {
        this.play_vibrate = play_vibrate;
    }

    /**
     * Example: with the outer title null and body's title set to "Hi", getTitle() on the outer
     * bean returns "" while getBody().getTitle() returns "Hi". Getters never fall back to nested
     * beans.
     */
    public String getTitle() {
        if (title != null) {
            return title;
        } else {
            TMLogUtils.d(TAG, "空值 title");
            return "";
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        if (text != null) {
            return text;
        } else {
            TMLogUtils.d(TAG, "空值 text");
            return "";
        }
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTicker() {
        if (ticker != null) {
            return ticker;
        } else {
            TMLogUtils.d(TAG, "空值 ticker");
            return "";
        }
    }

    public void setTicker(String ticker) {
        this.ticker = ticker;
    }

    /**
     * random_min is returned as a string, or "" when unset. A caller treating it as a number must
     * parse it and handle "".
     */
    public String getRandom_min() {
        if (random_min != null) {
            return random_min;
        } else {
            TMLogUtils.d(TAG, "空值 random_min");
            return "";
        }
    }

    public void setRandom_min(String random_min) {
        this.random_min = random_min;
    }

    public String getDisplay_type() {
        if (display_type != null) {
            return display_type;
        } else {
            TMLogUtils.d(TAG, "空值 display_type");
            return "";
        }
    }

    public void setDisplay_type(String display_type) {
        this.display_type = display_type;
    }

    /**
     * An unset msg_id comes back as "", so messages lacking an id all share the same empty value
     * if they are keyed by this getter.
     */
    public String getMsg_id() {
        if (msg_id != null) {
            return msg_id;
        } else {
            TMLogUtils.d(TAG, "空值 msg_id");
            return "";
        }
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }


}
