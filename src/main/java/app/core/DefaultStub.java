/*
 * Adds no members, so it behaves exactly as BaseStub does.
 */
package app.core;

public class DefaultStub extends BaseStub {
}
