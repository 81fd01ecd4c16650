/*
 * Supplies the fixed catalogues of clock faces and fonts that pickers display. Each function
 * builds a new mutable list on every call, so a caller may add, remove or reorder items without
 * changing what the next caller gets. In the face lists, items appear in label order, so index i
 * carries the label "Clock i+1": index 0 is "Clock 1". ListItem takes a drawable and then a label,
 * while Fonts takes a label and then a font resource. @JvmStatic lets Java code call these as
 * plain static methods on Utils.
 */
package com.melratro.anlogclock.digitalclock.alwaysondisplay.utils

import com.melratro.anlogclock.digitalclock.alwaysondisplay.R
import com.melratro.anlogclock.digitalclock.alwaysondisplay.adapter.Fonts
import com.melratro.anlogclock.digitalclock.alwaysondisplay.adapter.ListItem

object Utils{

    @JvmStatic
    fun dataListRose() : MutableList<ListItem>{
        val data = mutableListOf<ListItem>()
        data.add(ListItem(R.drawable.clock1, "Clock 1"))
        data.add(ListItem(R.drawable.clock2, "Clock 2"))
        data.add(ListItem(R.drawable.clock3, "Clock 3"))
        data.add(ListItem(R.drawable.clock4, "Clock 4"))
        data.add(ListItem(R.drawable.clock5, "Clock 5"))
       return data
    }

    @JvmStatic
  fun dataListFlags() : MutableList<ListItem>{
      val data = mutableListOf<ListItem>()
      data.add(ListItem(R.drawable.flag_clock1, "Clock 1"))
      data.add(ListItem(R.drawable.flag_clock2, "Clock 2"))
      data.add(ListItem(R.drawable.flag_clock3, "Clock 3"))
      data.add(ListItem(R.drawable.flag_clock4, "Clock 4"))
      data.add(ListItem(R.drawable.flag_clock5, "Clock 5"))
      data.add(ListItem(R.drawable.flag_clock6, "Clock 6"))
      data.add(ListItem(R.drawable.flag_clock7, "Clock 7"))
        
      return data
  }

    @JvmStatic
    fun dataListPet() : MutableList<ListItem>{
        val data = mutableListOf<ListItem>()
        data.add(ListItem(R.drawable.pet_clock1, "Clock 1"))
        data.add(ListItem(R.drawable.pet_clock2, "Clock 2"))
        data.add(ListItem(R.drawable.pet_clock3, "Clock 3"))
        data.add(ListItem(R.drawable.pet_clock4, "Clock 4"))
        data.add(ListItem(R.drawable.pet_clock5, "Clock 5"))
        return data
    }

    @JvmStatic
    fun dataListSunset() : MutableList<ListItem>{
        val data = mutableListOf<ListItem>()
        data.add(ListItem(R.drawable.sunset_clock1, "Clock 1"))
        data.add(ListItem(R.drawable.sunset_clock2, "Clock 2"))
        data.add(ListItem(R.drawable.sunset_clock3, "Clock 3"))
        data.add(ListItem(R.drawable.sunset_clock4, "Clock 4"))
        data.add(ListItem(R.drawable.sunset_clock5, "Clock 5"))
        return data
    }

    @JvmStatic
    fun dataListWood() : MutableList<ListItem>{
        val data = mutableListOf<ListItem>()
       
        data.add(ListItem(R.drawable.wood_clock1, "Clock 1"))
        data.add(ListItem(R.drawable.wood_clock2, "Clock 2"))
        data.add(ListItem(R.drawable.wood_clock3, "Clock 3"))
        data.add(ListItem(R.drawable.wood_clock4, "Clock 4"))
        data.add(ListItem(R.drawable.wood_clock5, "Clock 5"))
        return data
    }

    @JvmStatic
    fun dataListWintage() : MutableList<ListItem>{
        val data = mutableListOf<ListItem>()
        data.add(ListItem(R.drawable.wintage_clock1, "Clock 1"))
        data.add(ListItem(R.drawable.wintage_clock2, "Clock 2"))
        data.add(ListItem(R.drawable.wintage_clock3, "Clock 3"))
        data.add(ListItem(R.drawable.wintage_clock4, "Clock 4"))
        data.add(ListItem(R.drawable.wintage_clock5, "Clock 5"))
        return data
    }

