/*
 * Event flow that callers can also emit into as a FlowCollector.
 */
package melneren.companyuser.mobileapp.event

import kotlinx.coroutines.flow.FlowCollector

interface MutableEventFlow<T> : EventFlow<T>, FlowCollector<T>
