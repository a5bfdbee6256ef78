package com.dortefen.jiansport.base;

/**
 * 基本UI实体
 */

public interface ITMBaseView 
{
}
