/*
 * Runs whole redial sessions under Robolectric. Each test saves a number list in AppDatabase, taps
 * the dial button on the list screen, and starts FloatingViewCallService with the intent that the
 * tap produced. It then sends phone-state broadcasts and advances main-looper time, and checks
 * what the service dials, shows in its overlay and asks TelecomManager to hang up. EndCallShadow
 * counts those hang-ups. setUp zeroes the count and turns the busy-signal dialog off, and tearDown
 * resets singletons so each test starts with fresh prefs and a fresh database.
 */
package app.calls.receiver;

import static android.Manifest.permission.CALL_PHONE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.telephony.TelephonyManager.EXTRA_STATE_IDLE;
import static android.telephony.TelephonyManager.EXTRA_STATE_OFFHOOK;
import static android.telephony.TelephonyManager.EXTRA_STATE_RINGING;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.EditText;

import com.galberia.fast.auto.redial.FloatingViewCallService;
import com.galberia.fast.auto.redial.R;
import com.galberia.fast.auto.redial.TestSupport;
import com.galberia.fast.auto.redial.activities.ActivityNumbersList;
import com.galberia.fast.auto.redial.activities.MainActivity;
import com.galberia.fast.auto.redial.database.AppDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowTelecomManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.database.num.NumDaoImpl;
import app.database.num.NumEntity;
import app.database.numlist.NumList;
import app.database.numlist.NumListDaoImpl;

