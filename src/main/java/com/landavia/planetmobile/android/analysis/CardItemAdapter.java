/*
 * Lists the repository's cards in a RecyclerView and tracks which card is selected. Every bind and
 * item count reads cardRepository.getCards() directly by position. Each row is highlighted or
 * dimmed by comparing its card ID with selectedCard. A tap, handled in the inner CardViewHolder,
 * updates selectedCard, notifies the registered CardSelectionListener and rebinds every row so
 * that only the new choice stays highlighted. selectedCard starts as the repository's main card,
 * and AnalysisActivity reads it through getSelectedCard.
 */
package com.landavia.planetmobile.android.analysis;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.cards.Card;
import com.landavia.planetmobile.android.cards.CardsRepository;
import com.landavia.planetmobile.android.cards.image.CardImageTransform;
import com.landavia.planetmobile.android.cards.image.CardImages;
import com.landavia.planetmobile.android.util.Formatter;

public class CardItemAdapter extends RecyclerView.Adapter<CardItemAdapter.CardViewHolder> {

  protected final Context context;
  CardsRepository cardRepository;
  /**
   * Null when the repository has no main card and no row has been tapped; in that case no row is
   * highlighted.
   */
  Card selectedCard;

  private int cardWidth;
  private int cardHeight;
  private int cardCornerRadius;
  private float cardElevation;

  /**
   * Optional: a tap without a listener still changes the selection.
   */
  CardSelectionListener cardClickListener;

  public CardItemAdapter(final Context context, final CardsRepository cardRepository) {
    this.context = context;
    this.cardRepository = cardRepository;
    loadCardDimensions();
    loadSelectedCard();
  }

  private void loadCardDimensions() {
    cardWidth = (int) context.getResources().getDimension(R.dimen.setting_main_card_width);
    cardHeight = (int) context.getResources().getDimension(R.dimen.setting_main_card_height);
    cardCornerRadius = (int)
        context.getResources().getDimension(R.dimen.setting_main_card_corner_radius);
    cardElevation = context.getResources().getDimension(R.dimen.setting_main_card_elevation_small);
  }

  private void loadSelectedCard() {
    selectedCard = cardRepository.getMainCard();
  }

  // highlights the item when its card is the selected one, dims it otherwise
  private void updateCardSelection(CardViewHolder vh, Card mainCard, Card card) {
    // Cards are matched by equal IDs, not by object identity, so a new Card instance with the same
    // ID still counts as selected.
    if ((mainCard != null) && (mainCard.getCardId().equals(card.getCardId()))) {
      vh.rbMainCard.setChecked(true);
      vh.ivCardImage.setAlpha(1.0f);

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        CardImages.applyOutline(vh.ivCardImage,
                                new CardImageTransform(cardCornerRadius), cardElevation);
      }
    } else {
      vh.rbMainCard.setChecked(false);
      // Rows are recycled and may still carry an earlier highlight, so this branch resets the
      // alpha to 0.65, unchecks the radio button and removes the outline.
      vh.ivCardImage.setAlpha(0.65f);
      CardImages.clearOutline(vh.ivCardImage);
    }
  }

  @Override public void onBindViewHolder(final CardViewHolder vh, final int pos) {
    final Card card = cardRepository.getCards().get(pos);

    // The radio button only shows state; taps go to the listener on the item view.
    vh.rbMainCard.setClickable(false);
    vh.tvCardName.setText(card.getCardName());
    vh.tvCardNumber.setText(Formatter.groupEveryFour(card.getMaskedNumber()));

    vh.ivCardImage.setImageDrawable(
        CardImages.createScaledCardDrawable(context, card, cardCornerRadius, cardWidth, cardHeight));

    updateCardSelection(vh, selectedCard, card);
  }

  @Override public CardViewHolder onCreateViewHolder(final ViewGroup parent,
                                                     final int viewType) {
    // attachToRoot is false because the RecyclerView adds the item view itself.
    final View v = LayoutInflater
        .from(parent.getContext())
        .inflate(R.layout.settings_main_card_list_item, parent, false);

    return new CardViewHolder(v);
  }

  public void setOnCardClickListener(final CardSelectionListener clickListener) {
    this.cardClickListener = clickListener;
  }

  public class CardViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.radio_button_main_card)
    RadioButton rbMainCard;
    @BindView(R.id.iv_card_image)
    ImageView ivCardImage;
    @BindView(R.id.tv_card_name)
    TextView tvCardName;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;

    public CardViewHolder(final View itemView) {
      super(itemView);

      ButterKnife.bind(this, itemView);

      itemView.setOnClickListener(view -> onItemClick(view));
    }

    private void onItemClick(View view) {
      // NO_POSITION means the holder has no known position at the moment, for example while its
      // item is being removed, so the tap is ignored.
      final int pos = getAdapterPosition();
      if (pos == RecyclerView.NO_POSITION) {
        return;
      }
      selectedCard = cardRepository.getCards().get(pos);
      if (cardClickListener != null) {
        cardClickListener.onCardSelected(selectedCard);
      }

      // Every row is rebound because two rows change: the old selection dims and the new one
      // lights up.
      notifyDataSetChanged();
    }
  }

  @Override public int getItemCount() {
    return cardRepository.getCards().size();
  }

  @Override public long getItemId(int position) {
    // The id is simply the position.
    return position;
  }

  public Card getSelectedCard() {
    return selectedCard;
  }
}
