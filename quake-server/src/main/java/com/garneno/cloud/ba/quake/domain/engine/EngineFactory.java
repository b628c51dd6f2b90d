/*
 * Builds a ready-to-use engine for one prescription and drug. It picks RuleEngine when the drug
 * has no SPU id and SpuEngine otherwise, and gives both the executor map from RuleExecutorFactory.
 * It calls init() before returning, so the caller can go straight to check().
 */
package com.garneno.cloud.ba.quake.domain.engine;

import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.domain.rule.executor.drugexecutor.RuleExecutorFactory;

import java.util.List;

import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

@Component
public class EngineFactory {

    /*---------------------------单例实现--------------------------------*/
    public static EngineFactory getInstance() {
        return SingletonContainer.instance;
    }

    private EngineFactory() {
    }

    /**
     * Holder idiom: the JVM creates the instance when this nested class is first loaded, which
     * happens on the first getInstance() call, and class initialization runs only once even across
     * threads.
     */
    private static class SingletonContainer {
        private static EngineFactory instance = new EngineFactory();
    }
    /*---------------------------单例实现--------------------------------*/

    /**
     * 按步骤依次创建引擎各个组件
     */
    public BaseEngine createEngine(Prescription px, List<Prescription> hisPx, Drug drug) {
        BaseEngine engine;
        // Spring's isEmpty treats both null and "" as empty, so a missing SPU id selects
        // RuleEngine.
        if (StringUtils.isEmpty(drug.getSpuId())) {
            engine = new RuleEngine(px, hisPx, drug, RuleExecutorFactory.getExecutorMap());
        } else {
            engine = new SpuEngine(px, hisPx, drug, RuleExecutorFactory.getExecutorMap());
        }
        // Loading happens here rather than in the constructors, so the caller receives an engine
        // whose rules are already loaded.
        engine.init();
        return engine;
    }

}
