/*
 * Default bulk save for a service: saveAll hands the whole collection to the repository's
 * bulkInsert and returns that result unchanged, while the runtime-retained @SaveWithRelationship
 * marker stays on the method.
 */
package org.dorvovia.sakuraboot.bulk.api.business.services;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

import org.dorvovia.sakuraboot.DataPresentation;
import org.dorvovia.sakuraboot.basic.api.relationship.annotations.SaveWithRelationship;
import org.dorvovia.sakuraboot.bulk.api.persistence.BulkRepository;

public interface SaveAllService<E extends DataPresentation<I>, I extends Comparable<? super I> & Serializable> {

    BulkRepository<E, I> getRepository();

    @SaveWithRelationship
    default List<E> saveAll(final Collection<E> entities) {
        return getRepository().bulkInsert(entities);
    }
}
