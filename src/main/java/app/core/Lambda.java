package app.core;

import java.io.Serializable;

/**
 * Base of the function objects written as classes: holds the number of arguments they take.
 */
public abstract class Lambda implements Serializable {
    private final int arity;

    public Lambda(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
