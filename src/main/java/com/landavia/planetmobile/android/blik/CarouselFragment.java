package com.landavia.planetmobile.android.blik;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.gtomato.android.ui.transformer.LinearViewTransformer;

import app.payment.model.BankAccount;

import com.gtomato.android.ui.widget.CarouselView;
import com.landavia.planetmobile.android.PlanetMobileApplication;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.InjectableFragment;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.List;

/**
 * Carousel of the session's accounts with a circle page indicator. The enrolment screen reads the
 * selected account from it.
 */
public class CarouselFragment extends InjectableFragment {
	private static final String TAG = CarouselFragment.class.getSimpleName();

	public BlikManager blikSessionManager;

	@BindView(R.id.carousel)
	CarouselView carousel;

	@BindView(R.id.carousel_pager)
	CirclePageIndicator pager;

    /**
     * Set to the assigned account on population and updated by the page listener.
     * getSelectedAccount does not read it; it asks the carousel.
     */
    protected BankAccount selectedAccount;

	private LinearViewTransformer createTransformer(){
		LinearViewTransformer transformer = new LinearViewTransformer();
		transformer.setOffsetXPercent(0.6f);
		transformer.setScaleXFactor(0.6f);
		transformer.setScaleYFactor(0.6f);
		transformer.setMinScaleX(0.4f);
		transformer.setMinScaleY(0.4f);
		transformer.setScaleLargestAtCenter(true);

		return transformer;
	}

	private void setCarouselListener(){
		carousel.setOnItemSelectedListener(new CarouselPageListener());
	}

	private void scrollAndAttachListener(int pos){
		setPositionThen(pos, ()->setCarouselListener());
	}

	private void populateCarousel(){
		List<BankAccount> accountList = blikSessionManager.getAccounts();

		if( accountList != null ){
			carousel.setAdapter(new AccountCarouselAdapter(accountList));
			// The argument is true only with more than two accounts.
			carousel.setInfinite( accountList.size() > 2 );

			pager.requestLayout();

			// set assigned position and scroll to it
			selectedAccount = blikSessionManager.getCurrentAccount();
			// indexOf gives -1 when the assigned account is null or not in the list (as in
			// enrolment); the carousel then starts on the first account.
			int pos = Math.max( 0, accountList.indexOf( selectedAccount ) );

			// deferred to the carousel's message queue
			carousel.post(() -> scrollAndAttachListener(pos));
			// The scroll starts at once. The posted call runs later and attaches the page listener
			// only after the position is reached.
			carousel.smoothScrollToPosition(pos);
		}
	}

	/**
	 * Moves the pager to the given position and runs the action once the
	 * carousel has reached that position.
	 */
	private void setPositionThen(int position, final Runnable action){
		// The indicator moves first, before the carousel reaches the position.
		pager.setCurrentItem(position);

		try {
			// When the carousel is already there, the action runs synchronously.
			if( position == carousel.getCurrentAdapterPosition() ){
				action.run();
			} else {
				carousel.setOnScrollListener(new CarouselView.OnScrollListener() {
					@Override
					public void onScrollEnd(CarouselView carouselView) {
						// One-shot callback: it removes itself, then posts the action so it runs
						// after this callback returns.
						carousel.setOnScrollListener(null);
						carousel.post(()->action.run());
					}
				});
				// Clears the item-selected listener that setCarouselListener sets, so no page
				// listener is active during this scroll until the action reattaches it.
				carousel.setOnItemSelectedListener(null);

				carousel.smoothScrollToPosition(position);
			}
		} catch( ArithmeticException e ){
			Log.w(TAG, "Invalid carousel state when setting position", e);
		}
	}

	private void setupCarousel(View view){
		carousel.setTransformer(createTransformer());
		carousel.setEnableFling(false);
		carousel.setExtraVisibleChilds(1);

		pager.setSnap(true);
		pager.setViewPager(new CarouselPagerHost(view.getContext()));

		// deferred to the carousel's message queue
		carousel.post(() -> populateCarousel());
	}

	public BankAccount getSelectedAccount() {
		// The adapter stays null if the account list was null or the app was not in the foreground
		// at setup.
		if( carousel.getAdapter() == null ){
			return null;
		}else{
			return ((AccountCarouselAdapter) carousel.getAdapter()).getItem(carousel.getCurrentAdapterPosition());
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Setup runs only while the application reports foreground. Otherwise the carousel stays
		// empty and getSelectedAccount returns null.
		if( ((PlanetMobileApplication) getActivity().getApplicationContext()).isForeground() ){
			setupCarousel(view);
		}
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate( R.layout.blik_carousel_fragment, container, false );
	}

	/**
	 * Pager without content that drives the page indicator; its page count
	 * follows the carousel adapter.
	 */
	private class CarouselPagerHost extends ViewPager{
		public CarouselPagerHost(Context context) {
			super(context);

			setAdapter(new PagerAdapter() {
				@Override
				public int getCount() {
					return carousel.getAdapter() == null ? 0 : carousel.getAdapter().getItemCount();
				}

				@Override
				public boolean isViewFromObject(View view, Object object) {
					return false;
				}
			});
		}
	}

	/**
	 * Keeps the page indicator and the selected account in line with the
	 * carousel's current item.
	 */
	private class CarouselPageListener implements CarouselView.OnItemSelectedListener {

		@Override
		public void onItemDeselected(CarouselView carouselView, int position, int adapterPosition, RecyclerView.Adapter adapter) {

		}

		@Override
		public void onItemSelected(CarouselView carouselView, int position, int adapterPosition, RecyclerView.Adapter adapter) {
			// Keeps the indicator on the same page as the carousel.
			pager.setCurrentItem(adapterPosition);

            selectedAccount = ((AccountCarouselAdapter) adapter).getItem(adapterPosition);
        }
	}
}
