package com.dortefen.jiansport.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.pinglun.TMPingLunConfigVo;
import com.dortefen.jiansport.expand.sql.DBContantDic;
import com.dortefen.jiansport.expand.sql.util.DBUtil;
import com.dortefen.jiansport.expand.view.other.TMBottomHintListPop;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.utils.save_util.TMAppConfigSqlUtil;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.view.activity.home.TMTabHomeActivity;
import com.dortefen.jiansport.view.activity.login.TMLoginActivity;
import com.dortefen.jiansport.vo.TMActivityVo;
import com.dortefen.jiansport.vo.TMAwardValHintVo;
import com.dortefen.jiansport.vo.TMUserContentVo;
import com.dortefen.jiansport.vo.TMUserVo;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * 通用工具类：屏幕尺寸、view动画与键盘、图片、数字与金额、时间格式、用户数据保存、页面跳转
 */
public class Utils {

    private static final String TAG = "Utils(工具类)";

    /*----------------------------------------- 屏幕与尺寸 -----------------------------------------*/

    /**
     * 屏幕宽度(px)
     */
    public static int screenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * 屏幕高度(px)
     */
    public static int screenHeigth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 适配后的尺寸值：取 dimen_{size}_dip（没有时按 size dp），再换回 dp 数值，
     * 用于 setTextSize 与裁剪比例
     */
    public static int getDimenSize(Context context, int size) {
        float density = context.getResources().getDisplayMetrics().density;
        int id = context.getResources().getIdentifier("dimen_" + size + "_dip", "dimen", context.getPackageName());
        float px;
        if (id != 0) {
            px = context.getResources().getDimension(id);
        } else {
            px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, context.getResources().getDisplayMetrics());
        }
        return Math.round(px / density);
    }

    /**
     * 地图mark的宽高
     */
    public static int getMarkDimensWidth(Context context) {
        return (int) context.getResources().getDimension(R.dimen.dimen_60_dip);
    }

    public static int getMarkDimensHeight(Context context) {
        return (int) context.getResources().getDimension(R.dimen.dimen_70_dip);
    }

    /**
     * 地图选中mark(放大)的宽高
     */
    public static int getMarkBigDimensWidth(Context context) {
        return (int) context.getResources().getDimension(R.dimen.dimen_80_dip);
    }

    public static int getMarkBigDimensHeight(Context context) {
        return (int) context.getResources().getDimension(R.dimen.dimen_94_dip);
    }

    /*----------------------------------------- view动画与键盘 -----------------------------------------*/

    /**
     * 点击放大再还原的动画
     */
    public static void viewClickBigAnim(Context context, View view) {
        if (view == null) return;
        ScaleAnimation anim = new ScaleAnimation(1f, 1.2f, 1f, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(120);
        anim.setRepeatCount(1);
        anim.setRepeatMode(Animation.REVERSE);
        view.startAnimation(anim);
    }

    /**
     * 字体加粗
     */
    public static void textOverStriking(TextView textView) {
        if (textView == null) return;
        textView.getPaint().setFakeBoldText(true);
        textView.invalidate();
    }

    /**
     * 字体恢复不加粗
     */
    public static void textOverStrikingRecover(TextView textView) {
        if (textView == null) return;
        textView.getPaint().setFakeBoldText(false);
        textView.invalidate();
    }

    /**
     * 隐藏软键盘
     */
    public static void keyBoradHide(View view, Context context) {
        if (view == null || context == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 弹出软键盘（view获取焦点）
     */
    public static void keyBoradPop(View view, Context context) {
        if (view == null || context == null) return;
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 剪切板内容，没有时为null
     */
    public static CharSequence getClicpData(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null || !cm.hasPrimaryClip()) return null;
        ClipData clipData = cm.getPrimaryClip();
        if (clipData == null || clipData.getItemCount() == 0) return null;
        return clipData.getItemAt(0).coerceToText(context);
    }

    /**
     * 标题、内容有值才显示
     */
    public static void setTitleAndContentText(TMUserContentVo data, TextView titleText, TextView contentText) {
        if (data == null) return;
        if ("".equals(data.getTitle())) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(data.getTitle());
        }
        if ("".equals(data.getDescription())) {
            contentText.setVisibility(View.GONE);
        } else {
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(data.getDescription());
        }
    }

    /*----------------------------------------- 图片 -----------------------------------------*/

    /**
     * 加载图片，见 ImgUtils.imgLoadPic
     */
    public static void imgLoadPic(Context context, String url, ImageView img, String flags) {
        ImgUtils.imgLoadPic(context, url, img, flags);
    }

    /**
     * 图片字段里的第一张图的key（多张以逗号分隔），没有时为""；地址由调用方用 TMImageUrlUtils 拼
     */
    public static String getImgUrl(String imgPath) {
        return imgPath == null ? "" : imgPath.split(",")[0];
    }

    /**
     * 加载中/加载失败的默认图
     */
    public static Drawable getGlideDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.mipmap.tm_default_icon_zhengfang);
    }

    /**
     * 报名/分享页背景：用户的封面图，没有时保留布局里的默认背景
     */
    public static void setSignupImgBk(ImageView img, Context context, TMOneStateListener listener) {
        String coverImg = TMShareSqlUtils.getIntance(context).getString("User_CoverImg_S");
        if ("".equals(coverImg)) {
            if (listener != null) listener.result("");
            return;
        }
        String url = TMImageUrlUtils.getImgUrl(coverImg, screenWidth(context), screenHeigth(context));
        if (listener != null) {
            ImgUtils.imgLoadPic(context, url, img, "net-x", listener);
        } else {
            ImgUtils.imgLoadPic(context, url, img, "net");
        }
    }

    /**
     * 资源图转bitmap
     */
    public static Bitmap resouceToBitMap(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /**
     * 缩放bitmap到指定宽高
     */
    public static Bitmap zoomImg(Bitmap bm, int newWidth, int newHeight) {
        if (bm == null) return null;
        int width = bm.getWidth();
        int height = bm.getHeight();
        if (width <= 0 || height <= 0 || newWidth <= 0 || newHeight <= 0) return bm;
        Matrix matrix = new Matrix();
        matrix.postScale(((float) newWidth) / width, ((float) newHeight) / height);
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
    }

    /**
     * 圆角bitmap
     */
    public static Bitmap getRoundedCornerBitmap(float roundPx, Bitmap bitmap) {
        if (bitmap == null) return null;
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * view转bitmap：已按这个宽高显示的view直接绘制，否则按给定宽高测量布局后绘制（未显示的view也可用）
     */
    public static Bitmap viewToBitMapFromCanvas(View view, int width, int height) {
        if (view == null) return null;
        if (width > 0 && height > 0 && view.getWidth() == width && view.getHeight() == height) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            return bitmap;
        }
        if (width <= 0 || height <= 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            width = Math.max(1, view.getMeasuredWidth());
            height = Math.max(1, view.getMeasuredHeight());
        } else {
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        }
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 清除web缓存
     */
    public static void clearWebCache(Context context) {
        clearWebCache(context, null);
    }

    public static void clearWebCache(Context context, WebView webView) {
        if (webView != null) {
            webView.clearCache(true);
            webView.clearHistory();
        }
        try {
            QbSdk.clearAllWebViewCache(context, true);
        } catch (Throwable e) {
            TMLogUtils.d(TAG, "清除X5缓存失败：" + e.getMessage());
        }
        deleteFile(new File(context.getCacheDir(), "webviewCache"));
        deleteFile(new File(context.getFilesDir().getParentFile(), "app_webview"));
    }

    private static void deleteFile(File file) {
        if (file == null || !file.exists()) return;
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    deleteFile(f);
                }
            }
        }
        file.delete();
    }

    /*----------------------------------------- 数字与字符串 -----------------------------------------*/

    public static boolean strIsEmpty(String str) {
        return str == null || "".equals(str.trim());
    }

    /**
     * 字符串转int，非数字时为0（"12.0"这样的小数取整数部分）
     */
    public static int getIntger(String str) {
        if (strIsEmpty(str)) return 0;
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(str.trim());
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }

    public static long getLong(String str) {
        if (strIsEmpty(str)) return 0L;
        try {
            return Long.parseLong(str.trim());
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(str.trim());
            } catch (NumberFormatException e2) {
                return 0L;
            }
        }
    }

    public static double getDouble(String str) {
        if (strIsEmpty(str)) return 0D;
        try {
            return Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return 0D;
        }
    }

    public static float getFloat(String str) {
        if (strIsEmpty(str)) return 0F;
        try {
            return Float.parseFloat(str.trim());
        } catch (NumberFormatException e) {
            return 0F;
        }
    }

    /**
     * 是否为整数（非负，且 Integer.parseInt 能转换）
     */
    public static boolean isNum(String str) {
        if (str == null || !Pattern.matches("[0-9]+", str)) return false;
        try {
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 是否为合法的金额：非负，最多两位小数，如 "12"、"12.5"、"0.05"
     */
    public static boolean isMoney(String str) {
        if (str == null) return false;
        return Pattern.matches("(0|[1-9][0-9]*)(\\.[0-9]{1,2})?", str);
    }

    /**
     * 是否为大于0的数字
     */
    public static boolean isMoreThanZeroDouble(String str) {
        if (strIsEmpty(str)) return false;
        try {
            return Double.parseDouble(str.trim()) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 手机号：1开头的11位大陆手机号
     */
    public static boolean isphone(String phone) {
        if (phone == null) return false;
        return Pattern.matches("1[3-9][0-9]{9}", phone.trim());
    }

    /**
     * 身份证号，见 IDCard.IDCardValidate
     */
    public static boolean isIdNum(String idNum) {
        try {
            return IDCard.IDCardValidate(idNum);
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * 金额格式：最多两位小数，去掉末尾的0，如 12.5 -> "12.5"、12.0 -> "12"、12.345 -> "12.35"
     */
    public static String feeFromate(double fee) {
        BigDecimal value = new BigDecimal(Double.toString(fee)).setScale(2, RoundingMode.HALF_UP);
        DecimalFormat format = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));
        return format.format(value);
    }

    /**
     * 数量格式：过万显示为 "1.2万"
     */
    public static String getNumFromat(int num) {
        if (num < 10000) return Integer.toString(num);
        BigDecimal value = new BigDecimal(num).divide(new BigDecimal(10000), 1, RoundingMode.DOWN);
        DecimalFormat format = new DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.US));
        return format.format(value) + "万";
    }

    public static String getNumFromat(String num) {
        if (!isNum(num)) return num == null ? "0" : num;
        return getNumFromat(Integer.parseInt(num));
    }

    /**
     * 千分位格式，如 12345 -> "12,345"
     */
    public static String numFromate1(double num) {
        DecimalFormat format = new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(Locale.US));
        return format.format(num);
    }

    /**
     * 昵称过长时截断，超过8个字显示前8个加 "..."
     */
    public static String nickFromat(String nickName) {
        if (nickName == null) return "";
        if (nickName.length() > 8) {
            return nickName.substring(0, 8) + "...";
        }
        return nickName;
    }

    /**
     * 逗号分隔的字符串转list，空串为空list
     */
    public static List<String> getStrList(String str) {
        List<String> list = new ArrayList<>();
        if (strIsEmpty(str)) return list;
        for (String s : str.split(",")) {
            if (!"".equals(s.trim())) {
                list.add(s.trim());
            }
        }
        return list;
    }

    /**
     * list用逗号连接成字符串，空list为 ""
     */
    public static String getSelectStr(List<String> list) {
        if (list == null || list.size() == 0) return "";
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) builder.append(",");
            builder.append(list.get(i));
        }
        return builder.toString();
    }

    public static String[] listToArray(List<String> list) {
        if (list == null) return new String[0];
        return list.toArray(new String[list.size()]);
    }

    /**
     * 运动距离(米)换算成绕标准400米操场的圈数
     */
    public static String getSportConversionRegionDistanceStr(String meterStr) {
        double meter = getDouble(meterStr);
        if (meter < 400) {
            return "相当于走了" + (int) meter + "米";
        }
        BigDecimal laps = new BigDecimal(meter / 400).setScale(1, RoundingMode.DOWN);
        DecimalFormat format = new DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.US));
        return "相当于绕400米操场走了" + format.format(laps) + "圈";
    }

    /**
     * 奖励的简动值，没有奖励（空或0）时为 ""
     */
    public static String getEarnVal(TMAwardValHintVo vo) {
        if (vo == null) return "";
        String val = vo.getVal();
        if ("".equals(val) || "0".equals(val) || getDouble(val) == 0) return "";
        return val;
    }

    /**
     * 网页地址拼接用户id：已有 userId= 时只替换 USERID 占位，否则按 ?/& 追加
     */
    public static String toWebUrlJointUserIdDeal(String url, String userId) {
        if (url == null) return "";
        if (url.contains("userId=")) {
            if (url.contains("USERID")) {
                url = url.replace("USERID", userId);
            }
        } else if (url.contains("?")) {
            url += "&userId=" + userId;
        } else {
            url += "?userId=" + userId;
        }
        return url;
    }

    /**
     * URL编码(UTF-8)，用于json等表单字段
     */
    public static String uRLEncoderJiaMi(String str) {
        if (str == null) return "";
        try {
            return URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return str;
        }
    }

    /*----------------------------------------- 状态文字 -----------------------------------------*/

    /**
     * 活动状态：1未开始 2进行中 3已结束
     */
    public static String getActivityStateStr(String state) {
        if (state == null) return "";
        switch (state) {
            case "1":
                return "未开始";
            case "2":
                return "进行中";
            case "3":
                return "已结束";
            default:
                return "";
        }
    }

    /**
     * 报名状态：1报名中 2人数已满 3报名结束
     */
    public static String getBaoMingStateStr(String state) {
        if (state == null) return "";
        switch (state) {
            case "1":
                return "报名中";
            case "2":
                return "人数已满";
            case "3":
                return "报名结束";
            default:
                return "";
        }
    }

    /**
     * 评论列表配置：场馆(2)、卡券(25)、课程(39)的评论是带星级和图片的评价，有场馆回复；其他用默认配置
     */
    public static TMPingLunConfigVo getPinglunConfigVo(String fromTo) {
        TMPingLunConfigVo configVo = new TMPingLunConfigVo();
        if (fromTo == null) return configVo;
        switch (fromTo) {
            case "2":
            case "25":
                configVo.setCommentNumTitle("评价");
                configVo.setShowGroupStar(true);
                configVo.setShowListItemStar(true);
                configVo.setShowListImg(true);
                configVo.setShowVenueHuiFuView(true);
                break;
            case "39":
                configVo.setCommentNumTitle("评价");
                configVo.setShowGroupStar(true);
                configVo.setShowListItemStar(true);
                configVo.setShowListImg(true);
                break;
            default:
                break;
        }
        return configVo;
    }

    /*----------------------------------------- 时间 -----------------------------------------*/

    private static String formatTime(String pattern, long timeMillis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(timeMillis));
    }

    private static long parseTime(String pattern, String timeStr) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setLenient(false);
        return format.parse(timeStr).getTime();
    }

    /** yyyy-MM-dd HH:mm:ss（日志时间） */
    public static String getTime2(long time) {
        return formatTime("yyyy-MM-dd HH:mm:ss", time);
    }

    /** yyyy-MM-dd E，如 "2019-05-01 周三"（课程日期） */
    public static String getTime2_1(long time) {
        return formatTime("yyyy-MM-dd E", time);
    }

    /** yyyy-MM-dd HH:mm（审核/更新时间） */
    public static String getTime2_3(long time) {
        return formatTime("yyyy-MM-dd HH:mm", time);
    }

    /** yyyy年MM月dd日（日期，比较是否同一天） */
    public static String getTime3(long time) {
        return formatTime("yyyy年MM月dd日", time);
    }

    /** HH:mm（时间段的起止） */
    public static String getTime4(long time) {
        return formatTime("HH:mm", time);
    }

    /** MM-dd HH:mm（报名/签到时间） */
    public static String getTime5(long time) {
        return formatTime("MM-dd HH:mm", time);
    }

    /** yyyy-MM-dd HH:mm（与时间选择器同格式） */
    public static String getTime6(long time) {
        return formatTime("yyyy-MM-dd HH:mm", time);
    }

    /** MM月dd日 */
    public static String getTime7(long time) {
        return formatTime("MM月dd日", time);
    }

    /** MM月dd日 E，如 "05月01日 周三" */
    public static String getTime7_1(long time) {
        return formatTime("MM月dd日 E", time);
    }

    /** yyyy-MM-dd（拼上 " HH:mm" 后可再解析） */
    public static String getTime11(long time) {
        return formatTime("yyyy-MM-dd", time);
    }

    /** yyyy.MM.dd HH:mm（钱包明细） */
    public static String getTime14(long time) {
        return formatTime("yyyy.MM.dd HH:mm", time);
    }

    /** MM月dd日 HH:mm（消息时间） */
    public static String getTime15(long time) {
        return formatTime("MM月dd日 HH:mm", time);
    }

    /** MM月dd日 EEEE，如 "05月01日 星期三"（我的页日期） */
    public static String getTime16(long time) {
        return formatTime("MM月dd日 EEEE", time);
    }

    /** M月d日（按天分组的标题，比较是否今日） */
    public static String getTime17(long time) {
        return formatTime("M月d日", time);
    }

    /** E，如 "周三"（一周的列） */
    public static String getTime18(long time) {
        return formatTime("E", time);
    }

    /** MM月dd日 HH:mm（活动列表时间） */
    public static String getTimeStr(long time) {
        return formatTime("MM月dd日 HH:mm", time);
    }

    /** yyyy年MM月dd日 HH:mm（活动详情起止时间） */
    public static String getActivityTimeFormate(long time) {
        return formatTime("yyyy年MM月dd日 HH:mm", time);
    }

    /**
     * 秒数转 HH:mm:ss，如 3725 -> "01:02:05"
     */
    public static String getTimeHourStr(int second) {
        if (second < 0) second = 0;
        int hour = second / 3600;
        int minute = second % 3600 / 60;
        int sec = second % 60;
        return String.format(Locale.US, "%02d:%02d:%02d", hour, minute, sec);
    }

    /**
     * 距结束时间("yyyy-MM-dd HH:mm:ss")的倒计时 HH:mm:ss，已结束为 "00:00:00"
     */
    public static String getTimerSec(String endTimeStr) {
        long end = timeStrToSecond(endTimeStr);
        long left = (end - System.currentTimeMillis()) / 1000;
        if (end == 0 || left <= 0) return "00:00:00";
        long hour = left / 3600;
        long minute = left % 3600 / 60;
        long sec = left % 60;
        return String.format(Locale.US, "%02d:%02d:%02d", hour, minute, sec);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss"（也接受 "yyyy-MM-dd HH:mm"、"yyyy-MM-dd"）转毫秒时间戳，格式不对为0
     */
    public static long timeStrToSecond(String timeStr) {
        if (strIsEmpty(timeStr)) return 0L;
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                return parseTime(pattern, timeStr.trim());
            } catch (ParseException e) {
                // 换下一种格式
            }
        }
        TMLogUtils.d(TAG, "时间格式错误：" + timeStr);
        return 0L;
    }

    /**
     * "HH:mm:ss" 转当天0点起的毫秒数，如 "01:30:00" -> 5400000
     */
    public static long timeStrToSecond2(String timeStr) {
        if (strIsEmpty(timeStr)) return 0L;
        String[] arr = timeStr.trim().split(":");
        long result = 0;
        long[] unit = {3600000L, 60000L, 1000L};
        for (int i = 0; i < arr.length && i < unit.length; i++) {
            result += getLong(arr[i]) * unit[i];
        }
        return result;
    }

    /**
     * time1 是否晚于 time2
     */
    public static boolean timeIsLater(long time1, long time2) {
        return time1 > time2;
    }

    /**
     * 两个 "yyyy-MM-dd HH:mm" 相差的小时数(end - start)
     */
    public static long getTimeHourPoor(String startTime, String endTime) {
        long start = timeStrToSecond(startTime);
        long end = timeStrToSecond(endTime);
        return (end - start) / 3600000L;
    }

    /**
     * "yyyy-MM-dd HH:mm" 加 day 天，返回同格式
     */
    public static String timeAddDay(String timeStr, int day) {
        return timeAdd(timeStr, Calendar.DAY_OF_MONTH, day);
    }

    /**
     * "yyyy-MM-dd HH:mm" 加 hour 小时，返回同格式
     */
    public static String timeAddHour(String timeStr, int hour) {
        return timeAdd(timeStr, Calendar.HOUR_OF_DAY, hour);
    }

    private static String timeAdd(String timeStr, int field, int amount) {
        long time = timeStrToSecond(timeStr);
        if (time == 0) return timeStr;
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTimeInMillis(time);
        calendar.add(field, amount);
        return getTime6(calendar.getTimeInMillis());
    }

    /*----------------------------------------- 手机与应用 -----------------------------------------*/

    /**
     * 机型信息，如 "Xiaomi MI 8 Android 9"
     */
    public static String getPhoneInfor(Context context) {
        return android.os.Build.BRAND + " " + android.os.Build.MODEL + " Android " + android.os.Build.VERSION.RELEASE;
    }

    /**
     * 本机标识：首次生成(ANDROID_ID，没有时UUID)后存在应用配置里
     */
    public static String getTMPhoneCode() {
        Context context = TMApplication.context;
        if (context == null) return "";
        TMAppConfigSqlUtil configSqlUtil = TMAppConfigSqlUtil.getIntance(context);
        String code = configSqlUtil.getString("TM_Phone_Code");
        if ("".equals(code)) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (androidId == null || "".equals(androidId)) {
                androidId = UUID.randomUUID().toString().replace("-", "");
            }
            code = androidId;
            configSqlUtil.setString("TM_Phone_Code", code);
        }
        return code;
    }

    /**
     * 版本号(versionCode)
     */
    public static String getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return Integer.toString(info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "0";
        }
    }

    /**
     * 应用是否在前台
     */
    public static boolean isAppForeground(Context context) {
        if (context == null) return false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return false;
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) return false;
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.processName.equals(context.getPackageName())) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    public static boolean isAppOnForeground() {
        return isAppForeground(TMApplication.context);
    }

    /**
     * 服务是否在运行
     */
    public static boolean isServiceExisted(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return false;
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services == null) return false;
        for (ActivityManager.RunningServiceInfo info : services) {
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 屏幕是否亮着，没亮时点亮一下
     */
    public static boolean isScreenLiang(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (pm == null) return false;
        boolean isOn = pm.isInteractive();
        if (!isOn) {
            @SuppressWarnings("deprecation")
            PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP
                    | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "jiansport:notification");
            wakeLock.acquire(3000);
        }
        return isOn;
    }

    /*----------------------------------------- 用户数据 -----------------------------------------*/

    /**
     * 用户是否登录，未登录时去登录页
     */
    public static boolean userIsLogin(Context context) {
        if (!"0".equals(TMUserInfor.getInstance().getUserId())) {
            return true;
        }
        Intent intent = new Intent(context, TMLoginActivity.class);
        intent.putExtra("Para_Page_Type", "Login_type_nomarl");
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        if (context instanceof Activity) {
            WYPageAnimUtils.skipFromBottom((Activity) context);
        }
        return false;
    }

    /**
     * 保存登录用户的数据（空值不覆盖已存的值）
     */
    public static void saveUserDataToSP(TMUserVo vo) {
        if (vo == null) return;
        TMShareSqlUtils tmsp = TMShareSqlUtils.getIntance(TMApplication.context);
        putNotEmpty(tmsp, tmsp.USER_ID_S, vo.getUserId());
        putNotEmpty(tmsp, tmsp.USER_NICK_NAME_S, vo.getNickName());
        putNotEmpty(tmsp, tmsp.USER_PORTRAIT_S, vo.getHeadImg());
        putNotEmpty(tmsp, tmsp.USER_GENDER_S, vo.getGender());
        putNotEmpty(tmsp, tmsp.USER_PhoneNum_S, vo.getPhoneNum());
        putNotEmpty(tmsp, tmsp.USER_IdNum_S, vo.getIdNum());
        putNotEmpty(tmsp, tmsp.USER_Birthday_S, vo.getBirthday());
        putNotEmpty(tmsp, tmsp.USER_Name_S, vo.getName());
        putNotEmpty(tmsp, tmsp.User_ReleaseDescribe, vo.getReleaseDescribe());
        putNotEmpty(tmsp, tmsp.User_CoverImg_S, vo.getCoverImg());
        putNotEmpty(tmsp, tmsp.User_SportTypes_S, vo.getSportTypeTitles());
        putNotEmpty(tmsp, tmsp.User_Is_Black_S, vo.getIsBlack());
        putNotEmpty(tmsp, tmsp.User_isMaster, vo.getIsMaster());
        putNotEmpty(tmsp, tmsp.User_Master_Grade, vo.getMasterGrade());
        putNotEmpty(tmsp, tmsp.User_Master_Level, vo.getMasterLevel());
        putNotEmpty(tmsp, tmsp.User_Is_Coach, vo.getIsCoach());
        putNotEmpty(tmsp, tmsp.User_Coach_Level, vo.getCoachLevel());
        putNotEmpty(tmsp, tmsp.User_VenueId, vo.getVenueId());
        // 登录方式：source 1 QQ，2 微信，其他手机号
        String source = vo.getSource();
        if ("1".equals(source)) {
            tmsp.setString(tmsp.USER_LOGIN_TYPE_S, "QQ");
        } else if ("2".equals(source)) {
            tmsp.setString(tmsp.USER_LOGIN_TYPE_S, "微信");
        } else if (!"".equals(source)) {
            tmsp.setString(tmsp.USER_LOGIN_TYPE_S, "手机号登录");
        }
    }

    /**
     * 保存当前用户的教练数据
     */
    public static void saveCoachDataToSP(TMCoachStudentMoudleVo vo) {
        if (vo == null) return;
        TMShareSqlUtils tmsp = TMShareSqlUtils.getIntance(TMApplication.context);
        String coachId = vo.getTeacherId();
        if ("".equals(coachId)) coachId = vo.getId();
        putNotEmpty(tmsp, "User_Mine_CoachId", coachId);
        putNotEmpty(tmsp, tmsp.Coach_Protrait_Url, vo.getHeadImg());
        tmsp.setString(tmsp.User_Is_Coach, "1");
    }

    private static void putNotEmpty(TMShareSqlUtils tmsp, String key, String value) {
        if (value != null && !"".equals(value)) {
            tmsp.setString(key, value);
        }
    }

    /**
     * 账号登录记住的账号、密码
     */
    public static void saveAccountLoginAccount(String account) {
        TMAppConfigSqlUtil util = TMAppConfigSqlUtil.getIntance(TMApplication.context);
        util.setString(util.AccountLoginBeforeAccount, account);
    }

    public static void saveAccountLoginPassword(String password) {
        TMAppConfigSqlUtil util = TMAppConfigSqlUtil.getIntance(TMApplication.context);
        util.setString(util.AccountLoginBeforePassword, password);
    }

    /**
     * 修改活动前，把活动写进本地的发布草稿，发布页从草稿读取
     */
    public static void updateActivity(TMActivityVo vo) {
        if (vo == null) return;
        DBUtil.updateTM_ActivityTable(DBContantDic.TM_Activity.Title, vo.getTitle());
        DBUtil.updateTM_ActivityTable(DBContantDic.TM_Activity.Description, vo.getDescription());
        DBUtil.updateTM_ActivityTable(DBContantDic.TM_Activity.ImagePath, "");
        DBUtil.updateTM_ActivityTable(DBContantDic.TM_Activity.ImageUrl, vo.getCoverImg());
        DBUtil.updateTM_ActivityTable(DBContantDic.TM_Activity.BeginTime, timeMillisStrToTime6(vo.getBeginTime()));
        DBUtil.updateTM_ActivityTable(DBContantDic.TM_Activity.EndTime, timeMillisStrToTime6(vo.getEndTime()));
        DBUtil.updateTM_ActivityTable(DBContantDic.TM_Activity.SignupEndTime, timeMillisStrToTime6(vo.getSignupEndTime()));
        DBUtil.updateTM_ActivityTable(DBContantDic.TM_Activity.Address, vo.getAddress());
        DBUtil.updateTM_ActivityTable(DBContantDic.TM_Activity.Longitude, vo.getLongitude());
        DBUtil.updateTM_ActivityTable(DBContantDic.TM_Activity.Latitude, vo.getLatitude());
        DBUtil.updateTM_ActivityTable(DBContantDic.TM_Activity.SportTypeId, vo.getSportTypeId());
        DBUtil.updateTM_ActivityTable(DBContantDic.TM_Activity.SportTypeTitle, vo.getSportTypeTitle());
        DBUtil.updateTM_ActivityTable(DBContantDic.TM_Activity.SignupWays, vo.getSignupWays());
        DBUtil.updateTM_ActivityTable(DBContantDic.TM_Activity.SignupOptions, vo.getSignupOptions());
        DBUtil.updateTM_ActivityTable(DBContantDic.TM_Activity.SignupTotalNum, vo.getSignupTotalNum());
        DBUtil.updateTM_ActivityTable(DBContantDic.TM_Activity.TeamMemberNum, vo.getTeamMemberNum());
        DBUtil.updateTM_ActivityTable(DBContantDic.TM_Activity.Remark, vo.getRemark());
        DBUtil.updateTM_ActivityTable(DBContantDic.TM_Activity.clockRequiredStr, vo.getClockRequiredStr());
        DBUtil.updateTM_ActivityTable(DBContantDic.TM_Activity.customFeeExplain, vo.getCustomFeeExplain());
    }

    private static String timeMillisStrToTime6(String timeMillis) {
        long time = getLong(timeMillis);
        return time == 0 ? "" : getTime6(time);
    }

    /*----------------------------------------- 跳转 -----------------------------------------*/

    /**
     * 拨号（打开拨号盘）
     */
    public static void tellPhone(Context context, String phone) {
        if (strIsEmpty(phone)) {
            WYToast.showShortToast(context, "暂无联系电话");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim()));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            WYToast.showShortToast(context, "无法拨打电话");
        }
    }

    /**
     * 先在底部弹窗确认，再拨号
     */
    public static void tellPhone2(Context context, String phone, View view) {
        if (strIsEmpty(phone)) {
            WYToast.showShortToast(context, "暂无联系电话");
            return;
        }
        final String callStr = "呼叫 " + phone.trim();
        new TMBottomHintListPop(context)
                .initView(callStr)
                .setListener(result -> {
                    if (callStr.equals(result)) {
                        tellPhone(context, phone);
                    }
                })
                .showPop(view);
    }

    /**
     * 回到首页，关闭当前页
     */
    public static void skipHome(Context context) {
        skipHomeIntent(context);
        if (context instanceof Activity) {
            ((Activity) context).finish();
            WYPageAnimUtils.finishDefailAnim((Activity) context);
        }
    }

    /**
     * 回到首页（无转场动画，广播等非页面处调用）
     */
    public static void skipHome_NoneAnim(Context context) {
        skipHomeIntent(context);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    private static void skipHomeIntent(Context context) {
        Intent intent = new Intent(context, TMTabHomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static final String MAP_GAODE = "高德地图";
    private static final String MAP_BAIDU = "百度地图";
    private static final String MAP_TENCENT = "腾讯地图";
    private static final String PKG_GAODE = "com.autonavi.minimap";
    private static final String PKG_BAIDU = "com.baidu.BaiduMap";
    private static final String PKG_TENCENT = "com.tencent.map";

    /**
     * 地图导航：在底部弹窗里列出已安装的地图，选中后打开导航到目的地（高德坐标）
     */
    public static void skipMapDaoHang(Context context, View view, String longitude, String latitude, String address) {
        List<String> maps = new ArrayList<>();
        if (isAppInstalled(context, PKG_GAODE)) maps.add(MAP_GAODE);
        if (isAppInstalled(context, PKG_BAIDU)) maps.add(MAP_BAIDU);
        if (isAppInstalled(context, PKG_TENCENT)) maps.add(MAP_TENCENT);
        if (maps.size() == 0) {
            WYToast.showShortToast(context, "请先安装地图应用");
            return;
        }
        final String name = address == null ? "" : address;
        new TMBottomHintListPop(context)
                .initView(maps.toArray(new String[maps.size()]))
                .setListener(result -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    switch (result) {
                        case MAP_GAODE:
                            intent.setData(Uri.parse("amapuri://route/plan/?sourceApplication=" + uRLEncoderJiaMi(context.getString(R.string.app_name))
                                    + "&dlat=" + latitude + "&dlon=" + longitude + "&dname=" + uRLEncoderJiaMi(name) + "&dev=0&t=0"));
                            intent.setPackage(PKG_GAODE);
                            break;
                        case MAP_BAIDU:
                            intent.setData(Uri.parse("baidumap://map/direction?destination=latlng:" + latitude + "," + longitude
                                    + "|name:" + uRLEncoderJiaMi(name) + "&coord_type=gcj02&mode=driving"));
                            intent.setPackage(PKG_BAIDU);
                            break;
                        case MAP_TENCENT:
                            intent.setData(Uri.parse("qqmap://map/routeplan?type=drive&to=" + uRLEncoderJiaMi(name)
                                    + "&tocoord=" + latitude + "," + longitude + "&referer=" + uRLEncoderJiaMi(context.getString(R.string.app_name))));
                            intent.setPackage(PKG_TENCENT);
                            break;
                        default:
                            return;
                    }
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    try {
                        context.startActivity(intent);
                    } catch (Exception e) {
                        WYToast.showShortToast(context, "打开" + result + "失败");
                    }
                })
                .showPop(view);
    }

    private static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 打开微信小程序的页面（测试环境打开体验版）
     */
    public static void skipWXMiniApp(Context context, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, context.getResources().getString(R.string.wx_appid));
        if (!api.isWXAppInstalled()) {
            WYToast.showShortToast(context, "请先安装微信");
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = context.getResources().getString(R.string.WX_MINI_APP_ID);
        req.path = path;
        if ("1".equals(context.getResources().getString(R.string.is_test_setting))) {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
        } else {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        }
        api.sendReq(req);
    }
}
