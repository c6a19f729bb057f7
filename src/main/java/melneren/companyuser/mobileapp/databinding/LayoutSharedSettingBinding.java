/*
 * Declares handles to the views of a layout_shared_setting item: a root LinearLayout and six text
 * views. The inflate overloads create them from that layout, and bind wraps a view already
 * inflated from it. Each short form supplies DataBindingUtil's default component and defers to a
 * long form, which calls ViewDataBinding and casts the result. Text reaches these views only
 * through callers using the fields, because the concrete binding writes no values itself.
 */
package melneren.companyuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melneren.companyuser.mobileapp.R;

public abstract class LayoutSharedSettingBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout layCompanyUserItem;
    @NonNull
    public final android.widget.TextView tvwItemCompanyName;
    @NonNull
    public final android.widget.TextView tvwItemShareCompanyName;
    @NonNull
    public final android.widget.TextView tvwItemShareDelaySec;
    @NonNull
    public final android.widget.TextView tvwItemShareStateCd;
    @NonNull
    public final android.widget.TextView tvwItemUpdDatetime;
    @NonNull
    public final android.widget.TextView tvwItemUpdPersonName;

    /**
     * Stores views the subclass has located; each parameter ends up in a final field annotated
     * NonNull.
     */
    protected LayoutSharedSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout layCompanyUserItem
        , android.widget.TextView tvwItemCompanyName
        , android.widget.TextView tvwItemShareCompanyName
        , android.widget.TextView tvwItemShareDelaySec
        , android.widget.TextView tvwItemShareStateCd
        , android.widget.TextView tvwItemUpdDatetime
        , android.widget.TextView tvwItemUpdPersonName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layCompanyUserItem = layCompanyUserItem;
        this.tvwItemCompanyName = tvwItemCompanyName;
        this.tvwItemShareCompanyName = tvwItemShareCompanyName;
        this.tvwItemShareDelaySec = tvwItemShareDelaySec;
        this.tvwItemShareStateCd = tvwItemShareStateCd;
        this.tvwItemUpdDatetime = tvwItemUpdDatetime;
        this.tvwItemUpdPersonName = tvwItemUpdPersonName;
    }

    @NonNull
    public static LayoutSharedSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses the default component; the view is expected to come from layout_shared_setting.
     */
    public static LayoutSharedSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutSharedSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // With attachToRoot true the item is added to root; the binding is returned either way.
        return (LayoutSharedSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_shared_setting, root, attachToRoot, component);
    }
    @Deprecated
    public static LayoutSharedSettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutSharedSettingBinding) ViewDataBinding.bind(component, view, R.layout.layout_shared_setting);
    }

    @NonNull
    public static LayoutSharedSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutSharedSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflation: there is no parent and attachToRoot is false, so the caller attaches
        // the root itself.
        return (LayoutSharedSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_shared_setting, null, false, component);
    }
}
