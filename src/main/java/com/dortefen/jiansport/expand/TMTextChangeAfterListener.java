/*
 * A TextWatcher adapter that leaves the two earlier callbacks empty so subclasses write only
 * afterTextChanged.
 */
package com.dortefen.jiansport.expand;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Stubs out the before/on text callbacks so subclasses only implement afterTextChanged.
 */
public abstract class TMTextChangeAfterListener implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Redeclared abstract so a subclass that forgets it fails to compile.
     */
    @Override
    public abstract void afterTextChanged(Editable s);
}
