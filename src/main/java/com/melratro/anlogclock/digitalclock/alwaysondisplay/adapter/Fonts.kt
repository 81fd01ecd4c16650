package com.melratro.anlogclock.digitalclock.alwaysondisplay.adapter

/**
 * One clock style in the font list: its label and its font resource.
 */
class Fonts(val name: String, val font: Int)
