package com.garneno.cloud.ba.institutionCenter.swagger;

public interface ApiVersionConstant {
    String INSTITUTION_CENTER_A = "V1.0.0";
}
