package app.core;

/**
 * Base of DefaultStub; holds no members.
 */
public class BaseStub {
}
