// Stand-in for the outside com.calnevel cloud framework: scans packages for @SoaServiceClient interfaces and
// registers one SoaServiceClientFactoryBean per interface.
package com.calnevel.cloud.osoa.starter;

import com.calvatro.soa.client.annotation.SoaServiceClient;
import org.springframework.beans.factory.annotation.AnnotatedBeanDefinition;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.context.annotation.ImportBeanDefinitionRegistrar;
import org.springframework.core.annotation.AnnotationAttributes;
import org.springframework.core.type.AnnotationMetadata;
import org.springframework.core.type.filter.AnnotationTypeFilter;
import org.springframework.util.ClassUtils;

public class SoaServiceClientsRegistrar implements ImportBeanDefinitionRegistrar {

    @Override
    public void registerBeanDefinitions(AnnotationMetadata metadata, BeanDefinitionRegistry registry) {
        AnnotationAttributes attributes = AnnotationAttributes.fromMap(
                metadata.getAnnotationAttributes(EnableSoaServiceClients.class.getName()));
        String[] packages = attributes == null ? new String[0] : attributes.getStringArray("baseScanPackage");
        if (packages.length == 0) {
            packages = new String[]{ClassUtils.getPackageName(metadata.getClassName())};
        }
        registerClients(registry, packages);
    }

    /** Registers a client bean for each @SoaServiceClient interface found under the packages. */
    public static void registerClients(BeanDefinitionRegistry registry, String... packages) {
        ClassPathScanningCandidateComponentProvider scanner = new ClassPathScanningCandidateComponentProvider(false) {
            @Override
            protected boolean isCandidateComponent(AnnotatedBeanDefinition beanDefinition) {
                return beanDefinition.getMetadata().isInterface() && beanDefinition.getMetadata().isIndependent();
            }
        };
        scanner.addIncludeFilter(new AnnotationTypeFilter(SoaServiceClient.class));
        for (String basePackage : packages) {
            for (BeanDefinition candidate : scanner.findCandidateComponents(basePackage)) {
                String className = candidate.getBeanClassName();
                if (registry.containsBeanDefinition(className)) {
                    continue;
                }
                BeanDefinitionBuilder builder = BeanDefinitionBuilder.genericBeanDefinition(SoaServiceClientFactoryBean.class);
                builder.addConstructorArgValue(className);
                registry.registerBeanDefinition(className, builder.getBeanDefinition());
            }
        }
    }
}
