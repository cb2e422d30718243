/*
 * Carries the arguments for an information dialog as an immutable value: optional resource ids or
 * literal strings for the title, message and button, plus a close flag. Value semantics come from
 * equals, hashCode and toString over all seven fields, so two screens built with the same
 * arguments compare equal. The no-argument constructor goes through the masked constructor, which
 * maps a bit mask to defaults, so every field ends up null and the flag false.
 */
package app.dialog;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import me.aartikov.alligator.Screen;

import java.io.Serializable;

/**
 * Info screen arguments
 * @param titleRes Resource id of dialog title.
 * @param title Dialog title.
 * @param messageRes Resource id of dialog message.
 * @param message Dialog message.
 * @param buttonTextRes Resource id of dialog button text.
 * @param buttonText Dialog button text.
 * @param isScreenNeedToBeClosed Indicate if the screen needs to be closed
 */
public final class InfoDialogScreen implements Screen, Serializable {
    /**
     * Stores each argument as given, with no checks, so any id or text may be null, and nothing
     * requires either a resource id or a string to be set.
     */
    public InfoDialogScreen(
        Integer titleRes,
        String title,
        Integer messageRes,
        String message,
        Integer buttonTextRes,
        String buttonText,
        boolean isScreenNeedToBeClosed
    ) {
        this.titleRes = titleRes;
        this.title = title;
        this.messageRes = messageRes;
        this.message = message;
        this.buttonTextRes = buttonTextRes;
        this.buttonText = buttonText;
        this.isScreenNeedToBeClosed = isScreenNeedToBeClosed;
    }

    public final Integer getTitleRes() {
        return this.titleRes;
    }

    public final String getTitle() {
        return this.title;
    }

    public final Integer getMessageRes() {
        return this.messageRes;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Integer getButtonTextRes() {
        return this.buttonTextRes;
    }

    public final String getButtonText() {
        return this.buttonText;
    }

    public final boolean isScreenNeedToBeClosed() {
        return this.isScreenNeedToBeClosed;
    }


    public InfoDialogScreen() {
        // Mask 127 is binary 1111111, one bit for each parameter, so the masked constructor
        // replaces every value passed here with its default: six nulls and false.
        this(null, null, null, null, null, null, false, 127, null);
    }


    private final Integer titleRes;
    private final String title;
    private final Integer messageRes;
    private final String message;
    private final Integer buttonTextRes;
    private final String buttonText;
    private final boolean isScreenNeedToBeClosed;

    /**
     * Each mask bit stands for one parameter in order, from 1 for titleRes up to 64 for
     * isScreenNeedToBeClosed, and a set bit replaces that argument with null or false. For
     * example, mask 5 (1 + 4) drops titleRes and messageRes and keeps the rest. The marker is
     * never read and only gives this constructor its own signature.
     */
    public InfoDialogScreen(Integer titleRes, String title, Integer messageRes, String message, Integer buttonTextRes, String buttonText, boolean isScreenNeedToBeClosed,
                            int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : titleRes,
                (mask & 2) != 0 ? null : title,
                (mask & 4) != 0 ? null : messageRes,
                (mask & 8) != 0 ? null : message,
                (mask & 16) != 0 ? null : buttonTextRes,
                (mask & 32) != 0 ? null : buttonText,
                (mask & 64) != 0 ? false : isScreenNeedToBeClosed);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InfoDialogScreen)) return false;
        InfoDialogScreen infoDialogScreen = (InfoDialogScreen) other;

        // areEqual treats two nulls as equal, so screens that leave the same fields unset still
        // match.
        if (!Intrinsics.areEqual(this.titleRes, infoDialogScreen.titleRes)) return false;
        if (!Intrinsics.areEqual(this.title, infoDialogScreen.title)) return false;
        if (!Intrinsics.areEqual(this.messageRes, infoDialogScreen.messageRes)) return false;
        if (!Intrinsics.areEqual(this.message, infoDialogScreen.message)) return false;
        if (!Intrinsics.areEqual(this.buttonTextRes, infoDialogScreen.buttonTextRes)) return false;
        if (!Intrinsics.areEqual(this.buttonText, infoDialogScreen.buttonText)) return false;
        return this.isScreenNeedToBeClosed == infoDialogScreen.isScreenNeedToBeClosed;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with factor 31, where a null field adds 0 and the
        // flag adds 1 or 0. These are the same fields equals compares, and with all defaults the
        // result is 0.
        int result = 0;
        result = 31 * result + (this.titleRes == null ? 0 : this.titleRes.hashCode());
        result = 31 * result + (this.title == null ? 0 : this.title.hashCode());
        result = 31 * result + (this.messageRes == null ? 0 : this.messageRes.hashCode());
        result = 31 * result + (this.message == null ? 0 : this.message.hashCode());
        result = 31 * result + (this.buttonTextRes == null ? 0 : this.buttonTextRes.hashCode());
        result = 31 * result + (this.buttonText == null ? 0 : this.buttonText.hashCode());
        result = 31 * result + (this.isScreenNeedToBeClosed ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "InfoDialogScreen(" +
                "titleRes=" + this.titleRes + ", " +
                "title=" + this.title + ", " +
                "messageRes=" + this.messageRes + ", " +
                "message=" + this.message + ", " +
                "buttonTextRes=" + this.buttonTextRes + ", " +
                "buttonText=" + this.buttonText + ", " +
                "isScreenNeedToBeClosed=" + this.isScreenNeedToBeClosed +
                ")";
    }
}
