package melneren.companyuser.mobileapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "herodv.melneren.companyuser.mobileapp";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "herodv";

  public static final int VERSION_CODE = 136;

  public static final String VERSION_NAME = "1.83.0";

  public static final String API_SERVER_URL =
      "https://api.dispatch.example/";
  public static final String BANNER_URL =
      "https://down.dispatch.example/down/";
  public static final String BIZ_DOCUMENT_URL =
      "https://api.dispatch.example/legacy/bizcompany/download";
  public static final String HTTP_DELIVERY_URL =
      "https://delivery.dispatch.example";
  public static final String HTTP_SERVER_URL1 =
      "https://app.dispatch.example/";
  public static final String HTTP_SERVER_URL2 =
      "http://app.courier.example/";
  public static final String THIRDPARTY_API_URL =
      "https://thirdparty-api.dispatch.example/";
}
