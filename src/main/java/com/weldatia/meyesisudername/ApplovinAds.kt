/*
 * Wraps one MAX interstitial ad unit for the Activity passed in as context. Each load method
 * builds a new MaxInterstitialAd from the Interstitial string resource, attaches a listener and
 * starts loading, and show_Applovin_Interstitial displays the ad once it reports ready. Failed
 * loads retry after a delay that doubles with each failure, and retryAttempt, shared by both load
 * methods, goes back to zero on a successful load. Messages go to a toast or to the debug log
 * depending on toast.
 */
package com.weldatia.meyesisudername

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.applovin.adview.AppLovinInterstitialAdDialog
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.sdk.AppLovinAd
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

class ApplovinAds(context: Context) : AppCompatActivity() {
    /**
     * Must be an Activity whenever a load method runs, because both cast it to Activity to build
     * the ad; it also supplies the string resource and the toast context.
     */
    var context=context
    private var adView: MaxAdView? = null
    private val isfirst=1

    private var appLovinAd: AppLovinAd? = null
    private var applovinterstitialAd: AppLovinInterstitialAdDialog? = null
    /**
     * When true, showMessage shows a short toast; when false, the message goes to Log.d under the
     * tag "TAG".
     */
    var toast=false
    private var interstitialAd: MaxInterstitialAd? = null
    /**
     * Counts consecutive load failures; it sets the retry delay and is reset to zero in
     * onAdLoaded.
     */
    private var retryAttempt = 0

    /**
     * Takes effect only when this class is started as an Activity; the title feature must be
     * removed before setContentView, or requestWindowFeature throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
   getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.chele_buttonpage)
    }


    /**
     * Replaces any earlier interstitialAd and keeps it filled: once an ad is closed it loads
     * another, so one is usually ready for the next show_Applovin_Interstitial call. Nothing is
     * shown here.
     */
    fun load_Applovin_Interstitial_Tab() {

            interstitialAd = MaxInterstitialAd(context.getString(R.string.Interstitial), context as Activity)
            interstitialAd!!.setListener(object : MaxAdListener {
                override fun onAdLoaded(maxAd: MaxAd) {
                    showMessage(maxAd.adUnitId)
                    retryAttempt = 0
                }

                override fun onAdLoadFailed(adUnitId: String, maxError: MaxError) {
                    showMessage("Inter:" + maxError.message)
                    retryAttempt++
                    // Exponential backoff, capped at 64 seconds
                    val delayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(min(6, retryAttempt).toDouble()).toLong())
                    // For example, the first failure waits 2 s, the third 8 s, and the sixth and
                    // later 64 s; the retry runs on a Handler bound to the calling thread's
                    // Looper.
                    Handler().postDelayed({ interstitialAd!!.loadAd() }, delayMillis)
                }

                override fun onAdDisplayed(maxAd: MaxAd) {}
                override fun onAdClicked(maxAd: MaxAd) {}
                override fun onAdHidden(maxAd: MaxAd) {       interstitialAd!!.loadAd()};

                override fun onAdDisplayFailed(maxAd: MaxAd, maxError: MaxError) {}
            })
            interstitialAd!!.loadAd()


    }
    /**
     * With s equal to "show", the ad is shown as soon as it loads, including after a retried load;
     * any other value only loads it. Closing the ad does not start another load here.
     */
    fun load_Applovin_Interstitial(s:String) {

        interstitialAd = MaxInterstitialAd(context.getString(R.string.Interstitial), context as Activity)
        interstitialAd!!.setListener(object : MaxAdListener {
            override fun onAdLoaded(maxAd: MaxAd) {
                showMessage(maxAd.adUnitId)
                retryAttempt = 0

                if(s.equals("show")){show_Applovin_Interstitial()}

            }

            override fun onAdLoadFailed(adUnitId: String, maxError: MaxError) {
                showMessage("Inter:" + maxError.message)
                retryAttempt++
                // Exponential backoff, capped at 64 seconds
                val delayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(min(6, retryAttempt).toDouble()).toLong())
                Handler().postDelayed({ interstitialAd!!.loadAd() }, delayMillis)
            }

            override fun onAdDisplayed(maxAd: MaxAd) {}
            override fun onAdClicked(maxAd: MaxAd) {}
            override fun onAdHidden(maxAd: MaxAd) {
            };

            override fun onAdDisplayFailed(maxAd: MaxAd, maxError: MaxError) {}
        })
        interstitialAd!!.loadAd()

    }
    /**
     * Does nothing if no load method has run yet or the ad has not finished loading; the request
     * is not queued for later.
     */
    fun show_Applovin_Interstitial() {
        if (interstitialAd != null ) {
            if (interstitialAd!!.isReady) {
                interstitialAd!!.showAd()

            }

        }
    }

    private fun showMessage(msg: String) {
        if (toast==true){
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        }else
            Log.d("TAG", msg)
    }
}
