/*
 * Supplies a FactoryMap on demand from two injected sources. get asks creatorsProvider and then
 * defaultProvider for their current instances and passes both to the static create.
 */
package viewmodel;

import component.ComponentBuilder;

import inject.InstanceSource;

import java.util.Map;

public final class ViewModelFactoryProvider implements InstanceSource {
    public final InstanceSource creatorsProvider;
    public final InstanceSource defaultProvider;

    public ViewModelFactoryProvider(InstanceSource creatorsProvider, InstanceSource defaultProvider) {
        this.creatorsProvider = creatorsProvider;
        this.defaultProvider = defaultProvider;
    }

    public static ViewModelFactories.FactoryMap create(Map creators, ComponentBuilder defaultFactory) {
        return new ViewModelFactories.FactoryMap(creators, defaultFactory);
    }

    @Override
    public ViewModelFactories.FactoryMap get() {
        // A new FactoryMap is built on every call, with no caching. The casts to Map and
        // ComponentBuilder throw ClassCastException if a source yields another type.
        return create((Map) creatorsProvider.get(), (ComponentBuilder) defaultProvider.get());
    }
}
