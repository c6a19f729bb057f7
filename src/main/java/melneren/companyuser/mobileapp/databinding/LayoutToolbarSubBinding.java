/*
 * Declares handles to the views of the layout_toolbar_sub layout: the toolbar, a back-button
 * container with its image, a title and three further text views. Instances come from inflate,
 * which creates the views from that layout, or from bind, which wraps a view already inflated from
 * it. The short forms add DataBindingUtil's default component and call the long forms, which go
 * through ViewDataBinding and cast the result. No binding logic lives here; a concrete subclass
 * fills the fields through the constructor.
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

public abstract class LayoutToolbarSubBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.LinearLayout toolbarBtnBack;
    @NonNull
    public final android.widget.TextView toolbarDriverCall;
    @NonNull
    public final android.widget.TextView toolbarPhotoLimit;
    @NonNull
    public final android.widget.TextView toolbarShopCall;
    @NonNull
    public final android.widget.TextView toolbarTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView viewBtnBack;

    /**
     * Fields are final and set once here from views the subclass has already located; the local
     * field count is passed on to ViewDataBinding.
     */
    protected LayoutToolbarSubBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.LinearLayout toolbarBtnBack
        , android.widget.TextView toolbarDriverCall
        , android.widget.TextView toolbarPhotoLimit
        , android.widget.TextView toolbarShopCall
        , android.widget.TextView toolbarTitle
        , androidx.appcompat.widget.AppCompatImageView viewBtnBack
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.toolbarBtnBack = toolbarBtnBack;
        this.toolbarDriverCall = toolbarDriverCall;
        this.toolbarPhotoLimit = toolbarPhotoLimit;
        this.toolbarShopCall = toolbarShopCall;
        this.toolbarTitle = toolbarTitle;
        this.viewBtnBack = viewBtnBack;
    }

    @NonNull
    public static LayoutToolbarSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutToolbarSubBinding bind(@NonNull View view) {
        // For a toolbar already present in an inflated hierarchy, this attaches a binding to it
        // without inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutToolbarSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // With attachToRoot true the toolbar is added to root as it is inflated.
        return (LayoutToolbarSubBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_toolbar_sub, root, attachToRoot, component);
    }
    @Deprecated
    public static LayoutToolbarSubBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutToolbarSubBinding) ViewDataBinding.bind(component, view, R.layout.layout_toolbar_sub);
    }

    @NonNull
    public static LayoutToolbarSubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutToolbarSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns an unattached root; the caller decides where the toolbar goes.
        return (LayoutToolbarSubBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_toolbar_sub, null, false, component);
    }
}
