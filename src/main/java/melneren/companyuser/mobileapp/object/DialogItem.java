/*
 * Base item that carries only a display name; NationCode extends it.
 */
package melneren.companyuser.mobileapp.object;

public class DialogItem {
    public String name;
}
