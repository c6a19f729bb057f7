/*
 * Holds error response fields; the constructor fills only title, from the throwable's message.
 */
package melneren.companyuser.mobileapp.object;

public class APIError {
    public String detail;
    public int status;
    public String title;
    public String type;
    public String instance;

    public APIError(Throwable error) {
        this.title = error.getMessage();
    }
}
