/**
 * Makes parameters, return values and fields in the presentation package non-null by default
 * through Spring's annotations.
 */
@NonNullApi
@NonNullFields
package org.dorvovia.sakuraboot.bulk.api.presentation;

import org.springframework.lang.NonNullApi;
import org.springframework.lang.NonNullFields;
