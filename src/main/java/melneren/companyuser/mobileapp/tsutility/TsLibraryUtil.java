/*
 * Holds one Gson instance, built once when the class loads, and exposes it through fromJsonSafety
 * so all parsing shares the same settings. These are lenient booleans for primitive and boxed
 * fields alike, converters for the two Driver enums, and dates read in the pattern set below.
 */
package melneren.companyuser.mobileapp.tsutility;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import melneren.companyuser.mobileapp.object.Driver;

public class TsLibraryUtil
{
    private static final String TAG = "TsLibraryUtil";
    private static Gson gson;

    static
    {
        gson = new GsonBuilder()
                .setPrettyPrinting()
                .registerTypeAdapter(boolean.class, new BooleanTypeAdapter())
                .registerTypeAdapter(Boolean.class, new BooleanTypeAdapter())
                .registerTypeAdapter(Driver.State.class, new Driver.State.Converter())
                .registerTypeAdapter(Driver.ContractState.class, new Driver.ContractState.Converter())
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                .create();
    }

    public static <T> T fromJsonSafety(String _json, Class<T> _classOfT)
    {
        return gson.fromJson(_json, _classOfT);
    }

    public static <T> T fromJsonSafety(JsonObject _json, Class<T> _classOfT)
    {
        // Serializes the object back to text and parses that, so it gives the same result as the
        // String overload.
        return gson.fromJson(_json.toString(), _classOfT);
    }
}
