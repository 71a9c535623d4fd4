/*
 * FrameLayout that shows one BLIK limit as label, amount and currency text, with initial values
 * from the blikLimitLabel, blikLimitAmount and blikLimitCurrency XML attributes. The constructor
 * reads the attributes, inflates blik_limit into itself and binds the three TextViews.
 * LimitsActivity later overwrites the amount and currency with loaded values.
 */
package com.landavia.planetmobile.android.settings.blik.limits;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.StyleableAttributes;

public class BlikLimit extends FrameLayout {

    private final TypedArray styledAttributes;

    @BindView(R.id.tv_limit_label)
    TextView limitLabel;

    @BindView(R.id.tv_limit_amount)
    TextView limitAmount;

    @BindView(R.id.tv_limit_currency)
    TextView limitCurrency;

    public BlikLimit(Context context, AttributeSet attrs) {
        super(context, attrs);

        styledAttributes = context.obtainStyledAttributes(attrs, StyleableAttributes.BlikLimit);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.blik_limit, this, true);
        ButterKnife.bind(this);

        limitLabel.setText(styledAttributes.getString(R.styleable.BlikLimit_blikLimitLabel));
        limitAmount.setText(styledAttributes.getString(R.styleable.BlikLimit_blikLimitAmount));
        limitCurrency.setText(styledAttributes.getString(R.styleable.BlikLimit_blikLimitCurrency));
        // The TypedArray must not be read after recycle, so initView can run only once per
        // instance.
        styledAttributes.recycle();
    }
}
