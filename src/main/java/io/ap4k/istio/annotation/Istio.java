package io.ap4k.istio.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class with the Istio version and proxy settings that IstioConfigAdapter turns into an
 * IstioConfig. Kept at run time so that it can be read with getAnnotation(Istio.class).
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Istio {

  String version() default "1.0.0";

  ProxyConfig proxyConfig() default @ProxyConfig;
}
