/* Stand-in for the Umeng share SDK's media base (not served): what is shared — url, title, description, thumbnail. Only kept, never sent. */
package com.umeng.socialize.media;

public abstract class BaseMediaObject {

    protected String mUrl;
    protected String mTitle;
    protected String mDescription;
    protected UMImage mThumb;

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setThumb(UMImage thumb) {
        mThumb = thumb;
    }

}
