/*
 * Builds the ViewModelProvider.Factory for a host activity in three steps. createViewModelFactory
 * looks up the ViewModelFactoryEntryPoint for the owner through EntryPointLookup, asks it for a
 * FactoryMap, and has that map wrap the given delegate. The result is a new
 * DelegatingViewModelFactory that carries the map's creators, the delegate and the default
 * factory.
 */
package viewmodel;

import activity.HostActivity;

import androidx.lifecycle.ViewModelProvider;

import checks.NullChecks;

import component.ComponentBuilder;

import entrypoints.EntryPointLookup;

import java.util.Map;

public abstract class ViewModelFactories {
    public static ViewModelProvider.Factory createViewModelFactory(HostActivity owner, ViewModelProvider.Factory delegate) {
        // The lookup result is cast to ViewModelFactoryEntryPoint, so a ClassCastException follows
        // if the lookup for this owner yields some other type.
        ViewModelFactoryEntryPoint entryPoint = (ViewModelFactoryEntryPoint) EntryPointLookup.get(owner, ViewModelFactoryEntryPoint.class);
        return entryPoint.getFactoryMap().create(owner, delegate);
    }

    public interface ViewModelFactoryEntryPoint {
        FactoryMap getFactoryMap();
    }

    public static final class FactoryMap {
        public final ComponentBuilder defaultFactory;

        public final Map creators;

        public FactoryMap(Map creators, ComponentBuilder defaultFactory) {
            this.creators = creators;
            this.defaultFactory = defaultFactory;
        }

        public ViewModelProvider.Factory create(HostActivity owner, ViewModelProvider.Factory delegate) {
            return wrap(delegate);
        }

        public final ViewModelProvider.Factory wrap(ViewModelProvider.Factory delegate) {
            // The delegate passes through NullChecks.requireNonNull before use, while creators and
            // defaultFactory are handed over as stored. Each call builds a new factory.
            return new DelegatingViewModelFactory(creators, (ViewModelProvider.Factory) NullChecks.requireNonNull(delegate), defaultFactory);
        }
    }
}
