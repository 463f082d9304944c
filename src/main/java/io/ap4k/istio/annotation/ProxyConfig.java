package io.ap4k.istio.annotation;

/**
 * Settings of the Envoy proxy, given inside an Istio annotation. Each default must stay in step
 * with the one that IstioConfigAdapter.adapt(Map) uses when the key is absent.
 */
public @interface ProxyConfig {

  String serviceCluster() default "istio-proxy";

  String initImage() default "istio.io/proxy_init:1.0.3";

  String proxyImage() default "istio.io/proxy:1.0.3";

  String configPath() default "/etc/istio/proxy";

  String binaryPath() default "/usr/local/bin/envoy";

  boolean disablePolicyChecks() default false;

  boolean enableTracing() default true;

  String accessLogFile() default "/dev/stdout";

  int proxyAdminPort() default 15000;

  int concurrency() default 0;

  String zipkinAddress() default "zipkin.istio-system:9411";

  String statsdUdpAddress() default "istio-statsd-prom-bridge.istio-system:9125";

  String controlPlaneAuthPolicy() default "NONE";

  String discoveryAddress() default "istio-pilot.istio-system:15007";

  long discoveryRefershDelay() default 0L;

  long drainDuration() default 1L;

  long parentShutdownDuration() default 1L;

  long connectTimeout() default 0L;
}
