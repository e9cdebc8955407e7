/*
 * Handles JPush callbacks: a custom message's body is only logged, and opening a notification
 * starts BaoJingActivity with that notification's text. Dismissal and arrival do nothing beyond
 * the base receiver.
 */
package com.welvalix.DustMonitoring.receiver;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.welvalix.DustMonitoring.activity.BaoJingActivity;
import com.welvalix.DustMonitoring.util.LogUtils;

public class JGReceiver extends JPushMessageReceiver {

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        // The tag comes from this method's stack frame, so the line logs as
        // JGReceiver.onMessage(Line:n). Nothing is written when Constants.isLog is off.
        LogUtils.d("收到消息"+customMessage.message);
        super.onMessage(context, customMessage);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageDismiss(context, notificationMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        Intent intent = new Intent(context, BaoJingActivity.class);
        // Only the notification body is passed, under the key "msg"; the title and extras are not
        // forwarded.
        intent.putExtra("msg",notificationMessage.notificationContent);
        // NEW_TASK is required because a receiver context is not an Activity; CLEAR_TOP clears what
        // sits above an existing BaoJingActivity, which, not being singleTop, is then recreated.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
    }

}
