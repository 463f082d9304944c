// Stand-in for the fluent-builder base class of the relocated Kubernetes model, which no registry
// serves under this package. It holds only what this library uses.
package io.ap4k.deps.kubernetes.api.builder;

/**
 * Base of the fluent implementations. It holds no state, so two fluents of the same runtime class
 * are equal here and subclasses compare their own fields.
 */
public class BaseFluent<F extends Fluent<F>> implements Fluent<F> {

  public boolean equals(Object o) {
    return this == o || (o != null && getClass() == o.getClass());
  }
}
