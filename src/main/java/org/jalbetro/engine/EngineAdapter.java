/*
 * Adds nothing to ProviderHook and keeps all of its inherited behaviour.
 */
package org.jalbetro.engine;

public class EngineAdapter extends ProviderHook {
}
