/*
 * Foreground service that, while running, listens for screen-off broadcasts and opens the
 * lock-screen clock activity chosen in AppSharedPrefs. onCreate creates a notification channel and
 * enters the foreground with a persistent notification whose tap opens SplashActivity.
 * onStartCommand registers the receiver, and onDestroy unregisters it. On a matching broadcast the
 * receiver calls showOverlayActivity, which reads the clock type and starts the analog or the
 * text-clock activity, or nothing for any other value.
 */
package com.melratro.anlogclock.digitalclock.alwaysondisplay.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.melratro.anlogclock.digitalclock.alwaysondisplay.R;
import com.melratro.anlogclock.digitalclock.alwaysondisplay.analog.LockScreenAnalogActivity;
import com.melratro.anlogclock.digitalclock.alwaysondisplay.screen.SplashActivity;
import com.melratro.anlogclock.digitalclock.alwaysondisplay.textclock.LockScreenTextClockActivity;
import com.melratro.anlogclock.digitalclock.alwaysondisplay.utils.AppSharedPrefs;

public class OverlayService extends Service {
    private static final String TAG = "OverlayService";
    /**
     * Custom action also accepted by the receiver's filter; onReceive acts only on the screen-off
     * and user-present actions.
     */
    private static final String ACTION_DEBUG = "sampleuser.lockoverlay.action.DEBUG";

    // 画面オフ・ロック解除を検知してオーバーレイを表示します。
    private BroadcastReceiver overlayReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // Both handled actions lead to the same showOverlayActivity call.
            if (action.equals(Intent.ACTION_SCREEN_OFF)) {
                // ロックしたらアプリ画面を起動
                showOverlayActivity(context);

            } else if (action.equals(Intent.ACTION_USER_PRESENT)) {
                // 画面ロックが解除された時
                showOverlayActivity(context);

            }

        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, not bind to it.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        registerOverlayReceiver();
        // The value comes from the base Service default, which sets whether the system restarts
        // the service after killing it.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Repeat calls with the same channel id do not create a second channel.
        NotificationChannel serviceChannel = new NotificationChannel(
                "aod_clock_channel_id",
                "Aod Clock Notifications",
                NotificationManager.IMPORTANCE_HIGH
        );
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(serviceChannel);

        // NEW_TASK is needed because the PendingIntent launches from outside any activity.
        // CLEAR_TOP removes activities above an existing SplashActivity in that task.
        Intent splashIntent = new Intent(this, SplashActivity.class);
        splashIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_IMMUTABLE is required from Android 12 on. The intent can be sent on every tap.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, splashIntent, PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "aod_clock_channel_id");
        builder.setContentTitle(getString(R.string.app_name))
                .setContentText("Always on Display: Clock is enabled")
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.ic_launcher_aod);
        // The notification uses the channel created above, so channel creation must come first.
        // The id passed here must be non-zero.
        startForeground(1, builder.build());
    }

    private void registerOverlayReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(ACTION_DEBUG);

        // ACTION_SCREEN_OFF reaches only receivers registered at runtime, so clock launches happen
        // only while this service is alive.
        registerReceiver(overlayReceiver, filter);
    }

    private void unregisterOverlayReceiver() {
        unregisterReceiver(overlayReceiver);
    }

    private void showOverlayActivity(Context context) {
        // Prefs are read on every broadcast, so a new clock type takes effect at the next
        // screen-off without restarting the service.
        AppSharedPrefs sharedPrefs = new AppSharedPrefs(this);
        String selectedClock = sharedPrefs.getClockType();
        // Matching ignores case, so "Analog" also selects the analog activity.
        if (selectedClock.equalsIgnoreCase("analog")) {
            Intent lockScreenIntent = new Intent(context, LockScreenAnalogActivity.class);
            lockScreenIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // NEW_TASK is required because context here is not an activity.
            lockScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(lockScreenIntent);
        } else if (selectedClock.equalsIgnoreCase("text_clock")) {
            Intent lockScreenIntent = new Intent(context, LockScreenTextClockActivity.class);
            lockScreenIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            lockScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(lockScreenIntent);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering here stops the receiver from outliving the service and launching clock
        // activities after it ends.
        if (overlayReceiver != null) {
            unregisterOverlayReceiver();
        }
        super.onDestroy();
    }
}
