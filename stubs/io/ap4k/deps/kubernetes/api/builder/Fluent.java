// Stand-in for the fluent-builder base type of the relocated Kubernetes model, which no registry
// serves under this package. It holds only what this library uses.
package io.ap4k.deps.kubernetes.api.builder;

/**
 * Marker for a fluent builder whose with-methods return the concrete builder type F.
 */
public interface Fluent<F extends Fluent<F>> {
}
