/*
 * Declares a public class with no members of its own.
 */
package com.dortefen.tm_lib_common.view;

public class TMSelfMotionView {
}
