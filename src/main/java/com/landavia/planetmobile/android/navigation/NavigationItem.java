package com.landavia.planetmobile.android.navigation;

import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.analysis.AnalysisActivity;
import com.landavia.planetmobile.android.blik.BlikActivity;
import com.landavia.planetmobile.android.cards.CardSettingsActivity;
import com.landavia.planetmobile.android.cards.CardsActivity;
import com.landavia.planetmobile.android.cards.FinancialOperationDetailsActivity;
import com.landavia.planetmobile.android.messages.MessagesActivity;
import com.landavia.planetmobile.android.terminals.TerminalsActivity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public enum NavigationItem {

    ANALYSIS(R.id.menu_analysis, AnalysisActivity.class),
    TERMINALS(R.id.menu_terminals, TerminalsActivity.class),
    CARDS(R.id.menu_cards,
        CardsActivity.class,
        new HashSet<>(Arrays.asList(
            CardSettingsActivity.class,
            FinancialOperationDetailsActivity.class))),
    MESSAGES(R.id.menu_messages, MessagesActivity.class),
    BLIK(R.id.menu_blik, BlikActivity.class);

    private final Set<Class<?>> subActivities;
    private final Class<?> activity;
    private final int id;

    NavigationItem(int id, Class<?> activity) {
        this(id, activity, null);
    }

    NavigationItem(int id, Class<?> activity, Set<Class<?>> subActivities) {
        this.id = id;
        this.activity = activity;
        this.subActivities = subActivities;
    }

    public static NavigationItem forClass(Class<?> cls) {
        for (NavigationItem item : NavigationItem.values()) {

            if (item.activity == cls)
                return item;

            if (item.subActivities != null && item.subActivities.contains(cls))
                return item;
        }

        return CARDS;
    }

    public static NavigationItem forId(int id) {
        for (NavigationItem item : NavigationItem.values()) {
            if (id == item.id)
                return item;
        }

        throw new IllegalArgumentException(String.format("Navigation menu item does not exist [id=%s]", id));
    }

    public Class<?> getActivityClass() {
        return this.activity;
    }

    public int getId() {
        return this.id;
    }

    public int getOrder() {
        return this.ordinal();
    }
}
