/*
 * Collects notification actions through a fluent nested builder and freezes them into a read-only
 * list for LocalNotificationManager.send. Each builder call appends one action, so calling
 * rateAction twice gives two identical entries.
 */
package com.fenlanix.media.videoplatform.usecase.messaging.local;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.fenlanix.media.videoplatform.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocalNotificationActionListBuilder {

    private List<NotificationCompat.Action> actionList;

    public List<NotificationCompat.Action> getActionList() {
        return actionList;
    }

    private LocalNotificationActionListBuilder(Builder builder) {
        // The wrapper is a view of the builder's list rather than a copy, so actions added to the
        // same Builder after build() also show up here. Callers that try to modify the list get an
        // UnsupportedOperationException.
        actionList = Collections.unmodifiableList(builder.actionList);
    }

    public static class Builder {
        private List<NotificationCompat.Action> actionList = new ArrayList<>();

        public Builder() {
        }

        public Builder rateAction(Context context) {
            Intent rateActionIntent = new Intent(context, LocalNotificationManager.NotificationActionService.class)
                    .setAction(LocalNotificationManager.RATE_ACTION);
            PendingIntent rateActionPendingIntent = PendingIntent.getService(context, 0,
                    rateActionIntent, PendingIntent.FLAG_ONE_SHOT);
            NotificationCompat.Action action = new NotificationCompat.Action(
                    R.drawable.ic_thumb_up,
                    context.getString(R.string.rate_app),
                    rateActionPendingIntent
            );
            this.actionList.add(action);
            return this;
        }

        public LocalNotificationActionListBuilder build() {
            return new LocalNotificationActionListBuilder(this);
        }
    }
}
