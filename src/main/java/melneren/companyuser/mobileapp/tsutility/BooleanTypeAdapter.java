/*
 * Gson deserializer that reads booleans leniently: JSON true and false as they are, the strings
 * "true" and "false" in any case, any other string as false, and numbers as true when nonzero.
 */
package melneren.companyuser.mobileapp.tsutility;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

public class BooleanTypeAdapter implements JsonDeserializer<Boolean>
{
    @Override
    public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException
    {
        JsonPrimitive prim = (JsonPrimitive) json;
        if (prim.isBoolean())
        {
            return json.getAsBoolean();
        }
        else if (prim.isString())
        {
            String value = json.getAsString();

            if (value.equalsIgnoreCase("true"))
                return true;
            else if (value.equalsIgnoreCase("false"))
                return false;

            return false;
        }

        else if(json.isJsonNull())
        {
            return false;
        }

        // Reached for numbers: 2 gives true and 0 gives false.
        return json.getAsInt() != 0;
    }
};
