package io.ap4k.istio.config;

import io.ap4k.deps.kubernetes.api.builder.Fluent;
import io.ap4k.project.Project;

import java.util.Map;

/**
 * Fluent view over the values of an IstioConfig. The type parameter A is the concrete builder
 * type, so every with-method returns that type and calls can be chained without casts.
 */
public interface IstioConfigFluent<A extends IstioConfigFluent<A>> extends Fluent<A> {
  public Project getProject();

  public A withProject(Project project);

  public Map<String, Object> getAttributes();

  public A withAttributes(Map<String, Object> attributes);

  public String getVersion();

  public A withVersion(String version);

  /**
   * Builds the proxy settings held by this fluent, or returns null when none are set.
   */
  public ProxyConfig buildProxyConfig();

  public A withProxyConfig(ProxyConfig proxyConfig);
}
