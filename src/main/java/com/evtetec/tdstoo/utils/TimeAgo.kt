/*
 * Turns a past epoch-millisecond timestamp into text like "3 days ago", choosing the largest whole
 * unit from years down to hours.
 */
package com.evtetec.tdstoo.utils

import java.util.concurrent.TimeUnit

object TimeAgo {

    /**
     * Paired by index with timesString and kept largest first, since the loop stops at the first
     * whole unit; a month counts as 30 days.
     */
    private val times = arrayListOf(
        TimeUnit.DAYS.toMillis(365),
        TimeUnit.DAYS.toMillis(30),
        TimeUnit.DAYS.toMillis(1),
        TimeUnit.HOURS.toMillis(1)
    )

    private val timesString = arrayListOf(
        "year",
        "month",
        "day",
        "hour"
    )

    private fun addSuffix(temp: Long): String = if (temp > 1) "s" else ""

    fun getRelativeTimeSpanString(time: Long): String {
        val timeNow = System.currentTimeMillis()
        val diff = TimeUnit.MILLISECONDS.toMillis(timeNow - time)

        val stringBuilder = StringBuilder()
        for ((index, value) in times.withIndex()) {
            val temp = diff.floorDiv(value)

            if (temp > 0) {
                stringBuilder.apply {
                    append(temp)
                    append(" ")
                    append(timesString[index])
                    append(addSuffix(temp))
                    append(" ")
                    append("ago")
                }
                break
            }
        }

        // Under one hour, or for a future time whose negative difference never passes temp > 0,
        // the result is "0 hour ago".
        if (stringBuilder.isEmpty()) {
            stringBuilder.apply {
                append(0)
                append(" ")
                append(timesString[3])
                append(" ")
                append("ago")
            }
        }

        return stringBuilder.toString()
    }

}
