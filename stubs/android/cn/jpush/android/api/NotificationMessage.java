// Small stand-in for JPush's NotificationMessage, written for this project: the text of a push
// notification.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationContent;
}
