/*
 * FrameLayout around a RecyclerView whose inline adapter reads this view's items, colours and
 * click callback, so every change takes effect through notifyAdapter. setData replaces the list
 * and picks the layout: style 2 gives a horizontal row, and any other style gives a five-column
 * grid. isBanner adds a white rounded background, and isScroll toggles nested scrolling. Each cell
 * is an icon above a label, built by itemView and filled in by bindItem.
 */
package com.midevan.modcommon.widget.home

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.midevan.modcommon.entry.home.HomeKingKongModel

/**
 * The king-kong grid: icon and label entries. Style 1 is a grid of five columns, style 2 one
 * scrolling row; the home style marks the selected entry.
 */
class KingKongView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val rv = RecyclerView(context)
    private var items: List<HomeKingKongModel> = listOf()
    private var homeStyle = false
    private var labelColor = Color.parseColor("#333333")
    /**
     * Defaults to a no-op, so the adapter can call it safely before setData.
     */
    private var onClick: (HomeKingKongModel, Int) -> Unit = { _, _ -> }
    private val density = resources.displayMetrics.density

    init {
        addView(rv, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        rv.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(itemView()) {}

            override fun getItemCount() = items.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
                bindItem(holder.itemView as LinearLayout, items[position], position)
        }
    }

    fun setData(
        data: List<HomeKingKongModel>,
        style: Int = 1,
        isHomeStyle: Boolean = false,
        isBanner: Boolean = false,
        isScroll: Boolean = true,
        click: (HomeKingKongModel, Int) -> Unit
    ) {
        items = data
        homeStyle = isHomeStyle
        onClick = click
        rv.layoutManager = if (style == 2) LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        else GridLayoutManager(context, 5)
        rv.isNestedScrollingEnabled = isScroll
        background = if (isBanner) GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadius = 8 * density
        } else null
        // Refreshes the whole list; with no diffing, every cell binds again.
        notifyAdapter()
    }

    fun setLabelTextColor(color: Int) {
        labelColor = color
        notifyAdapter()
    }

    fun notifyAdapter() {
        rv.adapter?.notifyDataSetChanged()
    }

    private fun itemView() = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        // 6 dp of padding and a 44 dp icon, for example 18 px and 132 px at density 3.
        val pad = (6 * density).toInt()
        setPadding(pad, pad, pad, pad)
        val size = (44 * density).toInt()
        addView(ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }, LinearLayout.LayoutParams(size, size))
        addView(TextView(context).apply { textSize = 12f; maxLines = 1; gravity = Gravity.CENTER })
    }

    private fun bindItem(view: LinearLayout, item: HomeKingKongModel, position: Int) {
        // Relies on the child order from itemView: the icon first, the label second.
        val icon = view.getChildAt(0) as ImageView
        val label = view.getChildAt(1) as TextView
        // The model's radius is in dp. For example, 8 at density 3 rounds the corners by 24 px,
        // while 0 or less skips the transform.
        val radius = (item.radius * density).toInt()
        if (radius > 0) Glide.with(icon).load(item.icon).transform(RoundedCorners(radius)).into(icon)
        else Glide.with(icon).load(item.icon).into(icon)
        label.text = item.name
        // An entry shows as selected only in home style and when its model is marked selected; it
        // then takes the fixed highlight colour and bold.
        val selected = homeStyle && item.selected
        label.setTextColor(if (selected) Color.parseColor("#FF6A00") else labelColor)
        label.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        view.isSelected = selected
        // The listener captures the bound position and passes it back as the second click
        // argument.
        view.setOnClickListener { onClick(item, position) }
    }
}
