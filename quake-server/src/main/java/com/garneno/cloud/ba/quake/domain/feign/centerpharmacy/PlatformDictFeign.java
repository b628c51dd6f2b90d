/*
 * Holds the six centre-pharmacy platform dictionary Feign clients that Spring injects, and exposes
 * them through static accessors. This lets the proxy classes in this package, or any code that is
 * not a bean, reach a client by calling PlatformDictFeign.xxxClient(). The bean stores itself in a
 * static field once injection is finished. Each accessor then reads the matching instance field
 * through that reference.
 */
package com.garneno.cloud.ba.quake.domain.feign.centerpharmacy;

import com.garneno.cloud.ba.centerpharmacy.api.platformdic.PlatDrugBaseInfoClient;
import com.garneno.cloud.ba.centerpharmacy.api.platformdic.PlatformAllergyInfoClient;
import com.garneno.cloud.ba.centerpharmacy.api.platformdic.PlatformDrugChemicalCompositionClient;
import com.garneno.cloud.ba.centerpharmacy.api.platformdic.PlatformDrugIngredientClient;
import com.garneno.cloud.ba.centerpharmacy.api.platformdic.PlatformUseDrugFrequencyClient;
import com.garneno.cloud.ba.centerpharmacy.api.platformdic.PlatformUseDrugRouteClient;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * @Desc 统一字典接口
 */
@Component
public class PlatformDictFeign {

    /**
     * Set only by init(). Until Spring has built this bean and run init(), it is null and every
     * static accessor below throws NullPointerException.
     */
    private static PlatformDictFeign platformDictFeign;

    @PostConstruct
    public void init() {
        // Runs after the @Autowired fields are filled, so the stored reference already carries all
        // six clients when the static accessors read it.
        platformDictFeign = this;
    }

    @Autowired
    private PlatformUseDrugFrequencyClient platformUseDrugFrequencyClient;
    @Autowired
    private PlatformDrugIngredientClient platformDrugIngredientClient;
    @Autowired
    private PlatformDrugChemicalCompositionClient platformDrugChemicalCompositionClient;
    @Autowired
    private PlatformUseDrugRouteClient platformUseDrugRouteClient;
    @Autowired
    private PlatDrugBaseInfoClient platDrugBaseInfoClient;
    @Autowired
    private PlatformAllergyInfoClient platformAllergyInfoClient;

    /**
     * 给频次字典调用
     */
    public static PlatformUseDrugFrequencyClient platformUseDrugFrequencyClient() {
        // Every accessor follows this form: it dereferences the static instance and returns the
        // injected client, without making a remote call itself.
        return platformDictFeign.platformUseDrugFrequencyClient;
    }

    /**
     * 平台-药品通用名统一字典
     * 提供平台-药品通用名字典服务远程调用
     */
    public static PlatformDrugIngredientClient platformDrugIngredientClient() {
        return platformDictFeign.platformDrugIngredientClient;
    }

    /**
     * 平台-药品化学成分统一字典
     * 提供平台-药品化学成分字典服务远程调用
     */
    public static PlatformDrugChemicalCompositionClient platformDrugChemicalCompositionClient() {
        return platformDictFeign.platformDrugChemicalCompositionClient;
    }

    /**
     * 平台-用药途径统一字典
     * 提供平台-用药途径字典服务远程调用
     */
    public static PlatformUseDrugRouteClient platformUseDrugRouteClient() {
        return platformDictFeign.platformUseDrugRouteClient;
    }

    /**
     * 平台基础服务查询
     */
    public static PlatDrugBaseInfoClient platDrugBaseInfoClient() {
        return platformDictFeign.platDrugBaseInfoClient;
    }

    /**
     * 平台-过敏信息统一字典
     */
    public static PlatformAllergyInfoClient platformAllergyInfoClient() {
        return platformDictFeign.platformAllergyInfoClient;
    }
}
