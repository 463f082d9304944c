/*
 * Builds an IstioConfig, or an IstioConfigBuilder seeded with one, from either an Istio annotation
 * instance or a loosely typed Map of settings. The annotation path copies each attribute of the
 * nested proxyConfig annotation into a ProxyConfig, in the constructor's positional order. The Map
 * path reads a top-level "version" key and a nested "proxyConfig" map, and it falls back to a
 * literal default for every value it cannot find. In all four entry points the first two
 * IstioConfig constructor arguments are passed as null, and only the version and the ProxyConfig
 * are filled in.
 */
package io.ap4k.istio.adapter;

import io.ap4k.istio.annotation.Istio;
import io.ap4k.istio.config.IstioConfig;
import io.ap4k.istio.config.IstioConfigBuilder;
import io.ap4k.istio.config.ProxyConfig;

import java.util.Map;

/**
 * Stateless holder of static factory methods, so calls can be made in any order from any thread
 * without setup.
 */
public class IstioConfigAdapter {

  /**
   * Delegates to newBuilder and builds at once, so a change to how annotation attributes are
   * mapped only has to be made in one place.
   */
  public static  IstioConfig adapt(Istio instance) {
    return newBuilder(instance).build();
  }

  /**
   * ProxyConfig takes its values by position, so the argument order here must match the
   * constructor exactly. Swapping two attributes of the same type, such as drainDuration and
   * parentShutdownDuration, would still compile but would silently exchange their values.
   */
  public static  IstioConfigBuilder newBuilder(Istio instance) {
    // The values come straight from the annotation's proxyConfig(), so any defaulting here is
    // whatever the annotation declaration itself supplies; this method adds none.
    return new IstioConfigBuilder(new IstioConfig(
      null,
      null,
      instance.version(),
      new ProxyConfig(
        instance.proxyConfig().serviceCluster(),
        instance.proxyConfig().initImage(),
        instance.proxyConfig().proxyImage(),
        instance.proxyConfig().configPath(),
        instance.proxyConfig().binaryPath(),
        instance.proxyConfig().disablePolicyChecks(),
        instance.proxyConfig().enableTracing(),
        instance.proxyConfig().accessLogFile(),
        instance.proxyConfig().proxyAdminPort(),
        instance.proxyConfig().concurrency(),
        instance.proxyConfig().zipkinAddress(),
        instance.proxyConfig().statsdUdpAddress(),
        instance.proxyConfig().controlPlaneAuthPolicy(),
        instance.proxyConfig().discoveryAddress(),
        instance.proxyConfig().discoveryRefershDelay(),
        instance.proxyConfig().drainDuration(),
        instance.proxyConfig().parentShutdownDuration(),
        instance.proxyConfig().connectTimeout()
      )
    ));
  }

