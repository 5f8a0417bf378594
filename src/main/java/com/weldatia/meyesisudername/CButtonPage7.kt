/*
 * Shows one fixed page of the list from the cbuttonpage7 layout, with an Up arrow and a fixed
 * title in the action bar.
 */
package com.weldatia.meyesisudername

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity

class CButtonPage7 : AppCompatActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cbuttonpage7)
        // supportActionBar is asserted non-null, so the theme must provide an action bar or this
        // throws.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setTitle("ছেলেদের নামের তালিকা - ৭")
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }        override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        // Only the Up (home) item is handled: it finishes this Activity and returns true to
        // consume the event; any other id goes to the superclass.
        val id: Int = item.getItemId()

        //noinspection SimplifiableIfStatement
        if (id != android.R.id.home) {
        } else {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
