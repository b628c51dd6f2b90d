// Stand-in for the outside com.garneno.jk service APIs: patient source codes of the patient centre.
package com.garneno.jk.center.patient.constants;

public enum PatientSourceEnum {
    MYY("MYY", "幂药云");

    private final String sourceCode;
    private final String sourceName;

    PatientSourceEnum(String sourceCode, String sourceName) {
        this.sourceCode = sourceCode;
        this.sourceName = sourceName;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public String getSourceName() {
        return sourceName;
    }
}
