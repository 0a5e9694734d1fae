/*
 * Converts a Gson JSON tree into an Empresa by handing the object to a fresh default Gson.
 */
package net.belmetro.pssyscomanda.LibClass;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class EmpresaDeserializer implements JsonDeserializer {
    @Override
    public Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException
    {
        // A JSON array or primitive makes getAsJsonObject throw IllegalStateException.
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        // Adapters on the calling Gson are ignored here, and keys must equal Empresa's field names
        // exactly.
        return new Gson().fromJson(jsonObject, Empresa.class);
    }
}
