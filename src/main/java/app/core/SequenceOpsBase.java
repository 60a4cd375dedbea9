package app.core;

/**
 * Base of SequenceOps; holds no members of its own.
 */
public class SequenceOpsBase {
}
