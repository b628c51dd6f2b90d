/*
 * Turns any exception that escapes a controller into a failure Result rather than an error page.
 * The handler logs it twice, once with its stack trace and once with the caller's host and request
 * URL, then returns the exception message as the failure text.
 */
package com.garneno.cloud.ba.idic.exception;

import com.imedcloud.common.protocol.Result;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Description : Global Exception Handler
 *
 */
@ControllerAdvice
@RestController
public class GlobalExceptionHandler {
    private Logger logger = LoggerFactory.getLogger(GlobalExceptionHandler.class);

    /**
     * Default handler for any exception: logs it and returns a failure result with its message
     */
    @ResponseBody
    @ExceptionHandler(value = Exception.class)
    public Result defaultErrorhandler(HttpServletRequest req, Exception e) {
        // Passing the exception as the sole argument after the message makes the logger print its
        // full stack trace.
        logger.error("-----defaultErrorhandler----->", e);
        logger.error("---DefaultException Handler---Host {} invokes url {} ERROR: {}",
                new Object[]{req.getRemoteHost(), req.getRequestURL(), e});
        // Exceptions created without a message give null here, and that null is passed on into the
        // failure result as is.
        return Result.failure(e.getMessage());
    }

}
