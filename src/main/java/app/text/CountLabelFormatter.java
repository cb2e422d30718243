/*
 * Combines a text and a count into one display label.
 */
package app.text;

public interface CountLabelFormatter {
    String formatCountLabel(String text, long count);
}
