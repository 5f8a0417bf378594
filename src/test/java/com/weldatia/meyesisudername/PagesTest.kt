/*
 * Checks the two index pages and the twenty list pages they open. Each index has ten buttons whose
 * ids are a prefix plus 1..10, found by name through getIdentifier. Each button must start the
 * list class whose name is a prefix plus the same number. For the boys' index, every start must
 * also leave one SafeDK log line. Each list page must show a fixed title in its action bar and in
 * its content, and finish on up.
 */
package com.weldatia.meyesisudername

import android.app.Activity
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PagesTest {
    /**
     * These are Bengali digits 1 to 10, used in titles and picked by i % 10.
     */
    private val digits = listOf("১", "২", "৩", "৪", "৫", "৬", "৭", "৮", "৯", "১০")

    private fun <T : Activity> open(page: Class<T>) = Robolectric.buildActivity(page).setup().get()

    private fun assertUpFinishes(page: Activity) {
        page.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        assertTrue(page.isFinishing)
    }

    /** Clicks each index button 1..10 and checks that it starts the list page with its number. */
    private fun assertButtonsOpenPages(index: Activity, button: String, page: String) {
        for (n in 1..10) {
            // A missing id name gives 0, the lookup then fails, and the test fails on the click.
            index.findViewById<Button>(index.resources.getIdentifier(button + n, "id", index.packageName)).performClick()
            assertEquals(page + n, shadowOf(index).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun boysIndexOpensEachListPageThroughTheLoggedHelper() {
        val index = open(CheleButtonPage::class.java)
        // Clearing the log first keeps the activity's start-up lines out of the count below.
        ShadowLog.clear()
        // dropLast(1) turns the name of CButtonPage1 into the shared prefix, so appending 10 gives
        // CButtonPage10.
        assertButtonsOpenPages(index, "btn_chele_mainh", CButtonPage1::class.java.name.dropLast(1))
        assertEquals(10, ShadowLog.getLogsForTag("SafeDK").count { it.msg.contains("CheleButtonPage;->startActivity") })
        // A null intent starts nothing and must not throw.
        CheleButtonPage.safedkStartActivity(index, null)
        assertNull(shadowOf(index).nextStartedActivity)
        assertUpFinishes(index)
    }

    @Test
    fun girlsIndexOpensEachListPage() {
        val index = open(MeyeButtonPage::class.java)
        assertButtonsOpenPages(index, "btn_papon_mainh", MButtonPage1::class.java.name.dropLast(1))
        assertUpFinishes(index)
    }

    @Test
    fun listPagesShowTheirLayoutUnderTheirOwnTitle() {
        val pages = listOf(CButtonPage1::class.java, CButtonPage2::class.java, CButtonPage3::class.java,
            CButtonPage4::class.java, CButtonPage5::class.java, CButtonPage6::class.java, CButtonPage7::class.java,
            CButtonPage8::class.java, CButtonPage9::class.java, CButtonPage10::class.java,
            MButtonPage1::class.java, MButtonPage2::class.java, MButtonPage3::class.java, MButtonPage4::class.java,
            MButtonPage5::class.java, MButtonPage6::class.java, MButtonPage7::class.java, MButtonPage8::class.java,
            MButtonPage9::class.java, MButtonPage10::class.java)
        pages.forEachIndexed { i, pageClass ->
            val page: AppCompatActivity = open(pageClass)
            // For example, i = 12 is a girls' page and digits[2] gives "মেয়েদের নামের তালিকা -
            // ৩".
            val title = (if (i < 10) "ছেলেদের" else "মেয়েদের") + " নামের তালিকা - " + digits[i % 10]
            assertEquals(title, page.supportActionBar!!.title)
            // The first child of the content view must be a TextView that repeats the title.
            assertEquals(title, (page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as TextView).text)
            assertUpFinishes(page)
        }
    }
}
