package app.core;

/**
 * Settings that ContextInitializer hands to a module.
 */
public class ModuleConfig {
}
