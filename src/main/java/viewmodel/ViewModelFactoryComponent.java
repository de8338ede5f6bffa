/*
 * Marker interface that declares no members and only inherits
 * DelegatingViewModelFactory.FactoryEntryPoint.
 */
package viewmodel;

public interface ViewModelFactoryComponent extends DelegatingViewModelFactory.FactoryEntryPoint {
}
