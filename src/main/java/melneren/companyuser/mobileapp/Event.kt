package melneren.companyuser.mobileapp

/**
 * LiveData로 Toast, Dialog 등 한 번만 처리해야 하는 이벤트를 전달하기 위한 래퍼.
 */
open class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set // Allow external read but not write

    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotHandled(): T? {
        // Only the first call returns the content; every later call returns null.
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }
}
