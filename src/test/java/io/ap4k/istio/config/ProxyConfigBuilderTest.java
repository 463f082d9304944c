/*
 * Checks ProxyConfigBuilder on the defaults that adapt gives for a null map. It checks that
 * setters taking a StringBuilder copy its text at call time, that single setters change only their
 * own setting, and that builders compare equal by value.
 */
package io.ap4k.istio.config;

import io.ap4k.istio.adapter.IstioConfigAdapter;
import org.junit.jupiter.api.Test;

import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

class ProxyConfigBuilderTest {

  private final ProxyConfig source = IstioConfigAdapter.adapt((Map) null).getProxyConfig();

  @Test
  void copiesSetsAndBuildsWithoutLaterBufferChanges() {
    StringBuilder zipkin = new StringBuilder("zipkin:1");
    ProxyConfig built = new ProxyConfigBuilder(source).withNewZipkinAddress(zipkin).withDrainDuration(30L).build();
    // The buffer is changed after build, and the built value must still read zipkin:1.
    zipkin.append("/changed");
    assertEquals("zipkin:1", built.getZipkinAddress());
    assertEquals(30L, built.getDrainDuration());
    assertEquals(new ProxyConfigBuilder(source).withZipkinAddress("zipkin:1").withDrainDuration(30L), new ProxyConfigBuilder(built));
  }

  @Test
  void comparesBuildersByValue() {
    ProxyConfigBuilder builder = new ProxyConfigBuilder(source);
    // A new StringBuilder with the same text counts as equal, so equality compares the text held,
    // not the buffer object.
    assertEquals(builder, new ProxyConfigBuilder(source).withNewServiceCluster(new StringBuilder(source.getServiceCluster())));
    assertNotEquals(builder, new ProxyConfigBuilder(source).withConnectTimeout(5L));
  }
}
