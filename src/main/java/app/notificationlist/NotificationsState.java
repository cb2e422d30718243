/*
 * An observable state holder for the notification list. It holds loading and empty-view flags, the
 * empty-view content, the list of notification view models, and a shared flow of navigation
 * targets. The holders are mutable and handed out directly, so whoever writes them and whoever
 * observes them use the same instances.
 */
package app.notificationlist;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.channels.BufferOverflow;

import app.state.MviState;

import app.navigation.NotificationTarget;

import app.article3.NotificationDataVM;

import app.emptyview.EmptyViewData;

public final class NotificationsState implements MviState {

    private final MutableLiveData<EmptyViewData> emptyViewData;
    private final MutableLiveData<Boolean> emptyViewVisible;
    private final MutableLiveData<Boolean> loading;
    /**
     * Navigation goes through a flow instead of LiveData. Its default keeps no replay and buffers
     * one extra item, dropping the oldest when full, so emitting never suspends. A new collector
     * sees no earlier target, and a target emitted while nothing is collecting is lost.
     */
    private final MutableSharedFlow<NotificationTarget> mainNavigation;
    /**
     * A fresh default holds no value, so observers receive nothing until a list is set.
     */
    private final MutableLiveData<List<NotificationDataVM>> notifications;

    public NotificationsState() {
        // 31 is binary 11111, one bit per holder, so all five are freshly built and none of the
        // nulls reach the checking constructor.
        this(null, null, null, null, null, 31, null);
    }

    public NotificationsState(MutableLiveData<Boolean> loading, MutableLiveData<Boolean> emptyViewVisible, MutableLiveData<EmptyViewData> emptyViewData, MutableLiveData<List<NotificationDataVM>> notifications, MutableSharedFlow<NotificationTarget> mainNavigation) {
        // Every holder must be non-null here; defaults come only through the mask constructor.
        Intrinsics.checkNotNullParameter(loading, "loading");
        Intrinsics.checkNotNullParameter(emptyViewVisible, "emptyViewVisible");
        Intrinsics.checkNotNullParameter(emptyViewData, "emptyViewData");
        Intrinsics.checkNotNullParameter(notifications, "notifications");
        Intrinsics.checkNotNullParameter(mainNavigation, "mainNavigation");
        this.loading = loading;
        this.emptyViewVisible = emptyViewVisible;
        this.emptyViewData = emptyViewData;
        this.notifications = notifications;
        this.mainNavigation = mainNavigation;
    }

    // Each set bit in mask replaces the matching argument with a fresh default.
    public NotificationsState(MutableLiveData loading, MutableLiveData emptyViewVisible, MutableLiveData emptyViewData, MutableLiveData notifications, MutableSharedFlow mainNavigation, int mask, DefaultConstructorMarker marker) {
        // The navigation default is built with SharedFlowKt.MutableSharedFlow, while every other field defaults to an empty
        // MutableLiveData.
        this((mask & 1) != 0 ? new MutableLiveData() : loading, (mask & 2) != 0 ? new MutableLiveData() : emptyViewVisible, (mask & 4) != 0 ? new MutableLiveData() : emptyViewData, (mask & 8) != 0 ? new MutableLiveData() : notifications, (mask & 16) != 0 ? SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST) : mainNavigation);
    }

    public final MutableLiveData<EmptyViewData> getEmptyViewData() {
        return emptyViewData;
    }

    public final MutableLiveData<Boolean> getEmptyViewVisible() {
        return emptyViewVisible;
    }

    public final MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public final MutableSharedFlow<NotificationTarget> getMainNavigation() {
        return mainNavigation;
    }

    public final MutableLiveData<List<NotificationDataVM>> getNotifications() {
        return notifications;
    }
}
