package org.dorvovia.sakuraboot.bulk.api.presentation.controllers;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

import org.dorvovia.sakuraboot.DataPresentation;
import org.dorvovia.sakuraboot.SuperController;
import org.dorvovia.sakuraboot.bulk.api.business.services.PatchAllService;
import org.dorvovia.sakuraboot.hypermedia.api.annotations.ApplyHypermediaOnCollection;
import org.dorvovia.sakuraboot.log.api.annotations.Logging;
import org.dorvovia.sakuraboot.openapi.api.annotations.SwaggerBasicApiResponse;
import org.dorvovia.sakuraboot.openapi.api.annotations.SwaggerNotFoundApiResponse;
import org.dorvovia.sakuraboot.openapi.api.annotations.SwaggerOkApiResponse;
import org.dorvovia.sakuraboot.openapi.api.annotations.SwaggerUpdateOperation;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * <p>
 * Patch all controller.
 * Patch all entities merging new value from incoming datas.
 * </p>
 *
 */
public interface PatchAllController<E extends DataPresentation<I>, I extends Comparable<? super I> & Serializable, D extends DataPresentation<I>>
        extends SuperController<E, I> {

    /**
     * <p>
     * Get the patch all service.
     * </p>
     *
     * @return Patch all service
     */
    @Override
    PatchAllService<E, I> getService();

    /**
     * <p>
     * Patch all entities.
     * </p>
     *
     * @param datas : update instructions for datas
     * @return All entities after merging
     */
    @SwaggerOkApiResponse(value = "Patch all entities")
    @SwaggerBasicApiResponse
    @SwaggerNotFoundApiResponse
    @SwaggerUpdateOperation
    @PatchMapping(consumes = {"application/json", "application/merge-patch+json"}, produces = "application/json")
    @ApplyHypermediaOnCollection
    @Logging
    default ResponseEntity<List<?>> patchAll(@RequestBody final Collection<D> datas) {
        // Generics are invariant, so Collection<D> cannot be cast straight to
        // Collection<DataPresentation<I>>; widening through Collection<?> makes the cast compile.
        // It is unchecked and erased at runtime, but holds because D extends DataPresentation<I>.
        // A missing body is rejected by the required @RequestBody before this runs.
        return ResponseEntity.ok(getService().patchAll((Collection<DataPresentation<I>>) (Collection<?>) datas));
    }
}
