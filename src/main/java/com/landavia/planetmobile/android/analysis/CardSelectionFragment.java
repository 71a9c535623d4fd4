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
import com.landavia.planetmobile.android.cards.CardManager;

public class CardSelectionFragment extends InjectableFragment {
  CardManager cardRepository;
  @BindView(R.id.recycler_view_cards_list) RecyclerView recyclerViewCards;

  /**
   * The cast throws ClassCastException unless o() returns an AnalysisActivity. The adapter is null
   * if setupCardList has not created it yet.
   */
  public void setupRecyclerView() {
    CardItemAdapter cardAdapter = ((AnalysisActivity) o()).getCardAdapter();

    LinearLayoutManager llm = new LinearLayoutManager(v());
    recyclerViewCards.setLayoutManager(llm);
    recyclerViewCards.setAdapter(cardAdapter);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    setupRecyclerView();
  }

  /**
   * setupRecyclerView also runs from onViewCreated, so it has to tolerate being called twice.
   */
  @Override public void e0(Bundle savedInstanceState) {

    super.e0(savedInstanceState);

    setupRecyclerView();
  }

  @Override public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.card_selection_fragment, container, false);

    return view;
  }
}
