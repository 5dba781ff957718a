/*
 * Around advice for methods annotated with @Logging: it logs the call, proceeds, then logs the end
 * through AspectUtil and returns the result unchanged.
 */
package org.dorvovia.sakuraboot.log.aop;

import lombok.extern.slf4j.Slf4j;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.*;
import org.dorvovia.sakuraboot.aop.AspectUtil;
import org.dorvovia.sakuraboot.log.api.annotations.Logging;
import org.springframework.stereotype.Component;

@Aspect
@Component
@Slf4j
public class LoggingAspect implements AspectUtil {

    @Around("@annotation(annotation)")
    public Object log(final ProceedingJoinPoint joinPoint, final Logging annotation) throws Throwable {
        this.methodCallLog(log, joinPoint, joinPoint.getTarget(), annotation);
        final Object result = joinPoint.proceed();
        // Skipped when proceed throws, so a missing End line marks a failed call.
        this.methodEndLog(log, joinPoint, joinPoint.getTarget(), annotation);
        return result;
    }
}
