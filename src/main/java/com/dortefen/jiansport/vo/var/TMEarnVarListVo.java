/*
 * Serializable holder for one list of TMEarnVarVo entries; the getter returns the field unchanged,
 * so it is null until the setter is called.
 */
package com.dortefen.jiansport.vo.var;

import java.io.Serializable;
import java.util.List;

//赚取简动值Vo列表

public class TMEarnVarListVo implements Serializable {

    List<TMEarnVarVo> tmResUserGetValVOList;//赚取简动值vo List

    private final String TAG = "(赚取简动值列表vo)";

    public TMEarnVarListVo() {
    }

    public List<TMEarnVarVo> getTmResUserGetValVOList() {
        return tmResUserGetValVOList;
    }

    public void setTmResUserGetValVOList(List<TMEarnVarVo> tmResUserGetValVOList) {
        this.tmResUserGetValVOList = tmResUserGetValVOList;
    }

}
