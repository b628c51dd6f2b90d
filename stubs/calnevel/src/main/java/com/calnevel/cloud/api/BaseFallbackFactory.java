// Stand-in for the outside com.calnevel cloud framework: a Feign fallback factory that answers with the fallback
// bean named by its type argument (an instance of it when no such bean exists).
package com.calnevel.cloud.api;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeansException;
import org.springframework.cloud.openfeign.FallbackFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.core.GenericTypeResolver;

public abstract class BaseFallbackFactory<T> implements FallbackFactory<T>, ApplicationContextAware {

    private ApplicationContext applicationContext;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T create(Throwable cause) {
        Class<T> type = (Class<T>) GenericTypeResolver.resolveTypeArgument(getClass(), BaseFallbackFactory.class);
        if (type == null) {
            throw new IllegalStateException("No fallback type on " + getClass().getName(), cause);
        }
        if (applicationContext != null && applicationContext.getBeanNamesForType(type).length > 0) {
            return applicationContext.getBean(type);
        }
        return BeanUtils.instantiateClass(type);
    }
}
