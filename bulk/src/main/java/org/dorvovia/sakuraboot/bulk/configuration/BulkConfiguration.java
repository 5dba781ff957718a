package org.dorvovia.sakuraboot.bulk.configuration;

import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;

/**
 * Bulk configuration class that contains a PropertySource to get the bulk-specific properties.
 */
@Configuration
@PropertySource("classpath*:META-INF/spring/properties/bulk.properties")
public class BulkConfiguration {
}
