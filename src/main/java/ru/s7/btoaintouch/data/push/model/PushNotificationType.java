/*
 * Maps each push type to an integer id and to the class of data it carries: 0 to the base
 * PushNotificationData, 1 to the article subclass and 2 to the request subclass. The companion's
 * lookup scans the constants in declaration order and returns the first whose id matches.
 */
package ru.s7.btoaintouch.data.push.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum PushNotificationType {
    ALL(0, PushNotificationData.class),
    ARTICLE(1, PushNotificationArticleData.class),
    REQUEST(2, PushNotificationRequestData.class);

    public static final Companion Companion = new Companion(null);
    private final Class<?> dataClass;
    private final int id;

    public static final class Companion {
        /**
         * This public constructor only delegates to the private one. Its marker argument is not
         * read.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        // Falls back to ALL when no type has the given id
        public final PushNotificationType getPushNotificationTypeById(Integer typeId) {
            // A null typeId never matches, so it also yields ALL. An id of 2 returns REQUEST on
            // the third pass, while 7 passes all three constants without a match and falls
            // through.
            for (PushNotificationType pushNotificationType : PushNotificationType.values()) {
                if (typeId != null && pushNotificationType.getId() == typeId.intValue()) {
                    return pushNotificationType;
                }
            }
            return PushNotificationType.ALL;
        }
    }

    PushNotificationType(int id, Class<?> dataClass) {
        this.id = id;
        this.dataClass = dataClass;
    }

    public final Class<?> getDataClass() {
        return this.dataClass;
    }

    public final int getId() {
        return this.id;
    }
}
