/*
 * Wraps each element of an annotated method's ResponseEntity list in an EntityModel with a self
 * link, keeping the original headers and status code.
 */
package org.dorvovia.sakuraboot.hypermedia.aop;

import static org.springframework.hateoas.server.mvc.WebMvcLinkBuilder.linkTo;

import java.util.List;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.*;
import org.dorvovia.sakuraboot.DataPresentation;
import org.springframework.hateoas.EntityModel;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;

@Aspect
@Component
public class HypermediaAspect {

    @Around("@annotation(org.dorvovia.sakuraboot.hypermedia.api.annotations.ApplyHypermediaOnCollection)")
    public Object applyOnCollection(final ProceedingJoinPoint joinPoint) throws Throwable {
        final ResponseEntity<List<?>> response = (ResponseEntity<List<?>>) joinPoint.proceed();
        // The link base comes from the target class's request mapping, so BookController at /books
        // with element id 2 yields /books/2.
        final var controllerLink = linkTo(joinPoint.getTarget().getClass());
        // Needs a non-null body whose elements are all DataPresentation instances.
        return new ResponseEntity<>(response.getBody().stream().map(element -> EntityModel.of(element,
                controllerLink.slash(((DataPresentation<?>) element).getId()).withSelfRel()))
                .toList(), response.getHeaders(), response.getStatusCode());
    }
}
