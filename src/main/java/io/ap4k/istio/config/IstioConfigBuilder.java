package io.ap4k.istio.config;

/**
 * Builds an IstioConfig from the values held in IstioConfigFluentImpl.
 */
public class IstioConfigBuilder extends IstioConfigFluentImpl<IstioConfigBuilder> {

  public IstioConfigBuilder() {}

  public IstioConfigBuilder(IstioConfig instance) {
    super(instance);
  }

  public IstioConfig build() {
    return new IstioConfig(getProject(), getAttributes(), getVersion(), buildProxyConfig());
  }
}
