/*
 * Registers a JDBC transaction manager bound to the data source named "prescription", taken from
 * the map the dynamic data source provider loads. The class is declared to be ordered before the
 * dynamic data source auto-configuration.
 */
package com.garneno.cloud.ba.quake.config;

import com.torrorex.dynamic.datasource.autoconfigure.DynamicDataSourceAutoConfiguration;
import com.torrorex.dynamic.datasource.provider.DynamicDataSourceProvider;

import java.util.Map;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.AutoConfigureBefore;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;

@Configuration
@AutoConfigureBefore(value = {DynamicDataSourceAutoConfiguration.class, SpringBootConfiguration.class})
public class MyBatisTransactionManager {

    @Autowired
    private DynamicDataSourceProvider dynamicDataSourceProvider;

    // Injection points can select this manager by the qualifier "prescriptonTransaction", spelled
    // as it stands.
    @Bean
    @Qualifier("prescriptonTransaction")
    public DataSourceTransactionManager prescriptonTransaction(){
        Map<String, DataSource> stringDataSourceMap = dynamicDataSourceProvider.loadDataSources();
        // The key must match the data source name known to the provider, since this manager is
        // bound to whatever that lookup returns.
        DataSource prescriptionData = stringDataSourceMap.get("prescription");
        return new DataSourceTransactionManager(prescriptionData);
    }
}
