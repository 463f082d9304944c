/*
 * Holds a project, its attribute map, an Istio version and the proxy settings as final fields set
 * once by the constructor. IstioConfigBuilder.build creates it, and IstioConfigFluentImpl reads it
 * back to seed a new builder.
 */
package io.ap4k.istio.config;

import io.ap4k.project.Project;

import java.util.Map;

/**
 * The Istio version and the Envoy proxy settings of a project, with the project's extra attributes.
 */
public class IstioConfig {
  private final Project project;
  /**
   * The map reference is stored as given, so later changes by the caller show through
   * getAttributes.
   */
  private final Map<String, Object> attributes;
  private final String version;
  private final ProxyConfig proxyConfig;

  public IstioConfig(Project project, Map<String, Object> attributes, String version, ProxyConfig proxyConfig) {
    this.project = project;
    this.attributes = attributes;
    this.version = version;
    this.proxyConfig = proxyConfig;
  }

  public Project getProject() {
    return this.project;
  }

  public Map<String, Object> getAttributes() {
    return this.attributes;
  }

  public String getVersion() {
    return this.version;
  }

  public ProxyConfig getProxyConfig() {
    return this.proxyConfig;
  }
}
