package com.landavia.planetmobile.android.navigation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.landavia.planetmobile.android.PlanetMobileApplication;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.InjectableFragment;
import com.landavia.planetmobile.android.blik.BlikManager;
import com.landavia.planetmobile.android.database.MessageDao;
import com.landavia.planetmobile.android.messages.MessageManager;

public class BottomNavigationFragment extends InjectableFragment {

    MessageManager messagesSource;
    BlikManager blikState;

    @BindView(R.id.navigation)
    BottomNavigationView bottomNavigationView;

    private MessageDao notificationCounter;
    TextView notificationBadge;

    private void selectCurrentItem(Activity activity) {
        NavigationItem navItem = NavigationItem.forClass(activity.getClass());

        if (navItem != null) {
            bottomNavigationView.getMenu().getItem(navItem.getOrder())
                .setChecked(true)
                .setEnabled(false)
            ;
        }
    }

    private void updateBadge(Integer num) {
        if (num > 0) {
            notificationBadge.setText(String.valueOf(num));
            notificationBadge.setVisibility(View.VISIBLE);
        } else {
            notificationBadge.setVisibility(View.GONE);
        }
    }

    private boolean navigateToItem(Activity activity, MenuItem menuItem) {
        NavigationItem navItem = NavigationItem.forId(menuItem.getItemId());
        Intent intent = new Intent(activity.getApplicationContext(), navItem.getActivityClass());

        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        startActivity(intent);

        return false;
    }

    private void observeNotifications() {
        notificationCounter.getNotificationCount().observe(getViewLifecycleOwner(), this::updateBadge);
    }

    private void setupNavigation(Activity activity) {
        selectCurrentItem(activity);
        bottomNavigationView.setOnNavigationItemSelectedListener(item -> navigateToItem(activity, item));
    }

    public void hideNavigation() {
        bottomNavigationView.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        setupNavigation(getActivity());
    }

    public void showNavigation() {
        bottomNavigationView.setVisibility(View.VISIBLE);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);

        PlanetMobileApplication application = (PlanetMobileApplication) getActivity().getApplicationContext();
        notificationCounter = application.getAppComponent().getMessageDao();

        if (blikState.getAccounts() == null)
            bottomNavigationView.getMenu().removeItem(NavigationItem.BLIK.getId());

        BottomNavigationMenuView menuView = (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);

        // menu items at positions 3 and 4
        BottomNavigationItemView nav3 = (BottomNavigationItemView) menuView.getChildAt(3);
        BottomNavigationItemView nav4 = (BottomNavigationItemView) menuView.getChildAt(4);

        View badge = LayoutInflater.from(getContext())
            .inflate(R.layout.notification_badge, menuView, false)
        ;

        nav3.addView(badge);

        // show the icon in its own colors, without tint
        if (nav4 != null)
            nav4.setIconTintList(null);

        notificationBadge = badge.findViewById(R.id.notifications_badge);
        observeNotifications();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottom_navigation_fragment, container, false);
    }
}
