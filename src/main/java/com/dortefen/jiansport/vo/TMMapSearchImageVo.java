/*
 * Empty Serializable type declaring no fields or methods of its own.
 */
package com.dortefen.jiansport.vo;

import java.io.Serializable;

public class TMMapSearchImageVo implements Serializable {
}
