/*
 * Turns the eighteen values held by ProxyConfigFluentImpl into a new ProxyConfig. Copying a
 * ProxyConfig in, changing one setting and building gives a changed copy while the source is left
 * as it was.
 */
package io.ap4k.istio.config;

/**
 * Builds a ProxyConfig from the values held in ProxyConfigFluentImpl.
 */
public class ProxyConfigBuilder extends ProxyConfigFluentImpl<ProxyConfigBuilder> {

  public ProxyConfigBuilder() {}

  public ProxyConfigBuilder(ProxyConfig instance) {
    super(instance);
  }

  public ProxyConfig build() {
    // Arguments follow the constructor's parameter order exactly. Neighbours share types, so a
    // reorder here would still compile.
    return new ProxyConfig(
      getServiceCluster(),
      getInitImage(),
      getProxyImage(),
      getConfigPath(),
      getBinaryPath(),
      isDisablePolicyChecks(),
      isEnableTracing(),
      getAccessLogFile(),
      getProxyAdminPort(),
      getConcurrency(),
      getZipkinAddress(),
      getStatsdUdpAddress(),
      getControlPlaneAuthPolicy(),
      getDiscoveryAddress(),
      getDiscoveryRefershDelay(),
      getDrainDuration(),
      getParentShutdownDuration(),
      getConnectTimeout()
    );
  }
}
