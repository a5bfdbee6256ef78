package com.dortefen.jiansport.moudle.im.vo;

import com.dortefen.tm_lib_common.tencentIM.vo.IMLoginVo;

//用于自定义扩展做处理
public class TMIMLoginVo extends IMLoginVo {


}
