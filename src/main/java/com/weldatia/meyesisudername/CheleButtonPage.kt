/*
 * Presents a menu of ten buttons, each opening one of the CButtonPage1 to CButtonPage10 activities
 * through safedkStartActivity, and drives interstitial ads through one shared ApplovinAds
 * instance. onCreate initializes the AppLovin SDK, calls load_Applovin_Interstitial once when the
 * screen opens, and then wires the buttons, four of which call it again after starting their page.
 * The up arrow finishes this activity. The companion function logs each call before starting the
 * target activity.
 */
package com.weldatia.meyesisudername

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.applovin.sdk.AppLovinSdk
import com.safedk.android.utils.Logger

class CheleButtonPage() : AppCompatActivity() {
    /**
     * Built at construction with this activity as its argument, before onCreate runs, and every ad
     * call in this class goes through this one instance.
     */
    var applovinAds: ApplovinAds = ApplovinAds(this)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the findViewById calls below, or they find no buttons to
        // attach listeners to.
        setContentView(R.layout.chele_buttonpage)

        //..................................................Add Back Actionbar....................................
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        // The SDK is initialized here, ahead of the first load_Applovin_Interstitial call just
        // below.
        AppLovinSdk.initializeSdk(this)

        //....................................................Show Applovin Ads at this page..................................
        applovinAds.load_Applovin_Interstitial("show")

        findViewById<Button>(R.id.btn_chele_mainh1).setOnClickListener {
            // Each listener builds an explicit intent for its numbered page, so button n opens
            // CButtonPage n, and the intent passed is never null.
            safedkStartActivity(this, Intent(this, CButtonPage1::class.java))
        }

        //..................................................On Btn2 CLick.....................................................
        findViewById<Button>(R.id.btn_chele_mainh2).setOnClickListener {
            safedkStartActivity(this, Intent(this, CButtonPage2::class.java))
            // Buttons 2, 4, 6 and 9 request an ad after launching their page, while the other six
            // only launch.
            applovinAds.load_Applovin_Interstitial("show")
        }

        //..................................................On Btn3 CLick.....................................................
        findViewById<Button>(R.id.btn_chele_mainh3).setOnClickListener {
            safedkStartActivity(this, Intent(this, CButtonPage3::class.java))
        }


        //..................................................On Btn4 CLick.....................................................
        findViewById<Button>(R.id.btn_chele_mainh4).setOnClickListener {
            safedkStartActivity(this, Intent(this, CButtonPage4::class.java))
            applovinAds.load_Applovin_Interstitial("show")
        }

        //..................................................On Btn5 CLick.....................................................
        findViewById<Button>(R.id.btn_chele_mainh5).setOnClickListener {
            safedkStartActivity(this, Intent(this, CButtonPage5::class.java))
        }

        //..................................................On Btn6 CLick.....................................................
        findViewById<Button>(R.id.btn_chele_mainh6).setOnClickListener {
            safedkStartActivity(this, Intent(this, CButtonPage6::class.java))
            applovinAds.load_Applovin_Interstitial("show")
        }

        //..................................................On Btn7 CLick.....................................................
        findViewById<Button>(R.id.btn_chele_mainh7).setOnClickListener {
            safedkStartActivity(this, Intent(this, CButtonPage7::class.java))
        }

        //..................................................On Btn8 CLick.....................................................
        findViewById<Button>(R.id.btn_chele_mainh8).setOnClickListener {
            safedkStartActivity(this, Intent(this, CButtonPage8::class.java))
        }


        //..................................................On Btn9 CLick.....................................................
        findViewById<Button>(R.id.btn_chele_mainh9).setOnClickListener {
            safedkStartActivity(this, Intent(this, CButtonPage9::class.java))
            applovinAds.load_Applovin_Interstitial("show")
        }

        //..................................................On Btn10 CLick.....................................................
        findViewById<Button>(R.id.btn_chele_mainh10).setOnClickListener {
            safedkStartActivity(this, Intent(this, CButtonPage10::class.java))
        }



    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    /**
     * The up arrow reports android.R.id.home and closes this screen, and other items go to the
     * default handler.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    //...........................Show Intersitial Ads............................................................
    private fun showInter(position: Int) {
        // With the constant at 2, position 4 gives 4 % 2 = 0 and requests an ad, while position 3
        // gives 1 and does nothing. Position 0 also passes.
        if (position % CONSTANT.Show_IntersitialAd_After_ItemsButtons == 0){
            applovinAds.load_Applovin_Interstitial("show")

        }
    }

    /**
     * The helper takes the activity explicitly, so the click lambdas pass this, which still refers
     * to the activity inside them.
     */
    companion object {
        // Logs the call and starts the activity, skipping a null intent
        @JvmStatic
        fun safedkStartActivity(activity: CheleButtonPage, intent: Intent?) {
            // The fixed message is logged before the null check, so even a dropped null intent
            // leaves a log line.
            Logger.d("SafeDK-Special|SafeDK: Call> Lcom/weldatia/meyesisudername/CheleButtonPage;->startActivity(Landroid/content/Intent;)V")
            // A null intent returns here without starting anything.
            if (intent == null) {
                return
            }
            activity.startActivity(intent)
        }
    }
}
