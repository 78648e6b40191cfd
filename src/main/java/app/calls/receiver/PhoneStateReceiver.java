package app.calls.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.telephony.TelephonyManager;

/**
 * Follows phone-state broadcasts to tell incoming calls from outgoing ones, and schedules the next
 * dial when an outgoing call ends.
 */
public class PhoneStateReceiver extends BroadcastReceiver {
    /**
     * Static, so every instance of this receiver compares against the same previous state.
     */
    public static int lastCallState = TelephonyManager.CALL_STATE_IDLE;
    /**
     * Set while ringing and during answered incoming calls. While it is true, returning to idle
     * schedules no redial.
     */
    public static boolean redialSuppressed = false;
    /**
     * onReceive casts this to FloatingCallView without a check, so any other listener type throws
     * when a call state changes.
     */
    public CallStateListener listener;

    public PhoneStateReceiver() {
    }



    public interface CallStateListener {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int callActionType;
        if (intent.getAction() == null) {
            return;
        }
        if (!intent.getAction().equals(TelephonyManager.ACTION_PHONE_STATE_CHANGED)) {
            return;
        }
        // Broadcasts without EXTRA_STATE are ignored and leave lastCallState unchanged.
        if(!intent.hasExtra(TelephonyManager.EXTRA_STATE))
            return;
        String state = intent.getExtras().getString(TelephonyManager.EXTRA_STATE);
        if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
            callActionType = TelephonyManager.CALL_STATE_IDLE;
        } else if (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
            callActionType = TelephonyManager.CALL_STATE_OFFHOOK;
        } else if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
            callActionType = TelephonyManager.CALL_STATE_RINGING;
        } else {
            // Any state string that is not recognised counts as idle.
            callActionType = TelephonyManager.CALL_STATE_IDLE;
        }
        // Each transition is handled once. Repeats of the same state return before lastCallState
        // is written.
        if (lastCallState == callActionType) {
            // No change
            return;
        }

        switch (callActionType) {
            case TelephonyManager.CALL_STATE_RINGING:
                // Going to ringing
                redialSuppressed = true;

                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                if (lastCallState == TelephonyManager.CALL_STATE_RINGING) {
                    // Going offhook from ringing, meaning we receiving an incoming call
                    redialSuppressed = true;

                } else {
                    // Outgoing call
                    redialSuppressed = false;
                    if (listener != null) {
                        // The listener is the overlay that controls the calls
                        FloatingCallView controller = (FloatingCallView) listener;
                        // Audio, views and timers are left untouched when the controller has no
                        // settings.
                        if (controller.settings != null) {
                            controller.isIdle = false;
                            controller.audioManager.setMode(AudioManager.MODE_CURRENT);
                            controller.audioManager.setMicrophoneMute(controller.settings.micMuted);
                            controller.audioManager.setSpeakerphoneOn(controller.settings.speakerOn);
                            controller.updateViews();
                            // The earlier timer is cancelled first, so at most one end-call timer
                            // is running.
                            CountDownTimer endCallTimer = controller.callEndTimer;
                            if (endCallTimer != null) {
                                endCallTimer.cancel();
                            }
                            // Schedule the automatic end of this call
                            if (controller.settings.autoEndCallActive) {
                                // Ticks every 1000 ms until the getRedialDelayMillis delay runs
                                // out.
                                controller.callEndTimer = new RedialTimer(controller, controller.getRedialDelayMillis(), 1000L).start();
                            }
                            controller.updateNotification();
                        }
                    }
                }
                break;
            case TelephonyManager.CALL_STATE_IDLE:
                // Idle straight after ringing is an unanswered incoming call and never leads to a
                // redial.
                if (lastCallState == TelephonyManager.CALL_STATE_RINGING) {
                    //Ring but no pickup-  missed call
                } else if (!redialSuppressed) {
                    if (listener != null) {
                        FloatingCallView controller = (FloatingCallView) listener;
                        // The next dial is posted on the controller's handler after
                        // callDelay instead of running inside the receiver.
                        controller.handler.postDelayed(() -> controller.stopCall(), controller.callDelay);
                    }
                }

        }
        // Written on every change, so the next broadcast is compared with this state.
        lastCallState = callActionType;
    }


}
