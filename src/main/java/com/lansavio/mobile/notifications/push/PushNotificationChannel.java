/*
 * Maps each push category to the fixed id string of its notification channel, held in channelName.
 */
package com.lansavio.mobile.notifications.push;

public enum PushNotificationChannel {
    MESSAGE("messages_channel"),
    DEFAULT("default_channel"),
    MEDIA("media_channel");

    public final String channelName;

    PushNotificationChannel(String channelName) {
        this.channelName = channelName;
    }
}
