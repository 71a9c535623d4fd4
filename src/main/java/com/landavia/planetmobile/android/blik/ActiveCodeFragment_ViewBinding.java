package com.landavia.planetmobile.android.blik;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.c.b_2;
import butterknife.c.d_2;

import com.landavia.planetmobile.android.R;

/**
 * Binds the views of ActiveCodeFragment and routes clicks on the regenerate button to
 * regenerateCode.
 */
public class ActiveCodeFragment_ViewBinding implements Unbinder {
    private ActiveCodeFragment target;

    /**
     * Kept so that a() can remove the click listener from the same view.
     */
    private View regenerateCodeView;

    public ActiveCodeFragment_ViewBinding(ActiveCodeFragment target, View source) {
        this.target = target;

        View view;
        view = d_2.c(source, R.id.regenerate_code_btn, "field 'regenerateCodeBtn' and method 'regenerateCode'");
        target.regenerateCodeBtn = d_2.b(view, R.id.regenerate_code_btn, "field 'regenerateCodeBtn'", ImageButton.class);
        regenerateCodeView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View p0) {
                target.regenerateCode();
            }
        });
        target.codeCountdownProgressBar = d_2.d(source, R.id.pb_code_countdown, "field 'codeCountdownProgressBar'", ProgressBar.class);
        target.counter = d_2.d(source, R.id.tv_counter, "field 'counter'", TextView.class);
        target.codeTextView = d_2.d(source, R.id.tv_code, "field 'codeTextView'", TextView.class);
    }

    @Override
    public void a() {
        ActiveCodeFragment target = this.target;
        // Unbinding is allowed once; a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.regenerateCodeBtn = null;
        target.codeCountdownProgressBar = null;
        target.counter = null;
        target.codeTextView = null;

        // Detaching the listener stops later clicks from calling into the fragment after
        // unbinding.
        regenerateCodeView.setOnClickListener(null);
        regenerateCodeView = null;
    }
}
