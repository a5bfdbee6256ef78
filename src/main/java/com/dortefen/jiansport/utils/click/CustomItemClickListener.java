/*
 * An empty class with no fields or methods of its own.
 */
package com.dortefen.jiansport.utils.click;

public class CustomItemClickListener {
}
