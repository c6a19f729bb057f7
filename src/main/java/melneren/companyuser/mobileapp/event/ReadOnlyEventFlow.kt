package melneren.companyuser.mobileapp.event

/* * a place holder for flow that must be exposed EventFlow<T> */
internal class ReadOnlyEventFlow<T>(flow: EventFlow<T>) : EventFlow<T> by flow
