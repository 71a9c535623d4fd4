/*
 * Main settings screen. On creation it tints every icon with the theme's active color and asks the
 * profile loader for the user's name. It also shows the main card's masked number when one is
 * stored, and reveals the BLIK row only if an account is assigned. onStart refreshes the
 * fingerprint row and onResume refreshes the card label, so changes made on sub-screens appear
 * after returning. Each click handler starts one sub-activity. Listeners are wired by
 * SettingsActivity_ViewBinding and collaborators are assigned by SettingsActivityInjector.
 */
package com.landavia.planetmobile.android.settings;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.auth.model.UserProfile;

import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.auth.LogoutPopup;
import com.landavia.planetmobile.android.auth.fingerprint.FingerprintAuthManager;
import com.landavia.planetmobile.android.blik.BlikManager;
import com.landavia.planetmobile.android.cards.Card;
import com.landavia.planetmobile.android.cards.CardsRepository;
import com.landavia.planetmobile.android.rules2.RulesRepository;
import com.landavia.planetmobile.android.settings.appversion.AppInfoActivity;
import com.landavia.planetmobile.android.settings.auth.AuthSettingsActivity;
import com.landavia.planetmobile.android.settings.blik.BlikActivity;
import com.landavia.planetmobile.android.settings.detach.DetachActivity;
import com.landavia.planetmobile.android.settings.maincard.MainCardActivity;
import com.landavia.planetmobile.android.settings.pinchange.PinChangeActivity;
import com.landavia.planetmobile.android.settings.rules.RulesActivity;
import com.landavia.planetmobile.android.theme.Theme;
import com.landavia.planetmobile.android.util.Formatter;
import com.landavia.planetmobile.android.util.LazyProfileLoader;

public class SettingsActivity extends AppSettingsActivity
{
    /**
     * These package-private collaborators are set by SettingsActivityInjector.
     * onAuthenticatedCreate dereferences them, so they must be assigned before it runs.
     */
    FingerprintAuthManager fingerprintManager;
    BlikManager blikManager;

    LazyProfileLoader clientInfoProvider;
    RulesRepository settingsStore;

    Theme themeManager;
    CardsRepository cardsManager;

    @BindView(R.id.iv_user_info) ImageView ivUserInfo;

    @BindView(R.id.tv_client_name) TextView tvClientName;
    @BindView(R.id.tv_client_name_initials) TextView tvClientNameInitials;

    @BindView(R.id.iv_setting_main_card) ImageView ivSettingMainCard;
    @BindView(R.id.tv_setting_main_card_value) TextView tvMainCardLabel;
    @BindView(R.id.ll_setting_main_card) LinearLayout llSettingMainCard;

    @BindView(R.id.iv_setting_blik) ImageView ivSettingBlik;
    @BindView(R.id.ll_setting_blik) LinearLayout llSettingBlik;


    @BindView(R.id.iv_setting_pin_change) ImageView ivSettingPinChange;
    @BindView(R.id.iv_setting_auth) ImageView ivSettingAuth;

    @BindView(R.id.tv_setting_touch_id_value) TextView touchIdStatus;
    @BindView(R.id.ll_setting_touch_id) LinearLayout touchIdGroup;

    @BindView(R.id.iv_setting_detach) ImageView ivSettingDetach;
    @BindView(R.id.ll_setting_detach) LinearLayout llSettingDetach;


    @BindView(R.id.iv_setting_rules) ImageView ivSettingRules;
    @BindView(R.id.iv_setting_app_version) ImageView ivSettingAppVersion;
    @BindView(R.id.ll_setting_logout) LinearLayout llSettingLogout;
    @BindView(R.id.iv_setting_logout) ImageView ivSettingLogout;

    @Override
    protected int getLayoutRes() {
        return R.layout.settings;
    }

    @Override
    protected void onAuthenticatedCreate(Bundle savedInstanceState) {
        super.onAuthenticatedCreate(savedInstanceState);

        // Runs after super, which has set the layout, so every icon view exists.
        updateIconColors();
        // The profile arrives through a callback and may be null; onClientInfoChanged handles both
        // cases.
        clientInfoProvider.getProfile(this::onClientInfoChanged);

        updateMainCardLabel();

        // There is no else branch that hides the BLIK row, so its hidden state comes from the
        // layout.
        if (blikManager.hasAssignedAccount())
        {
            llSettingBlik.setVisibility(View.VISIBLE);
        }
    }

