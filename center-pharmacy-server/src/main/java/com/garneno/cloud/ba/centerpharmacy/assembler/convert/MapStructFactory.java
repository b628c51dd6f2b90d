/*
 * Gives static access to the Spring-injected convertors. It stores the bean in a static field once
 * Spring has built it and returns that bean's convertors from static methods.
 */
package com.garneno.cloud.ba.centerpharmacy.assembler.convert;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class MapStructFactory {

    public static MapStructFactory mapStructFactory;
    @Autowired
    private TcmConvertor tcmConvertor;



    /**
     * Works only after init has run. Before then the static field is null and this call throws
     * NullPointerException.
     */
    public static TcmConvertor tcmConvertor() {
        return mapStructFactory.tcmConvertor;
    }

    @Autowired
    private DtoToResponseConvertor dtoToResponseConvertor;

    public static DtoToResponseConvertor dtoToResponseConvertor() {
        return mapStructFactory.dtoToResponseConvertor;
    }




    @PostConstruct
    public void init() {

        // Publishing this bean after injection lets code outside Spring, such as static helpers,
        // reach the injected convertors.
        mapStructFactory = this;
    }

}
