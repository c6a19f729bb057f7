/*
 * Wraps each emitted value in a slot on a replaying shared flow. Late collectors then still
 * receive recent events, but each slot reaches only the first collector that claims it.
 */
package melneren.companyuser.mobileapp.event

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

internal class EventFlowImpl<T> constructor(replay: Int) : MutableEventFlow<T> {
    private val flow =
        MutableSharedFlow<EventFlowSlot<T>>(replay = replay)

    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<T>) {
        flow.collect { slot ->
            if (slot.markConsumed().not()) {
                collector.emit(slot.value)
            }
        }
    }

    override suspend fun emit(value: T) = flow.emit(EventFlowSlot(value))
}
