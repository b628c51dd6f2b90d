/*
 * Configures the Aviator expression engine when the Spring context starts, turning off expression
 * caching by default on its shared instance. It also holds a runnable demo: it checks and runs a
 * script that tests whether a drug code is in an array, then registers a custom two-argument
 * function and calls it.
 */
package com.garneno.cloud.ba.quake.domain.tcm.core;

import com.google.common.collect.Maps;
import com.googlecode.aviator.AviatorEvaluator;
import com.googlecode.aviator.runtime.function.AbstractFunction;
import com.googlecode.aviator.runtime.function.FunctionUtils;
import com.googlecode.aviator.runtime.type.AviatorDouble;
import com.googlecode.aviator.runtime.type.AviatorObject;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.springframework.stereotype.Component;

@Component
public class ExpressionConfig {

    @PostConstruct
    public void init() {
        // Runs once after bean construction. It affects the global instance that the static
        // AviatorEvaluator calls use.
        AviatorEvaluator.getInstance().setCachedExpressionByDefault(false);
    }
    
    public static void main(String[] args) {
        // With drug set to "DL000003", which is in the array, include returns true.
        String av1 = "let list = seq.array(java.lang.String,\"DL000003\", \"DL000004\");" +
                "include(list,drug)";
        AviatorEvaluator.validate(av1);
        HashMap<String, Object> evn = Maps.newHashMap();
        evn.put("drug","DL000003");
        Object execute3 = AviatorEvaluator.execute(av1,evn);
        System.out.println(execute3);
        
        //自定义函数
        AviatorEvaluator.addFunction(new MyFunction());
        // Works only after the addFunction call above has registered "add"; it prints the sum 4 as
        // a double.
        Object execute4 = AviatorEvaluator.execute("add(1,3)");
        System.out.println(execute4);
    }
    
    static class MyFunction extends AbstractFunction {
        @Override
        public AviatorObject call(Map<String, Object> env, AviatorObject arg1, AviatorObject arg2) {
            Number left = FunctionUtils.getNumberValue(arg1, env);
            Number right = FunctionUtils.getNumberValue(arg2, env);
            // Both arguments are read as numbers, possibly resolved through env, and summed as a
            // double, whatever their numeric type.
            return new AviatorDouble(left.doubleValue() + right.doubleValue());
        }
        
        @Override
        public String getName() {
            return "add";
        }
    }
}
