/*
 * Shows content in the platform WebView instead of the X5 base. initView enables JavaScript and
 * DOM storage, then picks one of three sources from "Para_Page_Type". The header back button walks
 * back through the WebView history before closing the page.
 */
package com.dortefen.jiansport.view.activity;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMLogUtils;

/**
 * 普通网页（系统 WebView）：按 "Para_Page_Type" 加载网址（0）、Html 标签（1）或 Html 文件（2），
 * 标题取 "Para_Page_Title"。常见问题详情等使用。
 */
public class TMNormalWebActivity extends TMBaseActivity {

    WebView webView;
    TextView titleText;

    @Override
    public int getLayoutResId() {
        return R.layout.tm_normal_web_activity;
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public void initView() {
        webView = bind(R.id.other_web_view);
        titleText = bind(R.id.load_other_web_title_text);
        bind(R.id.load_web_back_rl).setOnClickListener(v -> otherWebViewBackClick());

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // The encoding applies to content loaded without a declared charset, such as the wrapped
        // HTML fragment in case "1".
        settings.setDefaultTextEncodingName("UTF-8");
        //页内链接在本页打开
        webView.setWebViewClient(new WebViewClient());

        String title = getIntent().getStringExtra("Para_Page_Title");
        // A missing title shows as empty text rather than the word null.
        titleText.setText(title == null ? "" : title);

        String pageType = getIntent().getStringExtra("Para_Page_Type");
        // An absent type falls back to "0", the URL case. Any value other than "0", "1" or "2"
        // matches no case and leaves the WebView empty.
        if (pageType == null) {
            pageType = "0";
        }
        switch (pageType) {
            case "0": {//网页Url
                String url = getIntent().getStringExtra("Para_Web_Url");
                // A null URL only skips loading. The log line below still runs and prints
                // "url:null".
                if (url != null) {
                    webView.loadUrl(url);
                }
                TMLogUtils.d("普通网页-", "url:" + url);
                break;
            }
            case "1": {//html标签
                String htmlLabel = getIntent().getStringExtra("Para_Html_Label");
                // The font size is set only in the HTML-label branch. It comes from a dimension
                // resource converted to pixels and truncated to int.
                settings.setDefaultFontSize((int) getResources().getDimension(R.dimen.dimen_8_dip));
                // The fragment is first wrapped by getHtmlData into a full document, then loaded
                // as text/html in UTF-8 with no base or history URL.
                webView.loadDataWithBaseURL(null, getHtmlData(htmlLabel), "text/html", "utf-8", null);
                break;
            }
            case "2": {//html文件Url
                String htmlFile = getIntent().getStringExtra("Para_Html_File");
                if (htmlFile != null) {
                    webView.loadUrl(htmlFile);
                }
                break;
            }
        }
    }

    /**
     * Html 标签包成页面，图片不超出屏幕宽度
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>img{max-width: 100%; width:auto; height: auto;}</style></head><body>";
        // A null body becomes an empty body, so the result is always a complete document. For
        // example, "<p>a</p>" yields the head, then "<p>a</p></body></html>".
        return head + (bodyHTML == null ? "" : bodyHTML) + "</body></html>";
    }

    /**
     * 返回：网页能后退就后退，否则关闭页面
     */
    public void otherWebViewBackClick() {
        // Each tap steps back one history entry until none remain. Only then is the page closed.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
            // The exit animation is applied right after finish so the transition matches other
            // pages.
            WYPageAnimUtils.finishDefailAnim(this);
        }
    }

}
