/*
 * Method marker; HypermediaAspect wraps each element of the annotated method's returned list.
 */
package org.dorvovia.sakuraboot.hypermedia.api.annotations;

import java.lang.annotation.*;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplyHypermediaOnCollection {
}
