// Stand-in for the outside com.torrorex dynamic-datasource library: the data sources by name.
// Its bean comes from DynamicDataSourceAutoConfiguration and serves the dynamic-datasource starter's data sources.
package com.torrorex.dynamic.datasource.provider;

import javax.sql.DataSource;
import java.util.Map;

public interface DynamicDataSourceProvider {

    Map<String, DataSource> loadDataSources();
}
