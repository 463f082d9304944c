/*
 * Builds an IstioConfig in three ways and prints a few settings of each. The first comes from the
 * Istio annotation on a nested class, the second from a raw map, and the third from a builder
 * seeded by that map and then overridden. The map holds a "proxyConfig" sub-map whose keys are the
 * proxy setting names.
 */
import io.ap4k.istio.adapter.IstioConfigAdapter;
import io.ap4k.istio.annotation.Istio;
import io.ap4k.istio.config.IstioConfig;
import io.ap4k.istio.config.IstioConfigBuilder;
import io.ap4k.istio.config.ProxyConfig;
import io.ap4k.istio.config.ProxyConfigBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns an annotated class and a raw map into IstioConfigs, then overrides a map-seeded builder.
 * Run after the build with: java -cp target/classes example/IstioExample.java
 */
public class IstioExample {

  @Istio(version = "1.0.4", proxyConfig = @io.ap4k.istio.annotation.ProxyConfig(concurrency = 2, enableTracing = false))
  static class Annotated {
  }

  public static void main(String[] args) {
    print("annotation", IstioConfigAdapter.adapt(Annotated.class.getAnnotation(Istio.class)));

    Map<String, Object> proxy = new HashMap<>();
    proxy.put("serviceCluster", "reviews");
    // The value is put as a long (45L) to match the long setting; the tests expect an Integer here
    // to raise ClassCastException rather than be widened.
    proxy.put("drainDuration", 45L);
    Map<String, Object> map = new HashMap<>();
    map.put("version", "1.0.5");
    map.put("proxyConfig", proxy);
    print("map", IstioConfigAdapter.adapt(map));

    IstioConfigBuilder builder = IstioConfigAdapter.newBuilder(map);
    // The IstioConfigBuilder only takes a whole ProxyConfig, so one proxy setting is changed by
    // copying the current settings into a fresh ProxyConfigBuilder, changing the port and building
    // again.
    print("builder", builder
      .withVersion("1.1.0")
      .withProxyConfig(new ProxyConfigBuilder(builder.buildProxyConfig()).withProxyAdminPort(15001).build())
      .build());
  }

  /**
   * This dereferences the proxy settings without a check, so it needs a config that has them; a
   * builder with none yields a null ProxyConfig.
   */
  static void print(String source, IstioConfig config) {
    ProxyConfig proxy = config.getProxyConfig();
    System.out.println(source + ": version=" + config.getVersion()
      + " serviceCluster=" + proxy.getServiceCluster()
      + " proxyImage=" + proxy.getProxyImage()
      + " enableTracing=" + proxy.isEnableTracing()
      + " proxyAdminPort=" + proxy.getProxyAdminPort()
      + " concurrency=" + proxy.getConcurrency()
      + " drainDuration=" + proxy.getDrainDuration());
  }
}
