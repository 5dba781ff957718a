/*
 * JPA implementation of bulk insert and update: both run each entity through one operation,
 * persist or merge, collect the results, and flush in batches whose size comes from the Hibernate
 * JDBC batch size property.
 */
package org.dorvovia.sakuraboot.bulk.api.persistence.impl;

import java.io.Serializable;
import java.util.*;
import java.util.function.UnaryOperator;

import jakarta.persistence.*;
import org.dorvovia.sakuraboot.DataPresentation;
import org.dorvovia.sakuraboot.bulk.api.persistence.BulkRepository;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.transaction.annotation.Transactional;

@Transactional
public class BulkRepositoryImpl<E extends DataPresentation<I>, I extends Comparable<? super I> & Serializable>
                implements BulkRepository<E, I> {

    @PersistenceContext
    private EntityManager entityManager;

    @Value("${spring.jpa.properties.hibernate.jdbc.batch_size}")
    private int batchSize;

    @Override
    public List<E> bulkInsert(final Iterable<E> entities) {
        return this.bulk(entities, entity -> {
            this.entityManager.persist(entity);
            return entity;
        });
    }

    @Override
    public List<E> bulkUpdate(final Iterable<E> entities) {
        // merge can return a different managed instance than the one passed in, and the result
        // list holds that returned instance.
        return this.bulk(entities, this.entityManager::merge);
    }

    private List<E> bulk(final Iterable<E> entities, final UnaryOperator<E> operation) {
        final List<E> result = new ArrayList<>();
        for (final E entity : entities) {
            result.add(operation.apply(entity));
            // batchSize must be positive, since zero makes this modulo throw; with 50 and 120
            // entities, flushes happen after 50 and 100, and the last 20 go out in the final flush
            // below, which also runs once for an empty input.
            if (result.size() % this.batchSize == 0) {
                this.flush();
            }
        }
        this.flush();
        return result;
    }

    private void flush() {
        this.entityManager.flush();
        if (this.clearContextAfterFlush()) {
            this.entityManager.clear();
        }
    }
}
