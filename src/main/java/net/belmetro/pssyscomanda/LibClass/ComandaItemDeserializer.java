/*
 * Converts a Gson JSON tree into a ComandaItem by handing the object to a fresh default Gson.
 */
package net.belmetro.pssyscomanda.LibClass;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class ComandaItemDeserializer implements JsonDeserializer {
    @Override
    public Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException
    {
        // Passing a JSON array or primitive makes getAsJsonObject throw IllegalStateException.
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        // Adapters on the calling Gson are not used, so keys bind to ComandaItem's field names
        // exactly, and the nested Produto binds by plain reflection.
        return new Gson().fromJson(jsonObject, ComandaItem.class);
    }
}
