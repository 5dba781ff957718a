package org.dorvovia.sakuraboot.bulk.api.persistence.impl;

import java.io.Serializable;

import org.dorvovia.sakuraboot.DataPresentation;
import org.dorvovia.sakuraboot.bulk.api.persistence.BulkRepositoryKeepContext;

/**
 * Base Repository that implements methods for bulk data processing and implements BulkRepositoryKeepContext.
 *
 * @param <E> The type of the presentation interface
 * @param <I> The type of the presentation id interface
 */
public class BulkRepositoryKeepContextImpl<E extends DataPresentation<I>, I extends Comparable<? super I> & Serializable>
                extends BulkRepositoryImpl<E, I>
                implements BulkRepositoryKeepContext<E, I> {
}
