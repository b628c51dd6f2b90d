/*
 * Declares an empty REST controller with a logger; it defines no endpoints.
 */
package com.garneno.cloud.ba.quake.application.rulecheckconfig;

import lombok.extern.slf4j.Slf4j;
import org.springframework.web.bind.annotation.RestController;

@Slf4j
@RestController
public class RuleCheckConfigDetailController {
}
