/*
 * Turns base IM key/value entries into this subclass. moudleChange keeps the list order and runs
 * each entry through copy, which fills a new instance from the source's key and value.
 */
package com.dortefen.jiansport.moudle.im.vo;

import com.dortefen.tm_lib_common.tencentIM.vo.IMDefindDateVo;

import java.util.ArrayList;
import java.util.List;

public class TMIMDefindDateVo extends IMDefindDateVo {

    /**
     * A null list throws on size(), and an empty list gives an empty result.
     */
    public static List<TMIMDefindDateVo> moudleChange(List<IMDefindDateVo> imDefindDateVoList){
        List<TMIMDefindDateVo> list = new ArrayList<>();
        for (int i = 0; i < imDefindDateVoList.size(); i++) {
            list.add(TMIMDefindDateVo.copy(imDefindDateVoList.get(i)));
        }
        return list;
    }
    public static TMIMDefindDateVo copy(IMDefindDateVo vo){
        TMIMDefindDateVo target = new TMIMDefindDateVo();
        target.setKey(vo.getKey());
        target.setValue(vo.getValue());
        return target;
    }
}
