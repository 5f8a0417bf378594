/*
 * Acts as the index for the name-list pages. Ten buttons each start one of MButtonPage1 through
 * MButtonPage10. On creation, the screen initializes the AppLovin SDK and asks the ApplovinAds
 * helper for an interstitial. The buttons for pages 2, 4, 6, 8 and 10 repeat that request right
 * after launching their page. The odd-numbered buttons only launch their page. Up in the action
 * bar finishes the screen.
 */
package com.weldatia.meyesisudername

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.applovin.sdk.AppLovinSdk

class MeyeButtonPage : AppCompatActivity() {
    /**
     * One helper instance, built with this activity at construction time, serves both the
     * creation-time request and every even-numbered button's request.
     */
    var applovinAds: ApplovinAds = ApplovinAds(this)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.meye_buttonpage)

        // Show the Up button in the action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        // The SDK is initialized before the first interstitial request on the next line.
        AppLovinSdk.initializeSdk(this)
        applovinAds.load_Applovin_Interstitial("show")

        // Each lookup must find a Button with this id in meye_buttonpage, or the
        // setOnClickListener call that follows fails on null.
        val mname1 = findViewById<Button>(R.id.btn_papon_mainh1)
        mname1.setOnClickListener {

            startActivity(Intent(this, MButtonPage1::class.java))
        }
        val mname2 = findViewById<Button>(R.id.btn_papon_mainh2)
        mname2.setOnClickListener {
            startActivity(Intent(this, MButtonPage2::class.java))
            // The ad request is issued after the page launch has already been requested, so both
            // happen on the same tap.
            applovinAds.load_Applovin_Interstitial("show")
        }
        val mname3 = findViewById<Button>(R.id.btn_papon_mainh3)
        mname3.setOnClickListener {
            startActivity(Intent(this, MButtonPage3::class.java))

        }
        val mname4 = findViewById<Button>(R.id.btn_papon_mainh4)
        mname4.setOnClickListener {
            startActivity(Intent(this, MButtonPage4::class.java))
            applovinAds.load_Applovin_Interstitial("show")
        }
        val mname5 = findViewById<Button>(R.id.btn_papon_mainh5)
        mname5.setOnClickListener {
            startActivity(Intent(this, MButtonPage5::class.java))

        }
        val mname6 = findViewById<Button>(R.id.btn_papon_mainh6)
        mname6.setOnClickListener {
            startActivity(Intent(this, MButtonPage6::class.java))
            applovinAds.load_Applovin_Interstitial("show")
        }
        val mname7 = findViewById<Button>(R.id.btn_papon_mainh7)
        mname7.setOnClickListener {
            startActivity(Intent(this, MButtonPage7::class.java))

        }
        val mname8 = findViewById<Button>(R.id.btn_papon_mainh8)
        mname8.setOnClickListener {
            startActivity(Intent(this, MButtonPage8::class.java))
            applovinAds.load_Applovin_Interstitial("show")
        }
        val mname9 = findViewById<Button>(R.id.btn_papon_mainh9)
        mname9.setOnClickListener {
            startActivity(Intent(this, MButtonPage9::class.java))

        }
        val mname10 = findViewById<Button>(R.id.btn_papon_mainh10)
        mname10.setOnClickListener {
            startActivity(Intent(this, MButtonPage10::class.java))
            applovinAds.load_Applovin_Interstitial("show")
        }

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

    private fun showInter(position: Int) {
        if (position % CONSTANT.Show_IntersitialAd_After_ItemsButtons == 0) {
            applovinAds.load_Applovin_Interstitial("show")
        }
    }
}
