/*
 * Meta-annotation that documents a 404 Not found response wherever it is placed.
 */
package org.dorvovia.sakuraboot.openapi.api.annotations;

import java.lang.annotation.*;

import io.swagger.v3.oas.annotations.responses.ApiResponse;

@Retention(RetentionPolicy.RUNTIME)
@ApiResponse(responseCode = "404", description = "Not found")
public @interface SwaggerNotFoundApiResponse {
}
