package app.serializer

import app.annotation.SerializedField
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

/**
 * Leaves fields marked with SerializedField out of Gson's output and input.
 */
class SerializerFactory : ExclusionStrategy {
    /**
     * Only the presence of the annotation matters, and fields are skipped in whichever direction
     * this strategy is registered for.
     */
    override fun shouldSkipField(f: FieldAttributes): Boolean =
        f.getAnnotation(SerializedField::class.java) != null

    /**
     * No type is skipped as a whole.
     */
    override fun shouldSkipClass(clazz: Class<*>): Boolean = false
}