/** A redial session started from a list's dial button. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RedialSessionTest.EndCallShadow.class)
public class RedialSessionTest {
    /** Counts the hang-ups the end-call stand-in asks TelecomManager for. */
    @Implements(TelecomManager.class)
    public static class EndCallShadow extends ShadowTelecomManager {
        /**
         * Static so that the count does not depend on which shadow instance handles the call;
         * setUp zeroes it.
         */
        static int ended;

        @Implementation
        @Override
        public boolean endCall() {
            ended++;
            // Reports success without ending anything, so the tests can count calls made by the
            // service.
            return true;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        EndCallShadow.ended = 0;
        // Keeps the busy-signal dialog from opening when the first test builds MainActivity.
        AppPrefs.getInstance(app).prefs.edit().putBoolean("key_show_busy_signal_dialog", false).apply();
    }

    @After
    public void tearDown() {
        TestSupport.resetSingletons();
    }

    /** Saves a list of (number, extension) pairs, as the list editor does. */
    private void saveList(String name, String... numExt) {
        AppDatabase db = AppDatabase.getInstance(app);
        // The returned list id ties each number row inserted below to this list.
        long id = ((NumListDaoImpl) db.numberDao()).insertNumList(new NumList(name, "0"));
        // numExt holds (number, extension) pairs, so "111", "" is number 111 with no extension; an
        // odd count would read past the end on the last pair.
        for (int i = 0; i < numExt.length; i += 2) {
            ((NumDaoImpl) db.dialDao()).insertNum(new NumEntity(id, numExt[i], numExt[i + 1]));
        }
    }

    /** Taps the list row's dial button and returns the service intent it sent. */
    private Intent tapDial() {
        // findViewById returns the first ib_dial in the view tree; the last test relies on the
        // newest list being that one.
        Robolectric.buildActivity(ActivityNumbersList.class).setup().get().findViewById(R.id.ib_dial).performClick();
        // Null when the tap started no service, as with a list that has no numbers.
        return shadowOf(app).getNextStartedService();
    }

    private ServiceController<FloatingViewCallService> session() {
        // Starts the command with flags 0 and startId 1; the Exit test later sends startId 2.
        return Robolectric.buildService(FloatingViewCallService.class, tapDial()).create().startCommand(0, 1);
    }

    private FloatingViewCallService startSession() {
        return session().get();
    }

    private void phone(String... states) {
        for (String s : states) {
            app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, s));
            // idle(0) runs the posted work without moving the clock, so each state is handled
            // before the next one is sent.
            idle(0);
        }
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The number of the next ACTION_CALL started, or null when none went out. */
    private String dialled() {
        // getNextStartedActivity consumes the intent, so each outgoing call is reported by dialled
        // only once.
        Intent call = shadowOf(app).getNextStartedActivity();
        if (call == null) return null;
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel", call.getData().getScheme());
        return call.getData().getSchemeSpecificPart();
    }

    @Test
    public void dialButtonRunsSessionThroughTheList() {
        shadowOf(app).grantPermissions(CALL_PHONE, READ_PHONE_STATE);
        // Typing into MainActivity's fields saves through bindNumberField's watcher, so the
        // session reads 3 calls and a 5-second interval.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) main.findViewById(R.id.et_num_calls)).setText("3");
        ((EditText) main.findViewById(R.id.et_call_interval)).setText("5");
        // Work holds 111 with no extension and 222 with extension 9.
        saveList("Work", "111", "", "222", "9");

        FloatingViewCallService service = startSession();
        FloatingCallView view = service.overlayController;
        Notification n = shadowOf(service).getLastForegroundNotification();
        assertEquals(app.getString(R.string.auto_redial_running), n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Exit", n.actions[0].title);
        assertEquals("111", view.callerNumView.getText().toString());
        assertEquals("3", view.remainingCallsView.getText().toString());
        // Dual SIM and auto-end are both off, so neither the SIM chips nor the end-call countdown
        // show.
        assertFalse(view.simChipGroup.isShown() || view.endCallTimeView.isShown());
        // 2 s into the 5 s interval, the countdown shows 3 and nothing has been dialled yet.
        idle(2);
        assertEquals("3", view.redialAfterView.getText().toString());
        assertNull(dialled());

        // At 5 s, 111 is dialled and the remaining count drops from 3 to 2.
        idle(3);
        assertEquals("111", dialled());
        assertEquals("2", view.remainingCallsView.getText().toString());
        phone(EXTRA_STATE_OFFHOOK);
        // Going off-hook posts notification 1, whose text is the dialled number.
        Notification posted = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
        assertEquals("111", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // IDLE moves the overlay to the next number. The interval runs from that broadcast:
        // nothing is dialled at 4 s, and at 5 s 222 goes out with its extension after a comma.
        phone(EXTRA_STATE_IDLE);
        assertEquals("222", view.callerNumView.getText().toString());
        idle(4);
        assertNull(dialled());
        idle(1);
        assertEquals("222,9", dialled());
        assertEquals("1", view.remainingCallsView.getText().toString());

        // After the third call the list wraps back to 111, and the remaining count reaches 0.
        phone(EXTRA_STATE_OFFHOOK, EXTRA_STATE_IDLE);
        idle(5);
        assertEquals("111", dialled());
        assertEquals("0", view.remainingCallsView.getText().toString());
        // With no calls left, nothing is dialled even 30 s later, and auto-end being off means no
        // hang-up was asked for.
        phone(EXTRA_STATE_OFFHOOK, EXTRA_STATE_IDLE);
        idle(30);
        assertNull(dialled());
        assertEquals(0, EndCallShadow.ended);
    }

    private void prefs(int calls, boolean autoEnd, boolean dualSim) {
        // Writes the settings straight into AppPrefs: a 5 s interval and auto-end after 1 with
        // time format 1, which the next test shows as a 1:00 countdown.
        AppPrefs.getInstance(app).prefs.edit().putInt("key_num_calls", calls).putInt("key_call_interval", 5)
                .putBoolean("key_is_auto_end_call_active", autoEnd).putInt("key_auto_end_call_after", 1)
                .putInt("key_auto_end_call_after_time_format", 1).putBoolean("key_is_dual_sim_active", dualSim).apply();
        shadowOf(app).grantPermissions(CALL_PHONE, READ_PHONE_STATE);
    }

    @Test
    public void incomingCallsNeverRedialAndAutoEndHangsUp() {
        prefs(3, true, false);
        saveList("Home", "333", "");
        FloatingCallView view = startSession().overlayController;
        assertTrue(view.endCallTimeView.isShown());
        idle(5);
        assertEquals("333", dialled());

        // An incoming call answered and hung up, and one missed, both start with RINGING. Neither
        // redials nor spends a call: 90 s later nothing is dialled and 2 remain.
        phone(EXTRA_STATE_RINGING, EXTRA_STATE_OFFHOOK, EXTRA_STATE_IDLE);
        phone(EXTRA_STATE_RINGING, EXTRA_STATE_IDLE);
        idle(90);
        assertNull(dialled());
        assertEquals(0, EndCallShadow.ended);
        assertEquals("2", view.remainingCallsView.getText().toString());

        // An off-hook with no ringing before it starts the auto-end countdown at 1:00, which reads
        // 0:45 after 15 s and 0:05 after 55 s.
        phone(EXTRA_STATE_OFFHOOK);
        assertEquals("1:00", view.endCallTimeView.getText().toString());
        idle(15);
        assertEquals("0:45", view.endCallTimeView.getText().toString());
        idle(40);
        assertEquals("0:05", view.endCallTimeView.getText().toString());
        assertEquals(0, EndCallShadow.ended);
        // At 60 s the countdown reaches zero and endCall is asked for once.
        idle(5);
        assertEquals(1, EndCallShadow.ended);
        // IDLE resets the countdown display to 1:00, and the redial follows 5 s later, leaving 1
        // call.
        phone(EXTRA_STATE_IDLE);
        assertEquals("1:00", view.endCallTimeView.getText().toString());
        idle(5);
        assertEquals("333", dialled());
        assertEquals("1", view.remainingCallsView.getText().toString());
    }

    @Test
    public void overlayButtonsSwitchAudioSimAndCallNow() {
        prefs(2, false, true);
        saveList("Home", "444", "");
        TelecomManager telecom = app.getSystemService(TelecomManager.class);
        PhoneAccountHandle sim2 = null;
        // Registers and enables two call-capable phone accounts with ids 1 and 2; sim2 ends
        // holding the second one.
        for (String id : new String[] {"1", "2"}) {
            sim2 = new PhoneAccountHandle(new ComponentName(app, MainActivity.class), id);
            telecom.registerPhoneAccount(PhoneAccount.builder(sim2, id).setCapabilities(PhoneAccount.CAPABILITY_CALL_PROVIDER).build());
            shadowOf(telecom).enablePhoneAccount(sim2, true);
        }
        ServiceController<FloatingViewCallService> session = session();
        FloatingCallView view = session.get().overlayController;
        AudioManager audio = app.getSystemService(AudioManager.class);
        // Each tap toggles the mic, so mute is on after one tap and off after the second, while
        // the speaker stays on.
        view.micButton.performClick();
        view.speakerButton.performClick();
        assertTrue(audio.isMicrophoneMute());
        assertTrue(audio.isSpeakerphoneOn());
        view.micButton.performClick();
        assertFalse(audio.isMicrophoneMute());

        assertTrue(view.simChipGroup.isShown());
        // With the second chip picked, Call dials at once through that account's handle. peek
        // leaves the intent in place, so dialled still sees it.
        view.sim2Chip.performClick();
        view.callButton.performClick();
        Intent call = shadowOf(app).peekNextStartedActivity();
        assertEquals(sim2, call.getParcelableExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE));
        assertEquals("444", dialled());
        assertEquals("1", view.remainingCallsView.getText().toString());
        // No phone-state broadcast follows the call, and 10 s later nothing else has been dialled.
        idle(10);
        assertNull(dialled());
        // The end button asks TelecomManager for one hang-up.
        view.endButton.performClick();
        assertEquals(1, EndCallShadow.ended);
        // Ending the service turns the mute and speakerphone off again.
        view.micButton.performClick();
        session.destroy();
        assertFalse(audio.isMicrophoneMute() || audio.isSpeakerphoneOn());
    }

    @Test
    public void dragKeepsPositionAndCloseOrExitStopsService() throws Exception {
        prefs(2, false, false);
        saveList("Home", "555", "");
        FloatingViewCallService service = startSession();
        FloatingCallView view = service.overlayController;
        // Each row is an action and a y coordinate: press at 10, move to 60, move to -200, release
        // at -200. The overlay's y ends at 150.
        for (int[] touch : new int[][] {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 60},
                {MotionEvent.ACTION_MOVE, -200}, {MotionEvent.ACTION_UP, -200}}) {
            view.moveHandle.dispatchTouchEvent(MotionEvent.obtain(0, 0, touch[0], 0, touch[1], 0));
        }
        assertEquals(150, ((WindowManager.LayoutParams) view.overlayView.getLayoutParams()).y);

        // Close opens MainActivity with isFromService true, so it shows the donate dialog in
        // purchase mode, and the service stops itself.
        view.closeButton.performClick();
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("isFromService", false));
        assertTrue(shadowOf(service).isStoppedBySelf());
        // After the stop, no call goes out even 10 s later.
        idle(10);
        assertNull(dialled());

        // A new session starts the overlay at the y where the drag left it and attaches it to the
        // window again.
        ServiceController<FloatingViewCallService> second = session();
        service = second.get();
        assertEquals(150, service.overlayController.layoutParams.y);
        assertTrue(service.overlayController.overlayView.isAttachedToWindow());
        // The notification's first action, Exit, sends a service intent. Passing that intent back
        // to onStartCommand stops the service.
        PendingIntent exit = shadowOf(service).getLastForegroundNotification().actions[0].actionIntent;
        exit.send();
        service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 2);
        assertTrue(shadowOf(service).isStoppedBySelf());
        // Once the service is destroyed, no call goes out, the overlay is detached and the audio
        // mode is back to MODE_NORMAL.
        second.destroy();
        idle(10);
        assertNull(dialled());
        assertFalse(service.overlayController.overlayView.isAttachedToWindow());
        assertEquals(AudioManager.MODE_NORMAL, app.getSystemService(AudioManager.class).getMode());
    }

    @Test
    public void noSessionWithoutPermissionOrNumbers() {
        // No permissions are granted in this test, so starting the service shows a toast and stops
        // it before any call.
        saveList("Work", "666", "");
        FloatingViewCallService service = startSession();
        assertEquals("Call permission required. Enable from app's settings", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(service).isStoppedBySelf());
        idle(15);
        assertNull(dialled());

        // A list with no numbers makes the dial button start no service and show
        // list_empty_add_contact.
        saveList("Empty");
        assertNull(tapDial());
        assertEquals(app.getString(R.string.list_empty_add_contact), ShadowToast.getTextOfLatestToast());
    }
}
