package org.jalbetro.engine;

public interface Callback {
    void run();
}
