/*
 * Constructing the binding looks up the two button ids in the fragment's view and routes each
 * click to a package-private method, so the method names must stay in step with these calls.
 */
package com.landavia.planetmobile.android.recovery;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.R;

/**
 * Connects both route buttons to the fragment's click methods. unbind() detaches them.
 */
public class MethodSelectionFragment_ViewBinding implements Unbinder {
    private MethodSelectionFragment target;
    private View goToCodeButton;
    private View goToContactButton;

    public MethodSelectionFragment_ViewBinding(final MethodSelectionFragment target, View source) {
        this.target = target;

        // If button_code_recovery is absent from the layout, findRequiredView throws and names
        // goToCodeFragment in the message.
        View view = Utils.findRequiredView(source, R.id.button_code_recovery, "method 'goToCodeFragment'");
        goToCodeButton = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goToCodeFragment();
            }
        });

        view = Utils.findRequiredView(source, R.id.button_center_recovery, "method 'goToContactCenterFragment'");
        goToContactButton = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goToContactCenterFragment();
            }
        });
    }

    @Override
    public void unbind() {
        // target doubles as the bound flag, where null means unbind already ran.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        // Listeners are removed so the views no longer reference the fragment after unbinding.
        goToCodeButton.setOnClickListener(null);
        goToCodeButton = null;
        goToContactButton.setOnClickListener(null);
        goToContactButton = null;
    }
}
