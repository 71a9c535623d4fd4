/*
 * Fills and clears ActiveCodeFragment's view fields and its single click handler. The constructor
 * binds the regenerate button as both a field and a click target, then the bar and two text views.
 * unbind nulls the fields, removes the listener and may run only once.
 */
package com.landavia.planetmobile.android.blik;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.R;

public class ActiveCodeFragment_ViewBinding implements Unbinder {
    private ActiveCodeFragment target;

    /**
     * Kept so that unbind() can remove the click listener from the same view.
     */
    private View regenerateCodeView;

    public ActiveCodeFragment_ViewBinding(ActiveCodeFragment target, View source) {
        this.target = target;

        View view;
        // The view is fetched once and cast separately, because the same instance serves as both
        // the field and the click source.
        view = Utils.findRequiredView(source, R.id.regenerate_code_btn, "field 'regenerateCodeBtn' and method 'regenerateCode'");
        target.regenerateCodeBtn = Utils.castView(view, R.id.regenerate_code_btn, "field 'regenerateCodeBtn'", ImageButton.class);
        regenerateCodeView = view;
        // The debouncing listener drops rapid repeat clicks before calling regenerateCode.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.regenerateCode();
            }
        });
        target.codeCountdownProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_code_countdown, "field 'codeCountdownProgressBar'", ProgressBar.class);
        target.counter = Utils.findRequiredViewAsType(source, R.id.tv_counter, "field 'counter'", TextView.class);
        target.codeTextView = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'codeTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        ActiveCodeFragment target = this.target;
        // A second unbind throws rather than repeating the clean-up.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.regenerateCodeBtn = null;
        target.codeCountdownProgressBar = null;
        target.counter = null;
        target.codeTextView = null;

        // Removing the listener stops later clicks from reaching a fragment that is no longer
        // bound.
        regenerateCodeView.setOnClickListener(null);
        regenerateCodeView = null;
    }
}
