// Stand-in for the Onboarder library's colour helper, which no registry here serves: resolves a
// colour resource id to its colour value.
package com.cuneytayyildiz.onboarder.utils

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

@ColorInt
fun Context.color(@ColorRes resId: Int): Int = ContextCompat.getColor(this, resId)
