/*
 * Builds dates and timestamps relative to the current time, and converts ISO-style date strings to
 * epoch milliseconds or MM/dd/yyyy text. The 60-days-ago date starts from the private calendar
 * getter, which formats and reparses the current date through DateFormatter.ONLY_DATE.
 * getDateFromToday then shifts that calendar. The other helpers read the system clock or parse
 * their input directly.
 */
package com.evtetec.tdstoo.utils

import java.text.SimpleDateFormat
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object DateUtils {
    const val DATE_FORMAT: String = "yyyy-MM-dd'T'HH:mm:ssZ"
    private const val MM_DD_YYYY_FORMAT = "MM/dd/yyyy"

    @JvmStatic
    fun get60DaysAgoDate(): Date {
        return getDateFromToday(Calendar.DAY_OF_MONTH, -60)
    }

    private val beginningOfTheDayCalendar: Calendar
        get() {
            val dateFormatter = DateFormatter.ONLY_DATE
            val currentDate: Date = Date()
            val calendar: Calendar = Calendar.getInstance()
            // Each access builds a new Calendar, so the add() in getDateFromToday changes no
            // shared state.
            calendar.time = dateFormatter.parse(dateFormatter.format(currentDate))
            return calendar
        }

    private fun getDateFromToday(interval: Int, offset: Int): Date {
        val calendar: Calendar = beginningOfTheDayCalendar
        calendar.add(interval, offset)
        return calendar.time
    }

    @JvmStatic
    fun getTimestampFiveSecondsAgo(): Long {
        return System.currentTimeMillis() - TimeUnit.SECONDS.toMillis(5)
    }

    fun configDateToMillis(date: String?): Long {
        var currentTimeMillis: Long = 0

        // Null input returns 0. The quoted 'Z' is matched as a literal character, so the time is
        // read in the device's default zone rather than UTC. A string without millis makes parse
        // throw ParseException.
        if (date != null) {
            val currentTimeFormat: SimpleDateFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            val dateTime = currentTimeFormat.parse(date)
            if (dateTime != null) {
                currentTimeMillis = dateTime.time
            }
        }
        return currentTimeMillis
    }

    fun formatIsoDateToMMDDYYYY(isoDateString: String?): String? {
        return isoDateString?.let {
            try {
                ZonedDateTime
                    .parse(it)
                    .format(DateTimeFormatter.ofPattern(MM_DD_YYYY_FORMAT))
            } catch (e: Exception) {
                // Input that is not a parsable zoned date-time, for example one without an offset,
                // comes back unchanged instead of throwing.
                return isoDateString
            }
        }
    }

    fun getTimestampThreeSecondsAgo(): Long {
        return System.currentTimeMillis() - TimeUnit.SECONDS.toMillis(3)
    }

    fun timeLimitNotExceeded(lastTime: Long, timeUnit: TimeUnit, amount: Int): Boolean {
        // True while less than amount units have passed. For example, lastTime 4000 ms ago with
        // SECONDS and 5 gives 4000 < 5000, so the result is true.
        return (System.currentTimeMillis() - lastTime) < timeUnit.toMillis(amount.toLong())
    }
}
