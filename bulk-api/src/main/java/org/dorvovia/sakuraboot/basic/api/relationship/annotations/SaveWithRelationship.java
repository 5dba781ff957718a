/*
 * Runtime-retained marker for methods; SaveAllService.saveAll carries it.
 */
package org.dorvovia.sakuraboot.basic.api.relationship.annotations;

import java.lang.annotation.*;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface SaveWithRelationship {
}
