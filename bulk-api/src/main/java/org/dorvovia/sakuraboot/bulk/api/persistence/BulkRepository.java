package org.dorvovia.sakuraboot.bulk.api.persistence;

import java.io.Serializable;
import java.util.List;

import org.dorvovia.sakuraboot.DataPresentation;

/**
 * <p>
 * Repository to implement bulk operation on {@link DataPresentation}.  Perform bulk insert and update operation.
 * </p>
 *
 */
public interface BulkRepository<E extends DataPresentation<I>, I extends Comparable<? super I> & Serializable> {


    /**
     * <p>
     * Perform bulk insert.
     * </p>
     *
     * @param entities : the entities to insert
     * @return inserted entities
     */
    List<E> bulkInsert(Iterable<E> entities);

    /**
     * <p>
     * Perform bulk update.
     * </p>
     *
     * @param entities : the entities to update
     * @return updated entities
     */
    List<E> bulkUpdate(Iterable<E> entities);

    /**
     * <p>
     * Clear context after flush.  Defaults to true.
     * </p>
     *
     * @return true if the context should be cleared after flush, otherwise false
     */
    default boolean clearContextAfterFlush() {
        // Implementations inherit true unless they override this. Returning false asks callers to
        // keep the persistence context after a flush rather than clear it.
        return true;
    }

}
