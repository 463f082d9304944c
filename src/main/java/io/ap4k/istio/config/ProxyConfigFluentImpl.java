/*
 * Holds the state behind the proxy configuration fluent builder: one private field per setting,
 * read by getters, written by with-setters that return the same object cast to the self type A,
 * and inspected by has-queries. It can start empty, with nulls for text and false or zero for
 * primitives, or be seeded from an existing ProxyConfig by routing each of that object's values
 * through the matching with-setter. The withNew overloads all funnel into the plain with-setters,
 * so each setting has a single write point. equals compares every field and also requires the same
 * runtime class and a true result from the superclass equals.
 */
package io.ap4k.istio.config;

import io.ap4k.deps.kubernetes.api.builder.BaseFluent;

/**
 * A is the concrete fluent type handed back by every with-method; the (A) this cast in the setters
 * is unchecked and relies on the runtime object being an A.
 */
public class ProxyConfigFluentImpl<A extends ProxyConfigFluent<A>> extends BaseFluent<A> implements ProxyConfigFluent<A> {
  /**
   * String fields stay null until set, and that null is exactly what the has-queries for text
   * settings test.
   */
  private String serviceCluster;
  private String initImage;
  private String proxyImage;
  private String configPath;
  private String binaryPath;
  /**
   * Primitive fields start at false or zero and can never be null, so their has-queries cannot
   * tell an unset value from a set one.
   */
  private boolean disablePolicyChecks;
  private boolean enableTracing;
  private String accessLogFile;
  private int proxyAdminPort;
  private int concurrency;
  private String zipkinAddress;
  private String statsdUdpAddress;
  private String controlPlaneAuthPolicy;
  private String discoveryAddress;
  private long discoveryRefershDelay;
  private long drainDuration;
  private long parentShutdownDuration;
  private long connectTimeout;

  /**
   * Leaves every field at its Java default; no call is required before the first with-call.
   */
  public ProxyConfigFluentImpl() {}

  /**
   * Copies all eighteen settings from instance through the with-setters instead of assigning
   * fields directly, so the copy uses the same write path as ordinary builder calls. A null
   * instance throws NullPointerException on the first getter call, before any field is written;
   * null text values are copied as null without error.
   */
  public ProxyConfigFluentImpl(ProxyConfig instance) {
    this.withServiceCluster(instance.getServiceCluster());

    this.withInitImage(instance.getInitImage());

    this.withProxyImage(instance.getProxyImage());

    this.withConfigPath(instance.getConfigPath());

    this.withBinaryPath(instance.getBinaryPath());

    this.withDisablePolicyChecks(instance.isDisablePolicyChecks());

    this.withEnableTracing(instance.isEnableTracing());

    this.withAccessLogFile(instance.getAccessLogFile());

    this.withProxyAdminPort(instance.getProxyAdminPort());

    this.withConcurrency(instance.getConcurrency());

    this.withZipkinAddress(instance.getZipkinAddress());

    this.withStatsdUdpAddress(instance.getStatsdUdpAddress());

    this.withControlPlaneAuthPolicy(instance.getControlPlaneAuthPolicy());

    this.withDiscoveryAddress(instance.getDiscoveryAddress());

    this.withDiscoveryRefershDelay(instance.getDiscoveryRefershDelay());

    this.withDrainDuration(instance.getDrainDuration());

    this.withParentShutdownDuration(instance.getParentShutdownDuration());

    this.withConnectTimeout(instance.getConnectTimeout());
  }

  public String getServiceCluster() {
    return this.serviceCluster;
  }

  /**
   * Stores the reference as given, null included, and returns this object so the next with-call
   * can be chained; calling it again simply overwrites the earlier value.
   */
  public A withServiceCluster(String serviceCluster) {
    this.serviceCluster = serviceCluster;
    return (A) this;
  }

  public Boolean hasServiceCluster() {
    return this.serviceCluster != null;
  }

  /**
   * Builds a fresh String from value before storing it, so a null argument throws
   * NullPointerException here rather than being stored as null, unlike withServiceCluster.
   */
  public A withNewServiceCluster(String value) {
    return withServiceCluster(new String(value));
  }

  /**
   * Takes a snapshot of the builder's current characters; changes made to value afterwards are not
   * seen by this fluent.
   */
  public A withNewServiceCluster(StringBuilder value) {
    return withServiceCluster(new String(value));
  }

  public A withNewServiceCluster(StringBuffer value) {
    return withServiceCluster(new String(value));
  }

  public String getInitImage() {
    return this.initImage;
  }

  public A withInitImage(String initImage) {
    this.initImage = initImage;
    return (A) this;
  }

  public Boolean hasInitImage() {
    return this.initImage != null;
  }

  public A withNewInitImage(String value) {
    return withInitImage(new String(value));
  }

  public A withNewInitImage(StringBuilder value) {
    return withInitImage(new String(value));
  }

  public A withNewInitImage(StringBuffer value) {
    return withInitImage(new String(value));
  }

  public String getProxyImage() {
    return this.proxyImage;
  }

  public A withProxyImage(String proxyImage) {
    this.proxyImage = proxyImage;
    return (A) this;
  }

