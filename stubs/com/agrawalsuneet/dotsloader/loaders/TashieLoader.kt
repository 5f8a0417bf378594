// Stand-in for the dotsloader library's TashieLoader, which no registry serves: a row of noOfDots
// dots of dotsRadius px, dotsDist px apart, in dotsColor, that grow in turn, one animDelay after
// another, each over animDuration.
package com.agrawalsuneet.dotsloader.loaders

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.animation.Animation
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.LinearLayout

/**
 * Adds noOfDots oval views, 2*dotsRadius across and dotsDist apart; once attached, each scales
 * from its centre and back without end, starting index times animDelay late, so setters count only
 * before attachment.
 */
class TashieLoader(context: Context, noOfDots: Int, dotsRadius: Int, dotsDist: Int, dotsColor: Int) :
    LinearLayout(context) {
    private var animDuration = 500
    private var animDelay = 100
    private var interpolator: Interpolator = LinearInterpolator()

    init {
        for (i in 0 until noOfDots) addView(View(context).apply {
            background = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(dotsColor) }
            layoutParams = LayoutParams(2 * dotsRadius, 2 * dotsRadius).apply { if (i > 0) leftMargin = dotsDist }
        })
    }

    fun setAnimDuration(animDuration: Int) { this.animDuration = animDuration }
    fun setAnimDelay(animDelay: Int) { this.animDelay = animDelay }
    fun setInterpolator(interpolator: Interpolator) { this.interpolator = interpolator }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        for (i in 0 until childCount) getChildAt(i).startAnimation(
            ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                duration = animDuration.toLong()
                startOffset = (i * animDelay).toLong()
                interpolator = this@TashieLoader.interpolator
                repeatCount = Animation.INFINITE
                repeatMode = Animation.REVERSE
            })
    }
}
