/*
 * Builds a dynamic routing DataSource as the primary bean, and a provider registers the
 * ShardingSphere data source in it under the key "sharding". Before the sharding data source
 * exists, schema.sql is run on a plain JDBC connection built from the prescription.db properties.
 * A static bean factory post-processor makes shardingDataSource depend on that initializer, which
 * fixes the order: schema first, then sharding, then routing.
 */
package com.garneno.cloud.ba.prescriptionCenter.config;

import com.baomidou.dynamic.datasource.DynamicRoutingDataSource;
import com.baomidou.dynamic.datasource.provider.DynamicDataSourceProvider;
import com.baomidou.dynamic.datasource.spring.boot.autoconfigure.DynamicDataSourceProperties;

import java.util.Collections;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.beans.factory.config.BeanFactoryPostProcessor;
import org.springframework.boot.jdbc.init.DataSourceScriptDatabaseInitializer;
import org.springframework.boot.sql.init.DatabaseInitializationMode;
import org.springframework.boot.sql.init.DatabaseInitializationSettings;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

/**
 * 数据源: the routing data source (@DS) holds the ShardingSphere data source as "sharding" (primary,
 * split tables) and the plain database as "master".
 */
@Configuration
public class DataSourceConfig {

    /**
     * The lambda implements the provider's single method and returns a one-entry map. This
     * provider therefore contributes only the "sharding" key to the routing data source.
     */
    @Bean
    public DynamicDataSourceProvider shardingDataSourceProvider(@Qualifier("shardingDataSource") DataSource shardingDataSource) {
        return () -> Collections.singletonMap("sharding", shardingDataSource);
    }

    @Primary
    @Bean
    public DataSource dataSource(DynamicDataSourceProperties properties) {
        DynamicRoutingDataSource dataSource = new DynamicRoutingDataSource();
        dataSource.setPrimary(properties.getPrimary());
        dataSource.setStrict(properties.getStrict());
        dataSource.setStrategy(properties.getStrategy());
        dataSource.setP6spy(properties.getP6spy());
        dataSource.setSeata(properties.getSeata());
        return dataSource;
    }

    /**
     * The schema is applied on a plain connection before the ShardingSphere data source is built,
     * so that it loads the tables' metadata.
     */
    @Bean
    public DataSourceScriptDatabaseInitializer prescriptionSchemaInitializer(@Value("${prescription.db.url}") String url,
                                                                           @Value("${prescription.db.username}") String username,
                                                                           @Value("${prescription.db.password}") String password) {
        DatabaseInitializationSettings settings = new DatabaseInitializationSettings();
        settings.setSchemaLocations(Collections.singletonList("classpath:schema.sql"));
        // ALWAYS runs the script on every start, even against a non-embedded database, so
        // schema.sql must still succeed when its tables already exist.
        settings.setMode(DatabaseInitializationMode.ALWAYS);
        // DriverManagerDataSource opens unpooled connections straight from the URL and
        // credentials. The script therefore runs without the routing or sharding data sources,
        // which are not built yet.
        return new DataSourceScriptDatabaseInitializer(new DriverManagerDataSource(url, username, password), settings);
    }

    /**
     * The method is static so Spring can call it without first creating this configuration class,
     * because bean factory post-processors run before ordinary beans are instantiated.
     */
    @Bean
    public static BeanFactoryPostProcessor shardingDataSourceAfterSchema() {
        return beanFactory -> {
            // If no shardingDataSource definition exists, nothing changes. Otherwise setDependsOn
            // replaces any dependsOn list already on that definition with just the schema
            // initializer.
            if (beanFactory.containsBeanDefinition("shardingDataSource")) {
                beanFactory.getBeanDefinition("shardingDataSource").setDependsOn("prescriptionSchemaInitializer");
            }
        };
    }
}
