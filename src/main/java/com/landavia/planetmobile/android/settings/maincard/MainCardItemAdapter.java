/*
 * Binds a list of cards to rows that show the card image, its name, its masked number grouped in
 * fours, and a radio button marking the main card. Card image dimensions are read once in the
 * constructor and reused for every image and outline. Tapping a row stores that card as the
 * repository's main card and rebinds every row. bindCardState then moves the checked radio, full
 * opacity and outline to the new main card.
 */
package com.landavia.planetmobile.android.settings.maincard;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landavia.planetmobile.android.PlanetMobileApplication;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.cards.Card;
import com.landavia.planetmobile.android.cards.CardsRepository;
import com.landavia.planetmobile.android.cards.image.CardImageTransform;
import com.landavia.planetmobile.android.cards.image.CardImages;
import com.landavia.planetmobile.android.theme.CustomRadioButton;
import com.landavia.planetmobile.android.util.Formatter;

import java.util.List;

public class MainCardItemAdapter  extends RecyclerView.Adapter<MainCardItemAdapter.CardViewHolder> {

    protected final Context context;
    protected final List<Card> cards;
    protected final CardsRepository cardManager;

    private int cardWidth;
    private int cardHeight;
    private int cornerRadius;
    private float elevation;

    public MainCardItemAdapter(Context context, List<Card> cards){
        this.context = context;
        this.cards = cards;
        // The repository comes from the application component, so the context must belong to a
        // PlanetMobileApplication or the cast fails.
        cardManager = ((PlanetMobileApplication)context.getApplicationContext()).getAppComponent().getCards();
        loadDimensions();
    }

    private void bindCardState(CardViewHolder holder, Card card) {
        // Each bind compares against the repository's current main card, so row state follows
        // setMainCard without a selected position being kept here.
        if(card.equals(cardManager.getMainCard())){
            holder.rbMainCard.setChecked(true);
            holder.ivCardImage.setAlpha(1f);

                // The outline is applied only from API 21 up; on older devices the main card is
                // marked only by the checked radio and full opacity.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    CardImages.applyOutline(holder.ivCardImage,
                            new CardImageTransform(cornerRadius), elevation);
                }

        }else{
            holder.rbMainCard.setChecked(false);
            // Other cards are dimmed to 65% opacity and lose any outline. Recycled rows can still
            // carry the main card's outline, so it has to be cleared.
            holder.ivCardImage.setAlpha(0.65f);
            CardImages.clearOutline(holder.ivCardImage);
        }
    }

    private void loadDimensions()  {
        // getDimension returns pixels as a float and the cast truncates, so 100.7 becomes 100.
        cardWidth = (int) context.getResources()
                .getDimension(R.dimen.setting_main_card_width);
        cardHeight = (int)context.getResources()
                .getDimension(R.dimen.setting_main_card_height);
        cornerRadius = (int)context.getResources()
                .getDimension(R.dimen.setting_main_card_corner_radius);
        elevation = context.getResources().getDimension( R.dimen.setting_main_card_elevation_small);
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.settings_main_card_list_item, parent, false);
        return new CardViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        Card card = cards.get(position);
        // The radio only displays state; taps go to the row's click listener, so every change
        // passes through setMainCard.
        holder.rbMainCard.setClickable(false);
        holder.tvCardName.setText(card.getCardName());
        holder.tvCardNumber.setText(Formatter.groupEveryFour(card.getMaskedNumber()));
        holder.ivCardImage.setImageDrawable(CardImages.createScaledCardDrawable(context, card,
                cornerRadius, cardWidth, cardHeight));
        bindCardState(holder, card);
    }

    public class CardViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_card_image)
        ImageView ivCardImage;

        @BindView(R.id.tv_card_name)
        TextView tvCardName;

        @BindView(R.id.tv_card_number)
        TextView tvCardNumber;

        @BindView(R.id.radio_button_main_card)
        CustomRadioButton rbMainCard;

        public CardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this::onItemClicked);
        }

        private void onItemClicked(View view){
            int position = getAdapterPosition();
            // NO_POSITION means the row is being removed or the adapter has pending updates, so
            // the tap is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Card card = cards.get(position);
            cardManager.setMainCard(card);
            // Every row is rebound because both the old and the new main card change appearance,
            // and this adapter does not track which row was main.
            notifyDataSetChanged();
        }
    }
}
