/*
 * Spring bean implementing LogConvertor; having no methods, it maps nothing.
 */
package com.garneno.cloud.ba.quake.application.tcm.assembler;

import org.springframework.stereotype.Component;

@Component
public class LogConvertorImpl implements LogConvertor {


}
