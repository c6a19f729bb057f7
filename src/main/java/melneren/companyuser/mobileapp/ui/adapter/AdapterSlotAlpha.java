package melneren.companyuser.mobileapp.ui.adapter;

// Empty placeholder class.
public final class AdapterSlotAlpha {
}
