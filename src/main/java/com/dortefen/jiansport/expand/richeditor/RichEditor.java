/*
 * WebView-based editor in which every Java-side action becomes a javascript: string passed to
 * exec. exec queues the string until the editor page has loaded and then runs it in the page.
 * Results come back through the tmRichEditor JavaScript interface. Content changes update the
 * cached html on the UI thread and notify OnTextChangeListener, while format queries such as
 * getIsBold are answered asynchronously through JavaToJsListener. getHtml returns the cached copy
 * and never reads from the page.
 */
package com.dortefen.jiansport.expand.richeditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 富文本编辑器：WebView 加载 assets/tm_rich_editor.html，里面是一个 contenteditable 的编辑区，
 * 加粗、下划线、字号、颜色、插图都通过 JS（RE.*）交给 document.execCommand；
 * 内容变化和格式查询的结果经 JS 接口 tmRichEditor 回传。页面加载完之前的调用先排队，加载完再执行。
 */
public class RichEditor extends WebView {

    private static final String SETUP_HTML = "file:///android_asset/tm_rich_editor.html";
    /**
     * Captures three digit groups separated by non-digits. For example, "rgb(51, 102, 153)" yields
     * 51, 102 and 153.
     */
    private static final Pattern RGB_PATTERN = Pattern.compile("(\\d+)\\D+(\\d+)\\D+(\\d+)");

    /**
     * True only after the editor page itself has finished loading. Before that, exec queues its
     * script.
     */
    private boolean isReady = false;
    /**
     * Scripts requested before the page loaded. They run in call order once it has.
     */
    private List<String> pendingJs = new ArrayList<>();
    private String mContents;//编辑区当前的 html

    private OnTextChangeListener mTextChangeListener;
    private RichEditorDownUpListener downUpListener;
    private JavaToJsListener javaToJsListener;

    /**
     * 编辑区内容变化（html）
     */
    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    /**
     * 手指在编辑区抬起（光标可能移动了）
     */
    public interface RichEditorDownUpListener {
        void downUp();
    }

    /**
     * 格式查询的结果，在 JS 线程回调："1" 是，"0" 否
     */
    public interface JavaToJsListener {
        void isBold(String result);

        void isUnderline(String result);

        void foreColor(int foreColor);

