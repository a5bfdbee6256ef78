/*
 * Hosts an X5 page whose bridge object, VenueDetailWebJsInterface, adds no methods beyond the base
 * JSInterface. getJsInterface creates and keeps that object. setVenueDetailWebToJsListener then
 * attaches a TeQuanExplainWebToJsListener to it, so the two must be called in that order.
 */
package com.dortefen.jiansport.expand.other.web;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

public class TMTeQuanExplainWebView extends TMBaseX5WebView {

    TeQuanExplainWebToJsListener teQuanExplainWebToJsListener;
    /**
     * Set only through setVenueDetailWebToJsListener, together with the interface's inherited
     * listener field.
     */
    TeQuanExplainWebToJsListener venueDetailWebToJsListener;
    VenueDetailWebJsInterface venueDetailWebJsInterface;

    public TMTeQuanExplainWebView(Context context) {
        super(context);
    }

    public TMTeQuanExplainWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMTeQuanExplainWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Throws NullPointerException unless getJsInterface has already created
     * venueDetailWebJsInterface; passing null clears both fields.
     */
    public void setVenueDetailWebToJsListener(TeQuanExplainWebToJsListener venueDetailWebToJsListener) {
        this.venueDetailWebToJsListener = venueDetailWebToJsListener;
        venueDetailWebJsInterface.tmx5JsToJavaBaseListener = venueDetailWebToJsListener;
    }

    /**
     * 获取Js调用对象
     */
    @Override
    public JSInterface getJsInterface() {
        // Replaces the stored interface on every call; attach the listener again after a later
        // call.
        this.venueDetailWebJsInterface = new VenueDetailWebJsInterface();
        return venueDetailWebJsInterface;
    }

    /**
     * 场馆详情Web的 jsInterface
     */
    private class VenueDetailWebJsInterface extends JSInterface {

        public VenueDetailWebJsInterface() {
            super(TMTeQuanExplainWebView.this.context, new Handler(Looper.getMainLooper()), TMTeQuanExplainWebView.this);
        }

    }

    /**
     * Has no methods of its own; it only limits which listeners setVenueDetailWebToJsListener
     * accepts.
     */
    public interface TeQuanExplainWebToJsListener extends TMX5JsToJavaBaseListener{
    }


}
