/*
 * Lists the clocks of one category in a two-column grid. onCreate reads the "SelectedClockType"
 * extra, chooses the matching Utils data list for SelectClockAdapter, and stores a list key
 * through AppSharedPrefs.setClockList. Tapping an item passes only its position to
 * AnalogDetailActivity, so the category itself is recorded only by the setClockList call. A banner
 * ad fills bottomlay and is destroyed with the activity.
 */
package com.melratro.anlogclock.digitalclock.alwaysondisplay.analog

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melratro.anlogclock.digitalclock.alwaysondisplay.R
import com.melratro.anlogclock.digitalclock.alwaysondisplay.adapter.OnSelectClockItemClick
import com.melratro.anlogclock.digitalclock.alwaysondisplay.adapter.SelectClockAdapter
import com.melratro.anlogclock.digitalclock.alwaysondisplay.utils.AppSharedPrefs
import com.melratro.anlogclock.digitalclock.alwaysondisplay.utils.Utils
import com.facebook.ads.AdSize
import com.facebook.ads.AdView

class AnalogClocksListActivity : AppCompatActivity(), OnSelectClockItemClick {
    private var adCounter: Int = 0
    /**
     * Assigned only when the intent has extras; the when below reads it, so an intent without
     * extras makes that read throw.
     */
    lateinit var selectedClockType:String
    private lateinit var appSharedPrefs: AppSharedPrefs
    private lateinit var adapter: SelectClockAdapter
    private lateinit var recyclerview: RecyclerView
    private var adView: AdView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_analog_clocks)

        loadFbBanner()

        findViewById<ImageView>(R.id.backBtn).setOnClickListener {
            finish()
        }

        val extras = intent.extras
        if (extras != null) {
            // The extra must be a String; any other type makes this cast throw.
            selectedClockType = extras.get("SelectedClockType") as String
        }

        appSharedPrefs=AppSharedPrefs(this)


        recyclerview = findViewById(R.id.recyclerView)
        // The grid has two columns per row.
        recyclerview.layoutManager=GridLayoutManager(this,2)

        // Each branch sets both the adapter and the stored list key. A type not listed here leaves
        // the adapter unassigned, and the assignment after the when then throws.
        when(selectedClockType) {
            "flag"->{
                adapter = SelectClockAdapter(this, Utils.dataListFlags(), this)
                // The stored key is the type name plus "Clock", so "rose" stores "roseClock".
                appSharedPrefs.setClockList("flagClock")
            }

            "pet"->{
                adapter = SelectClockAdapter(this, Utils.dataListPet(), this)
                appSharedPrefs.setClockList("petClock")
            }

            "sunset"->{
                adapter = SelectClockAdapter(this, Utils.dataListSunset(), this)
                appSharedPrefs.setClockList("sunsetClock")
            }
            "rose"->{
                adapter = SelectClockAdapter(this, Utils.dataListRose(), this)
                appSharedPrefs.setClockList("roseClock")
            }

            "wood"->{
                adapter = SelectClockAdapter(this, Utils.dataListWood(), this)
                appSharedPrefs.setClockList("woodClock")
            }

            "wintage"->{
                adapter = SelectClockAdapter(this, Utils.dataListWintage(), this)
                appSharedPrefs.setClockList("wintageClock")
            }

            "love"->{
                adapter = SelectClockAdapter(this, Utils.dataListLove(), this)
                appSharedPrefs.setClockList("loveClock")
            }

            "fish"->{
                adapter = SelectClockAdapter(this, Utils.dataListFish(), this)
                appSharedPrefs.setClockList("fishClock")
            }

            "neon"->{
                adapter = SelectClockAdapter(this, Utils.dataListNeon(), this)
                appSharedPrefs.setClockList("neonClock")
            }


        }

        recyclerview.adapter=adapter

    }

    /**
     * The position indexes the category list given to the adapter, so a position has meaning only
     * together with the key saved by setClockList.
     */
    override fun onClockClick(position: Int) {

        val intent=Intent(this, AnalogDetailActivity::class.java)
        intent.putExtra("SelectedClock",position)
        startActivity(intent)
    }

    /**
     * Must run after setContentView, because it adds the banner to the bottomlay container in this
     * layout.
     */
    private fun loadFbBanner() {
        val adView = AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50)
        this.adView = adView

        val adContainer = findViewById<LinearLayout>(R.id.bottomlay)
        adContainer.addView(adView)

        adView.loadAd()

    }

    override fun onDestroy() {
        // The banner is released before super.onDestroy.
        adView?.destroy()
        super.onDestroy()
    }
}