        void fontSize(int fontSize);
    }

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setAllowFileAccess(true);
        setWebChromeClient(new WebChromeClient());
        setWebViewClient(new EditorWebViewClient());
        // The page calls back through this name. Those calls arrive on a WebView background
        // thread, not the UI thread.
        addJavascriptInterface(new EditorJsInterface(), "tmRichEditor");
        loadUrl(SETUP_HTML);
    }

    protected class EditorWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Compared with the setup URL so that finishing some other page does not mark the
            // editor ready. If a different page finishes loading, ready becomes false again.
            isReady = SETUP_HTML.equalsIgnoreCase(url);
            if (isReady) {
                // A copy is iterated so that the queue is empty before the scripts run.
                List<String> jsList = new ArrayList<>(pendingJs);
                pendingJs.clear();
                for (String js : jsList) {
                    exec(js);
                }
            }
        }
    }

    private class EditorJsInterface {

        @JavascriptInterface
        public void textChange(final String html) {
            // Posted to the UI thread, so the cached html and the listener are updated there.
            post(() -> {
                mContents = html;
                if (mTextChangeListener != null) {
                    mTextChangeListener.onTextChange(html);
                }
            });
        }

        @JavascriptInterface
        public void isBold(String result) {
            // Passed on directly on the calling thread, unlike textChange.
            if (javaToJsListener != null) javaToJsListener.isBold(result);
        }

        @JavascriptInterface
        public void isUnderline(String result) {
            if (javaToJsListener != null) javaToJsListener.isUnderline(result);
        }

        @JavascriptInterface
        public void foreColor(String color) {
            if (javaToJsListener == null || color == null) return;
            Matcher matcher = RGB_PATTERN.matcher(color);
            if (matcher.find()) {
                // Example: "rgb(51, 102, 153)" becomes Color.rgb(51, 102, 153). A value without
                // three numbers is dropped silently.
                javaToJsListener.foreColor(Color.rgb(Integer.parseInt(matcher.group(1)),
                        Integer.parseInt(matcher.group(2)), Integer.parseInt(matcher.group(3))));
            }
        }

        @JavascriptInterface
        public void fontSize(String size) {
            if (javaToJsListener == null) return;
            try {
                // The catch also covers a null size, which throws on trim.
                javaToJsListener.fontSize(Integer.parseInt(size.trim()));
            } catch (Exception e) {
                // 选区里有多种字号时没有值
            }
        }
    }

    /*===========================内容=====================================*/

    public void setHtml(String contents) {
        if (contents == null) {
            // A null value is sent as an empty document.
            contents = "";
        }
        try {
            // The html is URL-encoded so that quotes and line breaks cannot end the JS string
            // literal.
            exec("javascript:RE.setHtml('" + URLEncoder.encode(contents, "UTF-8") + "');");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 总是支持的
        }
        // Cached at once, without waiting for the page to report back.
        mContents = contents;
    }

    /**
     * 编辑区当前内容；还没有内容时为 null
     */
    public String getHtml() {
        return mContents;
    }

    public void setPlaceholder(String placeholder) {
        exec("javascript:RE.setPlaceholder('" + escapeJs(placeholder) + "');");
    }

    public void setInputEnabled(boolean inputEnabled) {
        // The boolean becomes the JS literal true or false.
        exec("javascript:RE.setInputEnabled(" + inputEnabled + ")");
    }

    public void focusEditor() {
        requestFocus();
        exec("javascript:RE.focus();");
    }

    public void insertImage(String url, String alt, String width) {
        // Each argument is escaped, so quotes in a URL or in alt text stay inside their string.
        exec("javascript:RE.insertImage('" + escapeJs(url) + "', '" + escapeJs(alt) + "', '" + escapeJs(width) + "');");
    }

    /*===========================整体样式=====================================*/

    /**
     * 编辑区默认字号（px）
     */
    public void setEditorFontSize(int px) {
        exec("javascript:RE.setBaseFontSize('" + px + "px');");
    }

    public void setEditorFontColor(int color) {
        exec("javascript:RE.setBaseTextColor('" + convertHexColorString(color) + "');");
    }

    /**
     * 编辑区内边距（px），不改 WebView 本身的内边距
     */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // Overrides View.setPadding, which the View constructor can call before this class's
        // fields exist. exec handles that case.
        exec("javascript:RE.setPadding('" + left + "px', '" + top + "px', '" + right + "px', '" + bottom + "px');");
    }

    /*===========================选区样式=====================================*/

    public void setBold() {
        exec("javascript:RE.setBold();");
    }

    public void setUnderline() {
        exec("javascript:RE.setUnderline();");
    }

    /**
     * 字号 1~7（execCommand fontSize，3 为默认）
     */
    public void setFontSize(double fontSize) {
        // Rounded, then clamped to 1..7: 4.6 becomes 5, 0.2 becomes 1 and 9 becomes 7.
        long size = Math.round(fontSize);
        if (size < 1) size = 1;
        if (size > 7) size = 7;
        exec("javascript:RE.setFontSize(" + size + ");");
    }

    public void setTextColor(int color) {
        exec("javascript:RE.setTextColor('" + convertHexColorString(color) + "');");
    }

    /**
     * 查询光标处是否加粗，结果回调 JavaToJsListener.isBold
     */
    public void getIsBold() {
        exec("javascript:RE.getIsBold();");
    }

    /**
     * 查询光标处是否有下划线，结果回调 JavaToJsListener.isUnderline
     */
    public void getIsUnderline() {
        exec("javascript:RE.getIsUnderline();");
    }

    /*===========================监听=====================================*/

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        mTextChangeListener = listener;
    }

    public void setRichEditorDownUpListener(RichEditorDownUpListener listener) {
        this.downUpListener = listener;
    }

    public void setJavaToJsListener(JavaToJsListener listener) {
        this.javaToJsListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super handles the event first, and the listener is called only afterwards, on the up
        // action.
        boolean result = super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP && downUpListener != null) {
            downUpListener.downUp();
        }
        return result;
    }

    /*===========================执行 JS=====================================*/

    protected void exec(final String trigger) {
        // Field initializers run after the super constructor returns, so pendingJs is still null
        // during construction and those calls are dropped.
        if (pendingJs == null) return;//父类构造过程中（如设置内边距）还没有编辑页
        if (!isReady) {
            pendingJs.add(trigger);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // evaluateJavascript takes the bare script, so the javascript: prefix is stripped.
            // Older versions load the whole string as a URL instead.
            evaluateJavascript(trigger.substring("javascript:".length()), null);
        } else {
            loadUrl(trigger);
        }
    }

    private static String convertHexColorString(int color) {
        // Alpha is masked off, so 0x80336699 gives "#336699".
        return String.format(Locale.US, "#%06X", 0xFFFFFF & color);
    }

    /**
     * 转义为单引号 JS 字符串内容
     */
    private static String escapeJs(String text) {
        if (text == null) return "";
        // Backslashes are doubled first. Doing it later would also double the backslashes added
        // for quotes and line breaks.
        return text.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }
}
