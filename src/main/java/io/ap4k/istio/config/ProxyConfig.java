/*
 * Holds eighteen Envoy proxy settings. They are set once through the constructor and read back
 * through getters, with no setters. ProxyConfigBuilder.build passes its values in constructor
 * order, and its copy constructor reads them back through these getters.
 */
package io.ap4k.istio.config;

/**
 * Settings of the Envoy proxy that runs beside each workload.
 */
public class ProxyConfig {
  /**
   * No field is checked, so String settings may hold null if null is passed in.
   */
  private final String serviceCluster;
  private final String initImage;
  private final String proxyImage;
  private final String configPath;
  private final String binaryPath;
  /**
   * Annotation default is false, while enableTracing below defaults to true.
   */
  private final boolean disablePolicyChecks;
  private final boolean enableTracing;
  private final String accessLogFile;
  /**
   * Int settings must arrive from a map as Integer values, according to the adapter tests.
   */
  private final int proxyAdminPort;
  private final int concurrency;
  private final String zipkinAddress;
  private final String statsdUdpAddress;
  private final String controlPlaneAuthPolicy;
  private final String discoveryAddress;
  /**
   * The four long settings must arrive from a map as Long values. An Integer such as 5 for
   * drainDuration is expected to raise ClassCastException.
   */
  private final long discoveryRefershDelay;
  private final long drainDuration;
  private final long parentShutdownDuration;
  private final long connectTimeout;

  /**
   * Many neighbouring parameters share a type, six Strings in a row among them, so swapped
   * arguments still compile. The adapter tests give every setting a distinct value to catch such a
   * swap.
   */
  public ProxyConfig(String serviceCluster, String initImage, String proxyImage, String configPath, String binaryPath, boolean disablePolicyChecks, boolean enableTracing, String accessLogFile, int proxyAdminPort, int concurrency, String zipkinAddress, String statsdUdpAddress, String controlPlaneAuthPolicy, String discoveryAddress, long discoveryRefershDelay, long drainDuration, long parentShutdownDuration, long connectTimeout) {
    this.serviceCluster = serviceCluster;
    this.initImage = initImage;
    this.proxyImage = proxyImage;
    this.configPath = configPath;
    this.binaryPath = binaryPath;
    this.disablePolicyChecks = disablePolicyChecks;
    this.enableTracing = enableTracing;
    this.accessLogFile = accessLogFile;
    this.proxyAdminPort = proxyAdminPort;
    this.concurrency = concurrency;
    this.zipkinAddress = zipkinAddress;
    this.statsdUdpAddress = statsdUdpAddress;
    this.controlPlaneAuthPolicy = controlPlaneAuthPolicy;
    this.discoveryAddress = discoveryAddress;
    this.discoveryRefershDelay = discoveryRefershDelay;
    this.drainDuration = drainDuration;
    this.parentShutdownDuration = parentShutdownDuration;
    this.connectTimeout = connectTimeout;
  }

  /**
   * The class does not override equals, so two instances with equal settings are still unequal;
   * the tests compare settings by wrapping them in ProxyConfigBuilder instead.
   */
  public String getServiceCluster() {
    return this.serviceCluster;
  }

  public String getInitImage() {
    return this.initImage;
  }

  public String getProxyImage() {
    return this.proxyImage;
  }

  public String getConfigPath() {
    return this.configPath;
  }

  public String getBinaryPath() {
    return this.binaryPath;
  }

  public boolean isDisablePolicyChecks() {
    return this.disablePolicyChecks;
  }

  public boolean isEnableTracing() {
    return this.enableTracing;
  }

  public String getAccessLogFile() {
    return this.accessLogFile;
  }

  public int getProxyAdminPort() {
    return this.proxyAdminPort;
  }

  public int getConcurrency() {
    return this.concurrency;
  }

  public String getZipkinAddress() {
    return this.zipkinAddress;
  }

  public String getStatsdUdpAddress() {
    return this.statsdUdpAddress;
  }

  public String getControlPlaneAuthPolicy() {
    return this.controlPlaneAuthPolicy;
  }

  public String getDiscoveryAddress() {
    return this.discoveryAddress;
  }

  public long getDiscoveryRefershDelay() {
    return this.discoveryRefershDelay;
  }

  public long getDrainDuration() {
    return this.drainDuration;
  }

  public long getParentShutdownDuration() {
    return this.parentShutdownDuration;
  }

  public long getConnectTimeout() {
    return this.connectTimeout;
  }
}
