/**
 * Treats every parameter, return value and field in this repository package as non-null unless
 * marked otherwise.
 */
@NonNullApi
@NonNullFields
package org.dorvovia.sakuraboot.bulk.api.persistence.impl;

import org.springframework.lang.NonNullApi;
import org.springframework.lang.NonNullFields;
