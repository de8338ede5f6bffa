package org.jalbetro.engine;

public abstract class AbstractPlaceholder {
}
