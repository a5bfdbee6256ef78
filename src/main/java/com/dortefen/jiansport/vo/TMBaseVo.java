/*
 * Empty serializable class with no fields or methods of its own.
 */
package com.dortefen.jiansport.vo;

import java.io.Serializable;

public class TMBaseVo implements Serializable {
}
