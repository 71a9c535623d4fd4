/*
 * Shows a pattern lock screen, turns the drawn pattern into a string with PatternUtils and passes
 * it to the controller's notifySecret. Colors come from colorScheme, which PatternFragmentInjector
 * sets, and views come from the ButterKnife binding. The controller must be set through
 * setController before onActivityCreated, because setupPatternLock reads its activity. Input is
 * disabled once a pattern is complete and is only enabled again by resetPattern, which
 * PatternAuthenticator.cancel calls.
 */
package com.landavia.planetmobile.android.auth.pattern;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageButton;

import app.auth.model.AuthType;

import butterknife.BindView;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;

import com.landavia.planetmobile.android.ButtonStyle;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.InjectableFragment;
import com.landavia.planetmobile.android.auth.AuthActivity;
import com.landavia.planetmobile.android.auth.AuthMethodFactory;
import com.landavia.planetmobile.android.auth.fingerprint.FingerprintAuthManager;
import com.landavia.planetmobile.android.util.PatternUtils;

import java.util.List;

/**
 * 图案身份验证界面
 */
public class PatternAuthenticatorFragment extends InjectableFragment {
    /**
     * 图案锁屏组件
     */
    @BindView(R.id.pattern_lock_view)
    PatternLockView patternLockView;
    /**
     * 忘记密码按钮
     */
    @BindView(R.id.forgot_pwd_btn)
    Button forgotPasswordBtn;
    /**
     * 指纹识别按钮
     */
    @BindView(R.id.button_fingerprint)
    AppCompatImageButton fingerprintBtn;

    /**
     * 样式
     */
    ButtonStyle colorScheme;
    /**
     * Set by PatternAuthenticator.onStart and must be non-null by the time setupPatternLock, the
     * forgot-password click or a completed pattern uses it.
     */
    PatternAuthenticator controller;

    /**
     * Hands control to the hosting activity's cancel handling instead of resetting the pattern
     * here.
     */
    private void onForgotPasswordClicked(View view) {
        controller.getActivity().handleCancel();
    }

    /**
     * 设置图案锁屏
     */
    private void setupPatternLock() {
        patternLockView.setNormalStateColor(colorScheme.getPatternDotColor());
        patternLockView.setCorrectStateColor(colorScheme.getPatternCorrectColor());
        patternLockView.setWrongStateColor(colorScheme.getPatternWrongColor());
        patternLockView.setViewMode(PatternLockView.PatternViewMode.CORRECT);
        // Stealth mode is off so the drawn path stays visible, and input is enabled so the first
        // attempt is accepted.
        patternLockView.setInStealthMode(false);
        patternLockView.setTactileFeedbackEnabled(true);
        patternLockView.setInputEnabled(true);

        //是否可以忘记密码
        if (controller.getActivity().requiresConfirmation()) {
            forgotPasswordBtn.setVisibility(View.VISIBLE);
            forgotPasswordBtn.setOnClickListener(this::onForgotPasswordClicked);
            forgotPasswordBtn.setTextColor(colorScheme.getUtilityButtonColor());
        }
        //初始化指纹识别按钮
        if (FingerprintAuthManager.isEnabled(getContext())) {
            fingerprintBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((AuthActivity) getActivity()).setAuthMethod(AuthMethodFactory.createFor(
                            getActivity(),
                            AuthType.FINGERPRINT
                    ));
                }
            });
            fingerprintBtn.setColorFilter(colorScheme.getTextColor());
            fingerprintBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 注册图案锁屏监听
     */
    private void registerPatternListener() {
        // Add the listener for the pattern lock
        final PatternLockViewListener listener = new PatternLockViewListener() {
            @Override
            public void onCleared() {
                Log.d(getClass().getName(), "Pattern has been cleared");
                // Set view mode to display the pattern as correct
                patternLockView.setViewMode(PatternLockView.PatternViewMode.CORRECT);
            }

            // Resetting to CORRECT at each new start keeps any earlier mode from coloring the new
            // path.
            @Override
            public void onStarted() {
                Log.d(getClass().getName(), "Pattern drawing started");
                // Set view mode to display the pattern as correct
                patternLockView.setViewMode(PatternLockView.PatternViewMode.CORRECT);
            }

            // Input stays off after completion, so no second pattern can be drawn until
            // resetPattern enables it again. The pattern is read back from the view and encoded by
            // PatternUtils.patternToString before it goes to notifySecret.
            @Override
            public void onComplete(List<PatternLockView.Dot> pattern) {
                Log.d(getClass().getName(), "Pattern complete");

                // Disable input
                patternLockView.setInputEnabled(false);

                // Validate pattern
                controller.notifySecret(PatternUtils
                        .patternToString(patternLockView.getPattern()));
            }

            // Progress is only logged, and nothing is submitted until the pattern is complete.
            @Override
            public void onProgress(List<PatternLockView.Dot> progressPattern) {
                Log.d(getClass().getName(), "Pattern progress");
            }
        };
        patternLockView.addPatternLockListener(listener);
    }

    /**
     * 重置图案锁屏
     */
    public void resetPattern() {
        // Starts a new pattern
        patternLockView.clearPattern();

        // Allow further entry of patterns
        patternLockView.setInputEnabled(true);
    }

    /**
     * Must run before onActivityCreated; PatternAuthenticator calls it from onStart.
     */
    public void setController(PatternAuthenticator controller) {
        this.controller = controller;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onActivityCreated(Bundle saveInstanceState) {
        // Views are bound by this point, and setupPatternLock needs colorScheme and the
        // controller's activity, so both setup steps run here rather than in onCreateView.
        super.onActivityCreated(saveInstanceState);
        setupPatternLock();
        registerPatternListener();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pattern_auth, container, false);
    }

}
