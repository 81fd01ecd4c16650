package com.melratro.anlogclock.digitalclock.alwaysondisplay.adapter

/**
 * Told which item of a clock list was tapped.
 */
interface OnSelectClockItemClick {
    fun onClockClick(position: Int)
}
