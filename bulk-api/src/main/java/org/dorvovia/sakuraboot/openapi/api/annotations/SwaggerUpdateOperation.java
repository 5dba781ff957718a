/*
 * Meta-annotation that gives the annotated operation the summary Update entities.
 */
package org.dorvovia.sakuraboot.openapi.api.annotations;

import java.lang.annotation.*;

import io.swagger.v3.oas.annotations.Operation;

@Retention(RetentionPolicy.RUNTIME)
@Operation(summary = "Update entities")
public @interface SwaggerUpdateOperation {
}
