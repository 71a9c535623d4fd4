/*
 * Wires a ContactFragment to its inflated view in the constructor and undoes that wiring in
 * unbind, which may run only once.
 */
package com.landavia.planetmobile.android.recovery;

import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavia.planetmobile.android.R;

/**
 * Hooks the two buttons to ContactFragment's click methods and loads its step strings. unbind()
 * releases all of it.
 */
public class ContactFragment_ViewBinding implements Unbinder {
    private ContactFragment target;
    private View goToCodeButton;
    private View callButton;

    public ContactFragment_ViewBinding(final ContactFragment target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing from the layout, and the description string
        // names the method in that error.
        View view = Utils.findRequiredView(source, R.id.button_next_step_two, "method 'goToCodeFragment'");
        goToCodeButton = view;

        // DebouncingOnClickListener filters rapid repeat clicks, so a double tap replaces the
        // fragment only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goToCodeFragment();
            }
        });

        view = Utils.findRequiredView(source, R.id.button_call, "method 'call'");
        callButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.call();
            }
        });

        // Strings are read from the view's context at bind time, so the fields hold the text for
        // the configuration current when the view was created.
        Resources res = source.getContext().getResources();
        target.step2Message = res.getString(R.string.recovery_step_2_code_message_contact_center);
        target.stepLegend = res.getString(R.string.recovery_step_2_of_3);
    }

    @Override
    public void unbind() {
        // A second unbind fails fast instead of clearing the listeners twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target = null;
        goToCodeButton.setOnClickListener(null);
        goToCodeButton = null;
        callButton.setOnClickListener(null);
        callButton = null;
    }
}
