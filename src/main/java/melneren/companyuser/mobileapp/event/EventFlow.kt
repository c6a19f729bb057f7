/*
 * Read-only flow of one-shot events that replays the last three by default.
 */
package melneren.companyuser.mobileapp.event

import kotlinx.coroutines.flow.Flow

interface EventFlow<out T> : Flow<T> {
    companion object {
        const val DEFAULT_REPLAY = 3
    }
}
