/*
 * Runs an auto-redial session as a foreground service that owns a FloatingCallView overlay.
 * onCreate creates the notification channel on Android O and later, posts the foreground
 * notification with an "exit" action that targets this same service, and builds the overlay
 * controller. onStartCommand handles two kinds of intent. One carries a serialized CallState under
 * "callerModel", which is copied into the view before audio, timers and the phone-state receiver
 * are set up. The other carries the "exit" action and stops the service. onDestroy reverses that
 * setup. overlayController is shared state: onStartCommand reads it without a null check, so it
 * relies on onCreate having run first.
 */
package com.galberia.fast.auto.redial;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import app.calls.receiver.AppPrefs;
import app.calls.receiver.FloatingCallView;
import app.calls.receiver.model.CallState;

import app.calls.receiver.CallEndHelper;

import h.f.b.a.b.i.i_2;

public class FloatingViewCallService extends Service {
    /**
     * The same id names the channel created in onCreate and the builder's channel, so the
     * notification is posted on that channel on Android O and later.
     */
    public String channelId = "12";
    public FloatingCallView overlayController;
    public NotificationCompat.Builder builder;

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel serviceChannel = new NotificationChannel(
                    channelId,
                    "FloatingViewCallService Channel", NotificationManager.IMPORTANCE_LOW
            );
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(serviceChannel);
        }

        // The exit action starts this service again with action "exit", which onStartCommand
        // answers with stopSelf; FLAG_ONE_SHOT lets the PendingIntent fire only once.
        Intent exitIntent = new Intent(this, FloatingViewCallService.class);
        exitIntent.setAction("exit");
        PendingIntent exitPendingIntent = PendingIntent.getService(this, 0, exitIntent, PendingIntent.FLAG_ONE_SHOT);
        builder = new NotificationCompat.Builder(this, channelId);
        builder.setContentTitle(getString(R.string.auto_redial_running));
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setColor(ContextCompat.getColor(this, R.color.colorAccent));
        String exitText = getString(R.string.exit);
        builder.addAction(new NotificationCompat.Action(R.drawable.ic_notification_close, exitText, exitPendingIntent));

        // Notification id 1 keeps the service in the foreground with the exit button visible for
        // as long as it runs.
        startForeground(1, builder.build());
        overlayController = new FloatingCallView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check lets teardown run even if onCreate did not get as far as building the
        // controller.
        if (overlayController != null) {
            // unregisterReceiver throws when the receiver was never registered, for example when
            // the service is stopped through "exit" before any session or after the permission
            // check failed; catching it lets the rest of the cleanup run.
            try {
                overlayController.context.unregisterReceiver(overlayController.phoneStateReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Both timers may still be null when no session was started, hence the checks.
            if (overlayController.callDelayTimer != null) {
                overlayController.callDelayTimer.cancel();
            }
            if (overlayController.callEndTimer != null) {
                overlayController.callEndTimer.cancel();
            }
            // removeView throws if the overlay is not attached, so the failure is logged and
            // cleanup continues.
            try {
                if (overlayController.windowManager != null) {
                    overlayController.windowManager.removeView(overlayController.overlayView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Restores the audio mode that onStartCommand switched to MODE_CURRENT, and turns off
            // the microphone mute and speakerphone that the session may have turned on.
            overlayController.audioManager.setMode(AudioManager.MODE_NORMAL);
            overlayController.audioManager.setMicrophoneMute(false);
            overlayController.audioManager.setSpeakerphoneOn(false);
            PreferenceManager.getDefaultSharedPreferences(overlayController.context)
                    .unregisterOnSharedPreferenceChangeListener(overlayController.prefChangeListener);
            if (overlayController.adView != null) {
                overlayController.adView.destroy();
            }
            if (overlayController.handler != null) {
                overlayController.handler.removeCallbacksAndMessages(null);
            }
            // Once a controller has existed, the "key_is_used_the_app" flag is set to true on each
            // teardown.
            AppPrefs.getInstance(overlayController.context).prefs.edit()
                    .putBoolean("key_is_used_the_app", true).apply();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Intents with a "callerModel" extra start a session, and any other action except "exit"
        // is ignored. A null intent, as delivered when START_STICKY restarts the service, does
        // nothing here.
        if (intent != null && intent.hasExtra("callerModel")) {
            CallState settings = (CallState) intent.getSerializableExtra("callerModel");
            if (settings != null) {
                FloatingCallView callView = overlayController;
                callView.settings = settings;
                // When i_2.a returns false for the list from CallEndHelper.getCallPermissions(), a
                // toast is shown and the service stops itself. updateViews below still runs in
                // both branches.
                if (!i_2.a(callView.context, CallEndHelper.getCallPermissions())) {
                    Toast.makeText(callView.context.getApplicationContext(),
                            "Call permission required. Enable from app's settings", Toast.LENGTH_LONG).show();
                    ((FloatingViewCallService) callView.context).stopSelf();
                } else {
                    callView.updateSimSelection(callView.settings.selectedSim);
                    callView.started = true;
                    // A fresh iterator from the start of settings.numbers is stored before
                    // dialNextNumber runs, so each new callerModel intent starts at the first
                    // number.
                    callView.dialIterator = callView.settings.numbers.listIterator();
                    callView.endCallTimeView.setText(String.valueOf(callView.settings.endCallAfter));
                    callView.redialAfterView.setText(String.valueOf(callView.settings.callInterval));
                    callView.dialNextNumber();
                    callView.speakerButton.setBackground(callView.settings.speakerOn
                            ? ContextCompat.getDrawable(callView.context, R.drawable.call_background) : null);
                    callView.micButton.setBackground(callView.settings.micMuted
                            ? ContextCompat.getDrawable(callView.context, R.drawable.call_background) : null);
                    callView.simChipGroup.setVisibility(callView.settings.dualSimActive ? View.VISIBLE : View.GONE);
                    callView.endCallTimeView.setVisibility(!callView.settings.autoEndCallActive ? View.GONE : View.VISIBLE);
                    // A selectedSim of 0 checks chip_sim1, and any other value checks chip_sim2.
                    if (callView.settings.selectedSim == 0) {
                        callView.simChipGroup.check(R.id.chip_sim1);
                    } else {
                        callView.simChipGroup.check(R.id.chip_sim2);
                    }
                    // The audio mode, mute and speakerphone set here are reset in onDestroy.
                    callView.audioManager.setMode(AudioManager.MODE_CURRENT);
                    callView.audioManager.setMicrophoneMute(callView.settings.micMuted);
                    callView.audioManager.setSpeakerphoneOn(callView.settings.speakerOn);
                    callView.scheduleRedial();
                    try {
                        // A failure to register the receiver is only logged, and the session that
                        // has already started keeps running.
                        callView.context.registerReceiver(callView.phoneStateReceiver, callView.phoneStateFilter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                callView.updateViews();
            }
        } else if (intent != null && intent.getAction() != null) {
            if (intent.getAction().equals("exit")) {
                stopSelf();
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed, and the null
        // intent it then receives is ignored above.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding returns null, so the service can only be started, not bound.
        return null;
    }
}
