/*
 * Holds the application key in a public, static, non-final String field.
 */
package melneren.companyuser.mobileapp;

public class ProjectDefine {
    public static String APP_KEY = "YOUR_APP_KEY";
}
