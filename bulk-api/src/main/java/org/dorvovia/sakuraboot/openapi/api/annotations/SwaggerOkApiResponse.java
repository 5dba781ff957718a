/*
 * Meta-annotation for a documented 200 response whose required value is aliased to the response
 * description, as the example's OpenAPI test expects.
 */
package org.dorvovia.sakuraboot.openapi.api.annotations;

import java.lang.annotation.*;

import io.swagger.v3.oas.annotations.responses.ApiResponse;
import org.springframework.core.annotation.AliasFor;

@Retention(RetentionPolicy.RUNTIME)
@ApiResponse(responseCode = "200")
public @interface SwaggerOkApiResponse {

    @AliasFor(annotation = ApiResponse.class, attribute = "description")
    String value();
}
