/*
 * Shows the current BLIK code with a circular countdown of its remaining validity. onViewCreated
 * draws the code and its starting progress from blikManager. A CountDownTimer created on each
 * onResume then updates the bar and an m:ss counter every 100 ms, switches to the expiring style
 * and shows the regenerate button once the code nears expiry. When time runs out or the code
 * disappears, it asks the host BlikCodeActivity to show the expired state. The host must be a
 * BlikCodeActivity, and regenerating a code is left to its loadCode.
 */
package com.landavia.planetmobile.android.blik;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.InjectableFragment;

public class ActiveCodeFragment extends InjectableFragment {

    @BindView(R.id.regenerate_code_btn)
    ImageButton regenerateCodeBtn;

    @BindView(R.id.pb_code_countdown)
    ProgressBar codeCountdownProgressBar;

    @BindView(R.id.tv_counter)
    TextView counter;

    @BindView(R.id.tv_code)
    TextView codeTextView;

    /**
     * Not assigned in this class; it must be set before onViewCreated and onResume.
     */
    BlikManager blikManager;

    private CodeCountdownTimer countdownTimer;

    @Override
    public void onPause() {
        // The timer is cancelled here and a new one is created in onResume, so every onResume restarts the
        // countdown from the code's remaining time.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        countdownTimer = new CodeCountdownTimer();
        countdownTimer.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.blik_active_code_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a code there is nothing to show, so the user is logged out; the cast requires
        // the result of getActivity() to be a BlikCodeActivity.
        if (blikManager.getCode() == null) {
            ((BlikCodeActivity) getActivity()).logout();
            return;
        }
        BlikCode code = blikManager.getCode();
        codeTextView.setText(code.getFormattedValue());

        // A full circle stands for 120000 ms, so a code with 60000 ms left fills half. The
        // secondary progress at the maximum draws the complete track behind it.
        codeCountdownProgressBar.setMax(120000);
        codeCountdownProgressBar.setProgress(code.getRemainingMillis());
        codeCountdownProgressBar.setSecondaryProgress(120000);

        // Sets only the starting style; the timer can switch to the expiring style later.
        if (code.isNearExpiry()) {
            codeCountdownProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.pb_circular_expiring));
        } else {
            codeCountdownProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.pb_circular));
        }
    }

    /**
     * The id comes from the binding class, which wires this method to regenerate_code_btn.
     */
    @OnClick
    public void regenerateCode() {
        ((BlikCodeActivity) getActivity()).loadCode();
    }

    private class CodeCountdownTimer extends CountDownTimer {

        /**
         * Makes the style switch happen once per timer. The timer built on each onResume starts
         * with false, so the switch can run again after a resume.
         */
        private boolean expiringStyleApplied;

        public CodeCountdownTimer() {
            // With no code the duration is 0, so the timer reports finish at once and the expired
            // screen is shown.
            super(blikManager.getCode() == null ? 0 : blikManager.getCode().getRemainingMillis(), 100);
        }

        @Override
        public void onFinish() {
            ((BlikCodeActivity) getActivity()).showExpiredCode();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            BlikCode code = blikManager.getCode();
            // If the code vanished during the countdown, it is treated as expired at once.
            if (code == null) {
                cancel();
                onFinish();
                return;
            }

            codeCountdownProgressBar.setProgress((int) millisUntilFinished);
            // For example, 95300 ms gives 95 seconds, which shows as "1:35".
            int remainingSeconds = (int) (millisUntilFinished / 1000);
            counter.setText(String.format("%d:%02d", remainingSeconds / 60, remainingSeconds % 60));

            if (!expiringStyleApplied && code != null && code.isNearExpiry()) {
                regenerateCodeBtn.setVisibility(View.VISIBLE);
                codeCountdownProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.pb_circular_expiring));

                expiringStyleApplied = true;
            }
        }
    }
}