  public Boolean hasProxyImage() {
    return this.proxyImage != null;
  }

  public A withNewProxyImage(String value) {
    return withProxyImage(new String(value));
  }

  public A withNewProxyImage(StringBuilder value) {
    return withProxyImage(new String(value));
  }

  public A withNewProxyImage(StringBuffer value) {
    return withProxyImage(new String(value));
  }

  public String getConfigPath() {
    return this.configPath;
  }

  public A withConfigPath(String configPath) {
    this.configPath = configPath;
    return (A) this;
  }

  public Boolean hasConfigPath() {
    return this.configPath != null;
  }

  public A withNewConfigPath(String value) {
    return withConfigPath(new String(value));
  }

  public A withNewConfigPath(StringBuilder value) {
    return withConfigPath(new String(value));
  }

  public A withNewConfigPath(StringBuffer value) {
    return withConfigPath(new String(value));
  }

  public String getBinaryPath() {
    return this.binaryPath;
  }

  public A withBinaryPath(String binaryPath) {
    this.binaryPath = binaryPath;
    return (A) this;
  }

  public Boolean hasBinaryPath() {
    return this.binaryPath != null;
  }

  public A withNewBinaryPath(String value) {
    return withBinaryPath(new String(value));
  }

  public A withNewBinaryPath(StringBuilder value) {
    return withBinaryPath(new String(value));
  }

  public A withNewBinaryPath(StringBuffer value) {
    return withBinaryPath(new String(value));
  }

  public boolean isDisablePolicyChecks() {
    return this.disablePolicyChecks;
  }

  public A withDisablePolicyChecks(boolean disablePolicyChecks) {
    this.disablePolicyChecks = disablePolicyChecks;
    return (A) this;
  }

  /**
   * Returns true regardless because the field is a primitive boolean: a fluent built empty reports
   * the flag as present with value false.
   */
  public Boolean hasDisablePolicyChecks() {
    return true;
  }

  public boolean isEnableTracing() {
    return this.enableTracing;
  }

  public A withEnableTracing(boolean enableTracing) {
    this.enableTracing = enableTracing;
    return (A) this;
  }

  public Boolean hasEnableTracing() {
    return true;
  }

  public String getAccessLogFile() {
    return this.accessLogFile;
  }

  public A withAccessLogFile(String accessLogFile) {
    this.accessLogFile = accessLogFile;
    return (A) this;
  }

  public Boolean hasAccessLogFile() {
    return this.accessLogFile != null;
  }

  public A withNewAccessLogFile(String value) {
    return withAccessLogFile(new String(value));
  }

  public A withNewAccessLogFile(StringBuilder value) {
    return withAccessLogFile(new String(value));
  }

  public A withNewAccessLogFile(StringBuffer value) {
    return withAccessLogFile(new String(value));
  }

  public int getProxyAdminPort() {
    return this.proxyAdminPort;
  }

  /**
   * Any int is accepted, including zero or negative values; no range check is made here.
   */
  public A withProxyAdminPort(int proxyAdminPort) {
    this.proxyAdminPort = proxyAdminPort;
    return (A) this;
  }

  /**
   * Answers true even on an empty fluent, where the port reads as 0.
   */
  public Boolean hasProxyAdminPort() {
    return true;
  }

  public int getConcurrency() {
    return this.concurrency;
  }

  public A withConcurrency(int concurrency) {
    this.concurrency = concurrency;
    return (A) this;
  }

  public Boolean hasConcurrency() {
    return true;
  }

  public String getZipkinAddress() {
    return this.zipkinAddress;
  }

  public A withZipkinAddress(String zipkinAddress) {
    this.zipkinAddress = zipkinAddress;
    return (A) this;
  }

  public Boolean hasZipkinAddress() {
    return this.zipkinAddress != null;
  }

  public A withNewZipkinAddress(String value) {
    return withZipkinAddress(new String(value));
  }

  public A withNewZipkinAddress(StringBuilder value) {
    return withZipkinAddress(new String(value));
  }

  public A withNewZipkinAddress(StringBuffer value) {
    return withZipkinAddress(new String(value));
  }

  public String getStatsdUdpAddress() {
    return this.statsdUdpAddress;
  }

  public A withStatsdUdpAddress(String statsdUdpAddress) {
    this.statsdUdpAddress = statsdUdpAddress;
    return (A) this;
  }

  public Boolean hasStatsdUdpAddress() {
    return this.statsdUdpAddress != null;
  }

  public A withNewStatsdUdpAddress(String value) {
    return withStatsdUdpAddress(new String(value));
  }

  public A withNewStatsdUdpAddress(StringBuilder value) {
    return withStatsdUdpAddress(new String(value));
  }

  public A withNewStatsdUdpAddress(StringBuffer value) {
    return withStatsdUdpAddress(new String(value));
  }

  public String getControlPlaneAuthPolicy() {
    return this.controlPlaneAuthPolicy;
  }

  public A withControlPlaneAuthPolicy(String controlPlaneAuthPolicy) {
    this.controlPlaneAuthPolicy = controlPlaneAuthPolicy;
    return (A) this;
  }

