/*
 * Posts one notification each time the service is started, then stops itself straight away and
 * asks not to be restarted. On Android O and later the "photo" channel is created first, because
 * notifications there must name a channel. Tapping the notification opens
 * ChooseKeypadImageActivityGreen with NotificationFlg set, which sends its back button to the home
 * screen.
 */
package com.misaren.myphotokeyboard;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.pelbebex.myphotokeyboard.mykeyboard.R;

/** Started by the daily alarm that ImageCropActivityGreen sets: reminds to choose a keyboard photo. */
public class ShowPhotoNotification extends Service {
	static final String CHANNEL = "photo";

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			manager.createNotificationChannel(new NotificationChannel(CHANNEL,
					getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
		}
		Intent open = new Intent(this, ChooseKeypadImageActivityGreen.class);
		open.putExtra("NotificationFlg", true);
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, open,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		// The fixed id 1 makes a new reminder replace one still showing instead of stacking a
		// second.
		manager.notify(1, new NotificationCompat.Builder(this, CHANNEL)
				.setSmallIcon(R.drawable.photo_notification)
				.setContentTitle(getString(R.string.app_name))
				.setContentText("Set a new photo on your keyboard")
				.setContentIntent(pendingIntent)
				.setAutoCancel(true)
				.build());
		stopSelf();
		return START_NOT_STICKY;
	}
}
