/*
 * Runtime-retained marker annotation that may be placed only on types.
 */
package org.dorvovia.sakuraboot.basic.api.relationship.annotations;

import java.lang.annotation.*;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Relationshipable {
}
