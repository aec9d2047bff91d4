package com.lanrano.alerto_sos.childSafety.services;

import android.app.Notification;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.lanrano.alerto_sos.Utility.AppType;
import com.lanrano.alerto_sos.Utility.DateUtils;
import com.lanrano.alerto_sos.bean.ChatHistoryBean;
import com.lanrano.alerto_sos.childSafety.apis.UploadChatHistory;
import com.lanrano.alerto_sos.childSafety.beans.ParentBean;
import com.lanrano.alerto_sos.community.database.DatabaseHelper;
import com.lanrano.alerto_sos.community.database.ParentDetailsManager;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;

import java.util.EnumSet;
import java.util.Set;
import java.util.UUID;

/**
 * The child's chat monitor (the permissions dialog's "Child Safety Monitor"): on a phone joined
 * to a parent, keeps each message notification of the chat apps the parent's Chat History shows
 * (sender, text, app) in the chat history, and uploads the chats not yet sent.
 */
public class ChatMonitorService extends NotificationListenerService {

    private static final Set<AppType> CHAT_APPS = EnumSet.of(AppType.WHATSAPP, AppType.INSTAGRAM,
            AppType.TELEGRAM, AppType.FACEBOOK);

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        Notification notification = sbn.getNotification();
        if (!CHAT_APPS.contains(AppType.fromPackage(sbn.getPackageName()))
                || !Notification.CATEGORY_MESSAGE.equals(notification.category)
                || (notification.flags & Notification.FLAG_GROUP_SUMMARY) != 0) {
            return;
        }
        CharSequence text = notification.extras.getCharSequence(Notification.EXTRA_TEXT);
        String me = new SharedPrefManager(this).getUserLogin().getPhoneNumber();
        ParentDetailsManager links = new ParentDetailsManager(this);
        if (text == null || !links.hasActiveParent(me)) {
            return;
        }
        ParentBean parent = links.getLinkedParent(me);
        CharSequence title = notification.extras.getCharSequence(Notification.EXTRA_TITLE);
        ChatHistoryBean chat = new ChatHistoryBean();
        chat.setLocalId(UUID.randomUUID().toString());
        chat.setServerId("0");
        chat.setSenderDetails(title == null ? "" : title.toString());
        chat.setContent(text.toString());
        chat.setReceiverChildNo(me);
        chat.setJoinedParentNo(parent.getParent_mobNo());
        chat.setJoinedParentName(parent.getParent_name());
        chat.setReceivedDateTime(DateUtils.getSysCurrentDateTime());
        chat.setAppSource(sbn.getPackageName());
        chat.setCreatedBy(me);
        new DatabaseHelper(this).insertChatHistory(chat);
        new UploadChatHistory(this, me).execute();
    }
}
