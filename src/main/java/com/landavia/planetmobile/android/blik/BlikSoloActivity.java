/*
 * Start screen that shows either a generate-code button or an activate button, chosen by a boolean
 * intent extra; both buttons open BlikActivity. The action menu leads to a settings screen and to
 * the contact screen. Back shows a logout popup instead of closing the screen.
 */
package com.landavia.planetmobile.android.blik;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.landavia.planetmobile.android.ActionMenu;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.InjectableActivity;
import com.landavia.planetmobile.android.api.PlanetApi;
import com.landavia.planetmobile.android.auth.LogoutPopup;
import com.landavia.planetmobile.android.theme.CustomButton;

public class BlikSoloActivity extends InjectableActivity {

	protected static final String TAG = BlikSoloActivity.class
			.getSimpleName();

	PlanetApi blikRepository;

	BlikManager blikSessionManager;

	@BindView(R.id.action_menu)
	ActionMenu actionMenu;

	@BindView(R.id.generate_code_btn)
	CustomButton generateCodeBtn;

	@BindView(R.id.activate_btn)
	CustomButton activateBtn;

	/**
	 * Copied from the intent extra at creation; false when the extra is missing.
	 */
	private boolean blikActive;

	private void onSettingsClicked(View view){
		openSettings();
	}

	private void onContactClicked(View view){
		openContactScreen();
	}

	/**
	 * Exactly one of the two buttons is visible at any time.
	 */
	private void updateButtonVisibility(){
		if( blikActive ){
			generateCodeBtn.setVisibility(View.VISIBLE);
			activateBtn.setVisibility(View.GONE);
		} else {
			generateCodeBtn.setVisibility(View.GONE);
			activateBtn.setVisibility(View.VISIBLE);
		}
	}

	private void openBlikScreen() {
		Intent intent = new Intent( this, BlikActivity.class );

		startActivity( intent );
	}

	@Override
	protected void onAuthenticatedCreate(Bundle savedInstanceState) {
		super.onAuthenticatedCreate(savedInstanceState);
		setContentView(R.layout.blik_solo);
		actionMenu.setLeftButtonIcon(getResources().getDrawable(R.drawable.ic_appbar_settings))
				.setLeftButtonClickListener(view -> onSettingsClicked(view))
				.showLeftButton()
				.setRightButtonIcon(getResources().getDrawable(R.drawable.ic_appbar_contact))
				.setRightButtonClickListener(view -> onContactClicked(view))
				.showRightButton()
				.bringToFront();

		Intent intent = getIntent();
		// Read after the layout is set because updateButtonVisibility touches the bound buttons.
		blikActive = intent.getBooleanExtra("EXTRA_IS_BLIK_ACTIVE", false);
		updateButtonVisibility();
	}

	protected void openSettings() {
		// Fully qualified because the settings screen has the same simple name as this class.
		Intent i = new Intent(getApplicationContext(), com.landavia.planetmobile.android.settings.blik.BlikSoloActivity.class);

		startActivity(i);
	}

	@OnClick
	public void onActivateBtnClick() {
		openBlikScreen();
	}
	
	@Override
	public void onBackPressed() {
		// Back never closes this screen directly; it only shows the logout popup.
		LogoutPopup.showLogoutPopup( BlikSoloActivity.this );
	}

	@OnClick
	public void onGenerateCodeBtnClick() {
		// Opens the same screen as the activate button.
		openBlikScreen();
	}


}
