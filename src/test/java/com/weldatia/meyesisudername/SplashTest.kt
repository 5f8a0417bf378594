/*
 * Checks that Splash shows a five-dot loader and an animated icon. It then checks that Home is
 * started, and Splash finishes, only once 3000 ms have passed since onCreate posted the start.
 */
package com.weldatia.meyesisudername

import android.os.SystemClock
import android.widget.ImageView
import android.widget.LinearLayout
import com.agrawalsuneet.dotsloader.loaders.TashieLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @Test
    fun splashShowsLoaderThenStartsHomeAfter3000msAndFinishes() {
        // Robolectric's clock moves while the activity comes up, so the delay is measured from
        // the times around onCreate, where the start is posted.
        val beforeCreate = SystemClock.uptimeMillis()
        val controller = Robolectric.buildActivity(Splash::class.java).create()
        val afterCreate = SystemClock.uptimeMillis()
        val splash = controller.get()
        // The loader is the first child of this LinearLayout.
        val loader = splash.findViewById<LinearLayout>(R.id.islamicName_NewprogressBar).getChildAt(0) as TashieLoader
        assertEquals(5, loader.childCount)
        assertNotNull(splash.findViewById<ImageView>(R.id.z7_name_icon).animation)
        controller.start().resume().visible()

        // The start falls between beforeCreate + 3000 and afterCreate + 3000. For example, with
        // beforeCreate 100 and now 150, the looper idles 2949 ms to 3099, just before the earliest
        // possible start.
        ShadowLooper.idleMainLooper(beforeCreate + 2999 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS)
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(splash.isFinishing)

        // By afterCreate + 3000 the latest possible due time has passed, so the start must have
        // run.
        ShadowLooper.idleMainLooper(afterCreate + 3000 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS)
        assertEquals(Home::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
