/*
 * An embedded-web activity whose title and hardware-back overrides do nothing, keeping the base
 * class's top-view choice while returning a null web type and layout id zero.
 */
package com.dortefen.jiansport.view.activity.action;

import com.dortefen.jiansport.view.activity.web.TMX5WebBaseActivity;

public class ActionPkActivity extends TMX5WebBaseActivity
{

    @Override
    public void setTitleText(String titleText)
    {

    }

    @Override
    public void physicsBack()
    {

    }

    @Override
    public boolean isAddTopView()
    {
        return super.isAddTopView();
    }

    @Override
    public String getWebType()
    {
        return null;
    }

    @Override
    public int getLayoutResId()
    {
        return 0;
    }
}
