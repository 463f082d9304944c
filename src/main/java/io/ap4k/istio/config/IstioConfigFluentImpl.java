/*
 * Stores the fields of an IstioConfig under construction; each with-method returns this cast to A
 * so calls chain. The proxy settings are held as a ProxyConfigBuilder, so withProxyConfig copies
 * values in and buildProxyConfig makes a new ProxyConfig on each call.
 */
package io.ap4k.istio.config;

import io.ap4k.deps.kubernetes.api.builder.BaseFluent;
import io.ap4k.project.Project;

import java.util.Map;

/**
 * Mutable field store behind IstioConfigFluent. The proxy settings are held as a
 * ProxyConfigBuilder, so seeding and building them go through ProxyConfigFluentImpl.
 */
public class IstioConfigFluentImpl<A extends IstioConfigFluent<A>> extends BaseFluent<A> implements IstioConfigFluent<A> {
  private Project project;
  private Map<String, Object> attributes;
  private String version;
  /**
   * Null means no proxy settings, and buildProxyConfig then returns null.
   */
  private ProxyConfigBuilder proxyConfig;

  public IstioConfigFluentImpl() {}

  /**
   * The copy goes through the with-methods, so the proxy settings land in a new builder; a null
   * instance throws NullPointerException.
   */
  public IstioConfigFluentImpl(IstioConfig instance) {
    this.withProject(instance.getProject());

    this.withAttributes(instance.getAttributes());

    this.withVersion(instance.getVersion());

    this.withProxyConfig(instance.getProxyConfig());
  }

  public Project getProject() {
    return this.project;
  }

  public A withProject(Project project) {
    this.project = project;
    // The unchecked cast holds only when the runtime class is an A, as IstioConfigBuilder is for A
    // = IstioConfigBuilder.
    return (A) this;
  }

  public Map<String, Object> getAttributes() {
    return this.attributes;
  }

  public A withAttributes(Map<String, Object> attributes) {
    this.attributes = attributes;
    return (A) this;
  }

  public String getVersion() {
    return this.version;
  }

  public A withVersion(String version) {
    this.version = version;
    return (A) this;
  }

  public ProxyConfig buildProxyConfig() {
    return this.proxyConfig != null ? this.proxyConfig.build() : null;
  }

  public A withProxyConfig(ProxyConfig proxyConfig) {
    // Each call replaces the whole proxy builder; no single settings are merged.
    this.proxyConfig = proxyConfig != null ? new ProxyConfigBuilder(proxyConfig) : null;
    return (A) this;
  }
}
