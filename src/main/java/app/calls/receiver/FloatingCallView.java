/*
 * Runs an always-on-top overlay window that repeatedly dials a list of numbers. It places calls
 * through an ACTION_CALL intent, counts the calls remaining and shows countdowns. It also lets the
 * user mute, toggle the speaker, pick a SIM, drag the overlay vertically or close it. The
 * constructor registers a PhoneStateReceiver with this object as its listener. stopCall moves
 * dialIterator to the next number and then asks scheduleRedial to arm the interval timer that
 * dials again. settings and dialIterator must be assigned before dialling, since most methods read
 * them without checks. The context must be a FloatingViewCallService, because the notification and
 * close paths cast to it.
 */
package app.calls.receiver;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.crashlytics.android.Crashlytics;
import com.galberia.fast.auto.redial.FloatingViewCallService;
import com.galberia.fast.auto.redial.R;
import com.galberia.fast.auto.redial.activities.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import app.calls.receiver.config.AppComponents;
import app.calls.receiver.model.CallState;

import java.util.List;
import java.util.ListIterator;
import java.util.StringTokenizer;
import java.util.concurrent.TimeUnit;

public class FloatingCallView implements View.OnClickListener, PhoneStateReceiver.CallStateListener, View.OnTouchListener {

    /**
     * Reused for every call. dialNextNumber sets its tel: data, and updateSimSelection replaces it
     * with a fresh intent that copies that data over.
     */
    public Intent callIntent;
    public Context context;
    /**
     * Together with touchStartRawY, records the window's y and the finger's raw y at ACTION_DOWN.
     * ACTION_MOVE offsets the window by how far the finger has moved from these.
     */
    public int initialWindowY;
    public float touchStartRawY;
    public WindowManager.LayoutParams layoutParams;
    public WindowManager windowManager;
    public View overlayView;
    public TextView callerNameView;
    public TextView callerNumView;
    public TextView redialAfterView;
    public TextView endCallTimeView;
    public TextView remainingCallsView;
    public ImageView callButton;
    public ImageView micButton;
    public ImageView speakerButton;
    public ImageView endButton;
    public ImageView wallpaperView;
    public AudioManager audioManager;
    public PhoneStateReceiver phoneStateReceiver;
    public IntentFilter phoneStateFilter;
    /**
     * Cleared only when placeCall starts the call activity. It is set true again by stopCall and
     * by close. The call button acts only while this is true.
     */
    public boolean isIdle = true;
    /**
     * Walks settings.numbers. Each entry is either a number or a number and an extension separated
     * by '|'.
     */
    public ListIterator<String> dialIterator;
    public CallState settings;
    public AdView adView;
    public ImageView closeButton;
    public CountDownTimer callDelayTimer;
    /**
     * Cancelled by scheduleRedial and by close. When it is set, scheduleRedial also resets the
     * end-call display.
     */
    public CountDownTimer callEndTimer;
    public View moveHandle;
    /**
     * Filled from the remote-config parameter call_delay in the constructor.
     */
    public long callDelay = 0;
    public ChipGroup simChipGroup;
    public Chip sim1Chip;
    public Chip sim2Chip;
    /**
     * Keeps settings in step with the dual-SIM and selected-SIM preferences and rebuilds
     * callIntent through updateSimSelection. It ignores changes until settings is assigned.
     */
    public SharedPreferences.OnSharedPreferenceChangeListener prefChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            if(settings == null)
                return;

