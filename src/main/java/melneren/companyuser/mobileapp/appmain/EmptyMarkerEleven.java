package melneren.companyuser.mobileapp.appmain;

/** Empty marker. */
public final class EmptyMarkerEleven {}
