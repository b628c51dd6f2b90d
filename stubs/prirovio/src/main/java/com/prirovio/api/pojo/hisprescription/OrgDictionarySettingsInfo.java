// Stand-in for the prescription side's organ dictionary settings (com.prirovio): which dictionaries an organ transcodes.
package com.prirovio.api.pojo.hisprescription;

import java.io.Serializable;

public class OrgDictionarySettingsInfo implements Serializable {

    private Integer drug;
    private Integer drugFrequency;
    private Integer drugRoute;

    public Integer getDrug() { return drug; }
    public void setDrug(Integer drug) { this.drug = drug; }
    public Integer getDrugFrequency() { return drugFrequency; }
    public void setDrugFrequency(Integer drugFrequency) { this.drugFrequency = drugFrequency; }
    public Integer getDrugRoute() { return drugRoute; }
    public void setDrugRoute(Integer drugRoute) { this.drugRoute = drugRoute; }
}
