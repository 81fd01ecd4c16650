// Stand-in for the Onboarder library's page model and its builder DSL, which no registry here
// serves: onboarderPage { image { } title { } description { } }.
package com.cuneytayyildiz.onboarder.model

import android.graphics.Color
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes

/** One onboarding page: its background colour, image, title and description. */
data class OnboarderPage(
    @ColorInt val backgroundColor: Int,
    val image: PageImage,
    val title: PageText,
    val description: PageText,
)

/** Sizes are in pixels; -2 (wrap_content) and -1 (match_parent) work as layout sizes do. */
data class PageImage(
    @DrawableRes val imageResId: Int,
    val imageWidthPx: Int,
    val imageHeightPx: Int,
)

/** A typefaceFontResId of 0 keeps the default typeface. */
data class PageText(
    val text: String,
    @ColorInt val textColor: Int,
    @FontRes val typefaceFontResId: Int,
    val isMultilineCentered: Boolean,
)

class OnboarderPageBuilder {
    @ColorInt var backgroundColor: Int = Color.WHITE
    internal var imagePart = PageImage(0, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    internal var titlePart = PageText("", Color.BLACK, 0, false)
    internal var descriptionPart = PageText("", Color.BLACK, 0, false)

    fun build() = OnboarderPage(backgroundColor, imagePart, titlePart, descriptionPart)
}

class PageImageBuilder {
    @DrawableRes var imageResId: Int = 0
    var imageWidthPx: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    var imageHeightPx: Int = ViewGroup.LayoutParams.WRAP_CONTENT

    fun build() = PageImage(imageResId, imageWidthPx, imageHeightPx)
}

class PageTextBuilder {
    var text: String = ""
    @ColorInt var textColor: Int = Color.BLACK
    @FontRes var typefaceFontResId: Int = 0
    var isMultilineCentered: Boolean = false

    fun build() = PageText(text, textColor, typefaceFontResId, isMultilineCentered)
}

fun onboarderPage(block: OnboarderPageBuilder.() -> Unit): OnboarderPage =
    OnboarderPageBuilder().apply(block).build()

fun OnboarderPageBuilder.image(block: PageImageBuilder.() -> Unit) {
    imagePart = PageImageBuilder().apply(block).build()
}

fun OnboarderPageBuilder.title(block: PageTextBuilder.() -> Unit) {
    titlePart = PageTextBuilder().apply(block).build()
}

fun OnboarderPageBuilder.description(block: PageTextBuilder.() -> Unit) {
    descriptionPart = PageTextBuilder().apply(block).build()
}