  /**
   * Unlike the annotation overload, this method does not go through newBuilder(Map); it repeats
   * the same expressions, so a changed key or default must be edited in both methods.
   */
  public static  IstioConfig adapt(Map map) {
    // Each proxy field repeats one pattern: if map is a Map and its "proxyConfig" value is also a
    // Map, look up the key in that nested map, otherwise use the literal default. A null argument
    // fails the instanceof test, so it gives a config made of defaults instead of throwing. For
    // example, {"proxyConfig": {"proxyAdminPort": 15001}} yields version "1.0.0", proxyAdminPort
    // 15001, concurrency 0 and enableTracing true. getOrDefault only substitutes the default when
    // the key is absent, so a key mapped to null passes null through. Each value is cast to its
    // boxed type, so a wrongly typed entry throws ClassCastException; an Integer stored under
    // drainDuration fails the (Long) cast, for instance.
    return new IstioConfig(
      null,
      null,
      (String) (map instanceof Map ? map.getOrDefault("version","1.0.0") : "1.0.0"),
      new ProxyConfig(
        (String) ((map instanceof Map ? map.get("proxyConfig") : null) instanceof Map ? ((Map)(map instanceof Map ? map.get("proxyConfig") : null)).getOrDefault("serviceCluster","istio-proxy") : "istio-proxy"),
        (String) ((map instanceof Map ? map.get("proxyConfig") : null) instanceof Map ? ((Map)(map instanceof Map ? map.get("proxyConfig") : null)).getOrDefault("initImage","istio.io/proxy_init:1.0.3") : "istio.io/proxy_init:1.0.3"),
        (String) ((map instanceof Map ? map.get("proxyConfig") : null) instanceof Map ? ((Map)(map instanceof Map ? map.get("proxyConfig") : null)).getOrDefault("proxyImage","istio.io/proxy:1.0.3") : "istio.io/proxy:1.0.3"),
        (String) ((map instanceof Map ? map.get("proxyConfig") : null) instanceof Map ? ((Map)(map instanceof Map ? map.get("proxyConfig") : null)).getOrDefault("configPath","/etc/istio/proxy") : "/etc/istio/proxy"),
        (String) ((map instanceof Map ? map.get("proxyConfig") : null) instanceof Map ? ((Map)(map instanceof Map ? map.get("proxyConfig") : null)).getOrDefault("binaryPath","/usr/local/bin/envoy") : "/usr/local/bin/envoy"),
        (Boolean) ((map instanceof Map ? map.get("proxyConfig") : null) instanceof Map ? ((Map)(map instanceof Map ? map.get("proxyConfig") : null)).getOrDefault("disablePolicyChecks",false) : false),
        (Boolean) ((map instanceof Map ? map.get("proxyConfig") : null) instanceof Map ? ((Map)(map instanceof Map ? map.get("proxyConfig") : null)).getOrDefault("enableTracing",true) : true),
        (String) ((map instanceof Map ? map.get("proxyConfig") : null) instanceof Map ? ((Map)(map instanceof Map ? map.get("proxyConfig") : null)).getOrDefault("accessLogFile","/dev/stdout") : "/dev/stdout"),
        (Integer) ((map instanceof Map ? map.get("proxyConfig") : null) instanceof Map ? ((Map)(map instanceof Map ? map.get("proxyConfig") : null)).getOrDefault("proxyAdminPort",15000) : 15000),
        (Integer) ((map instanceof Map ? map.get("proxyConfig") : null) instanceof Map ? ((Map)(map instanceof Map ? map.get("proxyConfig") : null)).getOrDefault("concurrency",0) : 0),
        (String) ((map instanceof Map ? map.get("proxyConfig") : null) instanceof Map ? ((Map)(map instanceof Map ? map.get("proxyConfig") : null)).getOrDefault("zipkinAddress","zipkin.istio-system:9411") : "zipkin.istio-system:9411"),
        (String) ((map instanceof Map ? map.get("proxyConfig") : null) instanceof Map ? ((Map)(map instanceof Map ? map.get("proxyConfig") : null)).getOrDefault("statsdUdpAddress","istio-statsd-prom-bridge.istio-system:9125") : "istio-statsd-prom-bridge.istio-system:9125"),
        (String) ((map instanceof Map ? map.get("proxyConfig") : null) instanceof Map ? ((Map)(map instanceof Map ? map.get("proxyConfig") : null)).getOrDefault("controlPlaneAuthPolicy","NONE") : "NONE"),
        (String) ((map instanceof Map ? map.get("proxyConfig") : null) instanceof Map ? ((Map)(map instanceof Map ? map.get("proxyConfig") : null)).getOrDefault("discoveryAddress","istio-pilot.istio-system:15007") : "istio-pilot.istio-system:15007"),
        (Long) ((map instanceof Map ? map.get("proxyConfig") : null) instanceof Map ? ((Map)(map instanceof Map ? map.get("proxyConfig") : null)).getOrDefault("discoveryRefershDelay",0L) : 0L),
        (Long) ((map instanceof Map ? map.get("proxyConfig") : null) instanceof Map ? ((Map)(map instanceof Map ? map.get("proxyConfig") : null)).getOrDefault("drainDuration",1L) : 1L),
        (Long) ((map instanceof Map ? map.get("proxyConfig") : null) instanceof Map ? ((Map)(map instanceof Map ? map.get("proxyConfig") : null)).getOrDefault("parentShutdownDuration",1L) : 1L),
        (Long) ((map instanceof Map ? map.get("proxyConfig") : null) instanceof Map ? ((Map)(map instanceof Map ? map.get("proxyConfig") : null)).getOrDefault("connectTimeout",0L) : 0L)
      )
    );
  }

