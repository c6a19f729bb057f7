/*
 * Holds the photo state of one order's screen: the photos already saved on the server, and newly
 * picked image URIs that are not yet saved, each with a type and description. setOrderInfo stores
 * the order id and starts the list request, and imageListCallbackHandler merges the reply from
 * appCore.appDoc into _orderPhotos, giving each photo a GlideUrl. Picked URIs flow through
 * _photoUris, and collecting photoUris keeps _photoDataMap and _allChecked in step with that list.
 * saveImages decodes, shrinks and uploads each mapped URI, registers the returned hash with the
 * order, then reloads the list. Alerts, toasts, loading state and navigation reach the UI as
 * Event-wrapped values through viewEvent.
 */
package melneren.companyuser.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.reduce
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import melneren.companyuser.mobileapp.BaseCoroutine
import melneren.companyuser.mobileapp.Event
import melneren.companyuser.mobileapp.ShowToast
import melneren.companyuser.mobileapp.appmain.AppCore
import melneren.companyuser.mobileapp.`object`.OrderPhoto
import melneren.companyuser.mobileapp.`object`.PhotoData
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest
import melneren.companyuser.mobileapp.tsutility.toImageMultipartBody
import melneren.companyuser.mobileapp.tsutility.toScaleDownedFile
import melneren.companyuser.mobileapp.ui.PhotoActivity
import java.io.File

class PhotoViewModel : ViewModel() {

    companion object {
        /**
         * 3 MiB, i.e. 3,145,728 bytes, passed as the size argument of toScaleDownedFile in
         * saveImages.
         */
        const val MAX_PHOTO_FILE_SIZE = 1024 * 1024 * 3L
        /**
         * Cap on photos per order; registerImageUri counts only listed photos that have a
         * non-empty hash against it.
         */
        const val MAX_PHOTO_AMOUNT = 5
    }

    val appCore = AppCore.getInstance()
    /**
     * Set by setOrderInfo and sent as order_id in every list, save and delete request.
     */
    internal var orderId: Long = 0
    private var ownOrder: Boolean = true

    /**
     * replay = 1 lets a collector that subscribes late still receive the latest event.
     */
    private val _viewEvent = MutableSharedFlow<Event<Any>>(replay = 1)
    /**
     * Null until the first list reply, so orderImages, which filters out null, makes collectors
     * such as registerImageUri wait for that reply.
     */
    internal val _orderPhotos = MutableStateFlow<List<OrderPhoto>?>(null)
    /**
     * replay = 1 lets deleteUnsavedPhoto read the current list with take(1); before the first
     * emission that read suspends.
     */
    internal val _photoUris = MutableSharedFlow<List<Uri>>(replay = 1)
    /**
     * A var because photoUris replaces the map object, so a reference to photoDataMap taken
     * earlier may no longer be the live map.
     */
    private var _photoDataMap: MutableMap<Uri, PhotoData> = mutableMapOf()
    /**
     * distinctUntilChanged on the read side means emitting the same URI twice in a row notifies
     * photoInteractionUri collectors once.
     */
    private val _photoInteractionUri = MutableSharedFlow<Uri>(replay = 1)
    /**
     * True only when every entry in _photoDataMap has a type other than ERROR.
     */
    private val _allChecked = MutableStateFlow(false)
    private val _currentPhotoViewerData = MutableSharedFlow<OrderPhoto>(replay = 1)

    val photoDataMap: Map<Uri, PhotoData> get() = _photoDataMap

    val orderImages: Flow<List<OrderPhoto>>
        get() = _orderPhotos.filterNotNull()

    val photoInteractionUri: Flow<Uri>
        get() = _photoInteractionUri.distinctUntilChanged()


    val viewEvent: Flow<Event<Any>>
        get() = _viewEvent

    val allChecked: Flow<Boolean>
        get() = _allChecked

    val currentPhotoViewerData: Flow<OrderPhoto>
        get() = _currentPhotoViewerData.distinctUntilChanged()

    val isOwnOrder: Boolean
        get() = ownOrder

    /**
     * The hash is appended to the image path, and the login key is sent in the __lk header so the
     * image request carries the session.
     */
    internal fun getGlideUrl(hash: String) = GlideUrl(
        "https://api.orderapp.example/legacy/file/orderimage/${hash}",
        LazyHeaders.Builder()
            .addHeader("__lk", appCore.appDoc.mLoginInfoHttp.login_unique_key)
            .addHeader("__tp", "0")
            .build()
    )

