/*
 * Presents page eight from m_buttonpage8 with an Up arrow in the action bar; tapping it finishes
 * the activity and returns to the previous screen.
 */
package com.weldatia.meyesisudername

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity

class MButtonPage8 : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.m_buttonpage8)

        // Show the Up button in the action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        // The title is a string literal in code, not a resource, so changing it means editing this
        // line.
        supportActionBar!!.setTitle("মেয়েদের নামের তালিকা - ৮")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
