/*
 * Bulk repository variant that overrides clearContextAfterFlush to answer false; the example's
 * AuthorRepository uses it.
 */
package org.dorvovia.sakuraboot.bulk.api.persistence;

import java.io.Serializable;

import org.dorvovia.sakuraboot.DataPresentation;

public interface BulkRepositoryKeepContext<E extends DataPresentation<I>, I extends Comparable<? super I> & Serializable>
        extends BulkRepository<E, I> {

    @Override
    default boolean clearContextAfterFlush() {
        return false;
    }
}