    @JvmStatic
    fun dataListLove() : MutableList<ListItem>{
        val data = mutableListOf<ListItem>()
        data.add(ListItem(R.drawable.love_clock1, "Clock 1"))
        data.add(ListItem(R.drawable.love_clock2, "Clock 2"))
        data.add(ListItem(R.drawable.love_clock3, "Clock 3"))
        data.add(ListItem(R.drawable.love_clock4, "Clock 4"))
        data.add(ListItem(R.drawable.love_clock5, "Clock 5"))
        data.add(ListItem(R.drawable.love_clock6, "Clock 6"))
        data.add(ListItem(R.drawable.love_clock7, "Clock 7"))
        return data
    }

    @JvmStatic
    fun dataListFish() : MutableList<ListItem>{
        val data = mutableListOf<ListItem>()
        data.add(ListItem(R.drawable.fish_clock1, "Clock 1"))
        data.add(ListItem(R.drawable.fish_clock2, "Clock 2"))
        data.add(ListItem(R.drawable.fish_clock3, "Clock 3"))
        data.add(ListItem(R.drawable.fish_clock4, "Clock 4"))
        return data
    }

    @JvmStatic
    fun dataListNeon() : MutableList<ListItem>{
        val data = mutableListOf<ListItem>()
        data.add(ListItem(R.drawable.neno_clock1, "Clock 1"))
        data.add(ListItem(R.drawable.neno_clock2, "Clock 2"))
        data.add(ListItem(R.drawable.neno_clock3, "Clock 3"))
        data.add(ListItem(R.drawable.neno_clock4, "Clock 4"))
        data.add(ListItem(R.drawable.neno_clock5, "Clock 5"))
        data.add(ListItem(R.drawable.neno_clock6, "Clock 6"))
        data.add(ListItem(R.drawable.neno_clock7, "Clock 7"))
        return data
    }

    @JvmStatic
    fun dataListDigitalClock():MutableList<ListItem>   {
        val data = mutableListOf<ListItem>()
        data.add(ListItem(R.drawable.digital_1, "Clock 1"))
        data.add(ListItem(R.drawable.digital_2, "Clock 2"))
        data.add(ListItem(R.drawable.digital_3, "Clock 3"))
        data.add(ListItem(R.drawable.digital_4, "Clock 4"))
        data.add(ListItem(R.drawable.digital_5, "Clock 5"))
        data.add(ListItem(R.drawable.digital_6, "Clock 6"))
        data.add(ListItem(R.drawable.digital_7, "Clock 7"))
        data.add(ListItem(R.drawable.digital_8, "Clock 8"))
        data.add(ListItem(R.drawable.digital_9, "Clock 9"))
        data.add(ListItem(R.drawable.digital_10, "Clock 10"))
        data.add(ListItem(R.drawable.digital_11, "Clock 11"))
        data.add(ListItem(R.drawable.digital_12, "Clock 12"))
        data.add(ListItem(R.drawable.digital_13, "Clock 13"))
        data.add(ListItem(R.drawable.digital_14, "Clock 14"))
        data.add(ListItem(R.drawable.digital_15, "Clock 15"))
        data.add(ListItem(R.drawable.digital_16, "Clock 16"))
        data.add(ListItem(R.drawable.digital_17, "Clock 17"))
        data.add(ListItem(R.drawable.digital_18, "Clock 18"))
        data.add(ListItem(R.drawable.digital_19, "Clock 19"))
        data.add(ListItem(R.drawable.digital_20, "Clock 20"))


        return data
    }

    @JvmStatic
    fun dataListFonts() : MutableList<Fonts>{
        val data = mutableListOf<Fonts>()
        data.add(Fonts("Clock Style  1", R.font.font_1))
        data.add(Fonts("Clock Style  2", R.font.font_2))
        data.add(Fonts("Clock Style  3", R.font.font_3))
        data.add(Fonts("Clock Style  4", R.font.font_4))
        data.add(Fonts("Clock Style  5", R.font.font_5))
        data.add(Fonts("Clock Style  6", R.font.stonewall))
        return data
    }
}