    private void onClientInfoChanged(UserProfile userProfile) {
        // A null profile leaves the name and initials unchanged.
        if (userProfile != null) {
            tvClientName.setText(userProfile.fullName);
            tvClientNameInitials.setText(Formatter.initials(userProfile.fullName));
        }
    }

    @Override
    @OnClick
    public void logout() {
        LogoutPopup.showLogoutPopup(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-reading on every resume picks up a main card chosen in MainCardActivity. The call in
        // onAuthenticatedCreate covers the first display.
        updateMainCardLabel();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Fingerprint availability is re-checked every time the screen becomes visible.
        updateTouchIdVisibility();
    }



    /**
     * This has no annotation; it is attached to the touch-ID row in updateTouchIdVisibility, and
     * only when fingerprint auth is possible.
     */
    private void openAuthSettings(View view) {
        startActivity(new Intent(getApplicationContext(), AuthSettingsActivity.class));
    }

    @OnClick
    public void openPinChange() {
        Intent intent = new Intent(getApplicationContext(), PinChangeActivity.class);
        // Opens the PIN screen in CHANGE_PIN mode through this extra key.
        intent.putExtra("EXTRA_PIN_CHANGE_MODE", PinChangeActivity.PinMode.CHANGE_PIN);
        startActivity(intent);
    }

    @OnClick
    public void openDetach() {
        startActivity(new Intent(getApplicationContext(), DetachActivity.class));
    }

    @OnClick
    public void openAppRules() {
        startActivity(new Intent(getApplicationContext(), RulesActivity.class));
    }

    @OnClick
    public void openAppVersion() {
        startActivity(new Intent(getApplicationContext(), AppInfoActivity.class));
    }

    @OnClick
    public void openSettingMainCard() {
        startActivity(new Intent(getApplicationContext(), MainCardActivity.class));
    }

    @OnClick
    public void openSettingBlik() {
        startActivity(new Intent(getApplicationContext(), BlikActivity.class));
    }

    private void updateMainCardLabel() {

        // The label is shown only when the stored "preferences_main_card" value is non-empty. A
        // missing key falls back to "" and hides the label. If a value is stored but the
        // repository returns null, the label keeps its previous text and visibility.
        if (!getApplicationContext().getSharedPreferences(
                getApplicationContext().getString(R.string.preferences_group),
                Context.MODE_PRIVATE).getString("preferences_main_card", "").isEmpty())
        {
            Card mainCard = cardsManager.getMainCard();
            if (mainCard != null) {
                tvMainCardLabel.setText(mainCard.getMaskedNumber());
                tvMainCardLabel.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            tvMainCardLabel.setVisibility(View.GONE);
        }
    }

    private void updateTouchIdVisibility() {
        // Without fingerprint capability the whole row is removed from the layout and has no click
        // listener.
        if (!fingerprintManager.canAuthenticate()) {
            touchIdGroup.setVisibility(View.GONE);
        } else {
            touchIdGroup.setVisibility(View.VISIBLE);
            touchIdGroup.setOnClickListener(this::openAuthSettings);
            // The status text shows which method is active: the touch-ID string when fingerprint
            // login is enabled, otherwise the PIN string.
            touchIdStatus.setText(FingerprintAuthManager.isEnabled(this) ? R.string.setting_touch_id : R.string.setting_pin);
        }
    }

    private void updateIconColors() {
        Integer active = themeManager.getActiveElementColor();

        // The resource must be a GradientDrawable, or this cast throws. SRC_IN keeps the shape's
        // alpha but replaces its color with the theme color.
        GradientDrawable background = (GradientDrawable) getResources().getDrawable(R.drawable.shape_user_info_icon);
        background.setColorFilter(active, PorterDuff.Mode.SRC_IN);
        ivUserInfo.setImageDrawable(background);
        ivUserInfo.setColorFilter(active);
        // The initials are drawn halfway between the theme color and white. For example,
        // 0xFFFF0000 blends to 0xFFFF7F7F, because each channel is averaged and the 127.5 is
        // truncated to 127.
        tvClientNameInitials.setTextColor(androidx.core.graphics.ColorUtils.blendARGB(active, Color.WHITE, 0.5f));

        // Every remaining row icon gets the same tint.
        ivSettingMainCard.setColorFilter(active);
        ivSettingBlik.setColorFilter(active);

        ivSettingPinChange.setColorFilter(active);
        ivSettingDetach.setColorFilter(active);

        ivSettingAuth.setColorFilter(active);
        ivSettingRules.setColorFilter(active);
        ivSettingAppVersion.setColorFilter(active);
        ivSettingLogout.setColorFilter(active);
    }
}
