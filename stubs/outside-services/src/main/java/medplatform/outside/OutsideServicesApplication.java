// Stand-in: part of the outside-services app that stands in for the outside servers the services call (see OutsideServicesApplication).
package medplatform.outside;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Stand-in for the outside servers the services of this repo call and that can't be had here (jk patient, employee
 * and inquiry centres, intelligence APIs, CDSS search, store goods and geolocation, the ody.soa services, the msgcenter
 * server, the legacy prescription service, the e-sign gateway, the PHP dictionary host and the flow service).
 * It serves the endpoints the project's code calls, as the stand-in client interfaces in stubs/ and the project's own
 * clients define them. Every answer is computed from what it was sent or holds in its in-memory {@link Store}; data
 * that only the real servers own (employees, inquiry orders, code tables, stores, products...) is loaded through
 * {@link StandInDataController}. OCR and NER, which no package can do here, get a plain stand-in that answers from the
 * input.
 */
@SpringBootApplication
public class OutsideServicesApplication {

    public static void main(String[] args) {
        SpringApplication.run(OutsideServicesApplication.class, args);
    }
}
