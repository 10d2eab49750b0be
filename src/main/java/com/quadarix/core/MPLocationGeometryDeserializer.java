/*
 * Gson deserializer that picks a concrete geometry class from the JSON object's "type" member and
 * passes the same object back to the context to be read as that class. "Polygon", "MultiPolygon"
 * and "Point" each map to their geometry class; a missing type or any other value returns null.
 * The input must be a JSON object, because getAsJsonObject is called before any check.
 */
package com.quadarix.core;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

class MPLocationGeometryDeserializer implements JsonDeserializer
{
    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException
    {
        MPGeometry geometry = null;
        JsonObject geometryObject = json.getAsJsonObject();

        JsonElement typeToken = geometryObject.get("type");
        if (typeToken != null)
        {
            String type = typeToken.getAsString();
            switch (type)
            {
                case "Polygon":
                    geometry = context.deserialize(geometryObject, MPPolygonGeometry.class);
                    break;
                case "MultiPolygon":
                    geometry = context.deserialize(geometryObject, MPMultiPolygonGeometry.class);
                    break;
                case "Point":
                    geometry = context.deserialize(geometryObject, MPPoint.class);
                    break;
            }
        }

        return geometry;
    }
}
