/*
 * Callback for three no-argument notifications: toBig, toSmail and isNoSameMark.
 */
package com.dortefen.jiansport.expand.other;

public interface TMAMapMarkToBigOrSmailListener {
    void toBig();
    void toSmail();

    void isNoSameMark();
}
