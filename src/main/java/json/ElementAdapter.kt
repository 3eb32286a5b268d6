package json

import app.model2.ElementItem
import app.serializer.SerializerFactory
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Gson adapter for the element classes: an element is read and written as its own class, without
 * the runtime-only fields marked SerializedField (ids, titles, observers).
 */
class ElementAdapter : JsonSerializer<ElementItem>, JsonDeserializer<ElementItem> {
    /**
     * This separate Gson does not have this adapter registered, so serializing an element here
     * never calls back into it.
     */
    private val gson = SerializerFactory().let {
        GsonBuilder()
            .addSerializationExclusionStrategy(it)
            .addDeserializationExclusionStrategy(it)
            .create()
    }

    /**
     * Uses the runtime class, so the fields of the element's own subclass are written.
     */
    override fun serialize(src: ElementItem, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        gson.toJsonTree(src, src.javaClass)

    /**
     * The JSON holds no class name, so typeOfT decides the class that is built.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ElementItem =
        gson.fromJson(json, typeOfT)
}
