/*
 * Callback contract for enlarging or shrinking a mark, or reporting a different mark.
 */
package com.dortefen.jiansport.expand;

public interface TMAMapMarkToBigOrSmailListener 
{
	/**
	 * 放大
	 */
	public void toBig();
	
	/**
	 * 缩小
	 */
	public void toSmail();
	
	/**
	 * 不是同一个mark
	 */
	public void isNoSameMark();
}
