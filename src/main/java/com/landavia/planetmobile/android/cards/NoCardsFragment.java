/*
 * Fragment whose view is just the card_no_cards_fragment layout. Inflating with attachToRoot false
 * leaves adding the view to the container to the fragment manager.
 */
package com.landavia.planetmobile.android.cards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.landavia.planetmobile.android.R;

/**
 * Fragment displayed when no cards are available
 */
public class NoCardsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.card_no_cards_fragment, container, false);
    }

}
