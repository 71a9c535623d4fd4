/*
 * Resolves data-binding classes for three layouts by checking the tag on each inflated root view.
 * layoutIds turns a layout resource id into a local code from 1 to 3, which drives the switch in
 * getDataBinder. getLayoutId goes the other way, from tag to resource id. Mappers for other
 * modules come from collectDependencies.
 */
package com.landavia.planetmobile.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landavia.planetmobile.android.databinding.CardFragmentBindingImpl;
import com.landavia.planetmobile.android.databinding.TransactionDetailBindingImpl;
import com.landavia.planetmobile.android.databinding.TransactionItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for an absent key, which is why callers treat 0 or less as "not
     * one of these layouts".
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(3);

    static {
        layoutIds.put(R.layout.blik_financial_operation_item, 1);
        layoutIds.put(R.layout.cards, 2);
        layoutIds.put(R.layout.financial_operaion_item, 3);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        // Lists the base-adapters mapper as a dependency, so layouts it knows can be resolved
        // through it as well.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int layoutType = layoutIds.get(layoutId);
        if (layoutType <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The tag must equal the layout's root tag exactly. For example, R.layout.cards maps to 2,
        // and the tag "layout/cards_0" gives a CardFragmentBindingImpl; any other tag throws
        // IllegalArgumentException naming the tag received.
        switch (layoutType) {
            case 1:
                // blik_financial_operation_item binds with TransactionItemBindingImpl and
                // financial_operaion_item with TransactionDetailBindingImpl, so the class names do
                // not follow the layout names.
                if ("layout/blik_financial_operation_item_0".equals(tag)) {
                    return new TransactionItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for blik_financial_operation_item is invalid. Received: " + tag);
            case 2:
                if ("layout/cards_0".equals(tag)) {
                    return new CardFragmentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for cards is invalid. Received: " + tag);
            case 3:
                if ("layout/financial_operaion_item_0".equals(tag)) {
                    return new TransactionDetailBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for financial_operaion_item is invalid. Received: " + tag);
            default:
                return null;
        }
    }

    @Override
    public int getLayoutId(String tag) {
        // The root tag "layout/<name>_0" names the layout; any other tag is none of ours.
        switch (tag == null ? "" : tag) {
            case "layout/blik_financial_operation_item_0":
                return R.layout.blik_financial_operation_item;
            case "layout/cards_0":
                return R.layout.cards;
            case "layout/financial_operaion_item_0":
                return R.layout.financial_operaion_item;
            default:
                return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        // 0 is the "all properties" id; both row bindings take their item as variable 1.
        switch (id) {
            case 0:
                return "_all";
            case 1:
                return "transactionDetail";
            // Any id other than 0 and 1 gives null.
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Null or empty arrays, unknown layouts and a first view that carries a tag all give null.
        // Only a known layout whose first view has no tag throws.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
