/*
 * Drives the Home activity under Robolectric, built through setup(), and checks what each button,
 * menu item and back press leads to. Results are read from Robolectric's queue of started intents,
 * either as a viewed URI or as the text of a share chooser, and from the latest dialog.
 * checkExitDialog runs the same No/neutral/Yes sequence for both ways of reaching the exit dialog.
 * Those two ways differ only in the neutral button's label. Drawer tests call settle() after any
 * animated move before they check the drawer's state.
 */
package com.weldatia.meyesisudername

import android.content.DialogInterface
import android.content.Intent
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val market = "market://details?id=com.weldatia.meyesisudername"
    private val home = Robolectric.buildActivity(Home::class.java).setup().get()
    private val drawer = home.findViewById<DrawerLayout>(R.id.myDrawerLayout)

    /**
     * Each call takes the next started intent off the queue, so every intent is read once, and it
     * gives null when none is left.
     */
    private fun started() = shadowOf(home).nextStartedActivity

    /** The link that the last started intent opens or, for a chooser, shares. */
    private fun startedLink(): String? = started().let {
        // A chooser wraps the share intent, whose EXTRA_TEXT holds the link. A plain start must be
        // ACTION_VIEW, and its data URI is the link.
        if (it.action == Intent.ACTION_CHOOSER) it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
        else it.also { assertEquals(Intent.ACTION_VIEW, it.action) }.dataString
    }

    /**
     * The cast fails the test if the latest dialog is not an androidx AlertDialog.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /** Lets an animated drawer move to its end: Robolectric draws no frames by itself. */
    private fun settle() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // computeScroll runs the drawer's scroll step that a drawn frame would normally run
        // between the two idles.
        drawer.computeScroll()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    private fun click(dialog: AlertDialog, which: Int) {
        dialog.getButton(which).performClick()
        // Idling runs the work the click posts, such as the dismiss, before the test checks
        // anything.
        ShadowLooper.idleMainLooper()
    }

    /** The exit dialog: No leaves Home, the neutral button opens the store page, Yes finishes. */
    private fun checkExitDialog(neutral: String, show: () -> Unit) {
        show()
        val dialog = dialog()
        assertEquals(home.getString(R.string.exite_msg), dialog.findViewById<TextView>(R.id.alertTitle)!!.text)
        assertEquals(home.getString(R.string.exite_msgtow), dialog.findViewById<TextView>(android.R.id.message)!!.text)
        click(dialog, DialogInterface.BUTTON_NEGATIVE)
        assertFalse(dialog.isShowing)
        assertNull(started())
        assertFalse(home.isFinishing)
        // A button click dismisses the dialog, so it is shown again, and dialog() fetches the
        // newest one each time.
        show()
        assertEquals(neutral, dialog().getButton(DialogInterface.BUTTON_NEUTRAL).text)
        click(dialog(), DialogInterface.BUTTON_NEUTRAL)
        assertEquals(market, startedLink())
        show()
        click(dialog(), DialogInterface.BUTTON_POSITIVE)
        assertTrue(home.isFinishing)
    }

    @Test
    fun homeButtonsOpenBoysAndGirlsIndexes() {
        home.findViewById<Button>(R.id.Nmain_home_btn1).performClick()
        assertEquals(CheleButtonPage::class.java.name, started().component!!.className)
        home.findViewById<Button>(R.id.Nmain_home_btn2).performClick()
        assertEquals(MeyeButtonPage::class.java.name, started().component!!.className)
    }

    @Test
    fun bottomBarRatesSharesAndShowsAbout() {
        val menu = home.findViewById<BottomNavigationView>(R.id.optionmenubottom).menu
        menu.performIdentifierAction(R.id.menurate, 0)
        assertEquals(market, startedLink())
        menu.performIdentifierAction(R.id.menushare, 0)
        // The share item shares Home's own sharel link rather than the store link.
        assertEquals(home.sharel, startedLink())
        menu.performIdentifierAction(R.id.menumore, 0)
        // The about dialog's neutral button, labelled with R.string.comment, leads to the store
        // page.
        assertEquals(home.getString(R.string.comment), dialog().getButton(DialogInterface.BUTTON_NEUTRAL).text)
        click(dialog(), DialogInterface.BUTTON_NEUTRAL)
        assertEquals(market, startedLink())
    }

    @Test
    fun bottomBarExitAsksFirst() = checkExitDialog("RATE US") {
        home.findViewById<BottomNavigationView>(R.id.optionmenubottom).menu.performIdentifierAction(R.id.menuexit, 0)
    }

    @Test
    fun toggleOpensDrawer() {
        // android.R.id.home is the toolbar's toggle item, passed straight to
        // onOptionsItemSelected.
        home.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        settle()
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
    }

    @Test
    fun drawerItemsStartTheirLinksAndCloseTheDrawer() {
        val menu = home.findViewById<NavigationView>(R.id.navigation_menu).menu
        val links = mapOf(
            R.id.Drw_rate to market,
            R.id.Drw_more_app to "https://play.google.com/store/apps/developer?id=demoapps",
            R.id.Drawer_app1 to "market://details?id=com.weldatia.chelemeyederfbidname",
            R.id.Drw_share to market)
        for ((item, link) in links) {
            // The drawer is opened without animation, so it is open at once, and each item must
            // close it again.
            drawer.openDrawer(GravityCompat.START, false)
            assertTrue(menu.performIdentifierAction(item, 0))
            assertEquals(link, startedLink())
            settle()
            assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        }
        // These two items are tried without reopening the drawer. Only their intent and dialog are
        // checked.
        assertTrue(menu.performIdentifierAction(R.id.Drw_update, 0))
        assertEquals(market, startedLink())
        assertTrue(menu.performIdentifierAction(R.id.Drw_pravecy, 0))
        assertTrue(dialog().isShowing)
        // An item added at runtime, with id 1, is not handled, so the listener returns false.
        assertFalse(menu.performIdentifierAction(menu.add(0, 1, 0, "other").itemId, 0))
    }

    @Test
    fun backClosesAnOpenDrawerElseAsksToExit() {
        // With the drawer open, back only closes it: no dialog is shown and Home does not finish.
        drawer.openDrawer(GravityCompat.START, false)
        home.onBackPressed()
        settle()
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertNull(ShadowDialog.getLatestDialog())
        assertFalse(home.isFinishing)
        checkExitDialog("5 স্টার রেটিং দিন") { home.onBackPressed() }
    }
}
