/*
 * Wraps one private preferences file, "APP_PREF", with a typed getter and setter for each setting.
 * Every setter writes through the single editor created in init and calls commit, which saves
 * synchronously before returning, so a getter called right after sees the new value. Each getter
 * supplies its own default for a key that has never been written.
 */
package com.melratro.anlogclock.digitalclock.alwaysondisplay.utils

import android.content.Context
import android.content.SharedPreferences

class AppSharedPrefs(mContext: Context) {
    private val PREF_SWITCH_STATE = "SwitchState"
    private var msharedPref: SharedPreferences =
        mContext.getSharedPreferences("APP_PREF", Context.MODE_PRIVATE)
    /**
     * Assigned in the init block, which runs after msharedPref's initializer because Kotlin runs
     * property initializers and init blocks in declaration order.
     */
    private var mEditor: SharedPreferences.Editor

    fun setSwitchState(value: Boolean) {
        mEditor.putBoolean(PREF_SWITCH_STATE, value)
        mEditor.commit()
    }

    fun getSwitchState(): Boolean? {
        // Defaults to true, so the switch reads as on until something stores false.
        return msharedPref.getBoolean(PREF_SWITCH_STATE, true)
    }

    fun setClockType(value: String) {
        mEditor.putString("ClockType", value)
        mEditor.commit()
    }

    fun getClockType(): String? {
        return msharedPref.getString("ClockType", "Analog")
    }

    fun setClockNum(value: String) {
        mEditor.putString("ClockNum", value)
        mEditor.commit()
    }

    fun getClockNum(): String? {
        return msharedPref.getString("ClockNum", "clock1")
    }

    fun setClockList(value: String) {
        mEditor.putString("listClock", value)
        mEditor.commit()
    }

    fun getClockList(): String? {
        return msharedPref.getString("listClock", "roseClocks")
    }

    /**
     * Has no backing field; it reads and writes the "ClockFont" key directly and returns 0 when
     * the key is unset.
     */
    var clockFont: Int
        get() {
            return msharedPref.getInt("ClockFont", 0)
        }
        set(value) {
            mEditor.putInt("ClockFont", value)
            mEditor.commit()
        }

    fun setClockColor(value: String) {
        mEditor.putString("ClockColor", value)
        mEditor.commit()
    }

    fun getClockColor(): String? {
        return msharedPref.getString("ClockColor", "ClockColor")
    }

    fun setClockLayout(value: Int) {
        mEditor.putInt("ClockLayout", value)
        mEditor.commit()
    }

    fun getClockLayout(): Int? {
        // Returns 0 when unset, the same value the manage screen stores when no clock number
        // arrives.
        return msharedPref.getInt("ClockLayout", 0)
    }

    fun setTextClock(value: Int) {
        mEditor.putInt("TextClock", value)
        mEditor.commit()
    }

    fun getTextClock(): Int? {
        return msharedPref.getInt("TextClock", 0)
    }

    var appIntro: Boolean
        get() {
            return msharedPref.getBoolean("AppIntro", false)
        }
        set(value) {
            mEditor.putBoolean("AppIntro", value)
            mEditor.commit()
        }

    init {
        mEditor = msharedPref.edit()
    }

}
