package app.datetime;

/**
 * Date time formatter used for formatting dates and times for display
 */
public interface DateFormatter {

    /**
     * Formats input date and auto replaces string with "today" or "yesterday" for respective dates
     *
     * @param seconds seconds since epoch to be formatted
     */
    String format(long seconds);

    /**
     * Formats date string by splitting and putting dots between year, month and day
     *
     * @param dateString Date in "yyyy-MM-dd" format
     */
    String formatDotted(String dateString);
}
