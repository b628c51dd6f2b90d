package com.garneno.cloud.ba.idic.domain.sampledomain.service;

import org.springframework.stereotype.Service;

/**
 * Service 示例
 */


@Service
public class ProjectSampleDmnService {

}
