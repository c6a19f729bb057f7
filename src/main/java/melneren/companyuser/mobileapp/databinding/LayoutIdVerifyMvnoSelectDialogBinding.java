/*
 * Declares the view handles of the layout_id_verify_mvno_select_dialog layout and the ways to
 * obtain a binding for it. The inflate overloads create the views from that layout, and bind
 * attaches to a view that already exists. The short forms pass DataBindingUtil's default component
 * to the long forms, which call ViewDataBinding and cast the result. Three nested
 * LayoutIdVerifyMvnoCheckboxBinding fields stand for the three rows, so row texts are set through
 * those bindings rather than through views held here.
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

public abstract class LayoutIdVerifyMvnoSelectDialogBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.view.View border1;
    @NonNull
    public final android.view.View border2;
    @NonNull
    public final android.widget.Button btnOk;
    @NonNull
    public final LayoutIdVerifyMvnoCheckboxBinding mvnoTypeKTLayout;
    @NonNull
    public final LayoutIdVerifyMvnoCheckboxBinding mvnoTypeLGLayout;
    @NonNull
    public final android.widget.LinearLayout mvnoTypeList;
    @NonNull
    public final LayoutIdVerifyMvnoCheckboxBinding mvnoTypeSKTLayout;
    @NonNull
    public final android.widget.TextView tvwDlgTitle;

    /**
     * Takes views already located by the concrete subclass; the local field count tells the
     * superclass how many fields it observes.
     */
    protected LayoutIdVerifyMvnoSelectDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View border1
        , android.view.View border2
        , android.widget.Button btnOk
        , LayoutIdVerifyMvnoCheckboxBinding mvnoTypeKTLayout
        , LayoutIdVerifyMvnoCheckboxBinding mvnoTypeLGLayout
        , android.widget.LinearLayout mvnoTypeList
        , LayoutIdVerifyMvnoCheckboxBinding mvnoTypeSKTLayout
        , android.widget.TextView tvwDlgTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.border1 = border1;
        this.border2 = border2;
        this.btnOk = btnOk;
        this.mvnoTypeKTLayout = mvnoTypeKTLayout;
        this.mvnoTypeLGLayout = mvnoTypeLGLayout;
        this.mvnoTypeList = mvnoTypeList;
        this.mvnoTypeSKTLayout = mvnoTypeSKTLayout;
        this.tvwDlgTitle = tvwDlgTitle;
    }

    @NonNull
    public static LayoutIdVerifyMvnoSelectDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view inflated elsewhere from the same layout, using the default component.
     */
    public static LayoutIdVerifyMvnoSelectDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutIdVerifyMvnoSelectDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // The cast holds only when the layout id resolves to a binding of this type; the component
        // may be null.
        return (LayoutIdVerifyMvnoSelectDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_id_verify_mvno_select_dialog, root, attachToRoot, component);
    }
    @Deprecated
    public static LayoutIdVerifyMvnoSelectDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutIdVerifyMvnoSelectDialogBinding) ViewDataBinding.bind(component, view, R.layout.layout_id_verify_mvno_select_dialog);
    }

    @NonNull
    public static LayoutIdVerifyMvnoSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutIdVerifyMvnoSelectDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with a null parent and attachToRoot false, so the caller must add the
        // root view to a container itself.
        return (LayoutIdVerifyMvnoSelectDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_id_verify_mvno_select_dialog, null, false, component);
    }
}
