/*
 * Shows a fullscreen splash with an animated icon and a row of TashieLoader dots, then after three
 * seconds opens Home and closes itself. The delayed launch is posted on one Handler, which
 * onDestroy clears so a splash closed early never launches Home.
 */
package com.weldatia.meyesisudername

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.agrawalsuneet.dotsloader.loaders.TashieLoader

class Splash : AppCompatActivity() {
    lateinit var NewProgressBar: LinearLayout
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * the posted launch runs on that thread.
     */
    private val handler = Handler()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fullscreen flag is set before setContentView, ahead of laying out the content.
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(R.layout.splash)

        supportActionBar?.setTitle("TashieLoader")

        NewProgressBar = findViewById(R.id.islamicName_NewprogressBar)
        val progressDraw = TashieLoader(
            this, 5, 30, 10,
            ContextCompat.getColor(this, R.color.green)
        )
        progressDraw.setAnimDuration(500)
        progressDraw.setAnimDelay(100)
        // A linear interpolator moves the dots at constant speed through each animation cycle.
        progressDraw.setInterpolator(LinearInterpolator())
        NewProgressBar.addView(progressDraw)

        val animation: Animation = AnimationUtils.loadAnimation(this, R.anim.anim_text)
        val textAnime = findViewById<ImageView>(R.id.z7_name_icon)
        textAnime.setAnimation(animation)

        // The launch fires after 3000 ms, and finish() then drops the splash from the back stack
        // so Back from Home does not return to it.
        handler.postDelayed({
            startActivity(Intent(this, Home::class.java))
            finish()
        }, 3000)


    }

    override fun onDestroy() {
        // Passing null removes every pending callback and message of this handler, including the
        // Home launch.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
