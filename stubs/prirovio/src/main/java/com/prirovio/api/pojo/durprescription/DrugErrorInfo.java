// Stand-in for the prescription side's drug transcoding error record (com.prirovio): the members callers use.
package com.prirovio.api.pojo.durprescription;

import java.io.Serializable;

public class DrugErrorInfo implements Serializable {

    private String drugCode;
    private String drugName;
    private String custDrugInfo;
    private String jntDrugInfo;
    private String drugRoute;
    private String drugFrequency;
    private String drugParameterRequired;
    private String drugParameterValid;

    public String getDrugCode() { return drugCode; }
    public void setDrugCode(String drugCode) { this.drugCode = drugCode; }
    public String getDrugName() { return drugName; }
    public void setDrugName(String drugName) { this.drugName = drugName; }
    public String getCustDrugInfo() { return custDrugInfo; }
    public void setCustDrugInfo(String custDrugInfo) { this.custDrugInfo = custDrugInfo; }
    public String getJntDrugInfo() { return jntDrugInfo; }
    public void setJntDrugInfo(String jntDrugInfo) { this.jntDrugInfo = jntDrugInfo; }
    public String getDrugRoute() { return drugRoute; }
    public void setDrugRoute(String drugRoute) { this.drugRoute = drugRoute; }
    public String getDrugFrequency() { return drugFrequency; }
    public void setDrugFrequency(String drugFrequency) { this.drugFrequency = drugFrequency; }
    public String getDrugParameterRequired() { return drugParameterRequired; }
    public void setDrugParameterRequired(String drugParameterRequired) { this.drugParameterRequired = drugParameterRequired; }
    public String getDrugParameterValid() { return drugParameterValid; }
    public void setDrugParameterValid(String drugParameterValid) { this.drugParameterValid = drugParameterValid; }

    @Override
    public String toString() {
        return "DrugErrorInfo(drugCode=" + drugCode + ", drugName=" + drugName + ", custDrugInfo=" + custDrugInfo
                + ", jntDrugInfo=" + jntDrugInfo + ", drugRoute=" + drugRoute + ", drugFrequency=" + drugFrequency
                + ", drugParameterRequired=" + drugParameterRequired + ", drugParameterValid=" + drugParameterValid + ")";
    }
}