            switch (key) {
                case "key_is_dual_sim_active":
                    settings.dualSimActive = AppPrefs.getInstance(context).isDualSimActive();
                    updateSimSelection(settings.selectedSim);
                    break;
                case "key_selected_sim":
                    settings.selectedSim = AppPrefs.getInstance(context).getSelectedSim();
                    updateSimSelection(settings.selectedSim);
                    break;
            }
        }
    };
    public Handler handler = new Handler();
    /**
     * Gates loadAd. It stays true until an ad loads, so the once-per-second loadAd calls during a
     * redial countdown stop while an ad is showing. A failed load sets it true again.
     */
    public boolean adLoadable = true;
    public boolean started;

    /**
     * updateSimSelection writes the same slot index under every key in this list.
     */
    public static final String[] SIM_SLOT_EXTRAS = {
        // Extra keys that select the SIM slot before Android M
        "extra_asus_dial_use_dualsim", // asus
        "com.android.phone.extra.slot",
        "slot", "simslot", "sim_slot", "subscription", "Subscription", "phone",
        "com.android.phone.DialingMode", "simSlot", "slot_id", "simId", "simnum",
        "phone_type", "slotId", "slotIdx"
    };

    @SuppressLint("MissingPermission")
    public FloatingCallView(Context context) {
        this.context = context;

        // Wrapped in R.style.AppTheme so the overlay's views take that theme rather than the plain
        // context's.
        overlayView = View.inflate(new androidx.appcompat.view.ContextThemeWrapper(context, R.style.AppTheme), R.layout.floating_call_overlay, null);
        callerNameView = overlayView.findViewById(R.id.tv_caller_name);
        callerNumView = overlayView.findViewById(R.id.tv_caller_num);
        redialAfterView = overlayView.findViewById(R.id.tv_redial_after);
        endCallTimeView = overlayView.findViewById(R.id.tv_end_call_time);
        remainingCallsView = overlayView.findViewById(R.id.tv_remaining_calls);
        callButton = overlayView.findViewById(R.id.iv_call);
        micButton = overlayView.findViewById(R.id.iv_mic);
        speakerButton = overlayView.findViewById(R.id.iv_speaker);
        endButton = overlayView.findViewById(R.id.iv_call_end);
        wallpaperView = overlayView.findViewById(R.id.iv_wall_paper);
        adView = overlayView.findViewById(R.id.adView);
        moveHandle = overlayView.findViewById(R.id.iv_move);
        closeButton = overlayView.findViewById(R.id.iv_close);
        simChipGroup = overlayView.findViewById(R.id.chip_group);
        sim1Chip = overlayView.findViewById(R.id.chip_sim1);
        sim2Chip = overlayView.findViewById(R.id.chip_sim2);

        int LAYOUT_FLAG;
        // From O onward, overlays must use TYPE_APPLICATION_OVERLAY; TYPE_PHONE is only used on
        // older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
        }

        // Full width and content height. FLAG_NOT_FOCUSABLE leaves key input with whatever window
        // is below, while touches on the overlay still reach it.
        layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, LAYOUT_FLAG,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);

        // TOP|LEFT gravity makes layoutParams.y an offset from the top of the screen. The saved
        // drag position defaults to 100.
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        layoutParams.x = 0;
        layoutParams.y = AppPrefs.getInstance(context).prefs.getInt("key_floating_view_pos", 100);
        // Defaults to true, so the screen stays on while the overlay is shown unless
        // key_is_wake_lock was stored as false.
        if (AppPrefs.getInstance(context).prefs.getBoolean("key_is_wake_lock", true)) {
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        }
        windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(overlayView, layoutParams);

        // Set callbacks
        micButton.setOnClickListener(this);
        speakerButton.setOnClickListener(this);
        endButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        callButton.setOnClickListener(this);
        overlayView.setOnTouchListener(this);
        // Dragging can start from the whole overlay or from the move handle.
        moveHandle.setOnTouchListener(this);
        simChipGroup.setOnCheckedChangeListener(new SimChipListener(this));

        // Initialize vars
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Holds no number yet. dialNextNumber and updateSimSelection fill it in before a call is
        // placed.
        callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        phoneStateReceiver = new PhoneStateReceiver();
        phoneStateReceiver.listener = this;

        // Register PhoneStateReceiver
        phoneStateFilter = new IntentFilter();
        phoneStateFilter.addAction("android.intent.action.PHONE_STATE");
        phoneStateFilter.setPriority(Integer.MAX_VALUE);
        // The call button registers this receiver again, and close unregisters it. Both of those
        // calls are wrapped in try/catch.
        context.registerReceiver(phoneStateReceiver, phoneStateFilter);

        // Uses the same default preferences that AppPrefs wraps, so writes made through AppPrefs
        // reach prefChangeListener.
        PreferenceManager.getDefaultSharedPreferences(context).registerOnSharedPreferenceChangeListener(prefChangeListener);

        ConfigGetParameterHandler remoteConfig = AppComponents.getInstance().remoteConfig.getHandler;
        // The value is looked up in remoteConfig.activatedConfigsCache first and then in
        // remoteConfig.defaultConfigsCache. callDelay stays 0 when neither has one.
        Long firebaseCallDelay = ConfigGetParameterHandler.getLongFromCache(remoteConfig.activatedConfigsCache, "call_delay");

        if (firebaseCallDelay != null) {
            callDelay = firebaseCallDelay;
        } else {
            firebaseCallDelay = ConfigGetParameterHandler.getLongFromCache(remoteConfig.defaultConfigsCache, "call_delay");
            if (firebaseCallDelay != null)
                callDelay = firebaseCallDelay;
            else
                ConfigGetParameterHandler.logParameterValueDoesNotExist("call_delay", "Long");
        }
        // When onAdFailedToLoad runs, the ad is hidden and loading is re-enabled. onAdLoaded shows
        // the ad and blocks further loads.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                adView.setVisibility(View.GONE);
                adLoadable = true;
            }

            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
                adLoadable = false;
            }
        });
        // adLoadable is still true here, so this always sends the first ad request.
        loadAd();
    }

    /**
     * Arms the next call after the previous one ends. It cancels any pending countdown. If calls
     * remain, it dials at once when callInterval is 0, or otherwise starts a countdown of
     * callInterval seconds that updates redialAfterView every second and dials when it finishes. A
     * call is placed only if canRedial allows it; otherwise this round places none and
     * remainingCalls is left unchanged.
     */
    public final void scheduleRedial() {
        if (callDelayTimer != null) {
            callDelayTimer.cancel();
        }
        if (callEndTimer != null) {
            callEndTimer.cancel();
            // updateCountdownText immediately replaces this with the m:ss form of the full
            // auto-end delay. For example, endCallAfter 90 in seconds format shows 1:30.
            endCallTimeView.setText(String.valueOf(settings.endCallAfter));
            updateCountdownText(getRedialDelayMillis());
        }
        if (settings.remainingCalls > 0) {
            if (settings.callInterval == 0) {
                if (canRedial()) {
                    placeCall();
                    redialAfterView.setText("0");

                    // Pre-decrement, so the displayed count already excludes the call just placed.
                    // For example, 3 becomes 2.
                    int remainingCalls = --settings.remainingCalls;
                    remainingCallsView.setText(String.valueOf(remainingCalls));
                }
            } else {
                callDelayTimer = new CountDownTimer(TimeUnit.SECONDS.toMillis(settings.callInterval), 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Rounds instead of truncating because ticks can arrive a few milliseconds
                        // early. With callInterval 5, a tick at 4998 ms shows 5 rather than 4.
                        redialAfterView.setText(String.valueOf(Math.round((float)millisUntilFinished/1000)));
                        // Retries the ad request on every tick until one loads.
                        loadAd();
                    }

                    @Override
                    public void onFinish() {
                        if (canRedial()) {
                            placeCall();
                            redialAfterView.setText("0");

                            int remainingCalls = --settings.remainingCalls;
                            remainingCallsView.setText(String.valueOf(remainingCalls));
                        }
                    }
                }.start();
            }
        }
    }

    /**
     * isIdle is cleared only after startActivity returns normally. A failed start, such as a
     * SecurityException when the call permission is missing, is logged and leaves the state idle.
     */
    public final void placeCall() {
        try {
            context.startActivity(callIntent);
            isIdle = false;
        } catch (Exception e) {
            e.printStackTrace();

            Crashlytics.logException(e);
        }
    }

    /**
     * Converts settings.endCallAfter to milliseconds, treating format 1 as minutes and any other
     * value as seconds. A value of 2 gives 120000 with format 1 and 2000 otherwise.
     */
    public final long getRedialDelayMillis() {
        return (settings.endCallTimeFormat == 1 ? TimeUnit.MINUTES.toMillis(settings.endCallAfter) : TimeUnit.SECONDS.toMillis(settings.endCallAfter));
    }

    public final boolean canRedial() {
        // Redial only when idle or when no call is in progress
        return (isIdle || (audioManager.getMode() != AudioManager.MODE_IN_CALL
                && audioManager.getMode() != AudioManager.MODE_IN_COMMUNICATION));
    }

    /**
     * Handles the end of a call. The number must be advanced before scheduleRedial, because with
     * an interval of 0 that method dials callIntent straight away.
     */
    public void stopCall() {
        isIdle = true;
        audioManager.setMode(AudioManager.MODE_NORMAL);
        dialNextNumber();
        scheduleRedial();
    }

    /**
     * Shows the calls left in the session. settings must be non-null here.
     */
    public void updateViews() {
        remainingCallsView.setText(String.valueOf(settings.remainingCalls));
    }

    /**
     * Re-posts the service's notification (id 1) with the number being dialled.
     */
    public void updateNotification() {
        // The cast requires this overlay to have been created by FloatingViewCallService.
        NotificationCompat.Builder builder = ((FloatingViewCallService) context).builder;
        builder.setContentText(callerNumView.getText());
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(1, builder.build());
    }

    public final void loadAd() {
        if (adLoadable) adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Moves callIntent to the next entry. For example, " 555 1234 | 12 " shows 555 1234 and dials
     * "555 1234,12", escaped by Uri.encode into the tel: URI. An entry with an empty extension
     * dials the number alone.
     */
    public final void dialNextNumber() {
        if (dialIterator.hasNext()) {
            String number = dialIterator.next();

            StringTokenizer st = new StringTokenizer(number, "|");
            // An entry that is empty or holds only '|' has no first token, so nextToken throws
            // NoSuchElementException.
            String dialNum = st.nextToken().trim();
            callerNumView.setText(dialNum);
            String ext = st.hasMoreTokens() ? st.nextToken().trim() : null;
            if (ext != null && !ext.isEmpty()) {
                dialNum += "," + ext;
            }

            callIntent.setData(Uri.parse("tel:" + Uri.encode(dialNum)));
        } else if (settings.numbers.size() > 1) {
            dialIterator = settings.numbers.listIterator();
            this.dialNextNumber();
        }
    }

    @Override
    public void onClick(View view) {
        Drawable call_bg;

        switch (view.getId()) {
            case R.id.iv_call:
                // Dials manually. It first cancels any pending countdown so that the countdown
                // cannot dial a second time. It then registers the receiver again, because close
                // may have removed it.
                if (isIdle && settings != null) {
                    if (callDelayTimer != null) {
                        callDelayTimer.cancel();
                    }

                    try {
                        context.registerReceiver(phoneStateReceiver, phoneStateFilter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (settings.remainingCalls > 0) {
                        placeCall();

                        // Applies the mute and speaker choices to the new call.
                        audioManager.setMode(AudioManager.MODE_CURRENT);
                        audioManager.setMicrophoneMute(settings.micMuted);
                        audioManager.setSpeakerphoneOn(settings.speakerOn);

                        int remainingCalls = --settings.remainingCalls;
                        remainingCallsView.setText(String.valueOf(remainingCalls));
                        redialAfterView.setText("0");
                    }
                }
            break;
            // Close stops both timers and the phone-state receiver and marks the view idle. It
            // then opens MainActivity with isFromService set to true and stops the owning service.
            case R.id.iv_close:
                if (callDelayTimer != null) {
                    callDelayTimer.cancel();
                }
                if (callEndTimer != null) {
                    callEndTimer.cancel();
                }
                try {
                    context.unregisterReceiver(phoneStateReceiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                isIdle = true;
                redialAfterView.setText("0");
                Intent launchIntent = new Intent(context, MainActivity.class);
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                launchIntent.putExtra("isFromService", true);
                context.startActivity(launchIntent);
                ((FloatingViewCallService)context).stopSelf();
            break;
            case R.id.iv_call_end:
                f.a.a.a.a.a(context);
            break;
            case R.id.iv_mic:
                // Toggles mute. The call_background drawable marks the muted state, and a null
                // background clears it. The speaker case below works the same way.
                if (settings == null) return;

                settings.micMuted = !settings.micMuted;
                call_bg = null;

                if (settings.micMuted) {
                    call_bg = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.call_background);
                }

                micButton.setBackground(call_bg);
                audioManager.setMode(AudioManager.MODE_CURRENT);
                audioManager.setMicrophoneMute(settings.micMuted);
            break;
            case R.id.iv_speaker:
                if (settings == null) return;

                settings.speakerOn = !settings.speakerOn;
                call_bg = null;

                if (settings.speakerOn) {
                    call_bg = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.call_background);
                }

                speakerButton.setBackground(call_bg);
                audioManager.setMode(AudioManager.MODE_CURRENT);
                audioManager.setSpeakerphoneOn(settings.speakerOn);
            break;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Dragging is vertical only.
                initialWindowY = layoutParams.y;
                touchStartRawY = motionEvent.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
                // The position is saved only when the finger lifts, not on every move. It becomes
                // the starting y the next time the overlay is built.
                AppPrefs.getInstance(context).prefs.edit().putInt("key_floating_view_pos", layoutParams.y).apply();
                return true;
            case MotionEvent.ACTION_MOVE:
                // For example, with the window at y 100 and the finger down at raw 400, moving to
                // 350 gives 50. Moving to 250 gives -50, which is ignored, so the overlay cannot
                // go above the top edge.
                int newY = initialWindowY + (int) (motionEvent.getRawY() - touchStartRawY);
                if (newY < 0)
                    return true;
                layoutParams.y = newY;
                try {
                    windowManager.updateViewLayout(overlayView, layoutParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
        }

        // Any other action, such as ACTION_CANCEL, is not consumed.
        return false;
    }

    @SuppressLint("MissingPermission")
    public final void updateSimSelection(int selectedSim) {
        Intent newCallIntent = new Intent(Intent.ACTION_CALL);
        newCallIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (this.callIntent != null) {
            newCallIntent.setData(this.callIntent.getData());
        }

        if (settings.dualSimActive) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                TelecomManager telecomManager = (TelecomManager)this.context.getSystemService(Context.TELECOM_SERVICE);
                List<PhoneAccountHandle> accountHandles = telecomManager.getCallCapablePhoneAccounts();
                int newAccountHandle = 0;

                // With fewer than two call-capable accounts, index 0 is used whatever SIM was
                // selected.
                if (accountHandles.size() > 1) {
                    newAccountHandle = selectedSim;
                }

                try {
                    // get throws when the list is empty or the index is past its end. The
                    // exception is logged, and the intent goes out without a phone account.
                    newCallIntent.putExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE,
                            telecomManager.getCallCapablePhoneAccounts().get(newAccountHandle));
                } catch (Exception e) {
                    e.printStackTrace();
                    Crashlytics.logException(e);
                }
            } else {
                // Before M, the slot index is written under every vendor key, along with two fixed
                // flags.
                newCallIntent.putExtra("com.android.phone.force.slot", true);
                newCallIntent.putExtra("Cdma_Supp", true);

                for (String slot : SIM_SLOT_EXTRAS) {
                    newCallIntent.putExtra(slot, selectedSim);
                }
            }
        }
        this.callIntent = newCallIntent;
    }

    public final void updateCountdownText(long millisUntilFinished) {
        // Formats milliseconds as m:ss, rounded to the nearest second. For example, 65400 ms
        // becomes 65 s and shows 1:05, while 59600 ms rounds to 60 and shows 1:00.
        int seconds = Math.round(millisUntilFinished / 1000f);

        long minutes = seconds / 60;
        seconds = seconds % 60;

        if (seconds < 10)
            endCallTimeView.setText(minutes + ":0" + seconds);
        else
            endCallTimeView.setText(minutes + ":" + seconds);
    }
}
