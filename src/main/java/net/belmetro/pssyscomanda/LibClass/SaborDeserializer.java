/*
 * Turns one JSON object into a Sabor by Gson's default field-by-field mapping.
 */
package net.belmetro.pssyscomanda.LibClass;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class SaborDeserializer implements JsonDeserializer {
    @Override
    public Sabor deserialize(JsonElement json, Type typeOfT,
                                            JsonDeserializationContext context) throws JsonParseException {

        // An element that is not a JSON object, such as an array, throws IllegalStateException
        // here.
        JsonObject jsonObject = json.getAsJsonObject();
        // A new default Gson is used instead of context, because context.deserialize for this same
        // type would call back into this method.
        return new Gson().fromJson(jsonObject, Sabor.class);
    }
}
