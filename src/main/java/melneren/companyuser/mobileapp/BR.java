/*
 * Fixed integer ids for the bindable property names; InnerBrLookup in DataBinderMapperImpl maps
 * each id from 0 to 8 back to its name.
 */
package melneren.companyuser.mobileapp;

public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int ispTypeName = 2;

  public static final int item = 3;

  public static final int itemImageSrc = 4;

  public static final int itemTitleText = 5;

  public static final int mvnoListText = 6;

  public static final int userItem = 7;

  public static final int vm = 8;
}
