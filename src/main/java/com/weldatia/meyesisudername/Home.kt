/*
 * Runs the app's main screen: a left navigation drawer tied to the action bar, a bottom navigation
 * bar, and two buttons that open other screens. Menu items either open store pages with
 * ACTION_VIEW intents, send a text link through a share chooser, or show dialogs built from
 * layouts. The drawer fields are set once in onCreate and then read with !! by the listeners,
 * onOptionsItemSelected and onBackPressed, so all of these rely on onCreate having run first.
 * Leaving the screen goes through a Yes/No confirmation dialog that calls finish() on Yes.
 */
package com.weldatia.meyesisudername

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView

class Home : AppCompatActivity() {
    /**
     * Set in onCreate and read with !! everywhere else, so a layout without myDrawerLayout fails
     * with a NullPointerException on the first drawer access.
     */
    private var dwLayout: DrawerLayout? = null
    /**
     * Links the drawer's open state to the action bar home button; onOptionsItemSelected hands it
     * every item first.
     */
    private var abdToggle: ActionBarDrawerToggle? = null
    private var nView: NavigationView? = null
    /**
     * The setter is private and only reads appear in this class; while it is false, both the
     * bottom-bar exit item and the back button show the confirmation dialog, and when true neither
     * does.
     */
    var exit = false
    private set
    /**
     * A market-scheme URI opened with ACTION_VIEW by the rate and comment actions; if no app can
     * handle it, the ActivityNotFoundException is caught and nothing is shown.
     */
    val ratel = "market://details?id=com.weldatia.meyesisudername"
    /**
     * An http link sent as EXTRA_TEXT by the bottom-bar share item.
     */
    val sharel = "http://play.google.com/store/apps/details?id=com.weldatia.meyesisudername"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.home)
       // The !! throws if the activity's theme provides no action bar; home-as-up supplies the
       // button that the drawer toggle turns into its indicator.
       supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.elevation = 0.0f
        dwLayout=findViewById(R.id.myDrawerLayout)
        // Registering the toggle as a drawer listener lets its icon follow drawer slides, and
        // syncState matches the icon to the drawer's current open or closed state.
        abdToggle = ActionBarDrawerToggle(this, dwLayout, R.string.open, R.string.close).also {
            dwLayout!!.addDrawerListener(it)
            it.syncState()
        }
        findViewById<BottomNavigationView>(R.id.optionmenubottom).let {
            // The lambda ends with true for every id, including ids not listed, so any tapped item
            // is shown as selected.
            it.setOnNavigationItemSelectedListener { menuItem ->
                when (menuItem.itemId) {
                    // The dialog has three outcomes: the neutral button opens the store page, No
                    // only dismisses, and Yes calls finish().
                    R.id.menuexit -> if (!exit) {
                        AlertDialog.Builder(this).apply {
                            setIcon(R.drawable.mainicon)
                            setTitle(R.string.exite_msg)
                            setMessage(R.string.exite_msgtow)
                            setNeutralButton("RATE US") { dialog, which ->
                                Toast.makeText(this@Home, "রেটিং দেওয়ার জন্য ধন্যবাদ", Toast.LENGTH_SHORT).show()
                                // The empty catch keeps a device with no store app from crashing;
                                // the tap then does nothing beyond the toast.
                                try { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ratel))) } catch (e: ActivityNotFoundException) {}
                            }
                            setNegativeButton("No") { dialog, which -> }
                            setPositiveButton("Yes") { dialog, which -> finish() }
                            show()
                        }
                    }
                    R.id.menurate -> {
                        Toast.makeText(this, "রেটিং দেওয়ার জন্য ধন্যবাদ", Toast.LENGTH_SHORT).show()
                        try { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ratel))) } catch (e: ActivityNotFoundException) {}
                    }
                    R.id.menushare -> {
                        // ACTION_SEND with type text/plain is wrapped in a chooser, so the user
                        // picks the receiving app on each share.
                        Intent(Intent.ACTION_SEND).also { intent ->
                            intent.type = "text/plain"
                            intent.putExtra(Intent.EXTRA_SUBJECT, "visit demoapps")
                            intent.putExtra(Intent.EXTRA_TEXT, sharel)
                            startActivity(Intent.createChooser(intent, "Share Via"))
                        }
                    }
                    R.id.menumore -> {
                        // Shows the about layout with one neutral button that thanks the user and
                        // opens the store page.
                        AlertDialog.Builder(this).apply {
                            setView(R.layout.about)
                            setNeutralButton(R.string.comment) { dialog, which ->
                                Toast.makeText(this@Home, "আপনার মন্তব্যের জন্য ধন্যবাদ",Toast.LENGTH_SHORT).show()
                                try { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ratel))) } catch (e: ActivityNotFoundException) {}
                            }
                            show()
                        }
                    }
                }
                true
            }
        }
        findViewById<NavigationView>(R.id.navigation_menu).let {
            nView= it
            nView!!.setNavigationItemSelectedListener {
                // Returns true for handled ids so the item is marked selected, and false for any
                // other id so it is not.
                menuItem -> when (menuItem.itemId){
                    R.id.Drw_rate->{
                        try { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.weldatia.meyesisudername"))) } catch (e: ActivityNotFoundException) {}
                        // The drawer is closed after the launch so it is already shut when the
                        // user returns here.
                        dwLayout!!.closeDrawer(GravityCompat.START)
                        return@setNavigationItemSelectedListener true;
                    }
                    R.id.Drw_update->{
                        Toast.makeText(this,"Thanks For Check Update",Toast.LENGTH_LONG).show()
                        try { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.weldatia.meyesisudername"))) } catch (e: ActivityNotFoundException) {}
                        return@setNavigationItemSelectedListener true;
                    }
                    R.id.Drw_more_app->{
                        try { startActivity(Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/developer?id=demoapps"))) } catch (e: ActivityNotFoundException) {}
                        dwLayout!!.closeDrawer(GravityCompat.START)
                        return@setNavigationItemSelectedListener true;
                    }
                    R.id.Drw_share->{
                        Intent(Intent.ACTION_SEND).also { intent ->
                            intent.type = "text/plain"
                            intent.putExtra(Intent.EXTRA_SUBJECT, "visit demoapps")
                            // Unlike the bottom-bar share, this shares the market-scheme URI
                            // instead of the http link.
                            intent.putExtra(Intent.EXTRA_TEXT, "market://details?id=com.weldatia.meyesisudername")
                            startActivity(Intent.createChooser(intent, "Share Via"))
                            dwLayout!!.closeDrawer(GravityCompat.START)
                        }
                        return@setNavigationItemSelectedListener true;
                    }
                    R.id.Drw_pravecy->{
                        AlertDialog.Builder(this).apply {
                            // The policy dialog has no buttons; it is dismissed by back or an
                            // outside tap, since AlertDialog is cancelable by default.
                            setView(R.layout.policy)
                            show()
                        }
                        return@setNavigationItemSelectedListener true;
                    }
                    R.id.Drawer_app1->{
                        try { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.weldatia.chelemeyederfbidname"))) } catch (e: ActivityNotFoundException) {}
                        dwLayout!!.closeDrawer(GravityCompat.START)
                        return@setNavigationItemSelectedListener true
                    }
                    else ->
                        return@setNavigationItemSelectedListener false
                    }
            }
        }

        // find buttons
        findViewById<Button>(R.id.Nmain_home_btn1).setOnClickListener{
            // Starts a new activity on top of this one, so back from it returns to this screen.
            val gotochele = Intent(this, CheleButtonPage::class.java)
            startActivity(gotochele)
        }
        findViewById<Button>(R.id.Nmain_home_btn2).setOnClickListener{
            val gotomeye = Intent(this, MeyeButtonPage::class.java)
            startActivity(gotomeye)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toggle consumes the home button tap to open or close the drawer; any other item
        // falls through to the default handling.
        return if(abdToggle!!.onOptionsItemSelected(item)) true else super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // An open drawer is closed first; otherwise the confirmation dialog appears while exit is
        // false, and super.onBackPressed is not called in either branch, so back never finishes
        // the activity directly.
        when {
            dwLayout!!.isDrawerOpen(GravityCompat.START) -> dwLayout!!.closeDrawer(GravityCompat.START)
            !exit -> {
                val alert = AlertDialog.Builder(this)
                alert.setIcon(R.drawable.mainicon);
                alert.setTitle(R.string.exite_msg);
                alert.setMessage(R.string.exite_msgtow);
                alert.setNeutralButton("5 স্টার রেটিং দিন") { dialog, which ->
                    Toast.makeText(this, "রেটিং দেওয়ার জন্য ধন্যবাদ", Toast.LENGTH_SHORT).show()
                    try { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.weldatia.meyesisudername"))) } catch (e: ActivityNotFoundException) {}
                }
                alert.setNegativeButton("No") { dialog, which -> }
                // Only this button ends the activity; No just closes the dialog.
                alert.setPositiveButton("Yes"){ dialog, which ->
                    finish()
                }
                alert.show()
            }
        }
    }
}
