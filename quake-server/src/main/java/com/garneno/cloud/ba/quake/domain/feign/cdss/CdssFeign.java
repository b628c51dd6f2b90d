/*
 * Exposes Spring-injected CDSS range and synonym API clients through static accessors. init()
 * stores the bean in a static field after injection, so those accessors work only once the
 * container has initialized this bean.
 */
package com.garneno.cloud.ba.quake.domain.feign.cdss;

import com.garneno.jk.intelligence.modeling.range.api.RangesApi;
import com.garneno.jk.intelligence.synonym.api.SearchSynomymApi;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CdssFeign {
    private static CdssFeign cdssFeign;
    @Autowired
    private RangesApi rangesApi;

    @Autowired
    private SearchSynomymApi searchSynomymApi;

    @PostConstruct
    public void init() {
        cdssFeign = this;
    }

    public static RangesApi rangesApi(){
        return cdssFeign.rangesApi;
    }

    public static SearchSynomymApi searchSynomymApi(){
        return cdssFeign.searchSynomymApi;
    }
}
