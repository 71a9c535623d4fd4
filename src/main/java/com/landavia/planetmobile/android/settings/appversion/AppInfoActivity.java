/*
 * Fills the app information screen: it sets up the action menu, bolds each field label, and shows
 * a version string, a masked instance identifier from the session, and the device maker and model.
 * The wallet identifier is requested asynchronously through a client built from the shared Google
 * API client. Its row is made visible only once a non-empty value arrives. onAuthenticatedCreate
 * drives all of this in one fixed order, and the label span and Google API client fields it sets
 * are read by the helpers it calls afterwards.
 */
package com.landavia.planetmobile.android.settings.appversion;

import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.landavia.planetmobile.android.ActionMenu;
import com.landavia.planetmobile.android.PlanetMobileApplication;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.InjectableFragmentActivity;
import com.landavia.planetmobile.android.cards.CardsRepository;
import com.landavia.planetmobile.android.wallet.GoogleApiManager;
import com.landavia.planetmobile.android.wallet.WalletIdClient;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

public class AppInfoActivity extends InjectableFragmentActivity {

    /**
     * Package-visible so that AppInfoActivityAccessor can assign it.
     */
    CardsRepository card;

    private final boolean ready = true;

    @BindView(R.id.action_menu)
    ActionMenu actionMenu;
    @BindView(R.id.tv_app_version_label)
    TextView tvAppVersionLabel;
    @BindView(R.id.tv_app_version)
    TextView tvAppVersion;
    @BindView(R.id.tv_app_identifier_label)
    TextView tvAppIdentifierLabel;
    @BindView(R.id.tv_app_identifier)
    TextView tvAppIdentifier;
    @BindView(R.id.tv_app_wallet_id_label)
    TextView tvWalletIdLabel;
    @BindView(R.id.tv_app_wallet_id)
    TextView tvWalletId;
    @BindView(R.id.tv_device_name_label)
    TextView tvDeviceNameLabel;
    @BindView(R.id.tv_app_device_name)
    TextView tvDeviceName;

    private com.google.android.gms.common.api.GoogleApiClient walletClient;

    private CalligraphyTypefaceSpan typefaceSpan;

    /**
     * Bound views are touched only after setContentView. typefaceSpan and walletClient are created
     * before applyLabelSpans and loadWalletId, which read them, so calling either helper earlier
     * would hand it null.
     */
    @Override
    protected void onAuthenticatedCreate(Bundle savedInstanceState) {
        super.onAuthenticatedCreate(savedInstanceState);
        setContentView(R.layout.app_info);
        actionMenu.setLabel(R.string.setting_app_version)
                .showLabel()
                .setLeftButtonIcon(getResources().getDrawable(R.drawable.ic_appbar_back))
                .setLeftButtonClickListener(this::onBackClicked)
                .setRightButtonIcon(getResources().getDrawable(R.drawable.ic_appbar_contact))
                .setRightButtonClickListener(this::onContactClicked)
                .showRightButton();

        // One span instance, loaded from the bundled bold font asset, is shared by every label
        // that applyLabelSpans styles.
        typefaceSpan = new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), "fonts/opensans_bold.ttf"));

        walletClient = GoogleApiManager.getClient(this);

        applyLabelSpans();

        showAppVersion();

        loadAppIdentifier();
        loadWalletId();
        showDeviceName();
    }

    private void loadAppIdentifier() {
        PlanetMobileApplication app = (PlanetMobileApplication) getApplication();
        // The session's instance identifier goes through maskIdentifier before display, so only
        // its part from the last dash on is shown in clear.
        String deviceId = app.getAppComponent().getSession().getInstanceId();
        tvAppIdentifier.setText(maskIdentifier(deviceId));
    }

    private void showDeviceName() {
        tvDeviceName.setText(Build.MANUFACTURER + " " + Build.MODEL);
    }

    private void showAppVersion() {
        tvAppVersion.setText("0.71");
    }

    private void loadWalletId() {
        WalletIdClient client = WalletIdClient.create(walletClient);
        // The error callback ignores the status, so on failure the wallet row stays as the layout
        // left it.
        client.fetchWalletId(this::onWalletIdLoaded, status -> {});
    }

    private void onWalletIdLoaded(String walletId) {
        // An empty wallet id also leaves the row untouched. post queues showWalletId on the
        // label's UI thread, so the views change on that thread whichever thread delivers the
        // result.
        if (!walletId.isEmpty()) {
            tvWalletIdLabel.post(() -> showWalletId(walletId));
        }
    }

    private void showWalletId(String walletId) {
        tvWalletIdLabel.setVisibility(View.VISIBLE);
        tvWalletId.setVisibility(View.VISIBLE);
        tvWalletId.setText(walletId);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onContactClicked(View view) {
        openContactScreen();
    }

    // Replaces every character except dashes before the last dash with '*'.
    protected static String maskIdentifier(String identifier) {
        // Example: in "ab-cd-ef" the last dash is at index 5, so the prefix "ab-cd" becomes
        // "**-**" and the result is "**-**-ef". With no dash, lastIndexOf gives -1 and
        // subSequence(0, -1) throws StringIndexOutOfBoundsException. A dash at index 0 leaves the
        // string unchanged.
        StringBuilder builder = new StringBuilder();
        builder.append(identifier);
        int lastDashIndex = builder.lastIndexOf("-");
        CharSequence replacement = identifier.subSequence(0, lastDashIndex);
        replacement = replacement.toString().replaceAll("[^-]", "*");
        builder.replace(0, lastDashIndex, replacement.toString());
        return builder.toString();
    }

    private void applyLabelSpans() {

        // One builder is reused for all four labels, and each label gets the shared bold span over
        // its full length. clear() empties both text and spans before the next label, so no label
        // carries over another's text.
        SpannableStringBuilder builder = new SpannableStringBuilder();

        String label = getString(R.string.setting_app_info_version);
        builder.append(label);
        builder.setSpan(typefaceSpan, 0, label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAppVersionLabel.setText(builder, TextView.BufferType.SPANNABLE);

        builder.clear();

        label = getString(R.string.setting_app_info_identifier);
        builder.append(label);
        builder.setSpan(typefaceSpan, 0, label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAppIdentifierLabel.setText(builder, TextView.BufferType.SPANNABLE);

        builder.clear();

        label = getString(R.string.setting_app_info_device_name);
        builder.append(label);
        builder.setSpan(typefaceSpan, 0, label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDeviceNameLabel.setText(builder , TextView.BufferType.SPANNABLE);

        builder.clear();

        label = getString(R.string.setting_app_info_wallet_id);
        builder.append(label);
        builder.setSpan(typefaceSpan, 0, label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvWalletIdLabel.setText(builder, TextView.BufferType.SPANNABLE);

        builder.clear();

    }

}
