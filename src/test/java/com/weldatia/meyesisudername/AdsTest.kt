package com.weldatia.meyesisudername

import android.os.Looper
import android.os.Message
import android.os.SystemClock
import com.applovin.sdk.AppLovinSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.TimeUnit

/**
 * The real AppLovin SDK, whose servers can't be reached here: each load fails. The SDK posts tasks
 * of its own to the main looper too: only the reloads that this page's ApplovinAds posts count.
 */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /** The delays, from now, of the reloads that ads has posted to the main looper. */
    private fun reloadDelays(ads: ApplovinAds): List<Long> {
        val now = SystemClock.uptimeMillis()
        return generateSequence(ReflectionHelpers.getField<Message?>(Looper.getMainLooper().queue, "mMessages")) {
            ReflectionHelpers.getField<Message?>(it, "next")
        }.filter { message ->
            message.callback?.javaClass?.declaredFields?.any { it.isAccessible = true; it.get(message.callback) === ads } == true
        }.map { it.getWhen() - now }.toList()
    }

    /** Waits, in real time, for the SDK to report the failed load and ads to schedule its reload. */
    private fun awaitReload(ads: ApplovinAds): Long {
        val deadline = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            reloadDelays(ads).singleOrNull()?.let { return it }
            assertTrue("no failed load reported", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
        }
    }

    @Test
    fun pageOpenLoadsAnInterstitialAndRetriesFailedLoadsWithGrowingDelays() {
        val page = Robolectric.buildActivity(CheleButtonPage::class.java).setup().get()
        val ads = page.applovinAds
        var delay = awaitReload(ads)
        assertEquals(2000, delay)
        assertTrue(AppLovinSdk.getInstance(page).isInitialized)
        assertTrue(ShadowLog.getLogsForTag("TAG").any { it.msg.startsWith("Inter:") })

        ads.toast = true
        for (next in listOf(4000L, 8000, 16000, 32000, 64000, 64000)) {
            ShadowLooper.idleMainLooper(delay, TimeUnit.MILLISECONDS)
            delay = awaitReload(ads)
            assertEquals(next, delay)
        }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Inter:"))
    }
}
