/*
 * Formatting helpers for TextView text: fonts, unread badges, yuan prices with a small currency
 * sign, counts shortened to units of ten thousand with a "w" suffix, and relative times. The
 * @JvmName plain functions only forward to the extensions, for Java callers.
 */
package com.midevan.modcommon.utils.ext

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun TextView.setMediumStyle() {
    // Asks the system for its medium sans-serif family by name, in normal style.
    typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
}

fun TextView.setNormalStyle() {
    typeface = Typeface.DEFAULT
}

enum class Font(val asset: String) {
    DouyinSansBold("fonts/DouyinSansBold.otf")
}

/** The font's asset, or plain bold when the app does not bundle it. */
fun TextView.setFont(font: Font) {
    // Any failure to load the asset, such as a missing file, falls back to bold.
    typeface = runCatching { Typeface.createFromAsset(context.assets, font.asset) }.getOrDefault(Typeface.DEFAULT_BOLD)
}

/** A count badge ("99+" above 99), a dot when [showPoint] and no count, else hidden. */
fun TextView.setUnReadOrPoint(num: Int, showPoint: Boolean) {
    when {
        num > 0 -> {
            visibility = View.VISIBLE
            text = if (num > 99) "99+" else num.toString()
        }
        showPoint -> {
            visibility = View.VISIBLE
            // Visible but empty, the badge shows as a dot.
            text = ""
        }
        else -> visibility = View.GONE
    }
}

private fun yuan(price: String?): CharSequence {
    val s = SpannableStringBuilder("¥").append(price ?: "")
    // Only the currency sign is sized, at 11dp; the price keeps the view's own text size.
    s.setSpan(AbsoluteSizeSpan(11, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return s
}

fun TextView.setPriceStyle(price: String?) {
    text = yuan(price)
}

/** The after-coupon price with its label when there is one, else the price. */
fun TextView.setAfterCouponPrice(price: String?, afterCouponPrice: String?, ancestryCategoryId: String?) {
    // The label shows only when the after-coupon price is set and differs from the price. For
    // example, "20" against "25" gives ¥20 券后.
    text = if (!afterCouponPrice.isNullOrEmpty() && afterCouponPrice != price) {
        SpannableStringBuilder(yuan(afterCouponPrice)).append(" 券后")
    } else yuan(price)
}

/** "1.2w" from 12000; a count under 10000 as it is. */
fun Int?.formatWithW(): String {
    val n = this ?: 0
    if (n < 10000) return n.toString()
    // Keeps one rounded decimal, formatted in the US locale so the separator is always a dot.
    // 12345 gives "1.2w", and 20000 gives "2.0", which is trimmed to "2w".
    return String.format(Locale.US, "%.1f", n / 10000.0).removeSuffix(".0") + "w"
}

@JvmName("formatWithWOf")
fun formatWithW(num: Int?): String = num.formatWithW()

/** The like count, "赞" when there is none. */
fun Int?.formatToAdd(): String = if (this == null || this <= 0) "赞" else formatWithW()

fun formatPeople(countNum: Int?, countType: Int?): CharSequence {
    val n = countNum ?: 0
    // A null, zero or negative count gives empty text.
    if (n <= 0) return ""
    // countType 1 picks the first wording and any other value the second, so 15000 with type 1
    // gives "已售1.5w".
    return if (countType == 1) "已售${n.formatWithW()}" else "${n.formatWithW()}人付款"
}

/**
 * A new formatter is made for each call, with the China locale.
 */
fun Long.long2Date(pattern: String): String = SimpleDateFormat(pattern, Locale.CHINA).format(Date(this))

/** "刚刚", "N分钟前", "N小时前", "N天前" for the last 30 days, else the date. */
fun Long.dateSpaceStr(): String {
    // A time in the future gives a negative diff and reads as "刚刚".
    val diff = System.currentTimeMillis() - this
    val minute = 60_000L
    return when {
        diff < minute -> "刚刚"
        diff < 60 * minute -> "${diff / minute}分钟前"
        diff < 24 * 60 * minute -> "${diff / (60 * minute)}小时前"
        // Each step divides with integer truncation, so 119 minutes gives "1小时前". Thirty days or
        // more shows the date.
        diff < 30L * 24 * 60 * minute -> "${diff / (24 * 60 * minute)}天前"
        else -> long2Date("yyyy-MM-dd")
    }
}

@JvmName("dateSpaceStrOf")
fun dateSpaceStr(time: Long?): String = time?.dateSpaceStr() ?: ""
