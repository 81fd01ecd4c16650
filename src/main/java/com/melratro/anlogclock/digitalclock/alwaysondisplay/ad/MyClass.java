/*
 * Shared constants: two string keys for text settings and a static flag that starts false.
 */
package com.melratro.anlogclock.digitalclock.alwaysondisplay.ad;

public class MyClass {
    public static final String TEXT_COLOR = "text_color";
    public static final String TEXT_SIZE = "text_size";
    public static Boolean intrest_ad_is_loaded = false;
}
