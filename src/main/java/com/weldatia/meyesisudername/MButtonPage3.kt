/*
 * Shows the static m_buttonpage3 layout with a fixed action-bar title; the up arrow is handled in
 * onOptionsItemSelected by finishing, which returns to the previous activity.
 */
package com.weldatia.meyesisudername

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity

class MButtonPage3 : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.m_buttonpage3)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setTitle("মেয়েদের নামের তালিকা - ৩")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
    /**
     * The menu stays empty because nothing is inflated before returning true.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }
}
