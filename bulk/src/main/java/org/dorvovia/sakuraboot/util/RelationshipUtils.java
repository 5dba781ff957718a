/*
 * Hands a callback every non-null value held in an object's relationship fields, as
 * GlobalSpecification defines them, including fields declared in superclasses.
 */
package org.dorvovia.sakuraboot.util;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.function.BiConsumer;

import org.dorvovia.sakuraboot.configuration.GlobalSpecification;
import org.springframework.util.ReflectionUtils;

public final class RelationshipUtils {

    private RelationshipUtils() {
    }

    public static void doWithRelationFields(final Object entity, final BiConsumer<Field, Object> callback,
            final GlobalSpecification specification) {
        ReflectionUtils.doWithFields(entity.getClass(), field -> {
            ReflectionUtils.makeAccessible(field);
            final Object value = field.get(entity);
            // Collections are unrolled so the callback sees each element with the same field; an
            // empty collection or a null field yields no call.
            if (value instanceof Collection<?> collection) {
                collection.forEach(element -> callback.accept(field, element));
            } else if (value != null) {
                callback.accept(field, value);
            }
        }, field -> specification.getRelationshipAnnotations().stream().anyMatch(field::isAnnotationPresent));
    }
}
