/*
 * An empty class whose only role is to carry the data binding library's BindingBuildInfo
 * annotation.
 */
package melneren.companyuser.mobileapp;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
