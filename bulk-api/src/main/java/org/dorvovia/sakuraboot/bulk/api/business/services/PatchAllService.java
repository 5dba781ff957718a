/*
 * Applies partial updates to stored entities in one transaction: each incoming item is matched to
 * its entity by id, its non-null properties are copied onto that entity, and all matched entities
 * go to bulkUpdate together.
 */
package org.dorvovia.sakuraboot.bulk.api.business.services;

import java.io.Serializable;
import java.util.*;

import org.dorvovia.sakuraboot.DataPresentation;
import org.dorvovia.sakuraboot.bulk.api.persistence.BulkRepository;
import org.dorvovia.sakuraboot.exceptions.NotFoundException;
import org.springframework.beans.*;
import org.springframework.data.repository.CrudRepository;
import org.springframework.transaction.annotation.Transactional;

/** Merge patch of many entities; the repository is a CrudRepository too. */
public interface PatchAllService<E extends DataPresentation<I>, I extends Comparable<? super I> & Serializable> {

    BulkRepository<E, I> getRepository();

    @Transactional
    default List<E> patchAll(final Collection<DataPresentation<I>> datas) {
        final List<E> entities = new ArrayList<>();
        for (final DataPresentation<I> data : datas) {
            // An unknown id throws before bulkUpdate runs, and as an unchecked exception it rolls
            // back the whole call, so earlier items are not stored either.
            final E entity = ((CrudRepository<E, I>) getRepository()).findById(data.getId())
                    .orElseThrow(() -> new NotFoundException("No entity with id " + data.getId()));
            final BeanWrapper source = new BeanWrapperImpl(data);
            final BeanWrapper target = new BeanWrapperImpl(entity);
            for (final var property : source.getPropertyDescriptors()) {
                final Object value = source.getPropertyValue(property.getName());
                // Null values are skipped so omitted fields keep their stored value, and the
                // read-only class property fails the writability check.
                if (value != null && target.isWritableProperty(property.getName())) {
                    target.setPropertyValue(property.getName(), value);
                }
            }
            entities.add(entity);
        }
        return getRepository().bulkUpdate(entities);
    }
}
