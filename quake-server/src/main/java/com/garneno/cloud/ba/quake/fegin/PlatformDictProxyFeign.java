/*
 * Exposes four pharmacy-center dictionary clients through static accessors, so code that is not
 * Spring-managed can still reach the injected clients. The @PostConstruct init stores the bean in
 * a static field once injection is done. Any accessor called before that runs dereferences null
 * and throws NullPointerException.
 */
package com.garneno.cloud.ba.quake.fegin;

import com.garneno.cloud.ba.centerpharmacy.api.platformdic.PlatformDrugChemicalCompositionClient;
import com.garneno.cloud.ba.centerpharmacy.api.platformdic.PlatformDrugIngredientClient;
import com.garneno.cloud.ba.centerpharmacy.api.platformdic.PlatformUseDrugFrequencyClient;
import com.garneno.cloud.ba.centerpharmacy.api.platformdic.PlatformUseDrugRouteClient;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 中台字典公共代理
 *
 */
@Component
public class PlatformDictProxyFeign {

    /**
     * Shared by every caller of the static methods; if more than one instance of this bean is
     * initialised, the last one wins.
     */
    private static PlatformDictProxyFeign platformDictProxyFeign;
    @Autowired
    private PlatformUseDrugFrequencyClient platformUseDrugFrequencyClient;
    @Autowired
    private PlatformDrugIngredientClient platformDrugIngredientClient;
    @Autowired
    private PlatformDrugChemicalCompositionClient platformDrugChemicalCompositionClient;
    @Autowired
    private PlatformUseDrugRouteClient platformUseDrugRouteClient;

    @PostConstruct
    public void init() {
        platformDictProxyFeign = this;
    }

    /**
     * Returns the injected client on each call; PlatformUseDrugFrequencyProxy uses it for single
     * and batch frequency lookups.
     */
    public static PlatformUseDrugFrequencyClient platformUseDrugFrequencyClient() {
        return platformDictProxyFeign.platformUseDrugFrequencyClient;
    }

    public static PlatformDrugIngredientClient platformDrugIngredientClient() {
        return platformDictProxyFeign.platformDrugIngredientClient;
    }

    public static PlatformDrugChemicalCompositionClient platformDrugChemicalCompositionClient() {
        return platformDictProxyFeign.platformDrugChemicalCompositionClient;
    }

    public static PlatformUseDrugRouteClient platformUseDrugRouteClient() {
        return platformDictProxyFeign.platformUseDrugRouteClient;
    }

}
