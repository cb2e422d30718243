/*
 * Declares a single constant, so values() returns an array of length one and valueOf accepts only
 * that name.
 */
package ru.s7.btoaintouch.data.push.model;

public enum PushNotificationEventType {
    S7HelpCenterRequestStatusChangedPushEvent
}
