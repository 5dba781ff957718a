/*
 * Method marker; LoggingAspect logs the start and end of each annotated call.
 */
package org.dorvovia.sakuraboot.log.api.annotations;

import java.lang.annotation.*;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Logging {
}
