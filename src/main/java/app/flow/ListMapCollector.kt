/*
 * Forwards each upstream value, cast to a list of FieldListing.ListItem, downstream as the list of
 * those items' value fields.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector

internal class ListMapCollector(private val downstream: FlowCollector<List<*>>):FlowCollector<Any?>{
  override suspend fun emit(value: Any?) {
    downstream.emit((value as List<FieldListing.ListItem>).map(FieldListing.ListItem::value))
  }
}
