/*
 * Shows the text-clock styles as a two-column grid of thumbnails above a banner ad, and opens
 * TextClockManageActivity for the one tapped. onCreate sets the content view first, then loads the
 * banner and builds the grid, because both look up views in that layout.
 */
package com.melratro.anlogclock.digitalclock.alwaysondisplay.textclock

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melratro.anlogclock.digitalclock.alwaysondisplay.R
import com.melratro.anlogclock.digitalclock.alwaysondisplay.utils.AppConstants
import com.facebook.ads.AdSize
import com.facebook.ads.AdView

class TextClockListActivity : AppCompatActivity() {
    private lateinit var rvWatches: RecyclerView
    private lateinit var imagesList: List<Int>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_text_clock_list)
        loadFbBanner()

        rvWatches = findViewById(R.id.recyclerView)

        // Five thumbnails in a two-column grid fill three rows, with one item in the last. The
        // list must be set before initCardRecycleView, which hands it to the adapter.
        imagesList = listOf(
            R.drawable.txtclock1_thumbnail,
            R.drawable.txtclock2_thumbnail,
            R.drawable.txtclock3_thumbnail,
            R.drawable.txtclock4_thumbnail,
            R.drawable.txtclock5_thumbnail
        )
        initCardRecycleView()
        val backBtn = findViewById<ImageView>(R.id.backBtn)

        backBtn.setOnClickListener {
            finish()
        }
    }


    private fun initCardRecycleView() {
        rvWatches.layoutManager = GridLayoutManager(this, 2)
        rvWatches.setHasFixedSize(true)
        // The adapter's callback value is passed on unchanged to TextClockManageActivity under
        // AppConstants.CLOCK_NUMBER.
        rvWatches.adapter = TextClockAdapter(imagesList, this) { clock ->
            val intent = Intent(this, TextClockManageActivity::class.java)
            intent.putExtra(
                AppConstants.CLOCK_NUMBER,
                clock
            )
            startActivity(intent)

        }
    }

    private fun loadFbBanner() {
        val adView = AdView(
            this,
            getString(R.string.fb_banner),
            AdSize.BANNER_HEIGHT_50
        )
        // The banner is added to bottomlay before loadAd is called. It uses the placement id from
        // the fb_banner string resource.
        findViewById<LinearLayout>(R.id.bottomlay).addView(adView)
        adView.loadAd()
    }
}
