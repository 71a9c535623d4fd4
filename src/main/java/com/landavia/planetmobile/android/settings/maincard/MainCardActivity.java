/*
 * Lists the user's cards so that one can be marked as the main card. After authentication the
 * layout is set, and the action bar gets back and contact buttons. setupCardList then puts a
 * MainCardItemAdapter over cardManager.getCards() and registers this activity as a main-card
 * listener on the repository; onDestroy removes that registration. onCardSelected, reached through
 * that listener, opens CardsActivity with the SCROLL_TO_MAIN extra set.
 */
package com.landavia.planetmobile.android.settings.maincard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.landavia.planetmobile.android.ActionMenu;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.InjectableFragmentActivity;
import com.landavia.planetmobile.android.cards.CardsRepository;
import com.landavia.planetmobile.android.cards.Card;
import com.landavia.planetmobile.android.cards.CardsActivity;

public class MainCardActivity extends InjectableFragmentActivity implements MainCardSelectListener {

    /**
     * Set by MainCardActivityInjector; it must be non-null before onAuthenticatedCreate reaches
     * setupCardList.
     */
    CardsRepository cardManager;

    @BindView(R.id.action_menu)
    ActionMenu actionMenu;

    @BindView(R.id.recycler_view_cards_list)
    RecyclerView recyclerViewCards;

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onContactClicked(View view) {
        openContactScreen();
    }

    @Override
    protected void onAuthenticatedCreate(Bundle savedInstanceState) {
        super.onAuthenticatedCreate(savedInstanceState);
        // actionMenu and the card list are used right after this, so the layout has to be in place
        // first.
        setContentView(R.layout.main_card);

        actionMenu.setLabel(R.string.settings_main_card_label)
                .showLabel()
                .setLeftButtonIcon(getResources().getDrawable(R.drawable.ic_appbar_back))
                .setLeftButtonClickListener(this::onBackClicked)
                .setRightButtonIcon(getResources().getDrawable(R.drawable.ic_appbar_contact))
                .setRightButtonClickListener(this::onContactClicked)
                .showRightButton();

        setupCardList();
    }

    public void setupCardList(){
        MainCardItemAdapter cardAdapter = new MainCardItemAdapter(this, cardManager.getCards());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerViewCards.setLayoutManager(linearLayoutManager);
        recyclerViewCards.setAdapter(cardAdapter);

        // Registered only after the adapter is attached. onDestroy removes this registration, so
        // the repository does not keep this activity once it is destroyed.
        this.cardManager.addMainCardListener(this);
    }

    @Override
    protected void onDestroy() {
        this.cardManager.removeMainCardListener(this);
        super.onDestroy();
    }

    @Override
    public void onCardSelected(Card card) {
        Intent intent = new Intent(getApplicationContext(), CardsActivity.class);
        // REORDER_TO_FRONT brings an existing CardsActivity forward instead of stacking a second
        // copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("android.intent.extra.SCROLL_TO_MAIN", true);
        startActivity(intent);
    }
}
