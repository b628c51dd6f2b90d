/*
 * Serves the plaIcdList call of InstitutionUserClient by asking the user info service for source
 * codes and returning them in a success Result.
 */
package com.garneno.cloud.ba.institutionCenter.appliction.controller;

import com.calnevel.cloud.annotation.RestApi;
import com.garneno.cloud.ba.institutionCenter.api.InstitutionUserClient;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.domain.service.IUserInfoService;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

/**
 * @className: InstitutionUserController
 */
@RestApi
@RestController
public class InstitutionUserController implements InstitutionUserClient {
    private static final Logger log = LoggerFactory.getLogger(InstitutionUserController.class);

    @Autowired
    IUserInfoService userInfoService;

    @Override
    public Result plaIcdList() {
        // Each entry is a string-to-string map from getSourceCode. The list is passed through
        // unchanged, with no empty or null check.
        List<Map<String, String>> list = userInfoService.getSourceCode();
        return Result.success(list);
    }
}
