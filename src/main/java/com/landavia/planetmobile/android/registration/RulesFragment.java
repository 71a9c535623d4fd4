/*
 * Loads the id of the current mobile rules from RulesRepository, and keeps the accept button
 * disabled until that id is known. The open button shows the rules document through an ACTION_VIEW
 * intent as a PDF. Accepting saves the id as accepted and asks the hosting RegistrationActivity
 * for the code step. A failed load offers a retry popup that runs the load again.
 */
package com.landavia.planetmobile.android.registration;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.InjectableFragment;
import com.landavia.planetmobile.android.rules2.RulesRepository;
import com.landavia.planetmobile.android.rules2.RulesType;
import com.landavia.planetmobile.android.ui.dialog.Dialogs;

import java.util.UUID;

/**
 * Registration step 1: the latest mobile rules, opened as a PDF, must be accepted before the code
 * step.
 */
public class RulesFragment extends InjectableFragment {

    RulesRepository rulesRepository;

    /**
     * Stays null until a load succeeds; openRules ignores clicks until then.
     */
    private UUID rulesId;

    private Button acceptButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.registration_rules_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Button openButton = view.findViewById(R.id.button_rules_open);
        openButton.setText(RulesType.MOBILE_RULES.buttonLabel());
        openButton.setOnClickListener(v -> openRules());
        acceptButton = view.findViewById(R.id.button_rules_accept);
        acceptButton.setOnClickListener(v -> acceptRules());
        loadRules();
    }

    private void loadRules() {
        // Disabled until onSuccess sets rulesId, so acceptRules cannot save a null id.
        acceptButton.setEnabled(false);
        rulesRepository.getOrFetchId(RulesType.MOBILE_RULES, new RulesRepository.RulesCallback() {
            @Override
            public void onSuccess(UUID id) {
                rulesId = id;
                acceptButton.setEnabled(true);
            }

            @Override
            public void onError() {
                // The retry button calls loadRules again, and the accept button stays disabled
                // until a load succeeds.
                Dialogs.popupBuilder(getContext())
                        .setTitle(R.string.popup_header_error)
                        .setMessage(R.string.error_connection)
                        .setButtonRes(R.string.popup_button_error_try_again, v -> loadRules())
                        .show();
            }
        });
    }

    private void openRules() {
        if (rulesId == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The URI comes from the repository for the loaded id, and the MIME type makes Android
        // pick a PDF viewer.
        intent.setDataAndType(rulesRepository.getUriForId(rulesId), "application/pdf");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Dialogs.popupBuilder(getContext())
                    .setTitle(R.string.popup_header_error)
                    .setMessage(R.string.rules_no_pdf_viewer_error)
                    .setButtonRes(R.string.popup_button_error_ok)
                    .show();
        }
    }

    private void acceptRules() {
        // The id is saved before moving on, so the accepted version is recorded even if the next
        // step is left.
        rulesRepository.saveAcceptedId(RulesType.MOBILE_RULES, rulesId);
        ((RegistrationActivity) getActivity()).showCodeStep();
    }
}
