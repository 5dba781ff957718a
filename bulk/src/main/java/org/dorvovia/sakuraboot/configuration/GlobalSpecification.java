/*
 * Bean listing the four JPA association annotations; RelationshipUtils treats any field carrying
 * one of them as a relationship field.
 */
package org.dorvovia.sakuraboot.configuration;

import java.lang.annotation.Annotation;
import java.util.List;

import jakarta.persistence.*;
import org.springframework.stereotype.Component;

@Component
public class GlobalSpecification {

    public List<Class<? extends Annotation>> getRelationshipAnnotations() {
        return List.of(OneToOne.class, OneToMany.class, ManyToOne.class, ManyToMany.class);
    }
}
