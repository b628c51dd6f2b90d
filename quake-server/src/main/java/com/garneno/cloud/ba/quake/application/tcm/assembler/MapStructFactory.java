/*
 * Gives static code access to the Spring-injected convertor beans. When Spring creates this bean
 * and injects the five convertors, init stores the instance in the static field, and each static
 * accessor reads its convertor through it. The accessors work only after init has run; before that
 * the static field is null.
 */
package com.garneno.cloud.ba.quake.application.tcm.assembler;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class MapStructFactory {

    public static MapStructFactory mapStructFactory;

    @Autowired
    private RuleMangerConvertor mangerConvertor;

    @Autowired
    private CheckConvertor checkConvertor;

    @Autowired
    private DictConvertor dictConvertor;

    @Autowired
    private CenterPharmacyConvertor centerPharmacyConvertor;


    @Autowired
    private LogConvertor logConvertor;

    @PostConstruct
    public void init() {
        mapStructFactory = this;
    }


    public static RuleMangerConvertor ruleMangerConvertor() {
        return mapStructFactory.mangerConvertor;
    }

    public static DictConvertor dictConvertor() {
        return mapStructFactory.dictConvertor;
    }

    public static CheckConvertor checkConvertor() {
        return mapStructFactory.checkConvertor;
    }

    public static CenterPharmacyConvertor centerPharmacyConvertor() {
        return mapStructFactory.centerPharmacyConvertor;
    }


    public static LogConvertor logConvertor(){return mapStructFactory.logConvertor;}
}
