/*
 * Looks up CarouselFragment's carousel and page indicator in a root view, failing if either id is
 * missing. unbind nulls both and may run only once. No click listeners are bound here.
 */
package com.landavia.planetmobile.android.blik;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gtomato.android.ui.widget.CarouselView;
import com.landavia.planetmobile.android.R;
import com.viewpagerindicator.CirclePageIndicator;

public class CarouselFragment_ViewBinding implements Unbinder {
	private CarouselFragment target;

	public CarouselFragment_ViewBinding(CarouselFragment target, View source) {
		this.target = target;

		target.pager = Utils.findRequiredViewAsType(source, R.id.carousel_pager, "field 'pager'", CirclePageIndicator.class);
		target.carousel = Utils.findRequiredViewAsType(source, R.id.carousel, "field 'carousel'", CarouselView.class);
	}

	@Override
	public void unbind() {
		CarouselFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// A second unbind throws because target is cleared here.
		this.target = null;

		target.pager = null;
		target.carousel = null;
	}
}
