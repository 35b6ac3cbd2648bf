/*
 * Turns a received push message into a system notification. receivingNotification reads the title
 * from the push bean and parses its value as JSON into MessageBean for the body text. It wraps a
 * broadcast to MyReceiver in a PendingIntent that fires on tap. On Android 8.0 and later it
 * creates the "channel_1" channel and posts through getChannelNotification. Older versions build
 * the notification directly, taking the icon from app metadata.
 */
package com.altelio.povertyalleviation.utils;

import android.app.Notification;
import android.app.Notification.Builder;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.example.jpushdemo.MyReceiver;
import com.example.jpushdemo.jpushBean;
import com.google.gson.Gson;
import com.altelio.povertyalleviation.bean.MessageBean;

/**
 * 功能描述:
 * 极光  消息推送接收
 *
 */
public class NotifyUtils {
    private String message;

    //接收消息通知
    public void receivingNotification(Context context, jpushBean mesg){
        //通知通道名称
        String channelName="channel_name_1";
        //消息管理器，在系统是中找到名称为NOTIFICATION_SERVICE的服务
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        //获取极光推送的消息
        CharSequence title = mesg.getTitle();
        // Any failure from here on is caught below: bad JSON, a null parsed bean, or null title or
        // content at toString().
        Gson gson = new Gson();
        try {
            //解析消息,获取消息内容
            MessageBean responseBean = gson.fromJson(mesg.getValue(), MessageBean.class);
            CharSequence contentText = responseBean.getMsgcontent();

            //点击通知栏，发送通知
            Intent intent = new Intent(context, MyReceiver.class);
            // Seconds since the epoch, cast to int, for example 5,000 ms gives 5. Broadcasts
            // created within the same second share a request code, so FLAG_UPDATE_CURRENT replaces
            // the earlier intent's extras rather than adding a new one.
            int requestCode  = (int) (System.currentTimeMillis() / 1000);
            //创建PendingIntent对象，在上面创建的intent对象的前面包装一层，点击通知栏时传递指定的意图
            PendingIntent contentIntent = PendingIntent.getBroadcast(context, requestCode, intent,PendingIntent.FLAG_UPDATE_CURRENT);

            // Android 8.0 and later post with the fixed id 1, so each new message replaces the
            // previous one. Older versions use requestCode as the id, so messages from different
            // seconds stack up.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //设置消息管道
                NotificationChannel channel = new NotificationChannel("channel_1",channelName, NotificationManager.IMPORTANCE_HIGH);
                // Runs on every message; creating a channel whose id already exists does not add a
                // second channel.
                notificationManager.createNotificationChannel(channel);
                //构建消息对象
                Builder notification = getChannelNotification(context,title.toString(),contentText.toString(),contentIntent);
                //设置消息的唯一ID
                int notifyId = 1;
                //发布消息
                notificationManager.notify(notifyId, notification.build());
            } else {
                // Android8.0以下发送消息.
                ApplicationInfo applicationInfo = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                // The icon resource id is stored as an int; getInt returns 0 when "app_icon" is
                // absent. A null metaData bundle throws, and the catch below handles it.
                Notification notification = new Notification.Builder(context)//创建新的Builder对象
                        .setSmallIcon(applicationInfo.metaData.getInt("app_icon"))//设置状态栏内的小图标
                        .setContentTitle(title)
                        .setContentText(contentText)
                        .setNumber(0)
                        .setContentIntent(contentIntent)//关联PendingIntent
                        .getNotification();//将Builder对象转为普通的notification
                // Bitwise OR keeps any flags already set and adds auto-cancel, so a tap dismisses
                // the notification.
                notification.flags |= Notification.FLAG_AUTO_CANCEL; //设置为可以自动清除.
                //Notification.FLAG_INSISTENT  一直进行，比如音乐一直播放，知道用户响应
                //Notification.FLAG_ONGOING_EVENT   通知放置在正在运行
                //Notification.FLAG_AUTO_CANCEL   点击该通知时会自动取消
                //Notification.FLAG_NO_CLEAR   点击了通知栏中的“清除通知”后，此通知不清除，通知栏自带的清除（多条清除）
                //发送该通知
                int notifyId = requestCode;
                notificationManager.notify(notifyId, notification);
            }

        } catch (Exception e) {
            // The stack trace is printed and no notification is posted.
            e.printStackTrace();
        }
    }


    //消息通道
    @RequiresApi(api = Build.VERSION_CODES.O)
    public Builder getChannelNotification(Context context,String textone, String textTwo, PendingIntent intent) {
        // The channel id must match the "channel_1" created in receivingNotification, or the
        // notification is posted to a channel that does not exist.
        return new Builder(context,"channel_1")
                .setContentTitle(textone)
                .setContentText(textTwo)
                .setContentIntent(intent)
                .setSmallIcon(android.R.drawable.stat_notify_more)//小图标必须要设置否则app无法正常收到消息
                .setAutoCancel(true);
    }
}
