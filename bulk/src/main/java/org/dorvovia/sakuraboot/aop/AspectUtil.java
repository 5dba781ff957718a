/*
 * Shared log lines for aspects, naming the method, the target's simple class name and the
 * annotation's simple name, as in End patchAll on BookController for @Logging; the Call and End
 * lines bracket one invocation.
 */
package org.dorvovia.sakuraboot.aop;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.slf4j.Logger;

public interface AspectUtil {

    default void methodCallLog(final Logger log, final JoinPoint joinPoint, final Object target, final Annotation annotation) {
        log.info("Call {} on {} for @{}", joinPoint.getSignature().getName(), target.getClass().getSimpleName(),
                annotation.annotationType().getSimpleName());
    }

    default void methodEndLog(final Logger log, final JoinPoint joinPoint, final Object target, final Annotation annotation) {
        log.info("End {} on {} for @{}", joinPoint.getSignature().getName(), target.getClass().getSimpleName(),
                annotation.annotationType().getSimpleName());
    }
}
