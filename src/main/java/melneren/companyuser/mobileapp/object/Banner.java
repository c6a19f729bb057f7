/*
 * Gson-mapped banner with an image path, an image name and an event URL, exposed through plain
 * getters and setters.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

public class Banner {
    @SerializedName("imagePath") private String imagePath;
    @SerializedName("imageName") private String imageName;
    /**
     * Gson fills this field only from a JSON key spelled exactly as in the annotation, including
     * its trailing space.
     */
    @SerializedName("eventUrl ") private String eventUrl;

    public String getEventUrl() {
        return eventUrl;
    }

    public String getImageName() throws NullPointerException {
        return imageName;
    }

    public String getImagePath() throws NullPointerException { return imagePath;}

    public void setEventUrl(String eventUrl){
        this.eventUrl = eventUrl;
    }

    public void setImageName(String imageName){
        this.imageName = imageName;
    }

    public void setImagePath(String imagePath){
        this.imagePath = imagePath;
    }
}
