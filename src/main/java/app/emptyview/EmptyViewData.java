/*
 * Immutable holder of three resource ids (icon, title and message) that the notifications screen
 * reads to fill its empty panel's image and its two text views.
 */
package app.emptyview;

/**
 * Icon, title and message resources shown when a list is empty.
 */
public final class EmptyViewData {
    private final int iconResId;
    private final int titleResId;
    private final int messageResId;

    public EmptyViewData(int iconResId, int titleResId, int messageResId) {
        this.iconResId = iconResId;
        this.titleResId = titleResId;
        this.messageResId = messageResId;
    }

    public final int getIconResId() {
        return iconResId;
    }

    public final int getTitleResId() {
        return titleResId;
    }

    public final int getMessageResId() {
        return messageResId;
    }
}
