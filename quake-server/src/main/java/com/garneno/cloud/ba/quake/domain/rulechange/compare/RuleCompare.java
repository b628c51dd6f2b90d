/*
 * Spring-managed component that receives the rule load service through field injection and has an
 * init method whose body is empty.
 */
package com.garneno.cloud.ba.quake.domain.rulechange.compare;

import com.garneno.cloud.ba.quake.domain.rule.data.load.service.IRuleLoadService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class RuleCompare {
    @Autowired
    private IRuleLoadService ruleChangeService;


    public void init(){


    }
}
