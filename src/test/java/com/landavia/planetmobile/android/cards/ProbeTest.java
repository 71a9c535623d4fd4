package com.landavia.planetmobile.android.cards;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.landavia.planetmobile.android.AppTestBase;
import com.landavia.planetmobile.android.R;

import org.junit.Test;

public class ProbeTest extends AppTestBase {

    @Test
    public void probe() {
        CardsActivity cards = (CardsActivity) registerAndLogin();
        waitUntil(() -> texts(cards).contains("3 250,40"));
        long end = System.currentTimeMillis() + 3000;
        waitUntil(() -> System.currentTimeMillis() > end);
        System.out.println("PROBE texts " + texts(cards));
        Fragment f = cards.getSupportFragmentManager().findFragmentById(R.id.details_fragment_container);
        System.out.println("PROBE details " + f);
        RecyclerView rv = cards.findViewById(R.id.card_history_table);
        System.out.println("PROBE rv " + rv + " " + (rv == null ? null : rv.getAdapter().getItemCount() + " shown " + rv.isShown() + " children " + rv.getChildCount()));
    }
}
