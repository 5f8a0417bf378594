/*
 * Shows the static cbuttonpage8 layout under a fixed numbered title, with an action-bar up arrow
 * whose tap finishes the activity and returns to the screen that opened it.
 */
package com.weldatia.meyesisudername

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity

class CButtonPage8 : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cbuttonpage8)

        //..................................................Add Back Actionbar....................................
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Both flags need a theme that supplies an action bar, or the !! throws.
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        supportActionBar!!.title = "ছেলেদের নামের তালিকা - ৮"
    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true lets the options menu show, though nothing is inflated into it.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
