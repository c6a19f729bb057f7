package melneren.companyuser.mobileapp.event

import java.util.concurrent.atomic.AtomicBoolean

/** * wrapper for wrapping events as one time, allow consumer once, but allow many observer */
internal class EventFlowSlot<T>(val value: T) {
    /** only one consumer (with CaS, no need of mutability) */
    private val consumed = AtomicBoolean(false)

    /*
     * marks the slot as consumed and returns whether it had already been consumed
     */
    fun markConsumed() = consumed.getAndSet(true)
}
