/*
 * Compound view for a top action bar: a left and a right image button, plus a label and a detail
 * label, all taken from the action_menu layout. The constructor inflates that layout into this
 * view and binds the four fields. Every setter then works on those bound views and returns this,
 * so calls can be chained, e.g. menu.setLabel(id).showLabel().hideRightButton().
 */
package com.landavia.planetmobile.android;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landavia.planetmobile.android.theme.CustomImageButtonNoBackground;

public class ActionMenu extends RelativeLayout {

    @BindView(R.id.button_top_left)
    CustomImageButtonNoBackground buttonLeft;

    @BindView(R.id.button_top_right)
    CustomImageButtonNoBackground buttonRight;

    @BindView(R.id.tv_menu_label)
    TextView tvMenuLabel;


    @BindView(R.id.tv_menu_label_detail)
    TextView tvMenuLabelDetail;

    /**
     * Only the two-argument constructor exists, the one the framework calls when inflating this
     * view from layout XML.
     */
    public ActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // attachToRoot is true, so the layout's views become children of this RelativeLayout.
        // Binding must come after inflation, or the ids would not yet be present to look up.
        LayoutInflater.from(context).inflate(R.layout.action_menu, this, true);
        ButterKnife.bind(this);
    }

    public ActionMenu hideLeftButton() {
          // INVISIBLE keeps the button's space in the layout, unlike GONE. showLeftButton makes it
          // visible again.
          buttonLeft.setVisibility(INVISIBLE);
        return this;
    }

    public ActionMenu hideRightButton() {
        buttonRight.setVisibility(INVISIBLE);
        return this;
    }

    public ActionMenu setLabel(int i) {
        // The int is a string resource id handed to TextView.setText, as it is in setLabelDetail.
        tvMenuLabel.setText(i);
        return this;
    }

    public ActionMenu setLabelDetail(int i) {
        tvMenuLabelDetail.setText(i);
        return this;
    }

    /**
     * Takes a color value, not a resource id, and applies the same color to both labels.
     */
    public ActionMenu setLabelColor(int i) {
        tvMenuLabel.setTextColor(i);
        tvMenuLabelDetail.setTextColor(i);
        return this;
    }

    public ActionMenu setLeftButtonColor(int i) {
        buttonLeft.setColorFilter(i);
        return this;
    }

    public ActionMenu setLeftButtonIcon(Drawable drawable) {
        buttonLeft.setImageDrawable(drawable);
        return this;
    }

    public ActionMenu setLeftButtonClickListener(OnClickListener onClickListener) {
        buttonLeft.setOnClickListener(onClickListener);
        return this;
    }

    public ActionMenu setRightButtonIcon(Drawable drawable) {
        buttonRight.setImageDrawable(drawable);
        return this;
    }

    public ActionMenu setRightButtonClickListener(OnClickListener onClickListener) {
        buttonRight.setOnClickListener(onClickListener);
        return this;
    }

    public ActionMenu showLabel() {
        tvMenuLabel.setVisibility(VISIBLE);
        return this;
    }

    public ActionMenu showLabelDetail() {
        tvMenuLabelDetail.setVisibility(VISIBLE);
        return this;
    }

    public ActionMenu showLeftButton() {
        buttonLeft.setVisibility(VISIBLE);
        return this;
    }

    public ActionMenu showRightButton() {
        buttonRight.setVisibility(VISIBLE);
        return this;
    }

}
