/*
 * Runs a swipeable tutorial of pageLayouts pages before MainActivity. The inner adapter inflates
 * one layout per page, and the page listener redraws the row of dots on each page change. Next
 * advances one page or, past the last one, opens MainActivity; Skip, or confirming the dialog that
 * Back shows on the first page, opens it too.
 */
package com.landavia.planetmobile.android.tutorial;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.InjectableFragmentActivity;
import com.landavia.planetmobile.android.activity.MainActivity;
import com.landavia.planetmobile.android.ui.dialog.Dialogs;

public class TutorialActivity extends InjectableFragmentActivity {

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.ll_dots)
    LinearLayout dotsLayout;

    /**
     * Layout resource for each tutorial page; its length is the page count used by the adapter,
     * the dots and the end-of-tutorial check.
     */
    protected int[] pageLayouts;

    /**
     * Only onPageSelected reacts, redrawing the dots for the page number it receives.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            showDots(i);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    @Override
    protected void onAuthenticatedCreate(Bundle savedInstanceState) {
        super.onAuthenticatedCreate(savedInstanceState);
        setContentView(R.layout.tutorial);
        // Must be assigned before showDots and setAdapter, because both read its length.
        pageLayouts = new int[]{
                R.layout.tutorial_part_one,
                R.layout.tutorial_part_two,
                R.layout.tutorial_part_three
        };
        // Draws the first dots here because the listener is added afterwards and reacts only to
        // page changes.
        showDots(0);
        viewPager.setAdapter(new TutorialPagerAdapter());
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Displays dots indicating the current position in the tutorial pager.
     */
    protected void showDots(int page){
        TextView[] dots = new TextView[pageLayouts.length];
        int colorActive = getResources().getColor(R.color.tutorial_pager_dot_light);
        int colorInactive = getResources().getColor(R.color.tutorial_pager_dot_dark);
        // Rebuilds the dots from scratch on each call, so dots from earlier calls do not pile up.
        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(colorInactive);
            dotsLayout.addView(dots[i]);
        }
        // Every dot starts inactive and only the one at page is recoloured, so page must be an
        // index below pageLayouts.length.
        if (dots.length > 0)
            dots[page].setTextColor(colorActive);
    }

    /**
     * Returns the current page index shifted by positionOffset; with an offset of 1 it is the
     * one-based page number.
     */
    protected int getCurrentItemOffset(int positionOffset) {
        return viewPager.getCurrentItem() + positionOffset;
    }

    @OnClick
    void showNextTutorialPage(View view) {
        int current = getCurrentItemOffset(1);
        // With three pages, from index 1 the next index is 2 and the pager moves; from index 2 it
        // is 3, which is not below 3, so the tutorial ends.
        if (current < pageLayouts.length) {
            viewPager.setCurrentItem(current);
        } else {
            openMainActivity();
        }
    }

    @OnClick
    void skipTutorial(View view) {
        openMainActivity();
    }

    protected void openMainActivity() {
        Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(mainIntent);
        // Finishing removes the tutorial from the back stack, so Back in MainActivity does not
        // return here.
        this.finish();
    }

    @Override
    public void onBackPressed() {
        int current = getCurrentItemOffset(1);
        // current is the index plus 1, so current - 2 is the previous page: from index 2 Back goes
        // to index 1, while at index 0 current is 1 and the skip dialog appears instead.
        if (current > 1) {
            viewPager.setCurrentItem(current - 2);
        }
        else {
            Dialogs.confirmBuilder(this)
                    .setTitle(R.string.popup_header_info)
                    .setMessage(R.string.tutorial_skip_confirm_message)
                    .setPositiveButton(R.string.tutorial_button_skip, this::onSkipConfirmed)
                    .setCancelButton(R.string.popup_button_cancel)
                    .show();
        }
    }

    private void onSkipConfirmed(View view) {
        openMainActivity();
    }

    /**
     * Adapter responsible for displaying tutorial pages inside view pager.
     */
    public class TutorialPagerAdapter extends PagerAdapter {

        LayoutInflater inflater;

        @Override
        public int getCount() {
            return pageLayouts.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // attachToRoot is false and the view is added by hand, so it is added once; the view
            // itself is returned as the page key.
            View view = inflater.inflate(pageLayouts[position], container, false);
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // A page matches its key by equality because instantiateItem returns the page view
            // itself as the key.
            return view.equals(object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }

    }

}
