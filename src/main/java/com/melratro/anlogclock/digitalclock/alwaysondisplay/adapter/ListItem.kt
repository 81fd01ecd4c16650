package com.melratro.anlogclock.digitalclock.alwaysondisplay.adapter

/**
 * One clock face in a picker list: its drawable and its label.
 */
class ListItem(val image: Int, val name: String)
