/*
 * Turns a reminder broadcast into a high-priority notification that opens CreateNoteActivity. The
 * extras supply the id, the display text and the isNote flag. The same id is used as the
 * PendingIntent request code, the notification id and, on API 26 and up, the channel id, so a
 * repeat of the same reminder replaces the earlier notification. After posting, the id is passed
 * to AppHelpers.cancelReminderAlarm with the AlarmManager.
 */
package com.drarimex.dailynotes.Receiver

import app.util.AppHelpers
import androidx.core.app.NotificationCompat
import com.drarimex.dailynotes.CreateNoteActivity
import com.drarimex.dailynotes.R
import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build

class ReminderReceiver : BroadcastReceiver() {

    override fun onReceive(p0: Context?, p1: Intent?) {

        // p0 must be non-null: a null context gives null here, and the cast to the non-nullable
        // AlarmManager throws.
        val alarmManager = p0?.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // A missing id extra becomes 0 and a missing isNote extra becomes false, while a missing
        // text leaves title null.
        val notificationId: Int? = p1?.getIntExtra(notificationIdKey, 0)
        val title: String? = p1?.getStringExtra(notificationKey)
        val isNote: Boolean? = p1?.getBooleanExtra(isNoteKey, false)


        // The int id is forwarded as a Long under "id", so reminder 7 opens CreateNoteActivity
        // with 7L; isNote is forwarded under the same key it was read from.
        val intent1 = Intent(p0, CreateNoteActivity::class.java).putExtra("id", notificationId!!.toLong())
            .putExtra(isNoteKey, isNote)
        // FLAG_CANCEL_CURRENT cancels any live PendingIntent with this request code, so the tap
        // delivers this broadcast's extras rather than stale ones.
        val pendingIntent = PendingIntent.getActivity(
            p0,
            notificationId, intent1, PendingIntent.FLAG_CANCEL_CURRENT)

        val notificationManager = p0!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Each reminder gets its own channel, named after the reminder text, with the id as
            // text for its channel id (id 7 gives channel "7").
            val channel =
                NotificationChannel(notificationId.toString(), title, NotificationManager.IMPORTANCE_HIGH)
            channel.enableVibration(true)
            notificationManager.createNotificationChannel(channel)
            val builder = NotificationCompat.Builder(p0)
            builder.setContentTitle("Note")
            builder.setContentText(title)
            builder.setAutoCancel(true)
            builder.setSmallIcon(R.drawable.ic_notification)
            builder.setChannelId(notificationId.toString())
            builder.setFullScreenIntent(pendingIntent, true)
            builder.setContentIntent(pendingIntent)
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))


            val notification = builder.build()
            notificationManager.notify(
                notificationId,
                notification
            )
        } else {

            // Below API 26 there is no channel step; the text is read again from the intent
            // instead of using title.
            val builder = NotificationCompat.Builder(p0)
            builder.setContentTitle("Note")
            builder.setSmallIcon(R.drawable.ic_notification)
            builder.setContentText(p1!!.getStringExtra(notificationKey))
            builder.setAutoCancel(true)
            builder.setFullScreenIntent(pendingIntent, true)
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            builder.setContentIntent(pendingIntent)

            val notification = builder.build()
            notificationManager.notify(
                notificationId,
                notification
            )

        }

        AppHelpers.cancelReminderAlarm(alarmManager, p0, notificationId)



    }

    companion object {
        /**
         * The extra keys onReceive reads; isNoteKey is also the key for the flag passed on to
         * CreateNoteActivity.
         */
        var notificationKey = "notification"
        var notificationIdKey = "notification_id"
        var isNoteKey = "isNote"
    }
}
