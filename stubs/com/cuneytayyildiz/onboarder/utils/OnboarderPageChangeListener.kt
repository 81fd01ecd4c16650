// Stand-in for the Onboarder library's page change listener, which no registry here serves.
package com.cuneytayyildiz.onboarder.utils

interface OnboarderPageChangeListener {
    fun onPageChanged(position: Int)
}
