package org.dorvovia.sakuraboot.bulk.aop;

import java.io.Serializable;
import java.util.Collection;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.dorvovia.sakuraboot.DataPresentation;
import org.dorvovia.sakuraboot.aop.AspectUtil;
import org.dorvovia.sakuraboot.basic.api.relationship.annotations.SaveWithRelationship;
import org.dorvovia.sakuraboot.bulk.api.business.services.SaveAllService;
import org.dorvovia.sakuraboot.configuration.GlobalSpecification;
import org.dorvovia.sakuraboot.exceptions.BadRequestException;
import org.dorvovia.sakuraboot.util.RelationshipUtils;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;

/**
 * Aspect that rejects saving entities whose relationships already have an ID.
 *
 * @param <D> - The type of the data presentation
 * @param <I> - The type of the id of the data presentation
 */
@Aspect
@Component
@Order(50)
@Slf4j
@RequiredArgsConstructor
public final class SaveAllRelationshipAspect<D extends DataPresentation<I>, I extends Comparable<? super I> & Serializable>
                implements
                AspectUtil {

    /**
     * Appended to the pointcut so the advice only runs on targets annotated with Relationshipable.
     */
    private static final String TYPE_ANNOTATION_POINTCUT = " && @target(org.dorvovia.sakuraboot.basic.api.relationship.annotations.Relationshipable)";
    /**
     * GlobalSpecification Access.
     */
    private final GlobalSpecification globalSpecification;

    /**
     * Checks, before saving, that no relationship of the entities already has an ID.
     *
     * @param arg Function argument
     * @return Function result
     * @throws BadRequestException When a relationship of an entity already has an ID before save.
     */
    @Around("execution(* *(..)) && args(arg, ..) && target(target) && @annotation(annotation)"
                    + TYPE_ANNOTATION_POINTCUT)
    public Object saveAllWithRelationship(final ProceedingJoinPoint joinPoint,
                    final Collection<D> arg,
                    final SaveAllService<D, I> target,
                    final SaveWithRelationship annotation) throws Throwable {
        this.methodCallLog(log, joinPoint, target, annotation);
        // Every entity is checked before proceeding, so one related object with an ID rejects the
        // whole collection and nothing is saved. An empty collection passes straight through.
        arg.forEach(entity -> RelationshipUtils.doWithRelationFields(entity, (field, object) -> {
            // Relation values that are not a DataPresentation are not checked here.
            if (object instanceof DataPresentation<?> data) {
                if (data.getId() != null) {
                    throw new BadRequestException("Can't save an entity when the relationship already\nhas an ID\n");
                }
            }
        }, this.globalSpecification));
        // Reached only after every entity passed the check.
        final Object result = joinPoint.proceed();
        // Not logged when the save throws, because the exception skips this line.
        this.methodEndLog(log, joinPoint, target, annotation);
        return result;
    }
}
