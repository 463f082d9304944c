/*
 * Checks IstioConfigAdapter on both input forms, the Istio annotation and a raw map, against the
 * same expected values, and checks builders seeded from each. Full and fullMap give every setting
 * a distinct non-default value, so a setting read into the wrong field fails assertFull. Defaults
 * are taken from adapt of a null map and compared with the annotation defaults. ProxyConfig lacks
 * value equality, so settings are compared by wrapping them in ProxyConfigBuilder.
 */
package io.ap4k.istio.adapter;

import io.ap4k.istio.annotation.Istio;
import io.ap4k.istio.annotation.ProxyConfig;
import io.ap4k.istio.config.IstioConfig;
import io.ap4k.istio.config.IstioConfigBuilder;
import io.ap4k.istio.config.ProxyConfigBuilder;
import org.junit.jupiter.api.Test;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class IstioConfigAdapterTest {

  @Istio(version = "1.2.3", proxyConfig = @ProxyConfig(serviceCluster = "cluster", initImage = "init:2",
    proxyImage = "proxy:2", configPath = "/cfg", binaryPath = "/bin/envoy2", disablePolicyChecks = true,
    enableTracing = false, accessLogFile = "/log", proxyAdminPort = 15001, concurrency = 3, zipkinAddress = "zipkin:1",
    statsdUdpAddress = "statsd:2", controlPlaneAuthPolicy = "MUTUAL_TLS", discoveryAddress = "pilot:3",
    discoveryRefershDelay = 11L, drainDuration = 12L, parentShutdownDuration = 13L, connectTimeout = 14L))
  static class Full {
  }

  /**
   * No members are given, so every value comes from the annotation defaults.
   */
  @Istio
  static class Bare {
  }

  /** The same values as on Full, as a raw map. */
  static Map<String, Object> fullMap() {
    Map<String, Object> proxy = new HashMap<>();
    proxy.put("serviceCluster", "cluster");
    proxy.put("initImage", "init:2");
    proxy.put("proxyImage", "proxy:2");
    proxy.put("configPath", "/cfg");
    proxy.put("binaryPath", "/bin/envoy2");
    // Each value's boxed type matches its field: Boolean for booleans, Integer for ints and Long,
    // with an L suffix, for longs.
    proxy.put("disablePolicyChecks", true);
    proxy.put("enableTracing", false);
    proxy.put("accessLogFile", "/log");
    proxy.put("proxyAdminPort", 15001);
    proxy.put("concurrency", 3);
    proxy.put("zipkinAddress", "zipkin:1");
    proxy.put("statsdUdpAddress", "statsd:2");
    proxy.put("controlPlaneAuthPolicy", "MUTUAL_TLS");
    proxy.put("discoveryAddress", "pilot:3");
    proxy.put("discoveryRefershDelay", 11L);
    proxy.put("drainDuration", 12L);
    proxy.put("parentShutdownDuration", 13L);
    proxy.put("connectTimeout", 14L);
    Map<String, Object> map = new HashMap<>();
    map.put("version", "1.2.3");
    map.put("proxyConfig", proxy);
    return map;
  }

  static void assertFull(IstioConfig config) {
    io.ap4k.istio.config.ProxyConfig proxy = config.getProxyConfig();
    assertEquals("1.2.3", config.getVersion());
    assertEquals("cluster", proxy.getServiceCluster());
    assertEquals("init:2", proxy.getInitImage());
    assertEquals("proxy:2", proxy.getProxyImage());
    assertEquals("/cfg", proxy.getConfigPath());
    assertEquals("/bin/envoy2", proxy.getBinaryPath());
    assertEquals(true, proxy.isDisablePolicyChecks());
    assertEquals(false, proxy.isEnableTracing());
    assertEquals("/log", proxy.getAccessLogFile());
    assertEquals(15001, proxy.getProxyAdminPort());
    assertEquals(3, proxy.getConcurrency());
    assertEquals("zipkin:1", proxy.getZipkinAddress());
    assertEquals("statsd:2", proxy.getStatsdUdpAddress());
    assertEquals("MUTUAL_TLS", proxy.getControlPlaneAuthPolicy());
    assertEquals("pilot:3", proxy.getDiscoveryAddress());
    assertEquals(11L, proxy.getDiscoveryRefershDelay());
    assertEquals(12L, proxy.getDrainDuration());
    assertEquals(13L, proxy.getParentShutdownDuration());
    assertEquals(14L, proxy.getConnectTimeout());
  }

  static ProxyConfigBuilder defaults() {
    // The cast picks the adapt(Map) overload; a bare null would be ambiguous between adapt(Istio)
    // and adapt(Map).
    return new ProxyConfigBuilder(IstioConfigAdapter.adapt((Map) null).getProxyConfig());
  }

  @Test
  void adaptsEachAnnotationMemberToItsOwnSetting() {
    assertFull(IstioConfigAdapter.adapt(Full.class.getAnnotation(Istio.class)));
  }

  @Test
  void adaptsEachMapKeyToItsOwnSetting() {
    assertFull(IstioConfigAdapter.adapt(fullMap()));
  }

  @Test
  void bareAnnotationAndNullMapGiveTheSameDefaults() {
    IstioConfig bare = IstioConfigAdapter.adapt(Bare.class.getAnnotation(Istio.class));
    assertEquals("1.0.0", bare.getVersion());
    // This ties each annotation default to the value the map path falls back to when a key is
    // absent.
    assertEquals(defaults(), new ProxyConfigBuilder(bare.getProxyConfig()));
  }

  @Test
  void mapFallsBackToDefaultsForMissingKeysAndSections() {
    IstioConfig noSection = IstioConfigAdapter.adapt(Collections.singletonMap("version", "2.0.0"));
    assertEquals("2.0.0", noSection.getVersion());
    assertEquals(defaults(), new ProxyConfigBuilder(noSection.getProxyConfig()));
    // A proxyConfig value that is not a map, here a String, is expected to be ignored and give all
    // defaults rather than fail.
    IstioConfig notAMap = IstioConfigAdapter.adapt(Collections.singletonMap("proxyConfig", "concurrency=4"));
    assertEquals(defaults(), new ProxyConfigBuilder(notAMap.getProxyConfig()));
    IstioConfig oneKey = IstioConfigAdapter.adapt(Collections.singletonMap("proxyConfig", Collections.singletonMap("concurrency", 4)));
    // Only concurrency is set, so the result equals the defaults with concurrency changed to 4.
    assertEquals(defaults().withConcurrency(4), new ProxyConfigBuilder(oneKey.getProxyConfig()));
  }

  @Test
  void mapValueOfAnotherTypeIsNotConverted() {
    Map<String, Object> map = Collections.singletonMap("proxyConfig", Collections.singletonMap("drainDuration", 5));
    // 5 is boxed as Integer while drainDuration is long; the adapter is expected to cast rather
    // than convert.
    assertThrows(ClassCastException.class, () -> IstioConfigAdapter.adapt(map));
  }

  @Test
  void annotationSeededBuilderOverridesTheVersionAndKeepsTheRest() {
    Istio istio = Full.class.getAnnotation(Istio.class);
    // The seeded builder keeps every annotation setting, so only the version differs from
    // adapt(istio).
    IstioConfig built = IstioConfigAdapter.newBuilder(istio).withVersion("9.9.9").build();
    assertEquals("9.9.9", built.getVersion());
    assertEquals(new ProxyConfigBuilder(IstioConfigAdapter.adapt(istio).getProxyConfig()), new ProxyConfigBuilder(built.getProxyConfig()));
  }

  @Test
  void mapSeededBuilderAgreesWithAdaptAndOverridesOneSetting() {
    IstioConfigBuilder builder = IstioConfigAdapter.newBuilder(fullMap());
    assertFull(builder.build());
    // The builder is reused after build(), which leaves its state in place. Its proxy settings are
    // replaced by a copy with concurrency 8, while the version 1.2.3 carries over.
    IstioConfig built = builder.withProxyConfig(new ProxyConfigBuilder(builder.buildProxyConfig()).withConcurrency(8).build()).build();
    assertEquals("1.2.3", built.getVersion());
    assertEquals(new ProxyConfigBuilder(IstioConfigAdapter.adapt(fullMap()).getProxyConfig()).withConcurrency(8),
      new ProxyConfigBuilder(built.getProxyConfig()));
  }
}
