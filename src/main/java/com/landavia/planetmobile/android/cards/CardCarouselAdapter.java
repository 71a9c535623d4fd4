/*
 * RecyclerView adapter that shows one card image per carousel item. It keeps its own copy of the
 * card list, and updateCards replaces that copy wholesale before redrawing every item. Each bind
 * empties the item's container and adds a newly built card image. The image uses the large corner
 * radius and elevation dimensions and the adapter's fixed type.
 */
package com.landavia.planetmobile.android.cards;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.card.CardStatus;

import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.cards.image.CardImages;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the card carousel
 */
class CardCarouselAdapter extends RecyclerView.Adapter<CardCarouselAdapter.ViewHolder> {

    /**
     * Copied in the constructor, so later changes to the caller's list reach the adapter only
     * through updateCards.
     */
    private final List<Card> cards;
    private final int type;
    /**
     * Keyed by adapter position. Each bind records the holder last bound at that position.
     */
    private final SparseArray<CardCarouselAdapter.ViewHolder> viewHolders =
            new SparseArray<>();

    public CardCarouselAdapter(List<Card> cards,
                               int type) {
        this.cards = new ArrayList<Card>(cards);
        this.type = type;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Card card = this.cards.get(position);
        View view = holder.getItemView();

        Context context = view.getContext();
        // Cards that are not activated are drawn at half opacity. The else branch restores full
        // opacity because holders are recycled between cards.
        if (card.getCardStatus() == CardStatus.NOT_ACTIVATED) {
            view.setAlpha(0.5f);
        } else {
            view.setAlpha(1.f);
        }

        int cornerRadius = (int) context.getResources()
                .getDimension(R.dimen.card_drawable_corner_radius_large);
        float elevation = context.getResources()
                .getDimension(R.dimen.card_drawable_elevation_large);

        // A recycled holder still carries the previous card's image, so the container is emptied
        // before the new one is added.
        holder.container.removeAllViews();
        holder.container.addView(CardImages.createCardImage(
                context, card, type, cornerRadius, elevation));

        this.viewHolders.append(position, holder);
    }

    @Override
    public CardCarouselAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.carousel_item, parent, false);
        return new CardCarouselAdapter.ViewHolder(view);
    }

    public void updateCards(List<Card> cards) {
        this.cards.clear();
        this.cards.addAll(cards);

        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.cards.size();
    }

    public Card getCard(int position) {
        return this.cards.get(position);
    }

    public int getType() {
        return this.type;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout container;

        public ViewHolder(View itemView) {
            super(itemView);
            this.container = (LinearLayout) itemView.findViewById(R.id.ll_carousel_item);
        }

        public View getItemView() {
            return this.itemView;
        }

    }

}
