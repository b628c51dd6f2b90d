/*
 * Builds two Jest HTTP clients for Elasticsearch once Spring has injected the properties: one for
 * reads and one for writes. Both clients share the same server set and timeouts but have separate
 * connection-pool limits. afterPropertiesSet normalises the addresses, creates each client from
 * its own JestClientFactory and logs the configured list. The getters return null if they are
 * called before initialisation.
 */
package com.garneno.cloud.ba.prescriptionCenter.common;

import io.searchbox.client.JestClient;
import io.searchbox.client.JestClientFactory;
import io.searchbox.client.config.HttpClientConfig;

import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class EsFactory implements InitializingBean {

    private Logger LOGGER = LoggerFactory.getLogger(EsFactory.class);

    private JestClient jestClient;

    private JestClient writeJestClient;

    @Value("${yvan.es.conn_timeout:5000}")
    private int esConnectionTimeout;

    @Value("${yvan.es.read_timeout:5000}")
    private int esReadTimeout;

    /**
     * Spring binds a comma-separated property value to several array elements; the default yields
     * a single local address.
     */
    @Value("${yvan.es.address:http://localhost:9400}")
    private String[] address;

    @Value("${yvan.es.read.max-conn:20}")
    private int readMaxConn;

    @Value("${yvan.es.write.max-conn:20}")
    private int writeMaxConn;

    @Override
    public void afterPropertiesSet() throws Exception {
        Set<String> servers = new HashSet<String>();
        StringBuilder sb = new StringBuilder();
        for (String s : address) {
            servers.add(s.trim().toLowerCase());
            sb.append(s).append(",");
        }
        JestClientFactory readFactory = createFactory(servers, esConnectionTimeout, esReadTimeout, readMaxConn);
        jestClient = readFactory.getObject();
        JestClientFactory writeFactory = createFactory(servers, esConnectionTimeout, esReadTimeout, writeMaxConn);
        writeJestClient = writeFactory.getObject();
        LOGGER.info("ElasticSearch inited address:" + sb.toString());
    }

    public JestClient getJestClient() {
        return jestClient;
    }

    public JestClient getWriteJestClient() {
        return writeJestClient;
    }

    public String[] getAddress() {
        return address;
    }

    private JestClientFactory createFactory(Set<String> servers, int esConnectionTimeout, int esReadTimeout, int maxConn) {
        JestClientFactory factory = new JestClientFactory();
        // Only maxTotalConnection differs between the read and write clients; multiThreaded(true)
        // lets one client serve concurrent threads.
        factory.setHttpClientConfig(new HttpClientConfig.Builder(servers).connTimeout(esConnectionTimeout).readTimeout(esReadTimeout).maxTotalConnection(maxConn).multiThreaded(true).build());
        return factory;
    }
}
