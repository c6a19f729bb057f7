@file:JvmName("EventFlowKt")

package melneren.companyuser.mobileapp.event

/** public factory function */
fun <T> MutableEventFlow(replay: Int = EventFlow.DEFAULT_REPLAY): MutableEventFlow<T> =
    EventFlowImpl(replay)

/** * case 1 * one time event only one consumer */
fun <T> MutableEventFlow<T>.asEventFlow(): EventFlow<T> =
    ReadOnlyEventFlow(this)
