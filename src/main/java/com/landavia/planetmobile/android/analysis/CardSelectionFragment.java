/*
 * Shows the card picker overlay inside AnalysisActivity as a vertical RecyclerView. The list
 * displays the activity's CardItemAdapter rather than an adapter of its own, so the selection and
 * click handling stay with the activity.
 */
package com.landavia.planetmobile.android.analysis;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.InjectableFragment;
import com.landavia.planetmobile.android.cards.CardsRepository;

public class CardSelectionFragment extends InjectableFragment {
  CardsRepository cardRepository;
  @BindView(R.id.recycler_view_cards_list) RecyclerView recyclerViewCards;

  /**
   * The cast throws ClassCastException unless getActivity() returns an AnalysisActivity. The adapter is null
   * if setupCardList has not created it yet.
   */
  public void setupRecyclerView() {
    CardItemAdapter cardAdapter = ((AnalysisActivity) getActivity()).getCardAdapter();

    // Each call sets a new LinearLayoutManager, which gives a vertical list.
    LinearLayoutManager llm = new LinearLayoutManager(getContext());
    recyclerViewCards.setLayoutManager(llm);
    recyclerViewCards.setAdapter(cardAdapter);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Called from both onViewCreated and onActivityCreated; the second call replaces the layout
    // manager and sets the same adapter again.
    setupRecyclerView();
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {

    super.onActivityCreated(savedInstanceState);

    setupRecyclerView();
  }

  @Override public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    // attachToRoot is false because the fragment manager adds the returned view to the container.
    View view = inflater.inflate(R.layout.card_selection_fragment, container, false);

    return view;
  }
}
