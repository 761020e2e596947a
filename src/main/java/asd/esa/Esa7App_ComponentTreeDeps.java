/*
 * Empty final class with no fields, methods or behavior of its own.
 */
package asd.esa;

public final class Esa7App_ComponentTreeDeps {
}
