/*
 * Shared keys and values for intent extras and the clock type.
 */
package com.melratro.anlogclock.digitalclock.alwaysondisplay.utils

object AppConstants{
    const val CLOCK_NUMBER :String = "clock_num"
    const val TEXT_CLOCK :String = "text_clock"
}
