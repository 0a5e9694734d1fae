/*
 * Converts a Gson JSON tree into a Comanda by handing the object to a fresh default Gson.
 */
package net.belmetro.pssyscomanda.LibClass;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class ComandaDeserializer implements JsonDeserializer {
    @Override
    public Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException
    {
        // A JSON array or primitive here makes getAsJsonObject throw IllegalStateException.
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        // The type and context arguments are not used, and adapters registered on the calling Gson
        // do not apply to Comanda's fields.
        return new Gson().fromJson(jsonObject, Comanda.class);
    }
}