  public Boolean hasControlPlaneAuthPolicy() {
    return this.controlPlaneAuthPolicy != null;
  }

  public A withNewControlPlaneAuthPolicy(String value) {
    return withControlPlaneAuthPolicy(new String(value));
  }

  public A withNewControlPlaneAuthPolicy(StringBuilder value) {
    return withControlPlaneAuthPolicy(new String(value));
  }

  public A withNewControlPlaneAuthPolicy(StringBuffer value) {
    return withControlPlaneAuthPolicy(new String(value));
  }

  public String getDiscoveryAddress() {
    return this.discoveryAddress;
  }

  public A withDiscoveryAddress(String discoveryAddress) {
    this.discoveryAddress = discoveryAddress;
    return (A) this;
  }

  public Boolean hasDiscoveryAddress() {
    return this.discoveryAddress != null;
  }

  public A withNewDiscoveryAddress(String value) {
    return withDiscoveryAddress(new String(value));
  }

  public A withNewDiscoveryAddress(StringBuilder value) {
    return withDiscoveryAddress(new String(value));
  }

  public A withNewDiscoveryAddress(StringBuffer value) {
    return withDiscoveryAddress(new String(value));
  }

  public long getDiscoveryRefershDelay() {
    return this.discoveryRefershDelay;
  }

  /**
   * The long is stored unchanged; no unit conversion or bound check happens in this class.
   */
  public A withDiscoveryRefershDelay(long discoveryRefershDelay) {
    this.discoveryRefershDelay = discoveryRefershDelay;
    return (A) this;
  }

  /**
   * As with the other primitive settings, this reports presence even while the delay is still 0.
   */
  public Boolean hasDiscoveryRefershDelay() {
    return true;
  }

  public long getDrainDuration() {
    return this.drainDuration;
  }

  public A withDrainDuration(long drainDuration) {
    this.drainDuration = drainDuration;
    return (A) this;
  }

  public Boolean hasDrainDuration() {
    return true;
  }

  public long getParentShutdownDuration() {
    return this.parentShutdownDuration;
  }

  public A withParentShutdownDuration(long parentShutdownDuration) {
    this.parentShutdownDuration = parentShutdownDuration;
    return (A) this;
  }

  public Boolean hasParentShutdownDuration() {
    return true;
  }

  public long getConnectTimeout() {
    return this.connectTimeout;
  }

  public A withConnectTimeout(long connectTimeout) {
    this.connectTimeout = connectTimeout;
    return (A) this;
  }

  public Boolean hasConnectTimeout() {
    return true;
  }

  /**
   * Compares field by field, with null-safe checks for text settings and == for primitives,
   * returning false at the first mismatch. The getClass() check means a subclass instance never
   * equals a plain ProxyConfigFluentImpl, even with identical settings.
   */
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    // The superclass comparison runs before any field check, so its result alone can reject two
    // fluents whose own settings all match.
    if (!super.equals(o)) return false;
    ProxyConfigFluentImpl that = (ProxyConfigFluentImpl) o;
    // Null-safe comparison: two nulls match, a null and a non-null never do, and otherwise
    // String.equals decides; for example serviceCluster null against "a" returns false.
    if (serviceCluster != null ? !serviceCluster.equals(that.serviceCluster) : that.serviceCluster != null) return false;
    if (initImage != null ? !initImage.equals(that.initImage) : that.initImage != null) return false;
    if (proxyImage != null ? !proxyImage.equals(that.proxyImage) : that.proxyImage != null) return false;
    if (configPath != null ? !configPath.equals(that.configPath) : that.configPath != null) return false;
    if (binaryPath != null ? !binaryPath.equals(that.binaryPath) : that.binaryPath != null) return false;
    // Primitive fields compare by value, so two fluents that never set this flag both hold false
    // and match here.
    if (disablePolicyChecks != that.disablePolicyChecks) return false;
    if (enableTracing != that.enableTracing) return false;
    if (accessLogFile != null ? !accessLogFile.equals(that.accessLogFile) : that.accessLogFile != null) return false;
    if (proxyAdminPort != that.proxyAdminPort) return false;
    if (concurrency != that.concurrency) return false;
    if (zipkinAddress != null ? !zipkinAddress.equals(that.zipkinAddress) : that.zipkinAddress != null) return false;
    if (statsdUdpAddress != null ? !statsdUdpAddress.equals(that.statsdUdpAddress) : that.statsdUdpAddress != null) return false;
    if (controlPlaneAuthPolicy != null ? !controlPlaneAuthPolicy.equals(that.controlPlaneAuthPolicy) : that.controlPlaneAuthPolicy != null) return false;
    if (discoveryAddress != null ? !discoveryAddress.equals(that.discoveryAddress) : that.discoveryAddress != null) return false;
    if (discoveryRefershDelay != that.discoveryRefershDelay) return false;
    if (drainDuration != that.drainDuration) return false;
    if (parentShutdownDuration != that.parentShutdownDuration) return false;
    if (connectTimeout != that.connectTimeout) return false;
    // Reached only when the class check, the superclass check and every field comparison have all
    // passed.
    return true;
  }
}
