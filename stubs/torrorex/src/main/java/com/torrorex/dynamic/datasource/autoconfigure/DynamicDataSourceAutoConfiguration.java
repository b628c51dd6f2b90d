// Stand-in for the outside com.torrorex dynamic-datasource library: its auto-configuration, handed on to the
// dynamic-datasource starter's. It adds the provider bean of this library's type, which serves the data
// sources the starter built from spring.datasource.dynamic.
package com.torrorex.dynamic.datasource.autoconfigure;

import com.baomidou.dynamic.datasource.DynamicRoutingDataSource;
import com.torrorex.dynamic.datasource.provider.DynamicDataSourceProvider;
import org.springframework.beans.factory.ObjectProvider;
import org.springframework.boot.autoconfigure.AutoConfigureAfter;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import javax.sql.DataSource;
import java.util.LinkedHashMap;
import java.util.Map;

@Configuration(proxyBeanMethods = false)
@AutoConfigureAfter(com.baomidou.dynamic.datasource.spring.boot.autoconfigure.DynamicDataSourceAutoConfiguration.class)
public class DynamicDataSourceAutoConfiguration {

    @Bean
    @ConditionalOnMissingBean(DynamicDataSourceProvider.class)
    public DynamicDataSourceProvider torrorexDynamicDataSourceProvider(ObjectProvider<DataSource> dataSource) {
        return () -> {
            DataSource ds = dataSource.getIfAvailable();
            if (ds instanceof DynamicRoutingDataSource) {
                return new LinkedHashMap<>(((DynamicRoutingDataSource) ds).getDataSources());
            }
            Map<String, DataSource> single = new LinkedHashMap<>();
            if (ds != null) {
                single.put("master", ds);
            }
            return single;
        };
    }
}
