/*
 * Settings screen for the card currently selected in sessionHolder. On creation it sets the layout
 * and wires the action bar's back and contact buttons. It then starts the asynchronous load of the
 * holder's name, sets the theme colour on settingsStore, shows the card image and masked number,
 * and adds CardSettingsFragment. The fields without @BindView are not assigned here and must be
 * set before onCreateActivity runs.
 */
package com.landavia.planetmobile.android.cards;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import app.auth.model.UserProfile;

import com.landavia.planetmobile.android.ActionMenu;
import com.landavia.planetmobile.android.ButtonStyle;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.BaseActivity;
import com.landavia.planetmobile.android.cards.image.CardImages;
import com.landavia.planetmobile.android.theme.TextViewOnImageBackground;
import com.landavia.planetmobile.android.theme.Theme;
import com.landavia.planetmobile.android.util.Formatter;
import com.landavia.planetmobile.android.util.LazyProfileLoader;

public class CardSettingsActivity extends BaseActivity {

    CardsRepository sessionHolder;
    Theme themeManager;
    LazyProfileLoader cardListController;

    ButtonStyle settingsStore;
    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.tv_card_holder)
    TextViewOnImageBackground tvCardHolder;
    @BindView(R.id.tv_masked_card_number)
    TextViewOnImageBackground tvMaskedCardNumber;

    @BindView(R.id.action_menu)
    ActionMenu actionMenu;

    private Card card;


    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        super.onCreateActivity(savedInstanceState);
        // The layout must be set before the action menu and other bound views are used below.
        setContentView(R.layout.card_settings);

        actionMenu.setLeftButtonIcon(getResources().getDrawable(R.drawable.ic_appbar_back))
                .setLeftButtonClickListener(this::onBackClicked).showLeftButton()
                .setRightButtonIcon(getResources().getDrawable(R.drawable.ic_appbar_contact))
                .setRightButtonClickListener(this::onContactClicked).showRightButton();

        // showCard dereferences card, so a card must be selected before this screen opens.
        card = sessionHolder.getSelectedCard();

        // отображение ФИО держателя карты
        cardListController.getProfile(this::showCardHolder);

        applyTheme();

        showCard();

        showSettingsFragment();
    }


    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onContactClicked(View view) {
        openContactScreen();
    }

    /**
     * Runs when LazyProfileLoader delivers the profile, possibly after onCreateActivity has
     * returned.
     */
    private void showCardHolder(UserProfile userProfile) {
        this.tvCardHolder.setText(userProfile.fullName);
    }

    private void showCard() {
        tvMaskedCardNumber.setText(
                Formatter.groupEveryFour(card.getMaskedNumber()));

        // The corner radius is cast to int, so a fraction is cut off (7.5 px becomes 7); elevation
        // stays a float.
        int cornerRadius = (int) getResources()
                .getDimension(R.dimen.card_drawable_corner_radius_small);
        float elevation = getApplicationContext().getResources().getDimension(
                R.dimen.card_drawable_elevation_small);
        CardImages.setCardImage(ivCard, card, cornerRadius, elevation);
    }

    private void showSettingsFragment() {
        // A new CardSettingsFragment is created only when the container does not already hold
        // a restored one.
        if (getSupportFragmentManager().findFragmentById(R.id.details_fragment_container) != null) {
            return;
        }
        CardSettingsFragment cardsSettingsFragment = new CardSettingsFragment();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.details_fragment_container, cardsSettingsFragment).commit();
    }

    private void applyTheme() {
        // Sets the pin text colour on settingsStore to the theme's active element colour.
        settingsStore.setPinTextColor(themeManager.getActiveElementColor());
    }


}
