/**
 * Defaults parameters, return values and fields in this configuration package to non-null.
 */
@NonNullApi
@NonNullFields
package org.dorvovia.sakuraboot.bulk.configuration;

import org.springframework.lang.NonNullApi;
import org.springframework.lang.NonNullFields;
