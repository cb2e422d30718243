/*
 * Turns epoch seconds into display text. A time on the same calendar day as today becomes a
 * localized "today at" string with the time. A time on the previous day becomes "yesterday at",
 * and any other time becomes the full date from the injected date format. Both reference days are
 * captured when the instance is built, so results depend on when it was made. formatDotted
 * separately reorders a hyphenated year-month-day string into dotted day.month.year.
 */
package app.datetime;

import ru.s7.btoaintouch.R;

import app.resources.ResourceProvider;
import app.ui.extensions.TimeUtils;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Date time formatter used for formatting dates and times for display
 */
public final class DateFormatterImpl implements DateFormatter {

    private final ResourceProvider resourcesProvider;

    /**
     * Both formats are injected, so the date and time patterns come from the caller rather than
     * this class.
     */
    private final SimpleDateFormat dateFormat;
    private final SimpleDateFormat timeFormat;

    /**
     * Captured once at construction and never refreshed.
     */
    private final Calendar today;
    private final Calendar yesterday;

    /**
     * Main constructor that accepts required formatters for date and time formatting
     */
    public DateFormatterImpl(final ResourceProvider resourcesProvider,
                             final SimpleDateFormat dd_MMMM_yyyy_format,
                             final SimpleDateFormat hh_mm_format) {
        Intrinsics.checkNotNullParameter(resourcesProvider, "resourcesProvider");
        Intrinsics.checkNotNullParameter(dd_MMMM_yyyy_format, "dd_MMMM_yyyy_format");
        Intrinsics.checkNotNullParameter(hh_mm_format, "hh_mm_format");
        this.resourcesProvider = resourcesProvider;
        this.dateFormat = dd_MMMM_yyyy_format;
        this.timeFormat = hh_mm_format;

        final Calendar todayCalendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(todayCalendar, "getInstance()");
        this.today = todayCalendar;

        final Calendar yesterdayCalendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(yesterdayCalendar, "getInstance()");
        this.yesterday = yesterdayCalendar;
        // Calendar.add rolls across month and year boundaries. Built on the first day of a year,
        // yesterday falls on the last day of the year before, which is why format compares YEAR as
        // well as DAY_OF_YEAR.
        this.yesterday.add(Calendar.DAY_OF_YEAR, -1);
    }

    /**
     * Auto formats a input date
     *
     * @param seconds seconds since epoch to be formatted
     * @return formatted date
     */
    @Override
    public String format(final long seconds) {
        final long dateInMillis = TimeUtils.secondsToMillis(seconds);
        // Date takes milliseconds, so the input seconds are converted before building it.
        final Date currentDate = new Date(dateInMillis);

        // A new calendar in the default zone, like today and yesterday, so which day a timestamp
        // falls on depends on the device's default time zone.
        final Calendar inputCal = Calendar.getInstance();
        inputCal.setTime(currentDate);

        // Matches on year and day-of-year, not exact times, so any time on today's date matches,
        // including one later in the day.
        if (today.get(Calendar.YEAR) == inputCal.get(Calendar.YEAR) &&
                today.get(Calendar.DAY_OF_YEAR) == inputCal.get(Calendar.DAY_OF_YEAR)) {
            final Object[] formatArgs = new Object[1];
            final String formattedTime = timeFormat.format(currentDate);
            Intrinsics.checkNotNullExpressionValue(formattedTime, "hh_mm_format.format(currentDate)");
            formatArgs[0] = formattedTime;
            // The formatted time is the single format argument for the localized string.
            return resourcesProvider.getString(R.string.newsDetailItemTodayAt,
                    formatArgs);
        } else if (yesterday.get(Calendar.YEAR) == inputCal.get(Calendar.YEAR) &&
                yesterday.get(Calendar.DAY_OF_YEAR) == inputCal.get(Calendar.DAY_OF_YEAR)) {
            final Object[] formatArgs = new Object[1];
            final String formattedTime = timeFormat.format(currentDate);
            Intrinsics.checkNotNullExpressionValue(formattedTime, "hh_mm_format.format(currentDate)");
            formatArgs[0] = formattedTime;
            return resourcesProvider.getString(R.string.newsDetailItemYesterdayAt,
                    formatArgs);
        } else {
            // Every other case, including future days, gets the full date with no time.
            final String formattedDate = dateFormat.format(currentDate);
            Intrinsics.checkNotNullExpressionValue(formattedDate, "dd_MMMM_yyyy_format.format(currentDate)");
            return formattedDate;
        }
    }

    /**
     * Formats date string by splitting and putting dots between year, month and day
     *
     * @param dateString Date in "yyyy-MM-dd" format
     */
    @Override
    public String formatDotted(final String dateString) {
        Intrinsics.checkNotNullParameter(dateString, "dateString");
        // Drops everything from the first 'T' on; without a 'T' the whole string is used. The rest
        // is split on '-' and reversed, so a year-month-day value becomes day, month, year. Input
        // without '-' comes back unchanged.
        final List<String> list = CollectionsKt.reversed(StringsKt.split(
                StringsKt.substringBefore(dateString, 'T', dateString),
                new String[]{"-"}, false, 0));
        // Joins with dots and no prefix or suffix. A limit of -1 means no truncation, so the "..."
        // marker is never added.
        return CollectionsKt.joinToString(list, ".", "", "", -1, "...", null);
    }
}
