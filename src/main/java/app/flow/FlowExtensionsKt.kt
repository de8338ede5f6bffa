/*
 * Maps each upstream list of FieldListing.ListItem to a list of their values via ListMapCollector,
 * drops consecutive equal lists, and runs that work on the given dispatcher.
 */
package app.flow

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** 将上游列表逐项映射，去除相邻重复值，并切换到指定调度器执行。 */
@JvmName("collectOn") fun <T> Flow<T>.collectOn(dispatcher: CoroutineDispatcher): Flow<List<*>> =
    flow<List<*>> { this@collectOn.collect(ListMapCollector(this)) }.distinctUntilChanged().flowOn(dispatcher)

/**
 * Applies collectOn to fieldFlow(name).
 */
fun FieldSource.collectField(dispatcher: CoroutineDispatcher, name: String): Flow<List<*>> = fieldFlow(name).collectOn(dispatcher)
