/*
 * Meta-annotation that documents a 400 Bad request response wherever it is placed.
 */
package org.dorvovia.sakuraboot.openapi.api.annotations;

import java.lang.annotation.*;

import io.swagger.v3.oas.annotations.responses.ApiResponse;

@Retention(RetentionPolicy.RUNTIME)
@ApiResponse(responseCode = "400", description = "Bad request")
public @interface SwaggerBasicApiResponse {
}
