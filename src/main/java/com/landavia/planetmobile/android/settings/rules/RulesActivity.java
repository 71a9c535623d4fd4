/*
 * Shows a rules screen with a mobile rules item and a BLIK rules item; the BLIK item is made
 * visible only when the BLIK service has an assigned account. The bound click handlers turn each
 * item into a RulesType, ask RulesRepository for its URI and open it as a PDF with ACTION_VIEW.
 * The theme's active element color tints both item icons. The theme, the BLIK service and the
 * repository are filled by RulesActivityInjector.
 */
package com.landavia.planetmobile.android.settings.rules;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.landavia.planetmobile.android.ActionMenu;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.InjectableActivity;
import com.landavia.planetmobile.android.blik.BlikManager;
import com.landavia.planetmobile.android.rules2.RulesRepository;
import com.landavia.planetmobile.android.rules2.RulesType;
import com.landavia.planetmobile.android.settings.SettingsItem;
import com.landavia.planetmobile.android.theme.Theme;
import com.landavia.planetmobile.android.ui.dialog.Dialogs;

/**
 * Shows the rules items; each opens its PDF document, known by an URI,
 * in an external viewer.
 */
public class RulesActivity extends InjectableActivity {

	protected static final String TAG = RulesActivity.class.getSimpleName();

	Theme colorTheme;

	BlikManager blikService;

	RulesRepository documentProvider;

	@BindView(R.id.action_menu)
	ActionMenu actionMenu;

	@BindView(R.id.item_mobile_rules)
	SettingsItem mobileRules;

	@BindView(R.id.item_blik_rules)
	SettingsItem blikRules;

	private void onBackClicked(View v) {
		onBackPressed();
	}

	private void onHelpClicked(View v) {
		this.openContactScreen();
	}

	@OnClick
	public void openBlikRules() {
		// getCurrentAccount() is dereferenced directly, so a current account must exist; its
		// document type selects which rules open.
		final RulesType docType = RulesType.getDocumentByType(blikService.getCurrentAccount().getDocumentType());
		openDocument(docType);
	}

	@OnClick
	public void openMobileRules() {
		openDocument(RulesType.MOBILE_RULES);
	}

	private void openDocument(RulesType ruleType) {
		final Uri uri = documentProvider.getRulesUri(ruleType);
		// With no URI for the type, the click does nothing.
		if (uri != null) {
			final Intent viewUriIntent = new Intent(Intent.ACTION_VIEW);
			viewUriIntent.setDataAndType(uri, "application/pdf");
			try {
				startActivity(viewUriIntent);
			} catch (ActivityNotFoundException e) {
				Dialogs.popupBuilder(this)
						.setTitle(R.string.popup_header_error)
						.setButtonRes(R.string.popup_button_error_ok)
						.setMessage(R.string.rules_no_pdf_viewer_error)
						.show();
			}
		}
	}

	private void applyIconColor() {
		// The same color tints both icons.
		final Integer color = colorTheme.getActiveElementColor();
		mobileRules.getItemIcon().setColorFilter(color);
		blikRules.getItemIcon().setColorFilter(color);
	}

	@Override
	protected void onAuthenticatedCreate(Bundle savedInstanceState) {
		super.onAuthenticatedCreate(savedInstanceState);

		setContentView(R.layout.settings_rules);

		actionMenu
				.setLabel(R.string.setting_rules)
				.showLabel()
				.setLeftButtonIcon(getResources().getDrawable(R.drawable.ic_appbar_back))
				.setLeftButtonClickListener(this::onBackClicked)
				.showLeftButton()
				.setRightButtonIcon(getResources().getDrawable(R.drawable.ic_appbar_contact))
				.setRightButtonClickListener(this::onHelpClicked)
				.showRightButton();

		applyIconColor();
		// The BLIK rules item is only ever made visible here; without an assigned account it keeps
		// the visibility from the layout.
		if (blikService.hasAssignedAccount()) {
			blikRules.setVisibility(View.VISIBLE);
		}
	}

}