  /**
   * Gives the same defaults and lookups as adapt(Map) but returns the wrapped builder, so callers
   * can override fields before calling build.
   */
  public static  IstioConfigBuilder newBuilder(Map map) {
    // The casts and fallbacks mirror adapt(Map) field for field: a missing or non-Map
    // "proxyConfig" sends every proxy setting to its default, while the version lookup runs
    // independently of it. The Long fields need Long values in the map, since an Integer entry
    // there fails the cast rather than being widened.
    return new IstioConfigBuilder(new IstioConfig(
      null,
      null,
      (String) (map instanceof Map ? map.getOrDefault("version","1.0.0") : "1.0.0"),
      new ProxyConfig(
        (String) ((map instanceof Map ? map.get("proxyConfig") : null) instanceof Map ? ((Map)(map instanceof Map ? map.get("proxyConfig") : null)).getOrDefault("serviceCluster","istio-proxy") : "istio-proxy"),
          (String) ((map instanceof Map ? map.get("proxyConfig") : null) instanceof Map ? ((Map)(map instanceof Map ? map.get("proxyConfig") : null)).getOrDefault("initImage","istio.io/proxy_init:1.0.3") : "istio.io/proxy_init:1.0.3"),
          (String) ((map instanceof Map ? map.get("proxyConfig") : null) instanceof Map ? ((Map)(map instanceof Map ? map.get("proxyConfig") : null)).getOrDefault("proxyImage","istio.io/proxy:1.0.3") : "istio.io/proxy:1.0.3"),
          (String) ((map instanceof Map ? map.get("proxyConfig") : null) instanceof Map ? ((Map)(map instanceof Map ? map.get("proxyConfig") : null)).getOrDefault("configPath","/etc/istio/proxy") : "/etc/istio/proxy"),
          (String) ((map instanceof Map ? map.get("proxyConfig") : null) instanceof Map ? ((Map)(map instanceof Map ? map.get("proxyConfig") : null)).getOrDefault("binaryPath","/usr/local/bin/envoy") : "/usr/local/bin/envoy"),
          (Boolean) ((map instanceof Map ? map.get("proxyConfig") : null) instanceof Map ? ((Map)(map instanceof Map ? map.get("proxyConfig") : null)).getOrDefault("disablePolicyChecks",false) : false),
          (Boolean) ((map instanceof Map ? map.get("proxyConfig") : null) instanceof Map ? ((Map)(map instanceof Map ? map.get("proxyConfig") : null)).getOrDefault("enableTracing",true) : true),
          (String) ((map instanceof Map ? map.get("proxyConfig") : null) instanceof Map ? ((Map)(map instanceof Map ? map.get("proxyConfig") : null)).getOrDefault("accessLogFile","/dev/stdout") : "/dev/stdout"),
          (Integer) ((map instanceof Map ? map.get("proxyConfig") : null) instanceof Map ? ((Map)(map instanceof Map ? map.get("proxyConfig") : null)).getOrDefault("proxyAdminPort",15000) : 15000),
          (Integer) ((map instanceof Map ? map.get("proxyConfig") : null) instanceof Map ? ((Map)(map instanceof Map ? map.get("proxyConfig") : null)).getOrDefault("concurrency",0) : 0),
          (String) ((map instanceof Map ? map.get("proxyConfig") : null) instanceof Map ? ((Map)(map instanceof Map ? map.get("proxyConfig") : null)).getOrDefault("zipkinAddress","zipkin.istio-system:9411") : "zipkin.istio-system:9411"),
          (String) ((map instanceof Map ? map.get("proxyConfig") : null) instanceof Map ? ((Map)(map instanceof Map ? map.get("proxyConfig") : null)).getOrDefault("statsdUdpAddress","istio-statsd-prom-bridge.istio-system:9125") : "istio-statsd-prom-bridge.istio-system:9125"),
          (String) ((map instanceof Map ? map.get("proxyConfig") : null) instanceof Map ? ((Map)(map instanceof Map ? map.get("proxyConfig") : null)).getOrDefault("controlPlaneAuthPolicy","NONE") : "NONE"),
          (String) ((map instanceof Map ? map.get("proxyConfig") : null) instanceof Map ? ((Map)(map instanceof Map ? map.get("proxyConfig") : null)).getOrDefault("discoveryAddress","istio-pilot.istio-system:15007") : "istio-pilot.istio-system:15007"),
          (Long) ((map instanceof Map ? map.get("proxyConfig") : null) instanceof Map ? ((Map)(map instanceof Map ? map.get("proxyConfig") : null)).getOrDefault("discoveryRefershDelay",0L) : 0L),
          (Long) ((map instanceof Map ? map.get("proxyConfig") : null) instanceof Map ? ((Map)(map instanceof Map ? map.get("proxyConfig") : null)).getOrDefault("drainDuration",1L) : 1L),
          (Long) ((map instanceof Map ? map.get("proxyConfig") : null) instanceof Map ? ((Map)(map instanceof Map ? map.get("proxyConfig") : null)).getOrDefault("parentShutdownDuration",1L) : 1L),
          (Long) ((map instanceof Map ? map.get("proxyConfig") : null) instanceof Map ? ((Map)(map instanceof Map ? map.get("proxyConfig") : null)).getOrDefault("connectTimeout",0L) : 0L)
      )
    ));
  }
}
