/*
 * Gives typed access to the R.layout.activity_photo view tree, which exposes one
 * FragmentContainerView as navHost, and provides static factories to inflate or bind it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with the photo layout id. Both bind
 * overloads end in ViewDataBinding.bind. The overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so a subclass such as
 * ActivityPhotoBindingImpl supplies the constructor arguments and the rebind logic.
 */
package melneren.companyuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import melneren.companyuser.mobileapp.R;

public abstract class ActivityPhotoBinding extends ViewDataBinding {

    /**
     * Container for fragments, taken from the layout during construction; it is final, so the
     * reference cannot change after the constructor.
     */
    @NonNull
    public final FragmentContainerView navHost;

    /**
     * _localFieldCount is passed straight to ViewDataBinding; ActivityPhotoBindingImpl passes 0,
     * so no observable fields are tracked for this layout.
     */
    protected ActivityPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView navHost) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navHost = navHost;
    }

    @NonNull
    public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent by routing through the component overload, which uses a null
        // root and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the returned view is not added to any parent,
        // and no parent layout params are applied.
        return (ActivityPhotoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_photo, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot, @Nullable Object component) {
        // The cast assumes that the binding created for R.layout.activity_photo is an
        // ActivityPhotoBinding.
        return (ActivityPhotoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_photo, root, attachToRoot, component);
    }
    public static ActivityPhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPhotoBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated; the layout id tells ViewDataBinding which binding
        // to create for it.
        return (ActivityPhotoBinding)ViewDataBinding.bind(component, view, R.layout.activity_photo);
    }
}
