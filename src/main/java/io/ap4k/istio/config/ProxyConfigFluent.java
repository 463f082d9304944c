/*
 * Declares the fluent contract for building a proxy configuration: each setting has a getter, a
 * with-setter that returns the fluent itself so calls can be chained, and a has-query reporting
 * whether the setting is present. Text settings also get withNew variants that accept a String,
 * StringBuilder or StringBuffer and store a fresh String built from it. Flag, port, count and
 * duration settings are primitives and have no withNew variants.
 */
package io.ap4k.istio.config;

import io.ap4k.deps.kubernetes.api.builder.Fluent;

/**
 * The self type A lets each with-method return the concrete fluent subtype, so a chain such as
 * withProxyImage(...).withConcurrency(...) stays typed to the caller's builder rather than to this
 * interface.
 */
public interface ProxyConfigFluent<A extends ProxyConfigFluent<A>> extends Fluent<A> {
  public String getServiceCluster();

  public A withServiceCluster(String serviceCluster);

  /**
   * Has-queries return a boxed Boolean; for text settings the implementation answers with a null
   * check on the stored value.
   */
  public Boolean hasServiceCluster();

  /**
   * The withNew overloads turn their argument into a new String and pass it to the matching
   * with-setter, so passing a StringBuilder stores a snapshot of its current content and later
   * edits to the builder do not reach the stored value.
   */
  public A withNewServiceCluster(String value);

  public A withNewServiceCluster(StringBuilder value);

  public A withNewServiceCluster(StringBuffer value);

  public String getInitImage();

  public A withInitImage(String initImage);

  public Boolean hasInitImage();

  public A withNewInitImage(String value);

  public A withNewInitImage(StringBuilder value);

  public A withNewInitImage(StringBuffer value);

  public String getProxyImage();

  public A withProxyImage(String proxyImage);

  public Boolean hasProxyImage();

  public A withNewProxyImage(String value);

  public A withNewProxyImage(StringBuilder value);

  public A withNewProxyImage(StringBuffer value);

  public String getConfigPath();

  public A withConfigPath(String configPath);

  public Boolean hasConfigPath();

  public A withNewConfigPath(String value);

  public A withNewConfigPath(StringBuilder value);

  public A withNewConfigPath(StringBuffer value);

  public String getBinaryPath();

  public A withBinaryPath(String binaryPath);

  public Boolean hasBinaryPath();

  public A withNewBinaryPath(String value);

  public A withNewBinaryPath(StringBuilder value);

  public A withNewBinaryPath(StringBuffer value);

  public boolean isDisablePolicyChecks();

  public A withDisablePolicyChecks(boolean disablePolicyChecks);

  /**
   * Primitive settings such as this flag have no unset state, and the implementation's has-query
   * answers true even before any with-call.
   */
  public Boolean hasDisablePolicyChecks();

  public boolean isEnableTracing();

  public A withEnableTracing(boolean enableTracing);

  public Boolean hasEnableTracing();

  public String getAccessLogFile();

  public A withAccessLogFile(String accessLogFile);

  public Boolean hasAccessLogFile();

  public A withNewAccessLogFile(String value);

  public A withNewAccessLogFile(StringBuilder value);

  public A withNewAccessLogFile(StringBuffer value);

  public int getProxyAdminPort();

  public A withProxyAdminPort(int proxyAdminPort);

  public Boolean hasProxyAdminPort();

  public int getConcurrency();

  public A withConcurrency(int concurrency);

  public Boolean hasConcurrency();

  public String getZipkinAddress();

  public A withZipkinAddress(String zipkinAddress);

  public Boolean hasZipkinAddress();

  public A withNewZipkinAddress(String value);

  public A withNewZipkinAddress(StringBuilder value);

  public A withNewZipkinAddress(StringBuffer value);

  public String getStatsdUdpAddress();

  public A withStatsdUdpAddress(String statsdUdpAddress);

  public Boolean hasStatsdUdpAddress();

  public A withNewStatsdUdpAddress(String value);

  public A withNewStatsdUdpAddress(StringBuilder value);

  public A withNewStatsdUdpAddress(StringBuffer value);

  public String getControlPlaneAuthPolicy();

  public A withControlPlaneAuthPolicy(String controlPlaneAuthPolicy);

  public Boolean hasControlPlaneAuthPolicy();

  public A withNewControlPlaneAuthPolicy(String value);

  public A withNewControlPlaneAuthPolicy(StringBuilder value);

  public A withNewControlPlaneAuthPolicy(StringBuffer value);

  public String getDiscoveryAddress();

  public A withDiscoveryAddress(String discoveryAddress);

  public Boolean hasDiscoveryAddress();

  public A withNewDiscoveryAddress(String value);

  public A withNewDiscoveryAddress(StringBuilder value);

  public A withNewDiscoveryAddress(StringBuffer value);

  public long getDiscoveryRefershDelay();

  public A withDiscoveryRefershDelay(long discoveryRefershDelay);

  public Boolean hasDiscoveryRefershDelay();

  public long getDrainDuration();

  public A withDrainDuration(long drainDuration);

  public Boolean hasDrainDuration();

  public long getParentShutdownDuration();

  public A withParentShutdownDuration(long parentShutdownDuration);

  public Boolean hasParentShutdownDuration();

  public long getConnectTimeout();

  public A withConnectTimeout(long connectTimeout);

  public Boolean hasConnectTimeout();
}