    /**
     * Main-looper handler passed to every ORDER_IMAGE_LIST request; it reads the reply from
     * appCore.appDoc.mOrderPhotoList rather than from the Message.
     */
    private val imageListCallbackHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            appCore.appDoc.mOrderPhotoList?.toMutableList()?.let { currentPhotoList ->
                viewModelScope.launch(BaseCoroutine.default) {
                    // keep the shown photos that are still on the server and append the new ones
                    val photoList = _orderPhotos.value?.let { currentList ->
                        val removedPhotos = currentList.filter { currentListItem ->
                            currentPhotoList.any { it.hash == currentListItem.hash }
                        }.toMutableList()
                        // Example: shown [A, B] and server [B, C] keep B as its existing object
                        // and add C with a fresh url, giving [B, C] ordered by updatedAt.
                        currentPhotoList.filter { currentPhotoListItem ->
                            currentList.none { it.hash == currentPhotoListItem.hash }
                        }.map {
                            it.url = getGlideUrl(it.hash)
                            return@map it
                        }.let { addedPhotos ->
                            removedPhotos.addAll(addedPhotos)
                            // sortBy is ascending and stable, so photos with equal updatedAt keep
                            // their merged order.
                            if (removedPhotos.size > 1)
                                removedPhotos.sortBy { it.updatedAt }
                            removedPhotos
                        }
                    } ?: currentPhotoList.map {
                        it.url = getGlideUrl(it.hash)
                        return@map it
                    }
                    // If the new list equals the current one, StateFlow does not notify
                    // collectors.
                    _orderPhotos.value = photoList
                    // Cleared so that a later message arriving without fresh data takes the alert
                    // branch.
                    appCore.appDoc.mOrderPhotoList = null
                }
            } ?: viewEvent(PhotoActivity.ShowAlert("데이터를 불러오는데 실패하였습니다."))
        }
    }

    /**
     * Leaves _photoUris untouched, so the next photoUris emission rebuilds every entry with type
     * ERROR.
     */
    fun clearPhotoDataMap() {
        _photoDataMap.clear()
        _allChecked.value = false
    }

    /**
     * Removes the stored file by hash through an enqueued Retrofit call; a failure is only printed
     * and the response is not read.
     */
    fun deleteFile(photo: OrderPhoto) {
        viewModelScope.launch(BaseCoroutine.io) {
            appCore.retroServer.deleteFile(
                0,
                appCore.appDoc.mLoginInfoHttp.login_unique_key,
                "orderimage",
                photo.hash
            ).enqueue(object :
                Callback<Void> {
                override fun onFailure(call: Call<Void>, t: Throwable) {
                    t.printStackTrace()
                }

                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                }
            })
        }
    }

    /**
     * On ret_cd 0 the server message is shown as an alert; otherwise the file is also deleted when
     * ret_val is 0 or less, and the list is reloaded either way.
     */
    fun deleteSavedPhoto(photo: OrderPhoto) {
        viewModelScope.launch(BaseCoroutine.default) {
            appCore.onRequestJsonData(
                ProtocolHttpRest.HTTP.ORDER_IMAGE_OBJ_DEL,
                null, arrayOf(
                    "order_id=$orderId",
                    "image_hash=${photo.hash}"
                ), null, false, object : Handler(Looper.getMainLooper()) {
                    override fun handleMessage(msg: Message) {
                        appCore.appDoc.mProcedureResult?.let { result ->
                            if (result.ret_cd == 0) viewEvent(PhotoActivity.ShowAlert(result.ret_msg))
                            else {
                                if (result.ret_val <= 0) deleteFile(photo)
                                requestImageList(orderId)
                            }
                        }
                    }
                })
        }
    }

    /**
     * Reads the latest replayed list, drops every entry equal to uri and emits the rest; photoUris
     * then prunes the matching map entry.
     */
    fun deleteUnsavedPhoto(uri: Uri) {
        viewModelScope.launch(BaseCoroutine.default) {
            _photoUris.take(1).map {
                it.filter { it != uri }
            }.collect {
                _photoUris.emit(it)
            }
        }
    }

    fun interactWith(uri: Uri) {
        viewModelScope.launch(BaseCoroutine.default) {
            _photoInteractionUri.emit(uri)
        }
    }

    /**
     * Emits a list that replaces the previous unsaved URIs instead of appending to them.
     */
    fun registerImageUri(uris: List<Uri>) {
        viewModelScope.launch(BaseCoroutine.default) {
            // Waits for the first loaded image list. Slots are MAX_PHOTO_AMOUNT minus listed
            // photos with a hash. With 2 free slots and 3 uris, the first 2 are kept and a
            // toast is shown.
            orderImages.take(1).collect { images ->
                val availableAmount = MAX_PHOTO_AMOUNT - images.filter { it.hash.isNotEmpty() }.size
                if (uris.size > availableAmount) {
                    viewEvent(ShowToast("사진은 최대 ${MAX_PHOTO_AMOUNT}장까지 첨부 가능합니다."))
                    _photoUris.emit(uris.take(availableAmount))
                } else {
                    _photoUris.emit(uris)
                }
            }
        }
    }

    fun saveImages(context: Context, callback: () -> Unit) {
        // Returns without calling callback when nothing is picked.
        if (_photoDataMap.isEmpty()) return

        viewEvent(PhotoActivity.DisplayLoading(true, false))
        viewModelScope.launch(BaseCoroutine.default) {
            // Iterates a snapshot, so map changes during the upload do not affect this loop. The
            // list reload and callback run from the save reply of the last entry, or when the
            // last entry fails.
            _photoDataMap.toList().let { mapList ->
                val lastUri = mapList.last().first
                // Entries run one at a time: decode, shrink to a file, upload with a blocking call
                // on the io context, then save the hash with the order.
                for ((uri, photoData) in mapList) {
                    viewEvent(PhotoActivity.DisplayLoading(true, false))
                    // API 28 and later use ImageDecoder; older versions use the deprecated
                    // MediaStore call.
                    val bitmap: Bitmap = try {
                        if (Build.VERSION.SDK_INT >= 28) {
                            ImageDecoder.decodeBitmap(
                                ImageDecoder.createSource(
                                    context.contentResolver,
                                    uri
                                )
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
                        }
                    } catch (throwable: Throwable) {
                        throwable.printStackTrace()
                        viewEvent(PhotoActivity.DisplayLoading(false))
                        viewEvent(ShowToast("이미지 저장에 실패하였습니다."))
                        // A failure on the last entry must still reload the list and end the save,
                        // since no save reply will come for it.
                        if (uri == lastUri) finishSave(callback)
                        continue
                    }
                    val file: File? = bitmap.toScaleDownedFile(
                        context,
                        MAX_PHOTO_FILE_SIZE
                    )
                    if (file == null) {
                        viewEvent(PhotoActivity.DisplayLoading(false))
                        viewEvent(ShowToast("이미지 저장에 실패하였습니다."))
                        if (uri == lastUri) finishSave(callback)
                        continue
                    }
                    // The multipart part is named "file".
                    val body: MultipartBody.Part = file.toImageMultipartBody("file")
                    val response: Response<String>? = withContext(BaseCoroutine.io) {
                        try {
                            appCore.retroServer.uploadFile(
                                0,
                                appCore.appDoc.mLoginInfoHttp.login_unique_key,
                                "orderimage",
                                body
                            ).execute()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                    // The upload response body is the new hash; a null response or body takes the
                    // failure branch below.
                    response?.body()?.let { hash ->
                        file.delete()
                        // A null description is sent as an empty string.
                        appCore.onRequestJsonData(
                            ProtocolHttpRest.HTTP.ORDER_IMAGE_OBJ_SAVE,
                            null, arrayOf(
                                "order_id=$orderId",
                                "image_hash=$hash",
                                "image_type=${photoData.type.typeCode}",
                                "description=${photoData.description ?: ""}"
                            ), null, false, object : Handler(Looper.getMainLooper()) {
                                // Runs on the main looper; it does nothing when mProcedureResult
                                // is null.
                                override fun handleMessage(msg: Message) {
                                    appCore.appDoc.mProcedureResult?.let { result ->
                                        viewEvent(PhotoActivity.DisplayLoading(false))
                                        // Only a ret_cd of 0 shows the server message; any other
                                        // code hides the loading state silently.
                                        if (result.ret_cd == 0) viewEvent(ShowToast(result.ret_msg))
                                        // Only the last entry's reply reloads the list and calls
                                        // callback, already on the main thread.
                                        if (uri == lastUri) {
                                            requestImageList(orderId)
                                            callback.invoke()
                                        }
                                    }
                                }
                            })
                    } ?: run {
                        viewEvent(PhotoActivity.DisplayLoading(false))
                        viewEvent(ShowToast("이미지 저장에 실패하였습니다."))
                        if (uri == lastUri) finishSave(callback)
                    }
                }
            }
        }
    }

    /**
     * The failure paths run on a background dispatcher, so callback is posted to the main looper
     * to match the success path.
     */
    private fun finishSave(callback: () -> Unit) {
        requestImageList(orderId)
        Handler(Looper.getMainLooper()).post { callback.invoke() }
    }

    /**
     * Call this before requesting or saving; it also starts the first load that orderImages and
     * registerImageUri wait for.
     */
    fun setOrderInfo(orderId: Long, isOwnOrder: Boolean) {
        this.orderId = orderId
        this.ownOrder = isOwnOrder
        requestImageList(orderId)
    }

    fun setPhotoDescription(uri: Uri, description: String?) {
        // Unknown URIs are ignored; _allChecked is not recomputed because it depends only on type.
        _photoDataMap[uri]?.description = description
    }

    fun setPhotoType(uri: Uri, type: OrderPhoto.Type) {
        _photoDataMap[uri]?.type = type
        viewModelScope.launch(BaseCoroutine.default) {
            // Example: types [non-ERROR, ERROR] map to [true, false], which reduce to false.
            _allChecked.value = _photoDataMap.values.map {
                it.type != OrderPhoto.Type.ERROR
            }.asFlow().reduce { a, b ->
                a && b
            }
        }
    }

    fun showDeleteSavedPhotoDialog(image: OrderPhoto) {
        viewEvent(PhotoActivity.DeletePhoto.DeleteSavedPhoto(image))
    }

    fun showDeleteUnsavedPhotoDialog(uri: Uri) {
        viewEvent(PhotoActivity.DeletePhoto.DeleteUnsavedPhoto(uri))
    }

    fun interactWith(photo: OrderPhoto) {
        viewModelScope.launch(BaseCoroutine.default) {
            _currentPhotoViewerData.emit(photo)
        }
    }

    fun goViewerFragment(position: Int) {
        viewEvent(PhotoActivity.OpenPhotoViewer(position))
    }

    fun showGallery() {
        viewEvent(PhotoActivity.OpenImagePicker())
    }

    /**
     * Uses the orderId argument, not the field.
     */
    internal fun requestImageList(orderId: Long) {
        viewModelScope.launch(BaseCoroutine.default) {
            appCore.onRequestJsonData(
                ProtocolHttpRest.HTTP.ORDER_IMAGE_LIST,
                null,
                arrayOf("order_id=${orderId}"),
                null,
                false,
                imageListCallbackHandler
            )
        }
    }

    /**
     * Each call emits from its own launched coroutine, so callers never suspend.
     */
    internal fun viewEvent(event: Any) {
        viewModelScope.launch(BaseCoroutine.default) {
            _viewEvent.emit(Event(event))
        }
    }

    /**
     * A new flow on each access; the onEach sync runs once per emission for every collector.
     */
    val photoUris: Flow<List<Uri>>
        get() = _photoUris.onEach { uris ->
            if (uris.isEmpty()) {
                // An empty list clears all entries and resets _allChecked.
                _photoDataMap.clear()
                _allChecked.value = false
            } else if (_photoDataMap.isEmpty())
                // Fresh map: every URI starts as ERROR; _allChecked is not recomputed because all
                // entries are unchecked.
                uris.forEach {
                    _photoDataMap[it] = PhotoData(OrderPhoto.Type.ERROR, null)
                }
            else {
                // Drops entries whose URI left the list before adding the new ones. Example: map
                // {a: non-ERROR} with uris [a, b] becomes {a, b: ERROR}, so _allChecked is false.
                _photoDataMap = _photoDataMap.filter {
                    uris.contains(it.key)
                }.toMutableMap()
                uris.forEach {
                    _photoDataMap.getOrPut(it) { PhotoData(OrderPhoto.Type.ERROR, null) }
                }
                _allChecked.value = _photoDataMap.values.map {
                    it.type != OrderPhoto.Type.ERROR
                }.asFlow().reduce { a, b ->
                    a && b
                }
            }
        }
}
