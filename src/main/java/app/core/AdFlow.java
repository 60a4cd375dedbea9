package app.core;

/**
 * The ad flow that AdAttacher attaches an ad to.
 */
public class AdFlow {
}
