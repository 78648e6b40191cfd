/*
 * Counts down on a FloatingCallView's end-call display, rewriting the m:ss text on each tick
 * through updateCountdownText. When it finishes, it makes the same call as the overlay's end-call
 * button and resets the redial text to 0.
 */
package app.calls.receiver;

import android.os.CountDownTimer;

public class RedialTimer extends CountDownTimer {
    public final FloatingCallView callView;

    public RedialTimer(FloatingCallView callView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.callView = callView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        callView.updateCountdownText(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        f.a.a.a.a.a(callView.context);
        callView.redialAfterView.setText("0");
    }
}
