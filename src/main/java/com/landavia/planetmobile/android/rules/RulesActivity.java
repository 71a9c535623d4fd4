/*
 * Shows one button per rule document the user must accept, taken from a map passed in the
 * launching intent, and records acceptance of all of them at once. Each button opens its document
 * as a PDF through the repository held in presenter. The accept button, wired to acceptRules by
 * RulesActivity_ViewBinding, saves every type-to-id pair and finishes. Pressing back instead asks
 * whether to close the whole app.
 */
package com.landavia.planetmobile.android.rules;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.OnClick;

import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.InjectableActivity;
import com.landavia.planetmobile.android.rules2.RulesRepository;
import com.landavia.planetmobile.android.rules2.RulesType;
import com.landavia.planetmobile.android.theme.CustomButton;
import com.landavia.planetmobile.android.ui.dialog.Dialogs;

import java.util.Map;
import java.util.UUID;

public class RulesActivity extends InjectableActivity {
    /**
     * Read once in onAuthenticatedCreate. The buttons and the saved acceptances both come from
     * this same map, so what is shown is exactly what gets accepted.
     */
    private Map<RulesType, UUID> rulesToAccept;

    @Override
    protected boolean isLoginRequired() {
        return false;
    }

    @Override
    protected void onAuthenticatedCreate(Bundle savedInstanceState) {
        super.onAuthenticatedCreate(savedInstanceState);

        this.setContentView(R.layout.rules);

        // The extra must be present, because a null map makes addRuleButtons throw on entrySet.
        // The cast is unchecked, so a map holding other types fails only when an entry is used.
        rulesToAccept = (Map<RulesType, UUID>) getIntent().getSerializableExtra("android.intent.extra.RULES_TO_ACCEPT");

        addRuleButtons();
    }

    private void addRuleButtons() {
        LinearLayout buttonLayout = findViewById(R.id.buttons_container);

        // Buttons appear in the map's iteration order. An empty map yields no rule buttons, yet
        // accepting still finishes the activity.
        for (Map.Entry<RulesType, UUID> entry : rulesToAccept.entrySet()) {
            CustomButton button = (CustomButton) LayoutInflater.from(this).inflate(R.layout.rules_button, buttonLayout, false);
            button.setText(entry.getKey().buttonLabel());
            button.setOnClickListener(view -> onRuleButtonClicked(entry, view));

            buttonLayout.addView(button);
        }
    }

    private void onRuleButtonClicked(Map.Entry<RulesType, UUID> entry, View view) {
        openRulePdf(entry.getValue());
    }

    private void onCloseAppConfirmed(View view) {
        // Close all activities of the app
        finishAffinity();
    }

    /**
     * If no installed app can show PDFs, startActivity throws ActivityNotFoundException and an
     * error popup is shown instead.
     */
    private void openRulePdf(UUID ruleId) {
        Uri path = presenter.getUriForId(ruleId);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(path, "application/pdf");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Dialogs
                    .popupBuilder(this)
                    .setTitle(R.string.popup_header_error)
                    .setButtonRes(R.string.popup_button_error_ok)
                    .setMessage(R.string.rules_no_pdf_viewer_error)
                    .show();
        }
    }

    @OnClick
    void acceptRules() {
        for (Map.Entry<RulesType, UUID> entry : rulesToAccept.entrySet()) {
            presenter.saveAcceptedId(entry.getKey(), entry.getValue());
        }

        this.finish();
    }

    /**
     * Set by RulesActivityInjector. It must be assigned before any button is clicked, or
     * openRulePdf and acceptRules throw a NullPointerException.
     */
    RulesRepository presenter;

    @Override
    public void onBackPressed() {
        // Leaving without accepting the rules asks whether to close the app
        Dialogs
                .confirmBuilder(this)
                .setTitle(R.string.popup_header_info)
                .setMessage(R.string.close_app_confirm)
                .setPositiveButton(R.string.close_app_button_close, this::onCloseAppConfirmed)
                .setCancelButton(R.string.popup_button_cancel)
                .show();
    }
}
